/*
 * Holds typed references to the views of item_language_model: a RelativeLayout root holding one
 * RadioButton and a language name TextView. inflate creates the layout and passes its root to
 * bind. bind looks up the radio button and then the name, and builds the binding only when both
 * are found; otherwise it reports the missing id's name through ErrorReporter.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemLanguageModelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioButtons;

  @NonNull
  public final TextView tvLanguageName;

  private ItemLanguageModelBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioButtons, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.radioButtons = radioButtons;
    this.tvLanguageName = tvLanguageName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The radio button is checked first, so if both views are missing, only radioButtons is
      // named in the report.
      id = R.id.radioButtons;
      RadioButton radioButtons = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtons == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemLanguageModelBinding((RelativeLayout) rootView, radioButtons, tvLanguageName);
    }
    // Reached only through a break, when id holds either R.id.radioButtons or R.id.tvLanguageName.
    final String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
