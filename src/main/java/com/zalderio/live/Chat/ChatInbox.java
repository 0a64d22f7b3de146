/*
 * Runs a one-to-one chat screen between the signed-in user, whose id and token come from
 * MainActivity, and the user whose id arrives as the uid extra. History comes over the shared chat
 * socket as get_messages pages: the first reply fills the list, and scrolling near the top asks
 * for older pages using lastLoadedMessageId as a cursor, while isLoading keeps one older request
 * in flight. Live socket events for new messages, delivery, seen state and typing are posted to
 * the main thread and applied to ChatAdapter. Picked files, and voice notes of at most one minute,
 * are first uploaded over HTTP; the returned media URL is then sent as a message, and its ack adds
 * that message to the list.
 */
package com.zalderio.live.Chat;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.CP.Cp;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.Volley;
import androidx.activity.EdgeToEdge;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.OnBackPressedCallback;
import org.json.JSONException;
import io.socket.client.Ack;
import io.socket.emitter.Emitter;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.zalderio.live.Utils.Servers;

public class ChatInbox extends AppCompatActivity {

    private static final String TAG = "ChatInbox";
    private RecyclerView recyclerView;
    private EditText messageEditText;
    private ImageView sendButton, attachButton,btnMic,back,soundCaste;
    private TextView userName,cpbox,typingIndicator;
    private LinearLayout go_to_cp;
    /**
     * Both ids are parsed as ints in initData and compared with the sender and receiver ids of
     * every incoming message to decide whether it belongs to this conversation.
     */
    private int currentUserId;
    private int receiverId;
    private ChatSocketManager socketManager;
    private ChatAdapter chatAdapter;
    private JSONObject vipData ;
    /**
     * Updated from incoming messages whose cp value is above zero, then shown in cpbox and handed
     * to the Cp screen; stays 0 until such a message arrives.
     */
    private int CP=0;
    private CircleImageView profileImage;
    /**
     * When true, the header shows a fixed name and drawable and no profile request is made.
     */
    private boolean isSupportChat;

    /**
     * Null until initData or the profile reply sets it; empty for support chats.
     */
    private String userImageUrl;
    /**
     * Request code that onActivityResult matches to recognise the file picker result.
     */
    private static final int PICK_FILE_REQUEST = 1001;
    private MediaRecorder mediaRecorder;
    /**
     * Path of the current voice note: set by startRecording, nulled when the recorder fails to
     * start, and used by stopRecording to upload or delete the file.
     */
    private String audioFilePath;
    private long startTime;
    private BottomSheetDialog recordDialog;
    /**
     * Created while the activity is constructed on the main thread, so timer ticks run there and
     * may touch views.
     */
    private Handler timerHandler = new Handler();
    private ProgressBar loadingProgressBar;
    /**
     * True only while an older-page request waits for its reply; OlderMessagesReply clears it in
     * its finally block.
     */
    private boolean isLoading = false;
    /**
     * Id of the oldest message in the list, sent as the get_messages cursor; 0 means there is
     * nothing older to fetch, which stops paging.
     */
    private int lastLoadedMessageId = 0;
    /**
     * Also used by the inner reply classes to turn socket payloads into ChatMessage objects.
     */
    private final Gson gson = new Gson();
    /**
     * One client serves every upload from this screen.
     */
    private final OkHttpClient client = new OkHttpClient();
    // Kept so that onDestroy takes this chat's own listeners off the shared socket, and not the Message tab's.
    private final Emitter.Listener newMessageListener = this::dispatchNewMessage, deliveredListener = this::dispatchMessageDelivered,
            seenListener = this::dispatchMessageSeen, allSeenListener = this::dispatchAllMessagesSeen, typingListener = this::dispatchTyping;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chat_inbox);

        WindowDisplay.fitContent(this);
        // A back press, whether from the system or from the back arrow through onBackClicked, just
        // finishes this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        WindowDisplay.statusBar(this,0);
        WindowDisplay.systemUi(this,View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowDisplay.navigationBar(this,getResources().getColor(R.color.white));

        // Order matters: views must exist before initData writes the name, and the ids must be set
        // before the socket requests and the adapter use them.
        initViews();
        initData();
        setupSocket();
        setupRecyclerView();
        setupListeners();
        // lastLoadedMessageId is still 0 here, so this call only hides the progress bar shown by
        // the initial request and leaves isLoading false.
        loadMoreMessages();
        // When opened with fromBottomSheet, soundCaste is shown and spun endlessly, one full turn
        // per second.
        boolean from = getIntent().getBooleanExtra("fromBottomSheet", false);
        if (from){
            soundCaste.setVisibility(View.VISIBLE);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(soundCaste, "rotation", 0, 360);
            rotation.setDuration(1000);
            rotation.setRepeatCount(ObjectAnimator.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.start();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // If the intent is null, nothing is set and both ids stay 0.
        if (intent != null) {
            String uidStr = intent.getStringExtra("uid");
            // A missing or blank uid closes the screen with a toast; a non-numeric one makes
            // parseInt throw.
            if (uidStr != null && !uidStr.trim().isEmpty()) {
                receiverId = Integer.parseInt(uidStr);

                // MainActivity.currentUid must also be numeric, or parseInt throws here.
                currentUserId = Integer.parseInt(MainActivity.currentUid);
                isSupportChat = intent.getBooleanExtra("is_support_chat", false);

                // The intent name is shown right away; for ordinary chats the profile reply may
                // replace it later.
                String friendName = intent.getStringExtra("friend_name");
                if (friendName != null && !friendName.trim().isEmpty()) {
                    userName.setText(friendName);
                }

                if (isSupportChat) {
                    userName.setText("Support Team");
                    profileImage.setImageResource(R.drawable.genz_logo);
                    userImageUrl = ""; // Set empty URL for adapter
                } else {
                    // Fetches the name, photo and is_vip data of the other user over HTTP; the
                    // result arrives later in onUserDataLoaded.
                    userData(uidStr);
                }
            } else {
                Toast.makeText(this, "Unable to open this chat", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    private void initViews() {
        userName = findViewById(R.id.userName);
        profileImage = findViewById(R.id.profileImage);
        back = findViewById(R.id.back);
        btnMic = findViewById(R.id.btnMic);
        cpbox = findViewById(R.id.cpBox);
        typingIndicator = findViewById(R.id.typingIndicator);
        go_to_cp = findViewById(R.id.go_to_cp);

        recyclerView = findViewById(R.id.recycler_view_chat);
        messageEditText = findViewById(R.id.edit_text_message);
        sendButton = findViewById(R.id.button_send);
        attachButton = findViewById(R.id.btnAttach);
        soundCaste = findViewById(R.id.soundCaste);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true); // Ensure messages start from bottom

        // Not reversed, so index 0 is at the top and holds the oldest message, matching the order
        // the reply classes build.
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupRecyclerView() {
        // userImageUrl may still be null here if the profile reply has not arrived; an empty
        // string is passed instead, and the URL is pushed later through setReceiverImageUrl.
        chatAdapter = new ChatAdapter(currentUserId,this,userImageUrl != null ? userImageUrl :"",vipData ,recyclerView);
        if (isSupportChat){
            chatAdapter.setReceiverImageResource(R.drawable.genz_logo);
        }
        recyclerView.setAdapter(chatAdapter);

        // Load older messages when scrolled near the top
       recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
           @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                if (layoutManager != null) {
                    // Fires when any of positions 0 to 5 is the first visible item, no older
                    // request is pending and a cursor exists; with 40 items and position 3 at the
                    // top, a page is requested.
                    if (!isLoading && layoutManager.findFirstVisibleItemPosition() <= 5
                            && lastLoadedMessageId > 0) {
                       loadMoreMessages();
                    }
                }
            }
        });

        // Auto-scroll only while the last message is fully visible
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean userScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                userScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                if (layoutManager != null) {
                    int lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                    // True only when the last item is fully on screen, e.g. 20 items with position
                    // 19 fully visible; with an empty list both sides are -1, so it is also true.
                    autoScrollEnabled = (lastCompletelyVisible== chatAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * Written by the second scroll listener and read by InitialMessagesReply to decide whether to
     * scroll to the newest message.
     */
    boolean autoScrollEnabled = false;

    private void setupSocket() {
        // The manager is obtained with the current uid and token; join is emitted before the
        // listeners are attached and before connect is called.
        socketManager = ChatSocketManager.getInstance(MainActivity.currentUid, MainActivity.currentToken);
        socketManager.emit("join", MainActivity.currentUid);
        // Called from onCreate on the main thread, so runOnUiThread runs the initial get_messages
        // request right away instead of queuing it.
        runOnUiThread(() -> loadInitialMessagesOnConnect());
        socketManager.on("receive_message", newMessageListener);
        socketManager.on("message_delivered", deliveredListener);
        socketManager.on("message_seen", seenListener);
        socketManager.on("all_messages_seen", allSeenListener);
        socketManager.on("user_typing", typingListener);
        // chat_list_updated gets a handler that does nothing.
        socketManager.on("chat_list_updated", ChatInbox::onEmptySocketEvent);
        socketManager.connect();
    }

    /**
     * Socket events arrive on the socket client's own thread, so each handler is posted to the
     * main thread before it touches views or the adapter.
     */
    private void dispatchNewMessage(Object[] os) {
    runOnUiThread(() -> onNewMessage(os));
    }

    private static void onEmptySocketEvent(Object[] args) {
    }

    private void onNewMessage(Object[] args) {
        // A missing or null payload is ignored, and any parse error below is swallowed as well.
        if (args == null || args.length == 0 || args[0] == null) return;

        try {
            // The payload is parsed as JSON first and then mapped to ChatMessage through its
            // string form.
            JSONObject jsonObject = new JSONObject(args[0].toString());
            ChatMessage message = gson.fromJson(jsonObject.toString(), ChatMessage.class);

            // Shown for any message that parses, before the conversation filter below is applied.
            go_to_cp.setVisibility(View.VISIBLE);
            int senderId = message.getSenderId();
            // This local shadows the receiverId field, so the checks below read the field as
            // this.receiverId.
            int receiverId = message.getReceiverId();

            // Keeps messages of this pair in either direction: with current user 7 and receiver
            // 12, messages from 12 to 7 and from 7 to 12 pass, while one from 12 to 9 is dropped.
            boolean receiverMessage =senderId==this.receiverId && receiverId==currentUserId;
            boolean senderMessage =senderId==currentUserId && receiverId==this.receiverId;

            if (receiverMessage || senderMessage) {
                // Skips a message the adapter already holds by id, for example one already added
                // from the send_message reply.
                if (!chatAdapter.hasMessage(message.getId())) {
                    chatAdapter.addMessage(message);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        // After the add, the old last item sits at count minus 2; if it was fully
                        // visible the user was at the bottom, so the list follows. With 10 items
                        // before, the count is 11 and position 9 must have been fully visible.
                        if (lastVisiblePosition == chatAdapter.getItemCount() - 2) {
                            recyclerView.post(this::scrollToLatestMessage);
                        }
                    }
                    // Only messages addressed to the current user are reported as seen and can
                    // update the CP count.
                    if (receiverId==currentUserId){
                        markMessageAsSeen(message.getId());
                        if (message.getCp()>0) {
                            CP=message.getCp();
                            cpbox.setText("\uD83D\uDC96 "+CP);
                        }
                    }

                }
            }
        } catch (Exception ignored) {
        }
    }

    private void dispatchMessageDelivered(Object[] os) {
    runOnUiThread(() -> onMessageDelivered(os));
    }

    private void onMessageDelivered(Object[] args) {
        if (args == null || args.length == 0 || args[0] == null) return;

        try {
            JSONObject jsonObject = new JSONObject(args[0].toString());
            // A missing messageId defaults to 0 and the event is ignored; a missing status is
            // passed on as 0.
            int messageId = jsonObject.optInt("messageId", 0);
            int status = jsonObject.optInt("status", 0);

            if (messageId > 0) {
                chatAdapter.updateMessageStatus(messageId, status);
            }

        } catch (Exception ignored) {}
    }

    private void dispatchMessageSeen(Object[] os) {
    runOnUiThread(() -> onMessageSeen(os));
    }

    /**
     * Handles message_seen exactly as message_delivered is handled: the status from the payload,
     * not a fixed value, is written to the message.
     */
    private void onMessageSeen(Object[] args) {
        if (args == null || args.length == 0 || args[0] == null) return;

        try {
            JSONObject jsonObject = new JSONObject(args[0].toString());
            int messageId = jsonObject.optInt("messageId", 0);
            int status = jsonObject.optInt("status", 0);

            if (messageId > 0) {
                chatAdapter.updateMessageStatus(messageId, status);
            }

        } catch (Exception ignored) {}
    }

    private void dispatchAllMessagesSeen(Object[] os) {
        runOnUiThread(this::markAllMessagesSeen);
    }

    /**
     * Asks the adapter to mark its messages seen; the event payload is not read and exceptions are
     * swallowed.
     */
    private void markAllMessagesSeen() {
        try {
            chatAdapter.markAllMessagesSeen();
        } catch (Exception e) {
            // Ignore
        }
    }

    private void onTypingReceived(Object[] args) {
        try {
            if (args == null || args.length == 0 || args[0] == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject(args[0].toString());
            boolean isTyping = jsonObject.optBoolean("isTyping", false);
            int senderId = jsonObject.optInt("userId", 0);

            // Only typing events from the other user of this chat change the indicator, and its
            // text uses the name currently shown in the header.
            if (senderId == receiverId) {
                if (isTyping) {
                    typingIndicator.setVisibility(View.VISIBLE);
                    typingIndicator.setText(userName.getText() + " is typing...");
                } else {
                    typingIndicator.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {}
    }

    private void dispatchTyping(Object[] os) {
       runOnUiThread(() -> onTypingReceived(os));
    }

    private void scrollToLatestMessage() {
        // Scrolls smoothly to the last adapter position, which holds the newest message.
        recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
    }

    private void setupListeners() {
        sendButton.setOnClickListener(this::onSendClicked);
        attachButton.setOnClickListener(this::onAttachClicked);
        btnMic.setOnClickListener(this::onMicClicked);
        back.setOnClickListener(this::onBackClicked);
        go_to_cp.setOnClickListener(this::onCpClicked);

        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emits on every change: true while the field has text and false once it is empty,
                // including after sendTextMessage clears it.
                boolean isTyping = s.length() > 0;
                emitTypingStatus(isTyping);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onSendClicked(View v) {
        sendTextMessage();
    }

    private void onAttachClicked(View v) {
        pickMedia();
    }

    private void onMicClicked(View v) {
        showRecordDialog();
    }

    private void onBackClicked(View v) {
        // Goes through the back dispatcher, so the callback registered in onCreate finishes the
        // activity.
        onBackPressed();
    }

    private void onCpClicked(View v) {
        openCpActivity();
    }

    private void sendTextMessage() {
        // The text to send comes from StringUtils.h; an empty result sends nothing.
        String content = StringUtils.h(messageEditText);
        if (content.isEmpty()) return;
        sendMessageToServer("text", content, null, null, null);
        // The field is cleared right after emitting, without waiting for the ack; the message
        // appears in the list only when the ack reports ok.
        messageEditText.setText("");
    }

    /**
     * Sent on each text change, and once with false from onDestroy, carrying both user ids.
     */
    private void emitTypingStatus(boolean isTyping) {
        JSONObject typingData = new JSONObject();
        try {
            typingData.put("userId", currentUserId);
            typingData.put("receiverId", receiverId);
            typingData.put("isTyping", isTyping);
            socketManager.emit("user_typing", typingData);
        } catch (JSONException e) {
            // Ignore
        }
    }

    private void sendMessageToServer(String type, String text, String mediaPath, String mediaType, Long mediaSize) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("sender_id", currentUserId);
            msg.put("receiver_id", receiverId);
            msg.put("type", type);
            // Null arguments become empty strings or 0, so every payload carries all seven keys;
            // text messages leave the media fields empty and media messages leave the text empty.
            msg.put("text", text != null ? text : "");
            msg.put("media_url", mediaPath != null ? mediaPath : "");
            msg.put("media_mime", mediaType != null ? mediaType : "");
            msg.put("media_size", mediaSize != null ? mediaSize : 0);
        } catch (JSONException e) {
            return;
        }

        // The sent message is not added locally; SendMessageReply adds the server's copy when the
        // ack arrives.
        socketManager.emit("send_message", msg, new Ack() {
            @Override
            public void call(Object... args) {
                runOnUiThread(() -> SendMessageReply.handleEvent(new SendMessageReply(), args));
            }
        });
    }


    private void loadInitialMessagesOnConnect() {
        loadInitialMessages();
    }

        /**
         * Asks for the first page with lastMessageId 0; unlike loadMoreMessages it does not set
         * isLoading, and the reply's finally block hides the progress bar.
         */
        private void loadInitialMessages() {
            if (loadingProgressBar != null) {
                loadingProgressBar.setVisibility(View.VISIBLE);
            }

            JSONObject body = new JSONObject();
            try {
                body.put("userId", currentUserId);
                body.put("receiverId", receiverId);
                body.put("lastMessageId", 0);
            } catch (JSONException e) {
                if (loadingProgressBar != null) {
                    loadingProgressBar.setVisibility(View.GONE);
                }
                return;
            }

            socketManager.emit("get_messages", body, new ChatSocketManager.SocketCallback() {
                @Override
                public void onResponse(Object... args) {
                    runOnUiThread(() -> InitialMessagesReply.handleEvent(new InitialMessagesReply(), args));
                }
            });
        }

    private void loadMoreMessages() {
        // Nothing is emitted while a page is pending or when no cursor exists; in both cases the
        // bar is hidden and isLoading is cleared.
        if (isLoading || lastLoadedMessageId <= 0) {
            if (loadingProgressBar != null) {
                loadingProgressBar.setVisibility(View.GONE);
            }
            isLoading = false;
            return;
        }

        isLoading = true;
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        JSONObject body = new JSONObject();
        try {
            body.put("userId", currentUserId);
            body.put("receiverId", receiverId);
            // The cursor is the oldest id held: if the top message has id 120, 120 is sent as
            // lastMessageId.
            body.put("lastMessageId", lastLoadedMessageId);
        } catch (JSONException e) {
            isLoading = false;
            if (loadingProgressBar != null) {
                loadingProgressBar.setVisibility(View.GONE);
            }
            return;
        }

        socketManager.emit("get_messages", body, new ChatSocketManager.SocketCallback() {
            @Override
            public void onResponse(Object... args) {
                runOnUiThread(() -> OlderMessagesReply.handleEvent(new OlderMessagesReply(), args));
            }
        });
    }


    private void pickMedia() {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data.
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri == null) return;

            // FileUtils.getPath turns the content URI into a file path; a path is needed because
            // uploadFile reads the file through File.
            String path = FileUtils.getPath(this, uri);
            if (path != null) {
                uploadFile(path);
            } else {
                Toast.makeText(this, "Could not get file path", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadFile(String filePath) {
        if (filePath == null) {
            Toast.makeText(this, "File path is null", Toast.LENGTH_SHORT).show();
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(this, "File does not exist", Toast.LENGTH_SHORT).show();
            return;
        }

        // The part type is guessed from the lower-cased extension, so VOICE.M4A gives audio/m4a
        // and an unknown extension keeps application/octet-stream; later, the server's reply and
        // not this guess sets the message type.
        String type = "application/octet-stream";
        String lowerPath = filePath.toLowerCase();
        if (lowerPath.endsWith(".m4a")) type = "audio/m4a";
        else if (lowerPath.endsWith(".mp3")) type = "audio/mpeg";
        else if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg")) type = "image/jpeg";
        else if (lowerPath.endsWith(".png")) type = "image/png";
        else if (lowerPath.endsWith(".mp4")) type = "video/mp4";

        // The user cannot dismiss the dialog; both upload callbacks dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // Unknown MIME types fall back to no media type
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get(type);
        } catch (IllegalArgumentException ignored) {
        }
        multipartBuilder.addFormDataPart("file", file.getName(), RequestBody.create(file, mediaType));
        RequestBody requestBody = multipartBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        // The file is posted as form field file to upload_media on Servers.SoketBaseUrl.
        requestBuilder.url(Servers.SoketBaseUrl + "/upload_media");
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();

        // enqueue runs the call on OkHttp worker threads, so both callbacks switch to the main
        // thread before they touch views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    Toast.makeText(ChatInbox.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because reading it is network I/O
                // and it can be consumed only once.
                String body = response.body().string();
                runOnUiThread(() -> {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject json = new JSONObject(body);
                            if ("ok".equals(json.optString("status"))) {
                                // These keys are required: if any is missing, getString throws and
                                // the JSONException is swallowed, so no message is sent and no
                                // toast appears.
                                String mediaUrl = json.getString("media_url");
                                String mimeType = json.getString("media_mime");
                                long mediaSize = json.getLong("media_size");

                                // The message type follows the MIME prefix from the server:
                                // image/png gives image, video/mp4 gives video, audio/m4a gives
                                // audio, and anything else gives file.
                                String msgType = mimeType.startsWith("image") ? "image" :
                                        mimeType.startsWith("video") ? "video" :
                                                mimeType.startsWith("audio") ? "audio" : "file";

                                // Sends the uploaded media as a message; the null text becomes an
                                // empty string.
                                sendMessageToServer(msgType, null, mediaUrl, mimeType, mediaSize);
                            } else {
                                Toast.makeText(ChatInbox.this, "Upload Error: " + json.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Ignore
                        }
                    } else {
                        Toast.makeText(ChatInbox.this, "Server Error: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void showRecordDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.record_bottom_sheet, null);
        recordDialog = new BottomSheetDialog(this);
        recordDialog.setContentView(dialogView);
        // Back and outside touches cannot close the sheet, so only Cancel, Send or the one-minute
        // limit close it, and each of these stops the recorder first.
        recordDialog.setCancelable(false);
        recordDialog.setCanceledOnTouchOutside(false);

        TextView timer = dialogView.findViewById(R.id.recordingTimer);
        TextView cancel = dialogView.findViewById(R.id.btnCancel);
        TextView send = dialogView.findViewById(R.id.btnSend);

        startRecording();
        // startRecording leaves mediaRecorder null on failure after showing its own toast, and the
        // sheet is then never shown.
        if (mediaRecorder == null) return;
        startTimer(timer);

        cancel.setOnClickListener(this::onRecordCancel);
        send.setOnClickListener(this::onRecordSend);

        recordDialog.show();
    }

    private void onRecordCancel(View v) {
        // Discards the recording: the recorder is stopped and the audio file deleted.
        stopRecording(false);
        recordDialog.dismiss();
    }

    private void onRecordSend(View v) {
        // Keeps the recording and uploads it as a voice message.
        stopRecording(true);
        recordDialog.dismiss();
    }


    private void startRecording() {
        try {
            // Each recording gets a new timestamped .m4a file in the app's external files
            // directory; uploadFile maps that extension to audio/m4a.
            File outputFile = new File(getExternalFilesDir(null),
                    "voice_" + System.currentTimeMillis() + ".m4a");
            audioFilePath = outputFile.getAbsolutePath();

            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source, then output format, then output file
            // and encoder settings, then prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(audioFilePath);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // AAC at 128 kbps and 44.1 kHz.
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setAudioSamplingRate(44100);

            mediaRecorder.prepare();
            mediaRecorder.start();

            startTime = System.currentTimeMillis();

        } catch (Exception e) {
            // On any failure the recorder is released, and both mediaRecorder and audioFilePath
            // are cleared, which is what showRecordDialog checks.
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            audioFilePath = null;
            Toast.makeText(this, "Unable to start recording", Toast.LENGTH_SHORT).show();
        }
    }

    private void startTimer(TextView textView) {
        // Overwrites the start time set by startRecording, so the display and the limit count from
        // when this timer begins.
        startTime = System.currentTimeMillis();

        timerHandler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = System.currentTimeMillis() - startTime;
                // Example: 59,999 ms elapsed gives 59 seconds, shown as 00:59; at 60,000 ms
                // minutes becomes 1 and the recording stops and is sent.
                int seconds = (int) (elapsed / 1000);

                int minutes = seconds / 60;
                int secs = seconds % 60;

                textView.setText(String.format("%02d:%02d", minutes, secs));

                // LIMIT: Auto stop at 1:00
                if (minutes >= 1) {
                    stopRecording(true);
                    if (recordDialog != null){
                        recordDialog.dismiss();
                    }
                    return;
                }

                // Re-posts itself every second until the limit is reached or stopRecording removes
                // it.
                timerHandler.postDelayed(this, 1000);
            }
        });
    }

    private void stopRecording(boolean send) {
        try {
            // Stop the recording timer so it cannot stop the recording a second time
            timerHandler.removeCallbacksAndMessages(null);
            if (mediaRecorder != null) {
                try { 
                    // stop throws a RuntimeException when no valid data was recorded, for example
                    // right after start; the recorder is still released.
                    mediaRecorder.stop();
                } catch (RuntimeException ignored) {}
                mediaRecorder.release();
                mediaRecorder = null;
            }
   
            // When sending, the file is uploaded; otherwise it is deleted. Any exception is
            // swallowed.
            if (send && audioFilePath != null) {
                uploadFile(audioFilePath);
            } else {
                if (audioFilePath != null) {
                    new File(audioFilePath).delete();
                }
            }
   
        } catch (Exception e) {
            // Ignore
        }
    }

    private void loadProfileImage(String imageUrl) {
        RequestManager safeGlide = com.bumptech.glide.Glide.with(ChatInbox.this);
        // The uid and token are appended after a question mark, which assumes the URL has no query
        // of its own; Glide.with binds the load to this activity.
        safeGlide.load(imageUrl + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken).into(profileImage);

    }

    private void userData(String userId) {
        // Request method 0 is Volley's GET.
        String url = StringUtils.j(Servers.BaseUrl + "/api/v1/user/", userId);
        StringRequest request = new StringRequest(0, url,
                this::onUserDataLoaded, ChatInbox::onUserDataError){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request carries the current uid and token as headers.
                Map<String, String> headers = new HashMap<>();
                headers.put("uid", MainActivity.currentUid);
                headers.put("token", MainActivity.currentToken);
                return headers;
            }
        };
        // A new request queue is created for this call.
        Volley.newRequestQueue(this).add(request);
    }

    private void onUserDataLoaded(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // Only a reply with success true updates the screen; a missing key or bad JSON is
            // swallowed and the name from the intent stays.
            if (jsonResponse.getBoolean("success")) {
                JSONObject user = jsonResponse.getJSONObject("user");
                // Replaces the name taken from the intent; a missing username shows an empty name.
                userName.setText(user.optString("username", ""));
                userImageUrl = user.optString("profile_photo", "");
                // optJSONObject returns null when is_vip is absent or is not an object.
                vipData = user.optJSONObject("is_vip");
                loadProfileImage(userImageUrl);
                // Update adapter with receiver image URL
                if (chatAdapter != null) {
                    chatAdapter.setReceiverImageUrl(userImageUrl);
                }
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * The user is not told about failures; the header keeps the name from the intent.
     */
    private static void onUserDataError(VolleyError error) {
    error.toString();
    }

    private void markAllReceivedAsSeen() {
        // Reports every message the other user sent to the current user as seen; this is sent once
        // the first page has loaded.
        JSONObject markData = new JSONObject();
        try {
            markData.put("userId", currentUserId);
            markData.put("senderId", receiverId);
            socketManager.emit("mark_all_as_seen", markData);
        } catch (JSONException e) {
            // Ignore
        }
    }

    private void markMessageAsSeen(int messageId) {
        JSONObject seenData = new JSONObject();
        try {
            // Reports one incoming message as seen; used for live messages while the chat is open.
            seenData.put("messageId", messageId);
            seenData.put("userId", currentUserId);
            socketManager.emit("mark_as_seen", seenData);
        } catch (JSONException e) {
            // Ignore
        }
    }

    private void openCpActivity() {
        // Passes CP, both user ids and the profile URL; receiverId is sent under both uid and
        // receiverId.
        Intent cp = new Intent(this, Cp.class);
        cp.putExtra("cp", CP);
        cp.putExtra("uid", receiverId);
        cp.putExtra("userImageUrl", userImageUrl);
        cp.putExtra("currentUserId", currentUserId);
        cp.putExtra("receiverId", receiverId);
        startActivity(cp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the other side that typing stopped, discards any voice note still being recorded,
        // and detaches this screen's listeners.
        emitTypingStatus(false);
        if (mediaRecorder != null) stopRecording(false);
        socketManager.off("receive_message", newMessageListener);
        socketManager.off("message_delivered", deliveredListener);
        socketManager.off("message_seen", seenListener);
        socketManager.off("all_messages_seen", allSeenListener);
        socketManager.off("user_typing", typingListener);
    }

    /**
     * The send_message reply; Chat/DispatchRunnable runs it on the main thread.
     */
    final class SendMessageReply {
        /**
         * Entry point called from the ack on the main thread.
         */
        static void handleEvent(SendMessageReply target, Object[] args) {
            target.addSentMessage(args);
        }

        private void addSentMessage(Object[] args) {
            try {
                // Expects args[0] to be a JSON object with a status and, when that is ok, the
                // saved message under message.
                JSONObject response = new JSONObject(args[0].toString());
                if ("ok".equals(response.getString("status"))) {
                    JSONObject messageJson = response.getJSONObject("message");

                    ChatMessage message = gson.fromJson(messageJson.toString(), ChatMessage.class);

                    // The server's copy, with its id, is added, and the list jumps to the end
                    // without animation whatever the scroll position.
                    chatAdapter.addMessage(message);
                    recyclerView.post(() -> recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1));
                }
            } catch (JSONException e) {
                // Ignore
            }
        }
    }

    /**
     * The first get_messages reply; Chat/DispatchRunnable runs it on the main thread.
     */
    final class InitialMessagesReply {
        static void handleEvent(InitialMessagesReply target, Object[] args) {
            target.showMessages(args);
        }

        private void showMessages(Object[] args) {
            try {
                if (args.length > 0 && args[0] != null) {
                    String raw = args[0].toString();
                    Type listType = new TypeToken<List<ChatMessage>>() {}.getType();
                    // Expects args[0] to be a JSON array of messages.
                    List<ChatMessage> messages = gson.fromJson(raw, listType);

                    if (messages != null && !messages.isEmpty()) {
                        // Reversed so the oldest comes first: a reply with ids 130 down to 111
                        // becomes 111 up to 130, and 111 becomes the cursor.
                        Collections.reverse(messages);
                        chatAdapter.addMessages(messages);
                        lastLoadedMessageId = messages.get(0).getId();
                        markAllReceivedAsSeen();

                        // Scroll to bottom if auto-scroll is enabled
                        if (autoScrollEnabled) {
                            recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);

                        }
                    } else {
                        // An empty first page sets the cursor to 0, so the scroll listener never
                        // asks for older pages.
                        lastLoadedMessageId = 0;
                    }
                }
            } catch (Exception e) {
                // Ignore
            } finally {
                // Runs on success, on an empty reply and on error alike, so the bar never stays
                // visible.
                if (loadingProgressBar != null) {
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The get_messages reply for older messages; Chat/DispatchRunnable runs it on the main thread.
     */
    final class OlderMessagesReply {
        static void handleEvent(OlderMessagesReply target, Object[] args) {
            target.showOlderMessages(args);
        }

        private void showOlderMessages(Object[] args) {
            try {
                if (args.length > 0 && args[0] != null) {
                    String raw = args[0].toString();
                    Type listType = new TypeToken<List<ChatMessage>>() {}.getType();
                    List<ChatMessage> newMessages = gson.fromJson(raw, listType);

                    if (newMessages != null && !newMessages.isEmpty()) {
                        // Reversed to oldest-first so the page can be placed above the current
                        // first item in order.
                        Collections.reverse(newMessages);

                        // Store current scroll position
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        View firstChild = layoutManager.getChildAt(0);
                        // Captures which item is at the top and how far its top edge sits from the
                        // padding, before the insert shifts positions.
                        int firstVisibleOffset = firstChild == null ? 0 : firstChild.getTop() - layoutManager.getPaddingTop();

                        // Add messages to adapter (this will shift items)
                        chatAdapter.addMessagesAtTop(newMessages);

                        // Calculate new position and maintain scroll
                        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                            // The same item now sits k positions lower: with first visible 2,
                            // offset -30 and 20 messages added, the list moves to position 22 with
                            // offset -30, so the screen does not jump.
                            int newPositionToStay = firstVisiblePosition + newMessages.size();

                            // Maintain scroll offset so view doesn't jump
                            layoutManager.scrollToPositionWithOffset(newPositionToStay, firstVisibleOffset);
                        }

                        // The oldest message of the new page becomes the cursor for the next
                        // request.
                        lastLoadedMessageId = newMessages.get(0).getId();

                    } else {
                        lastLoadedMessageId = 0;
                    }
                } else {
                    // A missing payload also ends paging.
                    lastLoadedMessageId = 0;
                }
            } catch (Exception e) {
                // Ignore
            } finally {
                // Clears the in-flight flag whatever happened, so later scrolling can request
                // again.
                isLoading = false;
                if (loadingProgressBar != null) {
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
