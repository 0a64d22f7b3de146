/*
 * Gives typed access to the views of the fragment_s_vip_tab layout: text labels, a LinearLayout, a
 * RecyclerView and several SVGAImageView views from the svgaplayer library. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id in field order and
 * calls the private constructor only after all are found. A missing child makes bind report its
 * resource name and return null, so callers must check the result before using any field.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentSVipTabBinding {
  /**
   * The inflated top view, cast to RelativeLayout in bind; no public field repeats it, so getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abablePrivilice;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final LinearLayout buysections;

  @NonNull
  public final TextView details;

  @NonNull
  public final RecyclerView recyclerPrivileges;

  @NonNull
  public final TextView sendNow;

  @NonNull
  public final TextView shinyText;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final SVGAImageView svipBox;

  @NonNull
  public final SVGAImageView svipChatBubble;

  @NonNull
  public final SVGAImageView svipFrame;

  @NonNull
  public final SVGAImageView svipMedal;

  @NonNull
  public final SVGAImageView svipName;

  @NonNull
  public final TextView vidpName;

  /**
   * Private and reached only from bind after every child was checked for null; arguments are
   * stored unchanged in the fields of the same name.
   */
  private FragmentSVipTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abablePrivilice, @NonNull TextView buyNow,
      @NonNull LinearLayout buysections, @NonNull TextView details,
      @NonNull RecyclerView recyclerPrivileges, @NonNull TextView sendNow,
      @NonNull TextView shinyText, @NonNull SVGAImageView svgaImageView,
      @NonNull SVGAImageView svipBox, @NonNull SVGAImageView svipChatBubble,
      @NonNull SVGAImageView svipFrame, @NonNull SVGAImageView svipMedal,
      @NonNull SVGAImageView svipName, @NonNull TextView vidpName) {
    this.rootView = rootView;
    this.abablePrivilice = abablePrivilice;
    this.buyNow = buyNow;
    this.buysections = buysections;
    this.details = details;
    this.recyclerPrivileges = recyclerPrivileges;
    this.sendNow = sendNow;
    this.shinyText = shinyText;
    this.svgaImageView = svgaImageView;
    this.svipBox = svipBox;
    this.svipChatBubble = svipChatBubble;
    this.svipFrame = svipFrame;
    this.svipMedal = svipMedal;
    this.svipName = svipName;
    this.vidpName = vidpName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSVipTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null because of the addView call. The
   * parent is given to the inflater only for layout parameters; attaching is done separately so
   * root stays the layout's own top view for bind.
   */
  public static FragmentSVipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_s_vip_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns null if bind found a required view missing, even though the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Lookup results from ViewBindings.findChildViewById are cast to the field type, so a view of
   * another class throws ClassCastException instead of being reported.
   */
  public static FragmentSVipTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.abablePrivilice;
      TextView abablePrivilice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abablePrivilice == null) {
        break missingId;
      }

      id = R.id.buyNow;
      TextView buyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.buysections;
      LinearLayout buysections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buysections == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.recyclerPrivileges;
      RecyclerView recyclerPrivileges = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrivileges == null) {
        break missingId;
      }

      id = R.id.sendNow;
      TextView sendNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendNow == null) {
        break missingId;
      }

      id = R.id.shinyText;
      TextView shinyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shinyText == null) {
        break missingId;
      }

      // The ids svgaImageView and shinyText are the same R.id constants that FragmentSvip1Binding
      // looks up; each binding searches only under the root it was given.
      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.svip_box;
      SVGAImageView svipBox = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svipBox == null) {
        break missingId;
      }

      id = R.id.svip_chat_bubble;
      SVGAImageView svipChatBubble = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svipChatBubble == null) {
        break missingId;
      }

      id = R.id.svip_frame;
      SVGAImageView svipFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svipFrame == null) {
        break missingId;
      }

      id = R.id.svip_medal;
      SVGAImageView svipMedal = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svipMedal == null) {
        break missingId;
      }

      id = R.id.svip_name;
      SVGAImageView svipName = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svipName == null) {
        break missingId;
      }

      // Example: if every view up to svip_name is found but vidpName is not, id ends as
      // R.id.vidpName and the report names that id.
      id = R.id.vidpName;
      TextView vidpName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vidpName == null) {
        break missingId;
      }

      return new FragmentSVipTabBinding((RelativeLayout) rootView, abablePrivilice, buyNow,
          buysections, details, recyclerPrivileges, sendNow, shinyText, svgaImageView, svipBox,
          svipChatBubble, svipFrame, svipMedal, svipName, vidpName);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the id so the
    // report is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
