/*
 * Inflates the fragment_game_ranking layout, or wraps an existing view, as a binding that holds
 * only the RelativeLayout root. bind checks nothing but that the root is non-null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class FragmentGameRankingBinding {
  private final RelativeLayout rootView;

  private FragmentGameRankingBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentGameRankingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGameRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. Attaching to a parent happens
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGameRankingBinding bind(View rootView) {
    // A null root is reported as "rootView" and gives null. Any other view is cast to
    // RelativeLayout.
    if (rootView == null) {
      ErrorReporter.reportError("rootView");
      return null;
    }

    return new FragmentGameRankingBinding((RelativeLayout) rootView);
  }
}
