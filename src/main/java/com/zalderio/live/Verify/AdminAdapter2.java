/*
 * Binds Admin2 records into item_hot_admin rows in the same way as the Admin list, but the photo
 * field may hold a path relative to the server. onBindViewHolder fills the name, code and member
 * count, then resolves the photo. A relative path gets the server base URL in front before Glide
 * loads it, while a missing value falls back to the person drawable.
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
import com.zalderio.live.Verify.model.Admin2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import com.zalderio.live.Utils.Servers;

public class AdminAdapter2 extends RecyclerView.Adapter<AdminAdapter2.ViewHolder> {

    /**
     * The trailing slash is added here so stored paths join without one: "uploads/a.jpg" becomes
     * BaseUrl + "/uploads/a.jpg".
     */
    private static final String BASE_URL = Servers.BaseUrl + "/";

    private final Context context;
    private final List<Admin2> adminList;

    public AdminAdapter2(Context context, List<Admin2> adminList) {
        this.context = context;
        this.adminList = adminList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_hot_admin, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Admin2 admin = adminList.get(position);

        holder.txtAdminName.setText(admin.getName());
        holder.txtAgencyCode.setText("Agency Code : " + admin.getCode());
        holder.txtMembers.setText("Members : " + admin.getMembers());

        String imageUrl = admin.getProfilePhoto();

        // The literal text "null" counts as a missing photo; otherwise that text would be prefixed
        // and requested as a relative path.
        if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equals("null")) {

            // Anything starting with "http", https included, is taken as absolute and loaded
            // unchanged.
            if (!imageUrl.startsWith("http")) {
                imageUrl = BASE_URL + imageUrl;
            }

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.person)
                    .error(R.drawable.person)
                    .into(holder.imgAdmin);

        } else {

            // Resets a recycled row so the previous admin's image does not remain.
            holder.imgAdmin.setImageResource(R.drawable.person);
        }
    }

    @Override
    public int getItemCount() {
        return adminList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgAdmin;
        TextView txtAdminName;
        TextView txtAgencyCode;
        TextView txtMembers;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgAdmin = itemView.findViewById(R.id.imgAdmin);
            txtAdminName = itemView.findViewById(R.id.txtAdminName);
            txtAgencyCode = itemView.findViewById(R.id.txtAgencyCode);
            txtMembers = itemView.findViewById(R.id.txtMembers);
        }
    }
}
