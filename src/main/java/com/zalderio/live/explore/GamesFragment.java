/*
 * Lists the playable games in a two-column grid, loading them through GameCatalogService when the
 * view opens, on pull-to-refresh and on retry. A chosen game opens in WebToApp with the signed-in
 * session added to its link. Only one catalog request is kept: each load cancels the previous
 * call, and onDestroyView cancels it and drops every view reference. Callbacks check isAdded
 * before touching views.
 */
package com.zalderio.live.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.game.GameCatalogAdapter;
import com.zalderio.live.game.GameCatalogItem;
import com.zalderio.live.game.GameCatalogService;
import com.zalderio.live.game.GameUrlBuilder;

import java.util.List;

import okhttp3.Call;

public class GamesFragment extends Fragment {

    private final GameCatalogService service = new GameCatalogService();
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar loading;
    private View emptyState;
    private TextView emptyMessage;
    private GameCatalogAdapter adapter;
    /**
     * Latest in-flight request, kept so that a new load or the view teardown can cancel it.
     */
    private Call activeCall;

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_games, container, false);
        refreshLayout = root.findViewById(R.id.game_refresh);
        loading = root.findViewById(R.id.game_loading);
        emptyState = root.findViewById(R.id.game_empty_state);
        emptyMessage = root.findViewById(R.id.game_empty_message);
        RecyclerView recyclerView = root.findViewById(R.id.game_list);

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setHasFixedSize(true);
        adapter = new GameCatalogAdapter(item -> openGame(item));
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.pink);
        refreshLayout.setOnRefreshListener(this::loadGames);
        root.findViewById(R.id.game_retry).setOnClickListener(v -> loadGames());
        loadGames();
        return root;
    }

    private void loadGames() {
        if (activeCall != null) activeCall.cancel();
        // A pull-to-refresh already shows its own spinner, so the central progress bar appears
        // only for the first load and for retry taps.
        loading.setVisibility(refreshLayout.isRefreshing() ? View.GONE : View.VISIBLE);
        emptyState.setVisibility(View.GONE);

        activeCall = service.fetchActiveGames(requireContext(), new GameCatalogService.CatalogCallback() {
            @Override
            public void onSuccess(List<GameCatalogItem> games) {
                // Skips all view updates once the fragment is no longer added.
                if (!isAdded()) return;
                loading.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                // An empty list is still submitted so that previously shown games are cleared
                // before the empty message appears.
                adapter.submitList(games);
                if (games.isEmpty()) {
                    emptyMessage.setText("No games are available right now");
                    emptyState.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                if (!isAdded()) return;
                loading.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                // The service's error text is shown as-is in the empty-state panel, whose retry
                // button calls loadGames again.
                emptyMessage.setText(message);
                emptyState.setVisibility(View.VISIBLE);
            }
        });
    }

    private void openGame(GameCatalogItem game) {
        // The session is read from MainActivity's static fields; without one, the game is not
        // opened and only a toast is shown.
        if (!GameUrlBuilder.hasSession(MainActivity.currentUid, MainActivity.currentToken)) {
            Toast.makeText(requireContext(), "Please sign in again to play", Toast.LENGTH_SHORT).show();
            return;
        }
        // GameUrlBuilder adds the uid, token and game id to the game's link, and WebToApp receives
        // the result as the "url" extra with the game name as "title".
        String url = GameUrlBuilder.withSession(
            game.getLink(),
            MainActivity.currentUid,
            MainActivity.currentToken,
            game.getId()
        );
        Intent intent = new Intent(requireContext(), WebToApp.class);
        intent.putExtra("url", url);
        intent.putExtra("title", game.getName());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops a late response for a view that no longer exists; the nulled fields are
        // set again by the next onCreateView.
        if (activeCall != null) activeCall.cancel();
        activeCall = null;
        adapter = null;
        refreshLayout = null;
        loading = null;
        emptyState = null;
        emptyMessage = null;
        super.onDestroyView();
    }
}
