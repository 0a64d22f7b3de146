/*
 * Gives typed access to the fragment_svip2 layout's root and its single shinyText label; inflate
 * passes the root to bind, which reports and returns null if that label is missing.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentSvip2Binding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shinyText;

  private FragmentSvip2Binding(@NonNull RelativeLayout rootView, @NonNull TextView shinyText) {
    this.rootView = rootView;
    this.shinyText = shinyText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSvip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSvip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_svip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Null when shinyText is missing, even if the view was already added to parent.
    return bind(root);
  }

  /**
   * With only one lookup, id can only be R.id.shinyText when the block is left, so the report
   * always names that view; the root must be a RelativeLayout for the cast below.
   */
  public static FragmentSvip2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shinyText;
      TextView shinyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shinyText == null) {
        break missingId;
      }

      return new FragmentSvip2Binding((RelativeLayout) rootView, shinyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
