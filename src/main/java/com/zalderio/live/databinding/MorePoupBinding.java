/*
 * Binds the larger CardView popup menu, which exposes twelve LinearLayout children. They are
 * audience, mic, video filter, chat lock, clear chat, coin bag, sound effect, a middle container,
 * music, room mode, share and themes. inflate builds the view tree and hands the root to bind,
 * which looks the twelve up by ID in a fixed order. Only a complete set yields a binding;
 * otherwise the first absent ID is reported by resource name and bind returns null. It shares
 * several field names and IDs with the smaller popup binding, but each class resolves them against
 * its own root.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class MorePoupBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout Audience;

  @NonNull
  public final LinearLayout btnMuteMic;

  @NonNull
  public final LinearLayout btnVideoFilter;

  @NonNull
  public final LinearLayout chatLock;

  @NonNull
  public final LinearLayout clearChat;

  @NonNull
  public final LinearLayout coinBag;

  @NonNull
  public final LinearLayout effectSound;

  /**
   * bind requires this view as strictly as the option rows, so the layout must define
   * R.id.midellayout.
   */
  @NonNull
  public final LinearLayout midellayout;

  @NonNull
  public final LinearLayout musicSection;

  @NonNull
  public final LinearLayout roomMode;

  @NonNull
  public final LinearLayout shareLive;

  @NonNull
  public final LinearLayout themes;

  private MorePoupBinding(@NonNull CardView rootView, @NonNull LinearLayout Audience,
      @NonNull LinearLayout btnMuteMic, @NonNull LinearLayout btnVideoFilter,
      @NonNull LinearLayout chatLock, @NonNull LinearLayout clearChat,
      @NonNull LinearLayout coinBag, @NonNull LinearLayout effectSound,
      @NonNull LinearLayout midellayout, @NonNull LinearLayout musicSection,
      @NonNull LinearLayout roomMode, @NonNull LinearLayout shareLive,
      @NonNull LinearLayout themes) {
    this.rootView = rootView;
    this.Audience = Audience;
    this.btnMuteMic = btnMuteMic;
    this.btnVideoFilter = btnVideoFilter;
    this.chatLock = chatLock;
    this.clearChat = clearChat;
    this.coinBag = coinBag;
    this.effectSound = effectSound;
    this.midellayout = midellayout;
    this.musicSection = musicSection;
    this.roomMode = roomMode;
    this.shareLive = shareLive;
    this.themes = themes;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MorePoupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.more_poup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePoupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the listed order, and only the first missing view is reported: if chatLock
      // and themes are both absent, the report names chatLock.
      id = R.id.Audience;
      LinearLayout Audience = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (Audience == null) {
        break missingId;
      }

      id = R.id.btnMuteMic;
      LinearLayout btnMuteMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMuteMic == null) {
        break missingId;
      }

      id = R.id.btnVideoFilter;
      LinearLayout btnVideoFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoFilter == null) {
        break missingId;
      }

      id = R.id.chatLock;
      LinearLayout chatLock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatLock == null) {
        break missingId;
      }

      id = R.id.clearChat;
      LinearLayout clearChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clearChat == null) {
        break missingId;
      }

      id = R.id.coinBag;
      LinearLayout coinBag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinBag == null) {
        break missingId;
      }

      id = R.id.effectSound;
      LinearLayout effectSound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (effectSound == null) {
        break missingId;
      }

      id = R.id.midellayout;
      LinearLayout midellayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (midellayout == null) {
        break missingId;
      }

      // This lookup uses R.id.music_section while the field is musicSection; renaming the ID in
      // the layout means changing this reference too.
      id = R.id.music_section;
      LinearLayout musicSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (musicSection == null) {
        break missingId;
      }

      id = R.id.roomMode;
      LinearLayout roomMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomMode == null) {
        break missingId;
      }

      id = R.id.shareLive;
      LinearLayout shareLive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareLive == null) {
        break missingId;
      }

      id = R.id.themes;
      LinearLayout themes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themes == null) {
        break missingId;
      }

      // All twelve views are LinearLayouts, so a swapped argument would compile silently; the
      // order must match the constructor's parameter list exactly.
      return new MorePoupBinding((CardView) rootView, Audience, btnMuteMic, btnVideoFilter, chatLock,
          clearChat, coinBag, effectSound, midellayout, musicSection, roomMode, shareLive, themes);
    }
    // id holds the failing ID at this point and gives a readable name for the report before null
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
