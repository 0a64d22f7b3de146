/*
 * Inflates the fragment_games layout, or wraps an existing view, and exposes its FrameLayout root
 * and six required children. These are a message TextView, a LinearLayout, a RecyclerView, a
 * ProgressBar, a SwipeRefreshLayout and a Button. bind looks each one up by id in a fixed order
 * and stops at the first one not found. It then either builds the binding with all six set, or
 * reports that id through ErrorReporter and returns null, so callers must handle a null result.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentGamesBinding {
  /**
   * Returned by getRoot. It must be a FrameLayout because bind casts the root to that type.
   */
  private final FrameLayout rootView;

  public final TextView gameEmptyMessage;

  public final LinearLayout gameEmptyState;

  public final RecyclerView gameList;

  public final ProgressBar gameLoading;

  public final SwipeRefreshLayout gameRefresh;

  public final Button gameRetry;

  /**
   * The arguments arrive in the same order bind looks them up, and all are non-null when bind
   * calls this private constructor.
   */
  private FragmentGamesBinding(FrameLayout rootView, TextView gameEmptyMessage,
      LinearLayout gameEmptyState, RecyclerView gameList,
      ProgressBar gameLoading, SwipeRefreshLayout gameRefresh,
      Button gameRetry) {
    this.rootView = rootView;
    this.gameEmptyMessage = gameEmptyMessage;
    this.gameEmptyState = gameEmptyState;
    this.gameList = gameList;
    this.gameLoading = gameLoading;
    this.gameRefresh = gameRefresh;
    this.gameRetry = gameRetry;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentGamesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGamesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is what bind receives. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGamesBinding bind(View rootView) {
    // Breaks out with the id of the first child that is missing
    int id;
    // The order is game_empty_message, game_empty_state, game_list, game_loading, game_refresh,
    // game_retry. Each step assigns id before searching, so after a break id is the first absent
    // view.
    missingId: {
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
      // The view under game_refresh is cast to SwipeRefreshLayout. Any other class under that id
      // throws ClassCastException instead of being reported as missing.
      SwipeRefreshLayout gameRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameRefresh == null) {
        break missingId;
      }

      // For example, if the first five views are found and game_retry is absent, the report names
      // game_retry and no binding is built.
      id = R.id.game_retry;
      Button gameRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gameRetry == null) {
        break missingId;
      }

      return new FragmentGamesBinding((FrameLayout) rootView, gameEmptyMessage, gameEmptyState,
          gameList, gameLoading, gameRefresh, gameRetry);
    }
    // getResourceName converts the id to its package:type/entry name for the message, and the
    // method then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
