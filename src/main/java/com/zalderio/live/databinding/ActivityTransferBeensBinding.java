/*
 * Gives typed access to the twelve views of the activity_transfer_beens layout, whose root is a
 * FrameLayout. inflate creates the views and passes the root to bind, which can also wrap a root
 * built elsewhere. bind checks eleven child ids in a fixed order and casts the root to FrameLayout
 * partway through. It returns a binding only when every check passes. Otherwise it passes the
 * first missing id's resource name to ErrorReporter.fail.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransferBeensBinding {
  /**
   * The constructor receives the root as both rootView and main, so this and main hold the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton Search;

  @NonNull
  public final AppCompatButton TransferNow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText beensAmount;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView incomeDorar;

  @NonNull
  public final TextView incomebeans;

  @NonNull
  public final TextView intotal;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final RecyclerView recicelVIew;

  @NonNull
  public final EditText userid;

  private ActivityTransferBeensBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton Search, @NonNull AppCompatButton TransferNow,
      @NonNull ImageView back, @NonNull EditText beensAmount, @NonNull LinearLayout footer,
      @NonNull FrameLayout header, @NonNull TextView incomeDorar, @NonNull TextView incomebeans,
      @NonNull TextView intotal, @NonNull FrameLayout main, @NonNull RecyclerView recicelVIew,
      @NonNull EditText userid) {
    this.rootView = rootView;
    this.Search = Search;
    this.TransferNow = TransferNow;
    this.back = back;
    this.beensAmount = beensAmount;
    this.footer = footer;
    this.header = header;
    this.incomeDorar = incomeDorar;
    this.incomebeans = incomebeans;
    this.intotal = intotal;
    this.main = main;
    this.recicelVIew = recicelVIew;
    this.userid = userid;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static ActivityTransferBeensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransferBeensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root rather than parent because attachToRoot is false; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_transfer_beens, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTransferBeensBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first lookup that returned null, and the code after this block
    // reports it.
    missingId: {
      id = R.id.Search;
      AppCompatButton Search = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (Search == null) {
        break missingId;
      }

      // The field TransferNow is bound to the id Transfer_now, and beensAmount to beens_amount;
      // the other fields match their ids.
      id = R.id.Transfer_now;
      AppCompatButton TransferNow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (TransferNow == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beens_amount;
      EditText beensAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (beensAmount == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.incomeDorar;
      TextView incomeDorar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomeDorar == null) {
        break missingId;
      }

      id = R.id.incomebeans;
      TextView incomebeans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomebeans == null) {
        break missingId;
      }

      id = R.id.intotal;
      TextView intotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intotal == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the first nine lookups succeed, so a missing earlier
      // id is reported before a wrong root type throws ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.recicelVIew;
      RecyclerView recicelVIew = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recicelVIew == null) {
        break missingId;
      }

      id = R.id.userid;
      EditText userid = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // header and main are both FrameLayouts; header is a child found by id, while main is the
      // root itself.
      return new ActivityTransferBeensBinding((FrameLayout) rootView, Search, TransferNow, back,
          beensAmount, footer, header, incomeDorar, incomebeans, intotal, main, recicelVIew, userid);
    }
    // Example: if intotal is missing, the eight lookups before it succeed, id is R.id.intotal, and
    // the message names it; null is returned if ErrorReporter.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
