package com.zalderio.live.Notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Context context;
    private final List<NotificationModel> list;

    public NotificationAdapter(Context context, List<NotificationModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel item = list.get(position);

        holder.title.setText(item.title);
        holder.message.setText(item.message);
        holder.time.setText(item.created_at);
        // The dot marks rows that are still unread (is_read == 0).
        holder.unreadDot.setVisibility(item.is_read == 0 ? View.VISIBLE : View.GONE);

        if (item.image != null && !item.image.trim().isEmpty()) {
            Glide.with(context)
                    .load(item.image)
                    .placeholder(R.drawable.logo_main)
                    .error(R.drawable.logo_main)
                    .into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.logo_main);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView message;
        TextView time;
        View unreadDot;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            time = itemView.findViewById(R.id.time);
            unreadDot = itemView.findViewById(R.id.unreadDot);
        }
    }
}
