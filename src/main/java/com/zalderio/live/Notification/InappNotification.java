/*
 * Shows the user's notifications in a scrolling list. Pages are fetched over a shared socket, and
 * new items arrive live at the top. onCreate wires the views, gets the socket from SocketManager,
 * reports that notifications were seen, subscribes to realtime events and requests page 1.
 * Reaching the bottom of the list requests the next page while the server says more exist. Each
 * page request captures a number from requestVersion, and both the timeout and the reply handler
 * drop work whose number no longer matches, so refresh, timeout and destroy cancel pending loads
 * by bumping that counter.
 */
package com.zalderio.live.Notification;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.hometab.SocketManager;

import java.util.ArrayList;

import io.socket.client.Ack;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import org.json.JSONArray;
import org.json.JSONObject;
import io.socket.client.Socket;
import androidx.core.view.ViewCompat;

public class InappNotification extends AppCompatActivity {

    private static final String TAG = "InappNotification";
    /**
     * How long a page request may stay unanswered before onLoadTimeout gives up on it.
     */
    private static final long LOAD_TIMEOUT_MS = 10_000L;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private View stateContainer;
    private TextView stateTitle;
    private TextView stateMessage;
    private androidx.appcompat.widget.AppCompatButton btnSeenAll;
    private androidx.appcompat.widget.AppCompatButton btnRetry;

    /**
     * Backing list shared with the adapter and changed in place, so each change must be followed
     * by a notify call.
     */
    private final ArrayList<NotificationModel> list = new ArrayList<>();
    private NotificationAdapter adapter;
    private Socket socket;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One-based page last requested; it is stepped back when that page fails or times out so the
     * next scroll asks again.
     */
    private int page = 1;
    /**
     * Bumped by each request, by refresh, by a page-two-or-later timeout and by onDestroy; a reply
     * or timeout acts only while its captured id still equals this value.
     */
    private int requestVersion = 0;
    /**
     * Keeps at most one page request pending, which the scroll listener and loadNotifications both
     * check.
     */
    private boolean isLoading = false;
    /**
     * Set from the server's has_more flag after each page and reset to true only by refresh.
     */
    private boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_inapp_notificaiton);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            // 647: system bars and display cutout insets
            Insets systemBars = insets.getInsets(647);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        stateContainer = findViewById(R.id.stateContainer);
        stateTitle = findViewById(R.id.stateTitle);
        stateMessage = findViewById(R.id.stateMessage);
        btnSeenAll = findViewById(R.id.btnSeenAll);
        btnRetry = findViewById(R.id.btnRetry);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        btnRetry.setOnClickListener(v -> {
            refreshNotifications();
        });

        btnSeenAll.setOnClickListener(v -> markAllRead());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this, list);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom, since
                // canScrollVertically(1) is false there, with no request pending and more pages on
                // offer.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoading && hasMore) {
                    page++;
                    loadNotifications(page);
                }
            }
        });

        SocketManager manager = SocketManager.getInstance();
        socket = manager.getSocket();
        // With no socket yet, ask the manager to connect and read it again; if still null, the
        // error panel shows and no listener or request is set up.
        if (socket == null) {
            manager.connect();
            socket = manager.getSocket();
        }

        if (socket == null) {
            showError("Notifications unavailable", "We couldn't connect right now. Check your connection and try again.");
            return;
        }

        /// 🔥 step 1 socket ready
        socket.emit("notification_seen", MainActivity.currentUid);

        /// 🔥 step 2 realtime socket listener
        socket.on("receive_notification", args -> {
            // Socket callbacks run off the main thread, so the insert is moved to the UI thread
            // where the list and views are touched.
            runOnUiThread(() -> addRealtimeNotification(args));
        });

        /// 🔥 step 3 load old notifications
        loadNotifications(page);
    }

    private void loadNotifications(int pageToLoad) {
        // A call while a request is pending is ignored rather than queued.
        if (socket == null || isLoading) return;
        isLoading = true;

        // The spinner is shown only for the first page, so later pages load beneath the visible
        // list.
        if (pageToLoad == 1) {
            showLoading();
        }

        // For example, if refresh runs while request 3 is pending, requestVersion becomes 4 and
        // the late reply for 3 is discarded.
        final int requestId = ++requestVersion;
        // The timeout is not cancelled when the reply arrives; onLoadTimeout's own checks make it
        // a no-op then.
        mainHandler.postDelayed(() -> onLoadTimeout(requestId), LOAD_TIMEOUT_MS);

        try {
            JSONObject req = new JSONObject();
            req.put("uid", MainActivity.currentUid);
            req.put("page", pageToLoad);

            // The ack runs on a socket thread and is moved to the UI thread together with its
            // request id.
            socket.emit("get_notifications", req, (Ack) args -> runOnUiThread(() -> {
                handleNotificationsResponse(requestId, args);
            }));

        } catch (Exception e) {
            // No ack will arrive here, and the pending timeout later finds isLoading false and
            // does nothing.
            isLoading = false;
            showError("Couldn't load notifications", "Check your connection and try again.");
        }
    }

    private void refreshNotifications() {
        // Bumping first makes any pending reply or timeout stale; isLoading is cleared so the
        // abandoned request cannot block the new one.
        requestVersion++;
        page = 1;
        hasMore = true;
        isLoading = false;
        list.clear();
        adapter.notifyDataSetChanged();
        loadNotifications(page);
    }

    private void onLoadTimeout(int requestId) {
        // Stale timeouts return here, whether the reply was already handled or a newer request
        // started.
        if (!isLoading || requestId != requestVersion) return;
        isLoading = false;
        if (page > 1) {
            // Step back so the next scroll asks for this page again, and drop its late reply.
            page--;
            requestVersion++;
        }
        // When items are already shown, a timeout leaves them visible and shows no error.
        if (list.isEmpty()) {
            showError("Taking longer than expected", "We couldn't load your notifications. Please try again.");
        }
    }

    private void handleNotificationsResponse(int requestId, Object[] args) {
        // Drops replies to requests that were refreshed, timed out on a later page, or outlived
        // the screen.
        if (requestId != requestVersion) return;
        try {
            // A missing or non-object first argument is handled as a failure by the catch below.
            if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) {
                throw new IllegalStateException("Empty notification response");
            }

            JSONObject res = (JSONObject) args[0];
            // A missing has_more means no further pages, which stops scroll loading.
            hasMore = res.optBoolean("has_more", false);
            JSONArray array = res.optJSONArray("notifications");

            // A missing notifications array counts as an empty page, not an error.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // Items are appended after existing ones in the order the server sends them.
                    list.add(parseNotification(obj));
                }
            }

            adapter.notifyDataSetChanged();

            if (list.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        } catch (Exception e) {
            // Steps the page back so the next scroll retries it; with items already listed, the
            // failure stays silent.
            if (page > 1) page--;
            if (list.isEmpty()) {
                showError("Couldn't load notifications", "Check your connection and try again.");
            }
        } finally {
            // Runs on success and failure alike, so loading is unblocked and the mark-all button
            // matches the list.
            isLoading = false;
            updateMarkAllButton();
        }
    }

    private void addRealtimeNotification(Object[] args) {
        try {
            if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) return;
            NotificationModel model = parseNotification((JSONObject) args[0]);
            // Realtime items go in at index 0, newest first, and only that row is announced to the
            // adapter.
            list.add(0, model);
            adapter.notifyItemInserted(0);
            recyclerView.scrollToPosition(0);
            // Switches to the list even if the empty or error panel was showing.
            showContent();
            updateMarkAllButton();
        } catch (Exception e) {
            // Ignore malformed realtime events.
        }
    }

    /**
     * Missing ints become 0, which counts as unread and unseen; missing strings become empty,
     * except the title, which falls back to a fixed label.
     */
    private NotificationModel parseNotification(JSONObject obj) {
        NotificationModel model = new NotificationModel();
        model.id = obj.optInt("id");
        model.uid = obj.optString("uid");
        model.sender_uid = obj.optString("sender_uid");
        model.title = obj.optString("title", "Genz Live");
        model.message = obj.optString("message");
        model.type = obj.optString("type");
        model.image = obj.optString("image");
        model.action_type = obj.optString("action_type");
        model.action_value = obj.optString("action_value");
        model.is_read = obj.optInt("is_read");
        model.is_seen = obj.optInt("is_seen");
        model.created_at = obj.optString("created_at");
        return model;
    }

    /**
     * The request is sent without waiting for an ack, and every loaded item is marked read and
     * seen locally at once, which hides the button.
     */
    private void markAllRead() {
        if (socket == null) return;
        try {
            JSONObject req = new JSONObject();
            req.put("uid", MainActivity.currentUid);
            socket.emit("read_all_notifications", req);

            for (NotificationModel item : list) {
                item.is_read = 1;
                item.is_seen = 1;
            }
            adapter.notifyDataSetChanged();
            updateMarkAllButton();
        } catch (Exception ignored) {
        }
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        stateContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        stateContainer.setVisibility(View.VISIBLE);
        stateTitle.setText("You're all caught up");
        stateMessage.setText("New notifications will appear here.");
        // Nothing to retry when the list is simply empty.
        btnRetry.setVisibility(View.GONE);
    }

    private void showError(String title, String message) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        stateContainer.setVisibility(View.VISIBLE);
        stateTitle.setText(title);
        stateMessage.setText(message);
        // Retry here calls refreshNotifications, which starts again from page 1.
        btnRetry.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        stateContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * The button shows only while at least one loaded item has is_read of 0, so an empty list
     * hides it.
     */
    private void updateMarkAllButton() {
        boolean hasUnread = false;
        for (NotificationModel item : list) {
            if (item.is_read == 0) {
                hasUnread = true;
                break;
            }
        }
        btnSeenAll.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Makes any reply arriving after destroy stale, drops pending timeouts and detaches the
        // realtime listener from the shared socket.
        requestVersion++;
        mainHandler.removeCallbacksAndMessages(null);
        if (socket != null) {
            socket.off("receive_notification");
        }
        super.onDestroy();
    }
}
