/*
 * Wraps the inflated in-app notification layout, a LinearLayout root holding a RecyclerView, a
 * progress bar, the btnBack, btnRetry and btnSeenAll buttons, and a state container with title and
 * message texts. inflate builds the tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind finds eight children by id and takes the root itself as main. If a
 * child is missing, it reports the first missing id and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityInappNotificaitonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final AppCompatButton btnSeenAll;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final TextView stateMessage;

  @NonNull
  public final TextView stateTitle;

  /**
   * Only bind calls this constructor. It passes the same LinearLayout as rootView and main, and
   * every other argument has already been checked as non-null.
   */
  private ActivityInappNotificaitonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnRetry,
      @NonNull AppCompatButton btnSeenAll, @NonNull LinearLayout main,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout stateContainer, @NonNull TextView stateMessage,
      @NonNull TextView stateTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.btnSeenAll = btnSeenAll;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.stateMessage = stateMessage;
    this.stateTitle = stateTitle;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  public static ActivityInappNotificaitonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityInappNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets inflation size the root for that container without adding it.
    // The addView below then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_inapp_notificaiton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInappNotificaitonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If btnRetry were absent, the block would break after only btnBack was found, with id equal
      // to R.id.btnRetry, and the message would name btnRetry.
      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSeenAll;
      AppCompatButton btnSeenAll = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSeenAll == null) {
        break missingId;
      }

      // The root is reused as main rather than searched for, so the passed view must be a
      // LinearLayout or this cast throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      LinearLayout stateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.stateMessage;
      TextView stateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateMessage == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      TextView stateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the same root cast is repeated for the
      // rootView argument.
      return new ActivityInappNotificaitonBinding((LinearLayout) rootView, btnBack, btnRetry,
          btnSeenAll, main, progressBar, recyclerView, stateContainer, stateMessage, stateTitle);
    }
    // Only a break gets here, so id belongs to the missing child. The caller receives null and
    // must not dereference the binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
