/*
 * Binds a list of chat summaries to RecyclerView rows. Each row shows the name, a last-message
 * preview (media types become a short label), a readable local time, an unread badge, tick-style
 * status and a Glide-loaded profile picture. An optional animated SVGA frame surrounds the
 * picture. Its URL is looked up first in an in-memory map, then in the SQLite file table, and
 * played from the local file when one exists or from the network otherwise. New or updated chats
 * move to the top, and row taps go to a listener set from outside.
 */
package com.zalderio.live.Chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.bumptech.glide.RequestManager;
import com.zalderio.live.Utils.Servers;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatViewHolder> {
    private SQLiteHelper db;
    private Context context;
    private ChatFragment.OnChatItemClickListener listener;
    /**
     * Maps a frame URL to the local file path found in the database; a database miss is stored as
     * null. It can be swapped for a shared map through setSvgaCache.
     */
    private Map<String, String> svgaCache = new HashMap<>();

    private List<Chat> chatList = null;

    public ChatListAdapter(Context context, List<Chat> chatList) {
        this.context = context;
        this.chatList = chatList;
        db = new SQLiteHelper(context);
    }

    /**
     * Keeps the list newest first. A chat whose uid is already present is replaced and moved to
     * index 0; otherwise it is inserted at the top. For example, an existing chat at index 3 is
     * removed, re-added at 0 and reported as a move from 3 to 0. Needs a non-null list, and only
     * the first matching uid is handled.
     */
    public void addOrUpdateChat(Chat newChat) {
        for (int i = 0; i < chatList.size(); i++) {
            if (chatList.get(i).getUid().equals(newChat.getUid())) {
                chatList.remove(i);
                chatList.add(0, newChat);
                notifyItemMoved(i, 0);
                // A move alone keeps the row's old text; the new last message is bound here.
                notifyItemChanged(0);
                return;
            }
        }

        // Not found, add new
        chatList.add(0, newChat);
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return chatList != null ? chatList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        Chat chat = chatList.get(position);
        holder.name.setText(chat.getUsername());

        // Handle last message with media indicators
        String lastMessage = chat.getLastMessage();
        String lastMessageType = chat.getLastMessageType();

        // Media types replace the text preview with a fixed label; any other type, including null,
        // shows the stored text as is.
        if ("image".equals(lastMessageType)) {
            lastMessage = "📷 Sent image";
        } else if ("video".equals(lastMessageType)) {
            lastMessage = "🎥 Sent video";
        } else if ("audio".equals(lastMessageType)) {
            lastMessage = "🎤 Sent voice";
        }

        holder.lastMessage.setText(lastMessage);

        // SVGA Profile Frame
        try {
            // An empty URL means no frame and hides the view. Any exception from the lookup or
            // loading also hides it instead of failing the bind.
            String url = DateUtils.getActiveFrameUrlFromString(chat.getFrame());
            if (!url.isEmpty()) {
                holder.svgaProfileFrame.setVisibility(View.VISIBLE);

                // Check if we have a cached path
                String cachedPath = svgaCache.get(url);
                if (cachedPath == null) {
                    // Check database for cached file
                    SQLiteHelper.FileModel fileModel = db.getFileByUrl(url);
                    if (fileModel != null) {
                        cachedPath = fileModel.path;
                        svgaCache.put(url, cachedPath);
                    } else {
                        svgaCache.put(url, null);
                    }
                }

                // Load the SVGA frame
                if (cachedPath != null && new File(cachedPath).exists()) {
                    // Skips reloading when the view is already playing, so rebinding the row does
                    // not restart the animation.
                    if (!holder.svgaProfileFrame.isAnimating()) {
                        // Load from local file
                        MediaImage.loadSVGALoopFromFile(context, holder.svgaProfileFrame, new File(cachedPath));
                    }
                } else {
                    // Load from network
                    MediaImage.loadSVGALoopFromNetwork(context, holder.svgaProfileFrame, url);
                }
            } else {
                holder.svgaProfileFrame.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.svgaProfileFrame.setVisibility(View.GONE);
        }

        // Time
        String formattedTime = convertIsoToReadable(chat.getLastMessageTime());
        holder.time.setText(formattedTime);

        // Unread badge
        if (chat.getUnreadCount() > 0) {
            holder.unreadBadge.setVisibility(View.VISIBLE);
            holder.unreadBadge.setText(String.valueOf(chat.getUnreadCount()));
        } else {
            holder.unreadBadge.setVisibility(View.GONE);
        }

        // Status indicator
        if (chat.getStatus() == 0) {
            holder.statusIcon.setText("✓");
        } else if (chat.getStatus() == 1) {
            holder.statusIcon.setText("✓✓");
        } else if (chat.getStatus() == 2) {
            holder.statusIcon.setText("✓✓✓");
        }

        RequestManager glide = Glide.with(context);
        // Builds the server image URL from the stored path and appends the current session uid and
        // token as query parameters; on load failure the default person image stays.
        String imageUrl = convertToUrl(chat.getProfileImage()) + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
        glide.load(imageUrl).placeholder(R.drawable.person_img).error(R.drawable.person_img).into(holder.friendImage);

        // Click listener
        holder.itemView.setOnClickListener(v -> {
            onItemClick(chat, v);
        });
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false);
        return new ChatViewHolder(view);
    }

    /**
     * Rewrites a stored image path into the profile image API URL using its last two segments. For
     * example, "uploads/user_42/abc.jpg" ends in "user_42" and "abc.jpg", giving BaseUrl +
     * "/api/v1/profileimage/42/abc.jpg". Null, empty or single-segment input yields an empty
     * string.
     */
    private String convertToUrl(String url) {
        String imageUrl = "";
        if(!(url == null || url.isEmpty())) {
            String[] parts = url.split("/");

            // Needs at least the user folder and the file name
            if (parts.length < 2) {
                return "";
            }

            String fileId = parts[parts.length - 1];
            String uid = parts[parts.length - 2].replace("user_", "");

            imageUrl = Servers.BaseUrl + "/api/v1/profileimage/" + uid + "/" + fileId;
        }
        return imageUrl;
    }

    /**
     * Parses a UTC timestamp with exactly three millisecond digits and a literal Z, then formats
     * it in the device time zone as month, day and 12-hour time. Null or empty input gives an
     * empty string; text in any other shape fails to parse and is returned unchanged.
     */
    public static String convertIsoToReadable(String isoDate) {
        if (isoDate == null || isoDate.isEmpty()) return "";

        // Input format (ISO 8601, UTC)
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Output format
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault());
        outputFormat.setTimeZone(TimeZone.getDefault()); // Phone's local timezone

        try {
            Date date = isoFormat.parse(isoDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate; // fallback: return original string
        }
    }

    private void onItemClick(Chat chat, View view) {
        if (listener != null) {
            listener.onChatItemClick(chat);
        }
    }

    public void setOnChatItemClickListener(ChatFragment.OnChatItemClickListener listener) {
        this.listener = listener;
    }

    public void setSvgaCache(Map<String, String> svgaCache) {
        this.svgaCache = svgaCache;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; later addOrUpdateChat calls
     * mutate this same list.
     */
    public void updateList(List<Chat> newList) {
        this.chatList = newList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when the row is inflated, so every later bind reuses the
     * references.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView name, lastMessage, time, unreadBadge, statusIcon;
        CircleImageView friendImage;
        SVGAImageView svgaProfileFrame;

        public ChatViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.freiendName);
            lastMessage = itemView.findViewById(R.id.lastMassages);
            time = itemView.findViewById(R.id.chatTime);
            friendImage = itemView.findViewById(R.id.friendImage);
            unreadBadge = itemView.findViewById(R.id.unreadBadge);
            statusIcon = itemView.findViewById(R.id.statusIcon);
            svgaProfileFrame = itemView.findViewById(R.id.gifView);
        }
    }
}
