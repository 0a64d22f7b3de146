/*
 * Binds the no-network dialog layout to two Buttons, labelled by id as connect-network and
 * open-settings, and to title and message TextViews under a LinearLayout root. Inflation goes
 * through inflate, which always finishes in bind. bind searches the four ids in order and
 * constructs the binding only when all are present. Otherwise it reports the missing id's name and
 * returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogNoNetworkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnectNetwork;

  @NonNull
  public final Button btnOpenSettings;

  @NonNull
  public final TextView tvNoNetworkMessage;

  @NonNull
  public final TextView tvNoNetworkTitle;

  private DialogNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnectNetwork, @NonNull Button btnOpenSettings,
      @NonNull TextView tvNoNetworkMessage, @NonNull TextView tvNoNetworkTitle) {
    this.rootView = rootView;
    this.btnConnectNetwork = btnConnectNetwork;
    this.btnOpenSettings = btnOpenSettings;
    this.tvNoNetworkMessage = tvNoNetworkMessage;
    this.tvNoNetworkTitle = tvNoNetworkTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned unattached.
   */
  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the root is added to parent separately, and only
    // when requested.
    View root = inflater.inflate(R.layout.dialog_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnConnectNetwork, btnOpenSettings, tvNoNetworkMessage, tvNoNetworkTitle; if only
    // the title is absent, three views are found and the report names R.id.tvNoNetworkTitle.
    missingId: {
      id = R.id.btnConnectNetwork;
      Button btnConnectNetwork = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConnectNetwork == null) {
        break missingId;
      }

      id = R.id.btnOpenSettings;
      Button btnOpenSettings = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.tvNoNetworkMessage;
      TextView tvNoNetworkMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkMessage == null) {
        break missingId;
      }

      id = R.id.tvNoNetworkTitle;
      TextView tvNoNetworkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkTitle == null) {
        break missingId;
      }

      // All four views are non-null at this point; the root must be a LinearLayout or the cast
      // throws.
      return new DialogNoNetworkBinding((LinearLayout) rootView, btnConnectNetwork, btnOpenSettings,
          tvNoNetworkMessage, tvNoNetworkTitle);
    }
    // The report carries the resource name of the first id that was not found, and null is
    // returned to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
