/*
 * Binds the views of the fragment_related layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads inflate the layout and hand its root to bind. bind looks up ten
 * required children in a fixed order and builds the binding only if every one is found. Otherwise
 * it reports the first missing id.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentRelatedBinding {
  @NonNull
  public final ImageView btnNextPage;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final ImageView manu;

  @NonNull
  public final RecyclerView recyclerLiveRooms;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  /**
   * Returned by getRoot. Unlike the ten children, it is not looked up; it is cast from the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only once bind has found all ten children.
   */
  private FragmentRelatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNextPage,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout layoutDots, @NonNull LinearLayout layoutMore, @NonNull ImageView manu,
      @NonNull RecyclerView recyclerLiveRooms, @NonNull RecyclerView recyclerViewCountry,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.headerLayout = headerLayout;
    this.layoutDots = layoutDots;
    this.layoutMore = layoutMore;
    this.manu = manu;
    this.recyclerLiveRooms = recyclerLiveRooms;
    this.recyclerViewCountry = recyclerViewCountry;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation always passes attach as false
   * so the result is the layout root, and attaching happens afterwards through addView.
   */
  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but that is checked only by the cast at construction, which
   * runs after all ten lookups succeed. Each child's runtime type must also match its cast, or
   * ClassCastException is thrown.
   */
  @NonNull
  public static FragmentRelatedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path after the block name the view that
      // failed. If dot1 and tv_title were both missing, only dot1 would be reported, because
      // lookups stop at the first miss.
      id = R.id.btn_next_page;
      ImageView btnNextPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.manu;
      ImageView manu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (manu == null) {
        break missingId;
      }

      id = R.id.recycler_live_rooms;
      RecyclerView recyclerLiveRooms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveRooms == null) {
        break missingId;
      }

      id = R.id.recyclerViewCountry;
      RecyclerView recyclerViewCountry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Four parameters are ImageViews and two are
      // RecyclerViews, so the argument order must follow the constructor exactly or views would be
      // bound to the wrong fields.
      return new FragmentRelatedBinding((LinearLayout) rootView, btnNextPage, dot1, dot2,
          headerLayout, layoutDots, layoutMore, manu, recyclerLiveRooms, recyclerViewCountry,
          tvTitle);
    }
    // Resolves the failed numeric id to its resource name for the message passed to
    // ErrorReporter.fail.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // Runs only if ErrorReporter.fail returns normally, which leaves the caller with null.
    return null;
  }
}
