/*
 * Binds Agency records into item_hot_agency rows, showing the agency name, its code and its host
 * count, and loading each agency image with Glide. The image request carries the current session:
 * the uid and token from MainActivity are appended as query parameters to the stored URL before
 * loading. Rows without a URL show the person drawable instead.
 */
package com.zalderio.live.Verify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Verify.model.Agency;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AgencyAdapter extends RecyclerView.Adapter<AgencyAdapter.AgencyViewHolder> {

    private final Context context;
    private final List<Agency> agencyList;

    public AgencyAdapter(Context context, List<Agency> agencyList) {
        this.context = context;
        this.agencyList = agencyList;
    }

    @NonNull
    @Override
    public AgencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_hot_agency, parent, false);

        return new AgencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AgencyViewHolder holder, int position) {

        Agency agency = agencyList.get(position);

        holder.txtAgencyName.setText(agency.getAgencyName());
        holder.txtAgencyCode.setText("Agency Code : " + agency.getAgencyCode());
        // The host count is what appears under the Members label.
        holder.txtMembers.setText("Members : " + agency.getHostCount());

        // Image Loading
        if (agency.getImageUrl() != null && !agency.getImageUrl().isEmpty()) {

            // Parameters are joined starting with "?", so the stored URL is expected to carry no
            // query string of its own. The session values are read at each bind, so rows bound
            // after they change use the new values.
            String imageUrl =
                    agency.getImageUrl() +
                            "?uid=" + MainActivity.currentUid +
                            "&token=" + MainActivity.currentToken;

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.person)
                    .error(R.drawable.person)
                    .into(holder.imgAgency);

        } else {

            // Explicit fallback so that a recycled row does not keep the previous agency's image.
            holder.imgAgency.setImageResource(R.drawable.person);
        }
    }

    @Override
    public int getItemCount() {
        return agencyList.size();
    }

    public static class AgencyViewHolder extends RecyclerView.ViewHolder {

        TextView txtAgencyName, txtAgencyCode, txtMembers;
        CircleImageView imgAgency;

        public AgencyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtAgencyName = itemView.findViewById(R.id.txtAgencyName);
            txtAgencyCode = itemView.findViewById(R.id.txtAgencyCode);
            txtMembers = itemView.findViewById(R.id.txtMembers);
            imgAgency = itemView.findViewById(R.id.imgAgency);
        }
    }
}
