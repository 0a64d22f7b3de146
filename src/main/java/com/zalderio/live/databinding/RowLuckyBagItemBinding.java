/*
 * Wraps the row_lucky_bag_item layout, whose root is a single TextView, in a holder object. Both
 * inflate overloads inflate the layout unattached, add it to the parent only on request, then pass
 * the root to bind, which casts it and stores it twice, as the root and as tvItem.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class RowLuckyBagItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private RowLuckyBagItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLuckyBagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLuckyBagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root rather than the parent,
    // and the parent still supplies layout params, so bind always gets the TextView.
    View root = inflater.inflate(R.layout.row_lucky_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLuckyBagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // The root view is itself the item text view.
    TextView tvItem = (TextView) rootView;
    // The same object is passed twice, so getRoot() and tvItem always refer to one view.
    return new RowLuckyBagItemBinding(tvItem, tvItem);
  }
}
