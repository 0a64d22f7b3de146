/*
 * Gives typed access to the fragment_svip1 layout's shinyText label and svgaImageView view.
 * Inflating passes the root to bind, which returns null after reporting the first missing view.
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
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentSvip1Binding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shinyText;

  @NonNull
  public final SVGAImageView svgaImageView;

  private FragmentSvip1Binding(@NonNull RelativeLayout rootView, @NonNull TextView shinyText,
      @NonNull SVGAImageView svgaImageView) {
    this.rootView = rootView;
    this.shinyText = shinyText;
    this.svgaImageView = svgaImageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSvip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSvip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_svip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSvip1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: id is set before each search, so a break
    // leaves it naming the view not found, and the return inside the block runs only when both
    // views were found.
    missingId: {
      id = R.id.shinyText;
      TextView shinyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shinyText == null) {
        break missingId;
      }

      // Example: if shinyText is found but svgaImageView is not, id is R.id.svgaImageView at the
      // break and that name is reported.
      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      return new FragmentSvip1Binding((RelativeLayout) rootView, shinyText, svgaImageView);
    }
    // getResourceName turns the id into its package:type/entry name for the report; the method
    // then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
