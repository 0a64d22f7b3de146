/*
 * Activity that shows the active game catalog in a two-column grid and opens the game a user taps.
 * loadGames asks GameCatalogService for items and keeps the returned Call, so a newer load or
 * onDestroy can cancel it. The callback fills GameCatalogAdapter or shows the empty/error panel.
 * The grid stays hidden behind a spinner until the adapter reports enough thumbnail loads through
 * onPositionLoaded, or until a 2.5-second timer forces it visible. Opening a game needs a uid and
 * token from MainActivity: NativeGames gets the first chance, otherwise a session URL opens in
 * WebToApp.
 */
package com.zalderio.live.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class GameZone extends AppCompatActivity {
    private final GameCatalogService service = new GameCatalogService();
    /**
     * Distinct adapter positions whose thumbnails reported loaded. Because it is a set, repeat
     * reports for one position count once.
     */
    private final Set<Integer> loadedPositions = new HashSet<>();
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar loading;
    private View emptyState;
    private TextView emptyMessage;
    private RecyclerView gameList;
    private GameCatalogAdapter adapter;
    /**
     * The fetch in flight. It is cancelled before each new load and on destroy, so at most one
     * fetch is outstanding.
     */
    private Call activeCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_zone);
        EdgeToEdge.enable(this);
        WindowDisplay.fitContent(this);

        findViewById(R.id.btn_back).setOnClickListener(this::finishScreen);
        refreshLayout = findViewById(R.id.game_refresh);
        loading = findViewById(R.id.game_loading);
        emptyState = findViewById(R.id.game_empty_state);
        emptyMessage = findViewById(R.id.game_empty_message);
        gameList = findViewById(R.id.game_list);
        gameList.setLayoutManager(new GridLayoutManager(this, 2));
        gameList.setHasFixedSize(true);
        adapter = new GameCatalogAdapter(this::openGame);
        gameList.setAdapter(adapter);
        // INVISIBLE rather than GONE keeps the grid's layout size while thumbnails load.
        gameList.setVisibility(View.INVISIBLE);
        adapter.setImageLoadListener(this::onPositionLoaded);
        refreshLayout.setColorSchemeResources(R.color.pink);
        refreshLayout.setOnRefreshListener(this::loadGames);
        findViewById(R.id.game_retry).setOnClickListener(this::retry);
        loadGames();
    }

    @Override
    public void onDestroy() {
        if (activeCall != null) activeCall.cancel();
        activeCall = null;
        super.onDestroy();
    }

    private void loadGames() {
        if (activeCall != null) activeCall.cancel();
        // During pull-to-refresh the refresh layout shows its own spinner, so the centre spinner
        // and hiding the grid apply only to the first load and to retry.
        loading.setVisibility(refreshLayout.isRefreshing() ? View.GONE : View.VISIBLE);
        if (!refreshLayout.isRefreshing()) gameList.setVisibility(View.INVISIBLE);
        emptyState.setVisibility(View.GONE);
        // Fallback: reveal the list even if the thumbnails never report as loaded
        new Handler().postDelayed(() -> {
            if (loading.getVisibility() == View.VISIBLE) {
                loading.setVisibility(View.GONE);
                gameList.setVisibility(View.VISIBLE);
            }
        }, 2500);
        activeCall = service.fetchActiveGames(this, new GameCatalogService.CatalogCallback() {
            @Override
            public void onSuccess(List<GameCatalogItem> catalogItems) {
                // A response can arrive while the screen is closing, and touching views then is
                // skipped.
                if (isFinishing() || isDestroyed()) return;
                refreshLayout.setRefreshing(false);
                // An empty list produces no thumbnail reports, so the grid and the empty panel are
                // revealed here directly.
                if (catalogItems.isEmpty()) {
                    adapter.submitList(catalogItems);
                    loading.setVisibility(View.GONE);
                    gameList.setVisibility(View.VISIBLE);
                    emptyMessage.setText("No games are available right now");
                    emptyState.setVisibility(View.VISIBLE);
                } else {
                    // Positions counted for the previous list must not help reveal the new one.
                    loadedPositions.clear();
                    adapter.submitList(catalogItems);
                }
            }

            @Override
            public void onError(String message) {
                if (isFinishing() || isDestroyed()) return;
                // The adapter is not cleared on error, so items from an earlier load stay under
                // the message panel.
                loading.setVisibility(View.GONE);
                gameList.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                emptyMessage.setText(message);
                emptyState.setVisibility(View.VISIBLE);
            }
        });
    }

    private void openGame(GameCatalogItem item) {
        // Without a session, no game opens and only a toast is shown.
        if (GameUrlBuilder.hasSession(MainActivity.currentUid, MainActivity.currentToken)) {
            // A true result means NativeGames handled the item, so the web view is skipped.
            if (NativeGames.open(this, item)) return;
            String url = GameUrlBuilder.withSession(item.getLink(), MainActivity.currentUid, MainActivity.currentToken, item.getId());
            Intent intent = new Intent(this, WebToApp.class);
            intent.putExtra("url", url);
            intent.putExtra("title", item.getName());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please sign in again to play", Toast.LENGTH_SHORT).show();
        }
    }

    private void retry(View v) {
        loadGames();
    }

    // Shows the list once the thumbnails of the first visible items have loaded
    private void onPositionLoaded(int position) {
        loadedPositions.add(position);
        // Example: with 4 items the grid appears after 4 distinct positions report. With 20 items,
        // any 6 suffice.
        int visibleCount = Math.min(adapter.getItemCount(), 6);
        if (loadedPositions.size() >= visibleCount) {
            // The view changes are posted to the UI thread, whichever thread reported the load.
            runOnUiThread(() -> {
                loading.setVisibility(View.GONE);
                gameList.setVisibility(View.VISIBLE);
            });
        }
    }

    private void finishScreen(View v) {
        finish();
    }
}
