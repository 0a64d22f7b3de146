/*
 * Binds the dialog_user_uid layout, a LinearLayout root holding three AppCompatButtons (cancel,
 * confirm, find), a UID EditText, a RecyclerView of users and a title. inflate produces the view
 * tree and always ends in bind. bind resolves all six children by ID and builds the binding only
 * if none is missing.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogUserUidBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnFind;

  @NonNull
  public final EditText etUserUid;

  @NonNull
  public final RecyclerView recyclerViewUsers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private DialogUserUidBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnFind, @NonNull EditText etUserUid,
      @NonNull RecyclerView recyclerViewUsers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnFind = btnFind;
    this.etUserUid = etUserUid;
    this.recyclerViewUsers = recyclerViewUsers;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserUidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserUidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches. When attachToParent is true, parent is
    // dereferenced and the view is added here.
    View root = inflater.inflate(R.layout.dialog_user_uid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserUidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out on null. After the block, id names the
    // first missing view in this order: btnCancel, btnConfirm, btnFind, etUserUid,
    // recyclerViewUsers, tvTitle. Views later in the order are not looked up once one fails.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFind;
      AppCompatButton btnFind = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.etUserUid;
      EditText etUserUid = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUserUid == null) {
        break missingId;
      }

      id = R.id.recyclerViewUsers;
      RecyclerView recyclerViewUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUsers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to LinearLayout, so bind
      // must be given this layout's root.
      return new DialogUserUidBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnFind,
          etUserUid, recyclerViewUsers, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
