/*
 * Gives typed access to the nine views of the activity_transfer_ballance layout, whose root is a
 * ScrollView. inflate creates the views and always hands the root to bind, which can also be used
 * directly on an existing root. bind looks ids up one at a time in the declared order, builds the
 * binding only when every id resolves, and otherwise reports the first missing id by resource
 * name. Because the fields are final and public, callers read views straight from the binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransferBallanceBinding {
  /**
   * Same object as main; the constructor receives the root twice, once as rootView and once as
   * main.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView daimondBalance;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final RecyclerView recicelVIew;

  @NonNull
  public final AppCompatButton sarchButtons;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final EditText senderAmount;

  @NonNull
  public final LinearLayout transferNumber;

  @NonNull
  public final TextView yourUID;

  private ActivityTransferBallanceBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull TextView daimondBalance, @NonNull ScrollView main,
      @NonNull RecyclerView recicelVIew, @NonNull AppCompatButton sarchButtons,
      @NonNull EditText searchEdit, @NonNull EditText senderAmount,
      @NonNull LinearLayout transferNumber, @NonNull TextView yourUID) {
    this.rootView = rootView;
    this.back = back;
    this.daimondBalance = daimondBalance;
    this.main = main;
    this.recicelVIew = recicelVIew;
    this.sarchButtons = sarchButtons;
    this.searchEdit = searchEdit;
    this.senderAmount = senderAmount;
    this.transferNumber = transferNumber;
    this.yourUID = yourUID;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  public static ActivityTransferBallanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransferBallanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated ScrollView itself, which is the view
    // bind expects; parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_transfer_ballance, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTransferBallanceBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block, and id then holds the id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.daimondBalance;
      TextView daimondBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daimondBalance == null) {
        break missingId;
      }

      // The root becomes main; a root that is not a ScrollView throws ClassCastException here,
      // after back and daimondBalance but before the remaining lookups.
      ScrollView main = (ScrollView) rootView;

      id = R.id.recicelVIew;
      RecyclerView recicelVIew = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recicelVIew == null) {
        break missingId;
      }

      id = R.id.sarchButtons;
      AppCompatButton sarchButtons = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sarchButtons == null) {
        break missingId;
      }

      // The field searchEdit is bound to the id search_edit; other fields share their id's
      // spelling.
      id = R.id.search_edit;
      EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.senderAmount;
      EditText senderAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (senderAmount == null) {
        break missingId;
      }

      id = R.id.transferNumber;
      LinearLayout transferNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transferNumber == null) {
        break missingId;
      }

      // yourUID is the last lookup, so reaching the return means all eight child ids were found.
      id = R.id.yourUID;
      TextView yourUID = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourUID == null) {
        break missingId;
      }

      return new ActivityTransferBallanceBinding((ScrollView) rootView, back, daimondBalance, main,
          recicelVIew, sarchButtons, searchEdit, senderAmount, transferNumber, yourUID);
    }
    // Example: if recicelVIew is present but sarchButtons is not, id is R.id.sarchButtons and the
    // message names it; bind returns null if ErrorReporter.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
