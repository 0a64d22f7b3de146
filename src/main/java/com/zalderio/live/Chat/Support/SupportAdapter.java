/*
 * Binds each support message to a row whose action label appears only when the message has a link.
 * It reads the activity's live list by position. Tapping a linked row opens the link in WebToApp
 * with a uid parameter added, and tapping an unlinked row does nothing.
 */
package com.zalderio.live.Chat.Support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;

import java.util.List;


public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.ViewHolder> {

    private final Context context;
    private final List<SupportMessage> messages;

    public SupportAdapter(Context context, List<SupportMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_support_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SupportMessage item = messages.get(position);
        // Blank or whitespace-only URLs count as no link; this flag drives both the action label
        // and the click behavior.
        boolean hasUrl = item.getUrl() != null && !item.getUrl().trim().isEmpty();

        holder.title.setText(item.getTitle());
        holder.message.setText(item.getMessage());
        holder.date.setText(item.getCreated_at());
        holder.action.setVisibility(hasUrl ? View.VISIBLE : View.GONE);

        // The same blank check applies to images, and the logo serves as both the placeholder and
        // the error image.
        if (item.getImage() != null && !item.getImage().trim().isEmpty()) {
            Glide.with(context)
                    .load(item.getImage())
                    .placeholder(R.drawable.logo_main)
                    .error(R.drawable.logo_main)
                    .into(holder.image);
        } else {
            // Setting the logo here also replaces a picture that an earlier row left in a recycled
            // holder.
            holder.image.setImageResource(R.drawable.logo_main);
        }

        // Reset on every bind so the listener captures this position's item and link flag, not
        // those of an earlier row.
        holder.itemView.setOnClickListener(v -> onItemClick(this, hasUrl, item, v));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // Entry point used by the item click listener.
    public static void onItemClick(SupportAdapter adapter, boolean hasUrl, SupportMessage message, View view) {
        adapter.openMessageUrl(hasUrl, message, view);
    }

    private void openMessageUrl(boolean hasUrl, SupportMessage message, View view) {
        if (hasUrl) {
            Intent intent = new Intent(context, WebToApp.class);
            Uri.Builder builder = Uri.parse(message.getUrl()).buildUpon();
            // Adds uid to any existing query, so page?a=1 becomes page?a=1&uid= followed by
            // MainActivity.currentUid.
            builder.appendQueryParameter("uid", MainActivity.currentUid);
            // Only the url extra is set, so WebToApp's toolbar falls back to its default title.
            intent.putExtra("url", builder.build().toString());
            context.startActivity(intent);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView message;
        TextView date;
        TextView action;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.supportTitle);
            message = itemView.findViewById(R.id.supportMessage);
            date = itemView.findViewById(R.id.supportDate);
            action = itemView.findViewById(R.id.supportAction);
            image = itemView.findViewById(R.id.supportImage);
        }
    }
}
