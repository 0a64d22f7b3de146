/*
 * Binds the fragment_bronze layout and exposes only its ScrollView root. inflate inflates the
 * layout and passes the result to bind, which wraps it.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class FragmentBronzeBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentBronzeBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBronzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBronzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. parent, when given, shapes the layout params, and addView
    // attaches the view on request.
    View root = inflater.inflate(R.layout.fragment_bronze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBronzeBinding bind(@NonNull View rootView) {
    // The layout has no bound children, so this null check on the root is the only validation. It
    // reports "rootView" and returns null.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new FragmentBronzeBinding((ScrollView) rootView);
  }
}
