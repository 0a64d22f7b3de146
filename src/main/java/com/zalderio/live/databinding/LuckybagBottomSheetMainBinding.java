/*
 * Binds the lucky-bag send sheet, holding its send button, recharge row, two RecyclerViews and
 * balance text. inflate creates the views from the layout resource and passes the root to bind.
 * bind resolves the five children by ID in order and builds the binding only if all exist. On the
 * first failure it reports that ID's resource name and returns null. The fields are final, so one
 * binding stays tied to one view tree.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LuckybagBottomSheetMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSendLuckyBag;

  @NonNull
  public final LinearLayout layoutRecharge;

  @NonNull
  public final RecyclerView rvCoins;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvBalance;

  private LuckybagBottomSheetMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSendLuckyBag, @NonNull LinearLayout layoutRecharge,
      @NonNull RecyclerView rvCoins, @NonNull RecyclerView rvUsers, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnSendLuckyBag = btnSendLuckyBag;
    this.layoutRecharge = layoutRecharge;
    this.rvCoins = rvCoins;
    this.rvUsers = rvUsers;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckybagBottomSheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckybagBottomSheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params without adding the root; addView below does the adding when requested.
    View root = inflater.inflate(R.layout.luckybag_bottom_sheet_main, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckybagBottomSheetMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSendLuckyBag;
      // ViewBindings.findChildViewById searches the root's descendants for the ID, so the view may
      // sit at any depth under the root.
      AppCompatButton btnSendLuckyBag = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendLuckyBag == null) {
        break missingId;
      }

      id = R.id.layoutRecharge;
      LinearLayout layoutRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.rvCoins;
      RecyclerView rvCoins = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Nothing here sets adapters or layout managers on the two RecyclerViews; callers must
      // configure them.
      return new LuckybagBottomSheetMainBinding((LinearLayout) rootView, btnSendLuckyBag,
          layoutRecharge, rvCoins, rvUsers, tvBalance);
    }
    // id holds the ID of the failed lookup, turned into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
