/*
 * Binds a list of Admin records into rows of the item_hot_admin layout for a RecyclerView.
 * onCreateViewHolder inflates a row, and AdminViewHolder looks up its three text views and its
 * circular image once. onBindViewHolder then fills them from the Admin at that position and loads
 * the profile photo with Glide. The constructor stores the list as given, so callers that change
 * it must notify the adapter themselves.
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
import com.zalderio.live.R;
import com.zalderio.live.Verify.model.Admin;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdminAdapter extends RecyclerView.Adapter<AdminAdapter.AdminViewHolder> {

    private final Context context;
    /**
     * Read on every bind and size query; the adapter never modifies it.
     */
    private final List<Admin> adminList;

    public AdminAdapter(Context context, List<Admin> adminList) {
        this.context = context;
        this.adminList = adminList;
    }

    @NonNull
    @Override
    public AdminViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_hot_admin, parent, false);

        return new AdminViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position) {

        Admin admin = adminList.get(position);

        holder.txtAdminName.setText(admin.getOwnerName());
        // The code is appended through string conversion, so a value of 12 shows as "Agency Code :
        // 12", and the member line below works the same way.
        holder.txtAgencyCode.setText("Agency Code : " + admin.getAgencyCode());
        holder.txtMembers.setText("Members : " + admin.getMemberCount());

        // Glide shows the person drawable while loading and also when the load fails; an empty or
        // null photo skips the request.
        if (admin.getProfilePhoto() != null && !admin.getProfilePhoto().isEmpty()) {
            Glide.with(context)
                    .load(admin.getProfilePhoto())
                    .placeholder(R.drawable.person)
                    .error(R.drawable.person)
                    .into(holder.imgAdmin);
        } else {
            // The fallback is set explicitly because holders are recycled; without it, a row with
            // no photo could keep the image of the admin bound there before.
            holder.imgAdmin.setImageResource(R.drawable.person);
        }
    }

    @Override
    public int getItemCount() {
        return adminList.size();
    }

    public static class AdminViewHolder extends RecyclerView.ViewHolder {

        TextView txtAdminName, txtAgencyCode, txtMembers;
        CircleImageView imgAdmin;

        public AdminViewHolder(@NonNull View itemView) {
            super(itemView);

            txtAdminName = itemView.findViewById(R.id.txtAdminName);
            txtAgencyCode = itemView.findViewById(R.id.txtAgencyCode);
            txtMembers = itemView.findViewById(R.id.txtMembers);
            imgAdmin = itemView.findViewById(R.id.imgAdmin);
        }
    }
}
