/*
 * Shows the user's conversation list and keeps it current over a shared chat socket. onCreateView
 * opens the local SQLite helper and builds the RecyclerView with its adapter and SVGA file cache.
 * It then registers socket handlers and requests the list. A "receive_message" event patches or
 * prepends a single row. "chat_list_updated", onResume and the first load instead replace the
 * whole list through the get_chat_list acknowledgement, which ChatListReply handles. Socket
 * callbacks move to the UI thread before touching chatList or the adapter, and the handlers are
 * removed in onDestroyView.
 */
package com.zalderio.live.Chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.SQLiteHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;
import io.socket.client.Ack;

public class ChatFragment extends Fragment {
    private RecyclerView recyclerView;
    private CardView go_inbox;

    private ChatListAdapter adapter;
    private List<Chat> chatList = new ArrayList<>();
    private ProgressBar loadingProgressBar;
    private TextView emptyStateText;
    private LinearLayout genzliveOfficial;

    private ChatSocketManager socketManager;
    private static final String TAG = "ChatFragment";

    private boolean isLoadingChatList = false;
    private final Gson gson = new Gson();
    /**
     * Forwarded to ChatInbox on item click. It is read from the arguments after the adapter is
     * built, which works because the click lambda reads the field only when a row is tapped.
     */
    boolean fromBottomSheet =  false;

    private OnChatItemClickListener listener;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // db must exist before initializeViews, which reads every stored file record from it.
        db = new SQLiteHelper(getContext());


        initializeViews(view);
        Bundle args = getArguments();
        if (args != null) {
            fromBottomSheet = args.getBoolean("fromBottomSheet", false);
        }
        setupSocket();
        setupClickListeners();

        return view;
    }

    private void initializeViews(View view) {
        go_inbox = view.findViewById(R.id.go_inbox);
        genzliveOfficial = view.findViewById(R.id.genzliveOfficial);
        recyclerView = view.findViewById(R.id.recycler_view_chatlist);
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar);
        emptyStateText = view.findViewById(R.id.emptyStateText);

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter = new ChatListAdapter(getContext(), chatList);

        adapter.setOnChatItemClickListener(chat -> {
            Intent intent = new Intent(getContext(), ChatInbox.class);
            intent.putExtra("uid", chat.getUid());
            intent.putExtra("friend_id", chat.getUid());
            intent.putExtra("friend_name", chat.getUsername());
            intent.putExtra("fromBottomSheet", fromBottomSheet);
            startActivity(intent);
        });


        // Load SVGA cache from database
        List<SQLiteHelper.FileModel> allFiles = db.getAllFiles();
        // Each stored record maps a remote URL to its local file path; the filled map goes to the
        // adapter before the adapter is attached to the RecyclerView.
        for (SQLiteHelper.FileModel file : allFiles) {
            svgaCache.put(file.url, file.path);
        }
        adapter.setSvgaCache(svgaCache); // Pass cache to adapter

        recyclerView.setAdapter(adapter);
    }
    /**
     * Initialized when the fragment is constructed, even though it appears after initializeViews,
     * so it is non-null when that method fills it.
     */
    private Map<String, String> svgaCache = new HashMap<>();
    /**
     * Handlers are registered before the first fetch, and that fetch retries on its own until the
     * socket is connected.
     */
    private void setupSocket() {
        // Get socket instance
        if (socketManager == null) {
            // The manager is fetched and connected once per fragment instance; a recreated view
            // reuses it without reconnecting, but still registers the handlers again.
            socketManager = ChatSocketManager.getInstance(MainActivity.currentUid, MainActivity.currentToken);
            socketManager.connect();

        }

        // Listen for receive_message event
        socketManager.on("receive_message", args -> {
            handleReceiveMessage(args);
        });

        socketManager.on("chat_list_updated", args -> {
            handleChatListUpdate();
        });

        // Initial fetch of chat list through socket
        fetchChatListFromSocket();

    }

    /**
     * Drops the event if the fragment is no longer attached to an activity; otherwise the list
     * edit runs on the UI thread.
     */
    private void handleReceiveMessage(Object[] args) {
        Activity activity = getActivity();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            processReceivedMessage(args);
        });
    }

    private void processReceivedMessage(Object[] args) {
        try {
            if (args == null || args.length == 0) return;

            String jsonStr = args[0].toString();
            // A malformed payload throws JSONException, which is caught below and discards the
            // event.
            JSONObject messageData = new JSONObject(jsonStr);

            // Extract message data
            String senderId = messageData.optString("sender_id");
            String receiverId = messageData.optString("receiver_id");
            String text = messageData.optString("text", "");
            String messageType = messageData.optString("type", "text");
            String createdAt = messageData.optString("created_at", "");
            int messageId = messageData.optInt("id", 0);
            int status = messageData.optInt("status", 0);

            // Find the other user's ID
            String otherUserId = senderId.equals(MainActivity.currentUid) ? receiverId : senderId;

            // Find if chat exists in list
            Chat chat = findChatById(otherUserId);

            // otherUserId keys the conversation by the other party. With current uid 7, sender 7
            // and receiver 9 give 9, and sender 9 with receiver 7 also give 9. An existing row
            // with that uid is updated in place; otherwise a new row is made.
            if (chat != null) {
                // Update existing chat

                chat.setLastMessage(text);

                chat.setLastMessageType(messageType);
                chat.setLastMessageTime(createdAt);
                chat.setMessageId(messageId);
                chat.setStatus(status);

                // if sender is other user, increment unread count
                if (receiverId.equals(MainActivity.currentUid)) {
                    // Only messages addressed to the current user raise the unread count; messages
                    // the user sent leave it unchanged.
                    int unread = chat.getUnreadCount();
                    chat.setUnreadCount(unread + 1);
                }

                adapter.addOrUpdateChat(chat);

            } else {
                // create a new chat (if not exists)
                Chat newChat = new Chat();
                newChat.setUid(otherUserId);
                // Name and image are read from sender_name and sender_image whichever party sent
                // it, defaulting to "Unknown" and an empty string.
                newChat.setUsername(messageData.optString("sender_name", "Unknown"));
                newChat.setProfileImage(messageData.optString("sender_image", ""));
                newChat.setLastMessage(text);
                newChat.setLastMessageType(messageType);
                newChat.setLastMessageTime(createdAt);
                newChat.setMessageId(messageId);
                newChat.setStatus(status);
                newChat.setUnreadCount(receiverId.equals(MainActivity.currentUid) ? 1 : 0);

                // New conversations go to index 0 of chatList, and position 0 is announced to the
                // adapter.
                chatList.add(0, newChat); // Add to top
                adapter.notifyItemInserted(0);
            }

        } catch (JSONException e) {

        }
    }

    private void handleChatListUpdate() {
        // Refresh entire chat list
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onChatListUpdateRun();
            }
        });
    }

    private void onChatListUpdateRun() {
        fetchChatListFromSocket();
    }

    /**
     * There is no retry limit: while disconnected, this method posts itself again every 1000 ms on
     * the RecyclerView's handler.
     */
    private void fetchChatListFromSocket() {
        // Check socket connection
        if (socketManager == null || !socketManager.isConnected()) {
            // Try again after 1 second if socket isn't connected
            recyclerView.postDelayed(this::fetchChatListFromSocket, 1000);
            return;
        }

        // The loading state set here is cleared in ChatListReply's finally block, whatever the
        // reply holds.
        isLoadingChatList = true;
        showLoading(true);



        // Request chat list via socket
        socketManager.emit("get_chat_list", MainActivity.currentUid, new Ack() {
            @Override
            public void call(Object... args) {
                // The reply is dropped if the fragment has detached; otherwise it goes to a new
                // ChatListReply on the UI thread.
                Activity activity = getActivity();
                if (activity == null) {
                    showLoading(false);
                    return;
                }

                activity.runOnUiThread(() -> ChatListReply.onChatListCallback(new ChatListReply(), args));
            }
        });

    }

    private void showLoading(boolean show) {
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showEmptyState() {
        if (emptyStateText != null) {
            emptyStateText.setVisibility(View.VISIBLE);
            emptyStateText.setText("No chats yet. Start a conversation!");
        }
    }

    private void hideEmptyState() {
        if (emptyStateText != null) {
            emptyStateText.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan by uid that returns the first match, or null when no row has that uid.
     */
    private Chat findChatById(String userId) {
        for (Chat chat : chatList) {
            if (chat.getUid().equals(userId)) {
                return chat;
            }
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try getting from parent fragment first
        if (getParentFragment() instanceof OnChatItemClickListener) {
            // A parent fragment implementing the listener takes precedence over the host activity;
            // with neither, listener is reset to null.
            listener = (OnChatItemClickListener) getParentFragment();
        }
        // Else try getting from the hosting activity
        else if (context instanceof OnChatItemClickListener) {
            listener = (OnChatItemClickListener) context;
        }
        // No listener available
        else {
            listener = null;
        }
    }

    private void setupClickListeners() {

        if (genzliveOfficial != null) {
            genzliveOfficial.setOnClickListener(view -> openGenzliveOfficial(view));
        }
    }

    private void openGenzliveOfficial(View view){

        Intent intent = new Intent(getActivity(), GenzliveOfficialActivity.class);

        startActivity(intent);

    }

    /**
     * Refreshes only when already connected; the first load is driven by setupSocket's retrying
     * fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refresh chat list when resuming
        if (socketManager != null && socketManager.isConnected()) {
            fetchChatListFromSocket();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Remove socket listeners
        if (socketManager != null) {
            // Handlers are detached because setupSocket registers them again each time the view is
            // created; the shared manager is not disconnected here.
            socketManager.off("receive_message");
            socketManager.off("chat_list_updated");


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private SQLiteHelper db;
    /**
     * The dialog is shown before the button listeners are set, and both handlers dismiss it before
     * starting their activity.
     */
    public void showContactOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_contact_options, null);

        View btnLiveChat = dialogView.findViewById(R.id.btnLiveChat);
        View btnEmail = dialogView.findViewById(R.id.btnEmail);


        builder.setView(dialogView);


        AlertDialog dialog = builder.create();
        dialog.show();


        // Set click listeners
        btnLiveChat.setOnClickListener(v -> openSupportChat(dialog, v));
        btnEmail.setOnClickListener(v -> onEmailSupportClick(dialog, v));

    }
    private void openSupportChat( AlertDialog dialog, View v) {
        dialog.dismiss();

        // Support user ID
        String supportUserId = "45623";

        // Create intent to open ChatInbox
        Intent intent = new Intent(getContext(), ChatInbox.class);
        // Opens ChatInbox with a fixed support uid and is_support_chat set, without a friend_id
        // extra.
        intent.putExtra("uid", supportUserId);
        intent.putExtra("friend_name", "Live Support");
        intent.putExtra("is_support_chat", true);

        startActivity(intent);

    }
    private void onEmailSupportClick( AlertDialog dialog, View v) {
        // Dismiss dialog before opening email app
        dialog.dismiss();
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject and body
        // are prefilled.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:support@mail.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Request - Issue with App");

        // Pre-fill email body
        String emailBody = "Hello Support Team,\n\n"
                + "I need help with the following issue:\n\n"
                + "[Describe your problem here]\n\n"
                + "Thank you.";
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }
    /**
     * Hosts implement this interface; onAttach picks it up from a parent fragment or from the
     * activity.
     */
    public interface OnChatItemClickListener {
        void onChatItemClick(Chat chat);
    }

    /**
     * The get_chat_list reply; Chat/DispatchRunnable runs it on the main thread.
     */
    final class ChatListReply {
        /**
         * Static entry point that forwards to the instance; fetchChatListFromSocket calls it
         * inside runOnUiThread with a fresh ChatListReply.
         */
        static void onChatListCallback(ChatListReply target, Object[] args) {
            target.showChatList(args);
        }

        private void showChatList(Object[] args) {
            try {
                // args[0] is expected to be a JSON array of chat objects that match Chat's
                // serialized names.
                if (args != null && args.length > 0) {
                    String jsonResponse = args[0].toString();

                    // Parse JSON response
                    Type chatListType = new TypeToken<List<Chat>>(){}.getType();
                    List<Chat> newChatList = gson.fromJson(jsonResponse, chatListType);
                    String priintln = gson.toJson(newChatList);

                    // A non-empty reply replaces chatList wholesale and redraws every row. A null
                    // or empty reply only shows the empty state and leaves any previous rows in
                    // chatList.
                    if (newChatList != null && !newChatList.isEmpty()) {
                        chatList.clear();
                        chatList.addAll(newChatList);
                        adapter.notifyDataSetChanged();
                        hideEmptyState();

                    } else {
                        // Empty chat list
                        showEmptyState();
                    }
                } else {

                    showEmptyState();
                    showLoading(false);

                }

            } catch (Exception e) {

                // Any parse or runtime failure shows the empty state; the finally block always
                // hides the spinner and clears isLoadingChatList.
                showEmptyState();
            } finally {
                showLoading(false);
                isLoadingChatList = false;
            }
        }
    }
}
