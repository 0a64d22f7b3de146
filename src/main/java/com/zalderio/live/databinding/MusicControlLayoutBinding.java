/*
 * Binds the music_control_layout view tree, whose root is a CardView, to eight typed child fields:
 * three buttons, a RelativeLayout, two SeekBars and two TextViews. inflate creates the tree and
 * calls bind. bind resolves every child id in declaration order and builds the binding only when
 * none is missing. On the first missing id it reports that id's resource name and returns null
 * instead of a partial binding, so a null result means the layout and this class disagree.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, because the constructor is private, so every field is
 * non-null whenever a binding is returned.
 */
public final class MusicControlLayoutBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnPause;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final RelativeLayout minimize;

  @NonNull
  public final SeekBar seekTimer;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final TextView txtMusicName;

  @NonNull
  public final TextView txtTime;

  private MusicControlLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnPause,
      @NonNull AppCompatButton btnPlay, @NonNull AppCompatButton btnStop,
      @NonNull RelativeLayout minimize, @NonNull SeekBar seekTimer, @NonNull SeekBar seekVolume,
      @NonNull TextView txtMusicName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.minimize = minimize;
    this.seekTimer = seekTimer;
    this.seekVolume = seekVolume;
    this.txtMusicName = txtMusicName;
    this.txtTime = txtTime;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that will place the root themselves; layout params from a parent
   * are not applied.
   */
  public static MusicControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MusicControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the view returned here is always the
    // CardView root. Attaching happens manually below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.music_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicControlLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in the order of the fields. The first null ends the block and leaves the
    // remaining ids unchecked.
    missingId: {
      id = R.id.btnPause;
      AppCompatButton btnPause = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatButton btnPlay = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnStop;
      AppCompatButton btnStop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // minimize is looked up as a RelativeLayout, so the view with this id must be that type or
      // the cast fails.
      id = R.id.minimize;
      RelativeLayout minimize = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.seekTimer;
      SeekBar seekTimer = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekTimer == null) {
        break missingId;
      }

      id = R.id.seekVolume;
      SeekBar seekVolume = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.txtMusicName;
      TextView txtMusicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMusicName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast requires the layout to start
      // with a CardView.
      return new MusicControlLayoutBinding((CardView) rootView, btnPause, btnPlay, btnStop,
          minimize, seekTimer, seekVolume, txtMusicName, txtTime);
    }
    // Example: if seekVolume is missing, btnPause through seekTimer have already been found, id
    // equals R.id.seekVolume, and only that name is reported before returning null.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
