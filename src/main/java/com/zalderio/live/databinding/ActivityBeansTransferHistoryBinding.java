/*
 * Binds the beans transfer history screen, R.layout.activity_beans_transfer_history. inflate
 * creates the tree and calls bind, which looks up five children in order: a back image, a header
 * frame, a RecyclerView and two text views. The root itself is cast for main. A binding is
 * returned only if every lookup succeeds; otherwise the first missing id's resource name is passed
 * to ErrorReporter.report and null is returned.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityBeansTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final RelativeLayout main;

  /**
   * The binding only exposes this list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView yourUID;

  /**
   * bind passes the cast root twice, as rootView and as main.
   */
  private ActivityBeansTransferHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout headerLayout, @NonNull RelativeLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoData, @NonNull TextView yourUID) {
    this.rootView = rootView;
    this.back = back;
    this.headerLayout = headerLayout;
    this.main = main;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.yourUID = yourUID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeansTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs unattached, and the root is added to parent only when attachToParent is
   * true, so bind sees the same tree either way.
   */
  @NonNull
  public static ActivityBeansTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beans_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeansTransferHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is back, header_layout, recyclerView, tvNoData, yourUID; if recyclerView and
    // yourUID are both missing, the break at recyclerView means only that id is reported.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a non-RelativeLayout root throws
      // ClassCastException here instead of being reported as missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.yourUID;
      TextView yourUID = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourUID == null) {
        break missingId;
      }

      // All five children were found.
      return new ActivityBeansTransferHistoryBinding(main, back, headerLayout,
          main, recyclerView, tvNoData, yourUID);
    }
    // The failed id is turned into its package:id/entry name; getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
