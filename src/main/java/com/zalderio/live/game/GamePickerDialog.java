/*
 * Shows a dialog that lists active games and launches the one picked, behind an optional level
 * gate. show builds the dialog and adapter and starts the first load. loadActiveGames switches
 * between the spinner and the empty or error panel, and the retry button runs it again. A
 * single-slot Call array, shared by the load runnable and the dismiss listener, holds the request
 * in flight so that a new load or a dismiss cancels it. Picking a game checks the session, tries
 * NativeGames, and otherwise opens the session URL in WebToApp.
 */
package com.zalderio.live.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;

import java.util.List;

import okhttp3.Call;

import androidx.appcompat.app.AppCompatActivity;

public final class GamePickerDialog {

    private GamePickerDialog() {
    }

    public static void show(AppCompatActivity activity, int userLevel, boolean levelRestrictionEnabled) {
        // The gate applies only when restriction is on. It blocks level 1 and below, including 0
        // or negative values, while level 2 passes.
        if (levelRestrictionEnabled && userLevel <= 1) {
            Toast.makeText(activity, "You must reach Level 2 to play", Toast.LENGTH_SHORT).show();
            return;
        }

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_game_picker);
        dialog.setCancelable(true);

        RecyclerView list = dialog.findViewById(R.id.game_picker_list);
        ProgressBar loading = dialog.findViewById(R.id.game_picker_loading);
        View emptyState = dialog.findViewById(R.id.game_picker_empty_state);
        TextView emptyMessage = dialog.findViewById(R.id.game_picker_empty_message);
        View retry = dialog.findViewById(R.id.game_picker_retry);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GameCatalogAdapter adapter = new GameCatalogAdapter(game -> launchGame(activity, dialog, game));
        list.setAdapter(adapter);

        GameCatalogService service = new GameCatalogService();
        // The call is kept in an array because lambdas can capture only effectively final locals,
        // and the slot has to change on every load.
        Call[] activeCall = new Call[1];
        Runnable loadGames = () -> loadActiveGames(activeCall, loading, emptyState, service, activity, dialog, adapter, emptyMessage);

        retry.setOnClickListener(v -> loadGames.run());
        dialog.findViewById(R.id.game_picker_close).setOnClickListener(v -> dialog.dismiss());
        // Cancelling here makes OkHttp post an error, which the isShowing checks in the callbacks
        // then drop.
        dialog.setOnDismissListener(dialogInterface -> {
            Call currentCall = activeCall[0];
            if (currentCall != null) {
                currentCall.cancel();
            }
        });

        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.78f);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // 18 dp is converted to pixels, so at density 3.0 each side gets 54 px of padding.
            int horizontalPadding = Math.round(18 * activity.getResources().getDisplayMetrics().density);
            dialog.getWindow().getDecorView().setPadding(horizontalPadding, 0, horizontalPadding, 0);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        // The first load runs after show(), so isShowing is already true when its result comes
        // back.
        loadGames.run();
    }

    private static void loadActiveGames(
            Call[] activeCall,
            ProgressBar loading,
            View emptyState,
            GameCatalogService service,
            AppCompatActivity activity, Dialog dialog,
            GameCatalogAdapter adapter,
            TextView emptyMessage
    ) {
        // The previous request is cancelled first, so only one load stays active.
        Call currentCall = activeCall[0];
        if (currentCall != null) {
            currentCall.cancel();
        }
        loading.setVisibility(View.VISIBLE);
        emptyState.setVisibility(View.GONE);

        activeCall[0] = service.fetchActiveGames(activity, new GameCatalogService.CatalogCallback() {
            @Override
            public void onSuccess(List<GameCatalogItem> games) {
                // Results that arrive after the dialog closed are ignored, so its views are not
                // touched after dismissal.
                if (!dialog.isShowing()) {
                    return;
                }
                loading.setVisibility(View.GONE);
                adapter.submitList(games);
                emptyState.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
                // The message is set even when games exist. The panel is hidden then, so it shows
                // only for an empty list.
                emptyMessage.setText("No active games are available");
            }

            @Override
            public void onError(String message) {
                if (!dialog.isShowing()) {
                    return;
                }
                loading.setVisibility(View.GONE);
                emptyMessage.setText(message);
                emptyState.setVisibility(View.VISIBLE);
            }
        });
    }

    private static void launchGame(AppCompatActivity activity, Dialog dialog, GameCatalogItem game) {
        // A missing session stops the launch before anything else and leaves the dialog open.
        if (!GameUrlBuilder.hasSession(MainActivity.currentUid, MainActivity.currentToken)) {
            Toast.makeText(activity, "Please sign in again to play", Toast.LENGTH_SHORT).show();
            return;
        }

        // When NativeGames.open reports it handled the game, the dialog closes and no web page
        // opens.
        if (NativeGames.open(activity, game)) {
            dialog.dismiss();
            return;
        }
        String gameUrl = GameUrlBuilder.withSession(game.getLink(), MainActivity.currentUid, MainActivity.currentToken, game.getId());
        Intent intent = new Intent(activity, WebToApp.class);
        intent.putExtra("url", gameUrl);
        intent.putExtra("title", game.getName());
        // The dialog is dismissed before the new activity starts.
        dialog.dismiss();
        activity.startActivity(intent);
    }
}
