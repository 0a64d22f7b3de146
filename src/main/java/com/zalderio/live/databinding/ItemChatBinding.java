/*
 * Gives typed access to the eight child views of the item_chat layout under a LinearLayout root:
 * five TextViews, a CircleImageView, an SVGAImageView and a CardView. bind is reached through
 * either inflate overload and looks the views up in a fixed order. It constructs the binding only
 * when every one exists. A missing view ends the lookups early, and its resource name is reported
 * instead.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView freiendName;

  @NonNull
  public final CircleImageView friendImage;

  @NonNull
  public final SVGAImageView gifView;

  /**
   * Bound from R.id.go_inbox; the field name is the camel-case form of that snake-case ID.
   */
  @NonNull
  public final CardView goInbox;

  @NonNull
  public final TextView lastMassages;

  @NonNull
  public final TextView statusIcon;

  @NonNull
  public final TextView unreadBadge;

  /**
   * Private, so instances come only from bind, which passes views it has already confirmed are
   * non-null.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull TextView chatTime,
      @NonNull TextView freiendName, @NonNull CircleImageView friendImage,
      @NonNull SVGAImageView gifView, @NonNull CardView goInbox, @NonNull TextView lastMassages,
      @NonNull TextView statusIcon, @NonNull TextView unreadBadge) {
    this.rootView = rootView;
    this.chatTime = chatTime;
    this.freiendName = freiendName;
    this.friendImage = friendImage;
    this.gifView = gifView;
    this.goInbox = goInbox;
    this.lastMassages = lastMassages;
    this.statusIcon = statusIcon;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment, when wanted, is done explicitly
    // so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so the break always reports the right one.
    // Example: if chatTime, freiendName and friendImage resolve but gifView does not, the break
    // leaves id at R.id.gifView and the remaining four lookups are skipped.
    missingId: {
      id = R.id.chatTime;
      TextView chatTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.freiendName;
      TextView freiendName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freiendName == null) {
        break missingId;
      }

      id = R.id.friendImage;
      // CircleImageView comes from the hdodenhof library. The cast requires the layout to declare
      // friendImage with that class or a subclass.
      CircleImageView friendImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.gifView;
      SVGAImageView gifView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.go_inbox;
      CardView goInbox = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goInbox == null) {
        break missingId;
      }

      id = R.id.lastMassages;
      TextView lastMassages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastMassages == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      TextView statusIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.unreadBadge;
      TextView unreadBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to LinearLayout, matching
      // the getRoot return type.
      return new ItemChatBinding((LinearLayout) rootView, chatTime, freiendName, friendImage,
          gifView, goInbox, lastMassages, statusIcon, unreadBadge);
    }
    // Builds the report message from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
