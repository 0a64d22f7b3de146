/*
 * Shows a list of named privileges in a RecyclerView, one row per Privilege, each with an icon
 * marking whether it is enabled. Rows are inflated once and their views cached in a ViewHolder.
 * Binding reads the list by position, so each row shows what the list holds at the moment it is
 * bound.
 */
package com.zalderio.live.svip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.ViewHolder> {

    private Context context;
    private List<Privilege> privilegeList;

    public PrivilegeAdapter(Context context, List<Privilege> privilegeList) {
        this.context = context;
        this.privilegeList = privilegeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.privilege_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, so this lookup stays inside the
        // list.
        Privilege privilege = privilegeList.get(position);
        holder.privilegeName.setText(privilege.getName());

        // Both branches set the image and the tint, so a recycled row never keeps the icon or
        // colour of the item it showed before.
        if (privilege.isEnabled()) {
            holder.privilegeStatus.setImageResource(R.drawable.success_icon); // Green check icon
            holder.privilegeStatus.setColorFilter(ContextCompat.getColor(context, R.color.dark_green));
        } else {
            holder.privilegeStatus.setImageResource(R.drawable.cancel); // Red cross icon
            holder.privilegeStatus.setColorFilter(ContextCompat.getColor(context, R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so changes to the list must be reported
        // to the adapter before RecyclerView relies on them.
        return privilegeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView privilegeName;
        ImageView privilegeStatus;

        /**
         * Views are looked up once per inflated row, so binding does not search the hierarchy
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            privilegeName = itemView.findViewById(R.id.privilegeName);
            privilegeStatus = itemView.findViewById(R.id.privilegeStatus);
        }
    }
}
