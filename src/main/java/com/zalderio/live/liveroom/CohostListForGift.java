/*
 * Gift-recipient picker that lists each user on an occupied co-host seat once and lets any number
 * of them be selected. A tap toggles one uid in selectedUids. A select-all control found beside
 * the RecyclerView toggles every uid at once. After each change, the control's label is refreshed
 * and a copy of the selection is sent to the listener. Selected rows show a border around the
 * avatar.
 */
package com.zalderio.live.liveroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import org.json.JSONObject;

public class CohostListForGift extends RecyclerView.Adapter<CohostListForGift.ViewHolder> {

    private Context context;
    private List<AudioCohostModel> cohostList;
    private OnCohostClickListener listener;

    private TextView selectAll;

    /**
     * Holds uids, not positions; it is the only selection state, and the borders and the
     * select-all label are both derived from it.
     */
    private List<String> selectedUids = new ArrayList<>();


    public interface OnCohostClickListener {
        void onCohostSelected(List<String> selectedUids);
    }


    public CohostListForGift(Context context,
                             List<AudioCohostModel> cohostList,
                             OnCohostClickListener listener) {

        this.context = context;

        // ✅ Remove duplicate UIDs
        this.cohostList = new ArrayList<>();

        java.util.Set<String> uidSet = new java.util.HashSet<>();

        for (AudioCohostModel model : cohostList) {

            // ✅ Only valid occupied seats
            if (model.isOccupied() && !"".equals(model.getUid())) {

                // ✅ Avoid duplicate users
                if (uidSet.add(model.getUid())) {

                    this.cohostList.add(model);

                }

            }

        }

        this.listener = listener;
    }


    // ================= ATTACH SELECT ALL =================

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

        // Expects the RecyclerView's parent to be a View that contains giftSelectAll; if that id
        // is not found, select-all is left unwired.
        View root = (View) recyclerView.getParent();

        selectAll = root.findViewById(R.id.giftSelectAll);

        if (selectAll != null) {

            selectAll.setOnClickListener(this::handleSelectAllClick);

        }

    }


    private void handleSelectAllClick(View v) {

        // Toggle rule: if every row is already selected, the selection is cleared; otherwise every
        // uid is selected. With three rows and one selected, all three become selected, and with
        // all three selected, none remain. An empty list always ends empty.
        boolean allSelected =
                !cohostList.isEmpty()
                        && selectedUids.size() == cohostList.size();

        selectedUids.clear();

        if (!allSelected) {

            for (AudioCohostModel model : cohostList) {

                selectedUids.add(model.getUid());

            }

        }

        // Every row is redrawn because any number of borders may have changed.
        notifyDataSetChanged();

        publishSelection();
    }


    // ================= CREATE =================

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(context)
                        .inflate(R.layout.item_cohost, parent, false);

        return new ViewHolder(view);
    }


    // ================= BIND =================

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AudioCohostModel model = cohostList.get(position);

        // ✅ Extra safety: if empty UID → hide item
        if (model.getUid().isEmpty()) {

            // Rows with an empty uid are left out in the constructor, so they never count
            // toward getItemCount or select-all.
            holder.itemView.setVisibility(View.GONE);

            return;

        } else {

            holder.itemView.setVisibility(View.VISIBLE);

        }


        // Checked against selectedUids on every bind, so a recycled holder never keeps another
        // row's border.
        boolean isSelected =
                selectedUids.contains(model.getUid());


        if (isSelected) {

            holder.imageVew.setBorderWidth(6);
            holder.imageVew.setBorderColor(0xFFFF4081);

        } else {

            holder.imageVew.setBorderWidth(0);

        }


        // getString throws when a key is missing, and null metadata throws as well; either way the
        // row falls back to "Unknown" and the person image.
        try {

            JSONObject userData = model.getUserMetaData();

            String username =
                    userData.getString("username");

            String profileImage =
                    userData.getString("profile_photo");


            holder.nameText.setText(username);


            String formattedUrl =
                    MediaImage.getFormattedImageUrl(profileImage);


            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide
                    .with(context)
                    .load(formattedUrl)
                    .placeholder(R.drawable.person))
                    .error(R.drawable.person))
                    .dontAnimate())
                    .into(holder.imageVew);


        } catch (Exception e) {

            holder.nameText.setText("Unknown");

            holder.imageVew.setImageResource(R.drawable.person);

        }


        // Reusing the bound position is safe here because the list never changes after
        // construction.
        holder.itemView.setOnClickListener(v ->
                handleCohostClick(model, position, v));

    }


    // ================= CLICK =================

    private void handleCohostClick(AudioCohostModel model,
                                   int position,
                                   View v) {

        String uid = model.getUid();

        boolean isSelected =
                selectedUids.contains(uid);


        // Toggles by uid, so tapping a selected row removes it and tapping again adds it back; a
        // uid is never added twice.
        if (isSelected) {

            selectedUids.remove(uid);

        } else {

            selectedUids.add(uid);

        }


        // Only this row needs redrawing; publishSelection then updates the select-all label.
        notifyItemChanged(position);

        publishSelection();
    }


    // ================= PUBLISH SELECTION =================

    private void publishSelection() {

        if (selectAll != null) {

            boolean allSelected =
                    !cohostList.isEmpty()
                            && selectedUids.size() == cohostList.size();


            selectAll.setText(
                    allSelected ? "Clear all" : "Select all"
            );

            selectAll.setSelected(allSelected);

        }


        // A copy is passed so the listener cannot change selectedUids by editing the list it
        // receives.
        if (listener != null) {

            listener.onCohostSelected(
                    new ArrayList<>(selectedUids)
            );

        }

    }


    // ================= COUNT =================

    @Override
    public int getItemCount() {

        return cohostList.size();

    }


    // ================= VIEWHOLDER =================

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        CircleImageView imageVew;


        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            nameText =
                    itemView.findViewById(R.id.cohostName);

            imageVew =
                    itemView.findViewById(R.id.imageVew);

        }

    }

}
