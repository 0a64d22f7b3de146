/*
 * Holds the views of the game picker dialog: a close image, a RecyclerView list, a loading
 * ProgressBar, a retry Button, and an empty-state LinearLayout with its message text. The inflate
 * overloads inflate dialog_game_picker and delegate to bind. bind searches for all six ids in a
 * fixed order and constructs the binding only when none of them is null. Otherwise it reports the
 * first missing id by name and returns null. Every field is final and set once, in the private
 * constructor.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogGamePickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gamePickerClose;

  @NonNull
  public final TextView gamePickerEmptyMessage;

  /**
   * A second LinearLayout, separate from rootView, that bind looks up by the id
   * game_picker_empty_state.
   */
  @NonNull
  public final LinearLayout gamePickerEmptyState;

  @NonNull
  public final RecyclerView gamePickerList;

  @NonNull
  public final ProgressBar gamePickerLoading;

  @NonNull
  public final Button gamePickerRetry;

  private DialogGamePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gamePickerClose, @NonNull TextView gamePickerEmptyMessage,
      @NonNull LinearLayout gamePickerEmptyState, @NonNull RecyclerView gamePickerList,
      @NonNull ProgressBar gamePickerLoading, @NonNull Button gamePickerRetry) {
    this.rootView = rootView;
    this.gamePickerClose = gamePickerClose;
    this.gamePickerEmptyMessage = gamePickerEmptyMessage;
    this.gamePickerEmptyState = gamePickerEmptyState;
    this.gamePickerList = gamePickerList;
    this.gamePickerLoading = gamePickerLoading;
    this.gamePickerRetry = gamePickerRetry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no parent-derived layout params.
   */
  public static DialogGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_game_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGamePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, empty message, empty state, list, loading, retry; if the list is missing,
    // the first three are found, loading and retry are never searched, and id stays at
    // R.id.game_picker_list for the report.
    missingId: {
      id = R.id.game_picker_close;
      ImageView gamePickerClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gamePickerClose == null) {
        break missingId;
      }

      id = R.id.game_picker_empty_message;
      TextView gamePickerEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gamePickerEmptyMessage == null) {
        break missingId;
      }

      id = R.id.game_picker_empty_state;
      LinearLayout gamePickerEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamePickerEmptyState == null) {
        break missingId;
      }

      id = R.id.game_picker_list;
      RecyclerView gamePickerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gamePickerList == null) {
        break missingId;
      }

      id = R.id.game_picker_loading;
      ProgressBar gamePickerLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (gamePickerLoading == null) {
        break missingId;
      }

      id = R.id.game_picker_retry;
      Button gamePickerRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gamePickerRetry == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws.
      return new DialogGamePickerBinding((LinearLayout) rootView, gamePickerClose,
          gamePickerEmptyMessage, gamePickerEmptyState, gamePickerList, gamePickerLoading,
          gamePickerRetry);
    }
    // The integer id is mapped to its resource name so the report names the view; null is returned
    // in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
