/*
 * Wraps the dialog_coin_seller_picker layout, whose LinearLayout root contains an ImageView, two
 * TextViews, an EditText, a ProgressBar and a RecyclerView, all exposed as final fields. inflate
 * builds the tree and hands its root to bind. bind looks up the six children one after another and
 * calls the private constructor only when every lookup succeeds. The first absent child stops the
 * search; bind passes its resource name to ErrorReporter and returns null, so callers must handle
 * a null binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogCoinSellerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etSearchSeller;

  @NonNull
  public final ProgressBar progressSeller;

  @NonNull
  public final RecyclerView rvSellerPicker;

  @NonNull
  public final TextView tvEmptySeller;

  /**
   * The seven arguments come in field order. Because instances exist only through bind, no field
   * is null in a constructed binding.
   */
  private DialogCoinSellerPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDialog, @NonNull TextView dialogTitle,
      @NonNull EditText etSearchSeller, @NonNull ProgressBar progressSeller,
      @NonNull RecyclerView rvSellerPicker, @NonNull TextView tvEmptySeller) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.dialogTitle = dialogTitle;
    this.etSearchSeller = etSearchSeller;
    this.progressSeller = progressSeller;
    this.rvSellerPicker = rvSellerPicker;
    this.tvEmptySeller = tvEmptySeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCoinSellerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  public static DialogCoinSellerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coin_seller_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCoinSellerPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id tracks the current lookup. For example, if the first four children are found and
      // rvSellerPicker is missing, the break leaves id equal to R.id.rvSellerPicker, and
      // tvEmptySeller is never searched.
      id = R.id.btnCloseDialog;
      ImageView btnCloseDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.etSearchSeller;
      EditText etSearchSeller = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchSeller == null) {
        break missingId;
      }

      id = R.id.progressSeller;
      // If the view with this id is not a ProgressBar, the cast throws ClassCastException instead
      // of taking the null path.
      ProgressBar progressSeller = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSeller == null) {
        break missingId;
      }

      id = R.id.rvSellerPicker;
      RecyclerView rvSellerPicker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSellerPicker == null) {
        break missingId;
      }

      id = R.id.tvEmptySeller;
      TextView tvEmptySeller = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySeller == null) {
        break missingId;
      }

      // The root cast is the last check, and it throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogCoinSellerPickerBinding((LinearLayout) rootView, btnCloseDialog, dialogTitle,
          etSearchSeller, progressSeller, rvSellerPicker, tvEmptySeller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
