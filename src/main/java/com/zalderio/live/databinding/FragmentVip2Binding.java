/*
 * Holds typed references to the views of the fragment_vip2 layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each of the fourteen required children by ID in a fixed order, and constructs the binding
 * only once all of them are found. The constructor is private, so bind is the only place a binding
 * is created, and each field is final and set once there. getRoot exposes the outer
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentVip2Binding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the root it is given to RelativeLayout, so a
   * layout whose root is another type fails with a ClassCastException there.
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

  /**
   * This field and the next five are SVGAImageView instances from the svgaplayer library, and bind
   * casts each lookup to that type. The snake-case IDs such as svip_box map to camel-case fields
   * such as svipBox.
   */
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
   * Called only from bind after every lookup has returned a view, so each field receives a
   * non-null reference.
   */
  private FragmentVip2Binding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Passing
    // false stops the inflater from attaching the view, which is added explicitly below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVip2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the reporting code below. Because id is
    // assigned just before each lookup, at the break it holds the ID of the first view not found.
    // Example: if abablePrivilice and buyNow are found but buysections is missing, id is
    // R.id.buysections when the break happens, and the later eleven lookups are skipped.
    missingId: {
      id = R.id.abablePrivilice;
      // findChildViewById searches below rootView. The cast assumes the layout declares this ID on
      // a TextView or a subclass of it.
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

      id = R.id.vidpName;
      TextView vidpName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vidpName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentVip2Binding((RelativeLayout) rootView, abablePrivilice, buyNow, buysections,
          details, recyclerPrivileges, sendNow, shinyText, svgaImageView, svipBox, svipChatBubble,
          svipFrame, svipMedal, svipName, vidpName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the report names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
