/*
 * Binds a list of VFFFM users to rows showing name, uid and profile picture, and keeps one row
 * highlighted as selected. A tap records that row's position, rebinds the old and new rows so
 * onBindViewHolder repaints both, and then passes the item to the listener. Selection is stored by
 * position rather than by item, so it stays on the same index if the list changes.
 */
package com.zalderio.live.diamondsaler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.profilesection.VFFFM;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FindUserAdapter extends RecyclerView.Adapter<FindUserAdapter.ViewHolder> {
    private ArrayList<VFFFM> list;
    private OnItemClickListener listener;
    private Context context;
    /**
     * NO_POSITION means nothing is selected yet, so at first every row gets the card background.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public FindUserAdapter(OnItemClickListener listener, ArrayList<VFFFM> list, Context context) {
        this.listener = listener;
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_finduser, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(VFFFM item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView profileImage;
        TextView userName, details;
        LinearLayout main;

        public ViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileImage);
            userName = itemView.findViewById(R.id.userName);
            details = itemView.findViewById(R.id.details);
            main = itemView.findViewById(R.id.main);
        }
    }

    private void onItemClicked(ViewHolder holder, VFFFM item, View v) {
        // Reads the position at tap time instead of the bound one, because rows can move after
        // binding. A row that is being removed reports NO_POSITION, and the tap is ignored.
        int currentPosition = holder.getBindingAdapterPosition();
        if (currentPosition == RecyclerView.NO_POSITION) return;

        int previousPosition = selectedPosition;
        selectedPosition = currentPosition;

        // NO_POSITION is -1, so the first tap skips this step. For example, selecting row 2 and
        // then row 5 rebinds row 2 with the card background and row 5 with the selected colour.
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        notifyItemChanged(selectedPosition);

        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VFFFM item = list.get(position);
        holder.userName.setText(item.getName());
        holder.details.setText("Uid " + item.getUid());

        // The image URL is built with the current uid and token, and Glide shows the logo until
        // the image loads.
        String profileImageUrl = MediaImage.getFormattedImageUrl(item.getProfile_image(), MainActivity.currentUid, MainActivity.currentToken);

        Glide.with(context)
                .load(profileImageUrl)
                .placeholder(R.drawable.genz_logo)
                .into(holder.profileImage);

        // Both branches set a background, because a recycled holder would otherwise keep the
        // previous row's highlight.
        if (position == selectedPosition) {
            holder.main.setBackgroundColor(context.getResources().getColor(R.color.selected_background));
        } else {
            holder.main.setBackgroundResource(R.drawable.bg_wallet_tool_card);
        }

        holder.itemView.setOnClickListener(v -> onItemClicked(holder, item, v));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
