/*
 * Binds the fragment_beans layout, a ScrollView root with two TextViews (incomeDorar, rcoin) and
 * five RelativeLayout rows: exchange, manageWithdrawals, requestWithdrawal, transferBeens and
 * transferHistory. inflate builds the view tree and passes it to bind. bind resolves all seven
 * children in field order before creating the binding, and otherwise reports the first ID it could
 * not find.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentBeansBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once in the private constructor. Callers read them directly
   * rather than calling findViewById again.
   */
  @NonNull
  public final RelativeLayout exchange;

  @NonNull
  public final TextView incomeDorar;

  @NonNull
  public final RelativeLayout manageWithdrawals;

  @NonNull
  public final TextView rcoin;

  @NonNull
  public final RelativeLayout requestWithdrawal;

  @NonNull
  public final RelativeLayout transferBeens;

  @NonNull
  public final RelativeLayout transferHistory;

  private FragmentBeansBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout exchange,
      @NonNull TextView incomeDorar, @NonNull RelativeLayout manageWithdrawals,
      @NonNull TextView rcoin, @NonNull RelativeLayout requestWithdrawal,
      @NonNull RelativeLayout transferBeens, @NonNull RelativeLayout transferHistory) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.incomeDorar = incomeDorar;
    this.manageWithdrawals = manageWithdrawals;
    this.rcoin = rcoin;
    this.requestWithdrawal = requestWithdrawal;
    this.transferBeens = transferBeens;
    this.transferHistory = transferHistory;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent contributes layout params, and addView attaches the
    // view when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_beans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeansBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID of the current lookup. A break leaves it pointing at the missing view, and
    // the statements after the block turn it into a resource name for the report.
    missingId: {
      id = R.id.exchange;
      RelativeLayout exchange = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.incomeDorar;
      TextView incomeDorar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomeDorar == null) {
        break missingId;
      }

      id = R.id.manageWithdrawals;
      RelativeLayout manageWithdrawals = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageWithdrawals == null) {
        break missingId;
      }

      id = R.id.rcoin;
      TextView rcoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcoin == null) {
        break missingId;
      }

      id = R.id.requestWithdrawal;
      RelativeLayout requestWithdrawal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (requestWithdrawal == null) {
        break missingId;
      }

      id = R.id.transferBeens;
      RelativeLayout transferBeens = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (transferBeens == null) {
        break missingId;
      }

      // transferHistory is the last lookup. Reaching the constructor call means all seven views
      // were found.
      id = R.id.transferHistory;
      RelativeLayout transferHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (transferHistory == null) {
        break missingId;
      }

      // The root is cast to ScrollView. Handing bind a root of another type ends in
      // ClassCastException instead of the missing-ID report.
      return new FragmentBeansBinding((ScrollView) rootView, exchange, incomeDorar,
          manageWithdrawals, rcoin, requestWithdrawal, transferBeens, transferHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
