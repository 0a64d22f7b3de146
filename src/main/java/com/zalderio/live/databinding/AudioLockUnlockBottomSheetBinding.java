/*
 * Wraps the audio_lock_unlock_bottom_sheet layout, a LinearLayout root with three text views, as
 * final fields. inflate always routes through bind, which looks up closemic, invaiteAudince and
 * lockSite in that order. It returns a binding only if all three exist; otherwise it reports the
 * first missing id's resource name and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class AudioLockUnlockBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closemic;

  @NonNull
  public final TextView invaiteAudince;

  @NonNull
  public final TextView lockSite;

  private AudioLockUnlockBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closemic, @NonNull TextView invaiteAudince, @NonNull TextView lockSite) {
    this.rootView = rootView;
    this.closemic = closemic;
    this.invaiteAudince = invaiteAudince;
    this.lockSite = lockSite;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLockUnlockBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLockUnlockBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without attaching; the
    // explicit addView then attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_lock_unlock_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLockUnlockBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closemic;
      TextView closemic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closemic == null) {
        break missingId;
      }

      id = R.id.invaiteAudince;
      TextView invaiteAudince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invaiteAudince == null) {
        break missingId;
      }

      id = R.id.lockSite;
      TextView lockSite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockSite == null) {
        break missingId;
      }

      return new AudioLockUnlockBottomSheetBinding((LinearLayout) rootView, closemic,
          invaiteAudince, lockSite);
    }
    // Reached only by a break, so id is the failed lookup; getResourceName turns it into a
    // package:id/entry string for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
