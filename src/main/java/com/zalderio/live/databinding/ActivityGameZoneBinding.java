/*
 * Binds the views of the activity_game_zone layout: a LinearLayout root holding a back button, a
 * list inside a refresh container, a loading indicator, an empty-state group with its message, and
 * a retry button. inflate builds the layout and hands its root to bind. bind fetches the seven
 * children in a fixed order and constructs the binding only if none is missing; otherwise it
 * reports the first missing id. No field names the root apart from the private one reached through
 * getRoot.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameZoneBinding {
  /**
   * Not looked up by id: bind stores the passed root here after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView gameEmptyMessage;

  @NonNull
  public final LinearLayout gameEmptyState;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final ProgressBar gameLoading;

  @NonNull
  public final SwipeRefreshLayout gameRefresh;

  @NonNull
  public final AppCompatButton gameRetry;

  private ActivityGameZoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView gameEmptyMessage, @NonNull LinearLayout gameEmptyState,
      @NonNull RecyclerView gameList, @NonNull ProgressBar gameLoading,
      @NonNull SwipeRefreshLayout gameRefresh, @NonNull AppCompatButton gameRetry) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.gameEmptyMessage = gameEmptyMessage;
    this.gameEmptyState = gameEmptyState;
    this.gameList = gameList;
    this.gameLoading = gameLoading;
    this.gameRefresh = gameRefresh;
    this.gameRetry = gameRetry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. When it is false, the root is returned
   * detached, and parent, if given, only informs its layout parameters.
   */
  @NonNull
  public static ActivityGameZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child under a known id but of another class, such as a plain Button where AppCompatButton is
   * expected, fails its cast with ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public static ActivityGameZoneBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id at the lookup that failed.
    // For instance, if game_loading is missing after four children are found, id is left at
    // R.id.game_loading.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.game_empty_message;
      TextView gameEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameEmptyMessage == null) {
        break missingId;
      }

      id = R.id.game_empty_state;
      LinearLayout gameEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameEmptyState == null) {
        break missingId;
      }

      id = R.id.game_list;
      RecyclerView gameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.game_loading;
      ProgressBar gameLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (gameLoading == null) {
        break missingId;
      }

      id = R.id.game_refresh;
      SwipeRefreshLayout gameRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameRefresh == null) {
        break missingId;
      }

      id = R.id.game_retry;
      AppCompatButton gameRetry = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (gameRetry == null) {
        break missingId;
      }

      // The root cast here throws if the inflated root is not a LinearLayout.
      return new ActivityGameZoneBinding((LinearLayout) rootView, btnBack, gameEmptyMessage,
          gameEmptyState, gameList, gameLoading, gameRefresh, gameRetry);
    }
    // Resolves the failing id to its resource name for the report, then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
