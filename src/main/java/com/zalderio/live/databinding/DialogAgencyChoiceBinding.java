/*
 * Wraps the dialog_agency_choice layout: a CardView root holding one plain Button, two
 * AppCompatButtons, an EditText and a TextView, each exposed as a final field. inflate creates the
 * tree and defers to bind. bind resolves the five children in a fixed order and constructs the
 * instance only when all are present. A missing child is reported by its resource name through
 * ErrorReporter, and bind returns null instead of throwing.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogAgencyChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnApplyAgency;

  @NonNull
  public final AppCompatButton btnCreateAgency;

  @NonNull
  public final AppCompatButton btnJoinAgency;

  @NonNull
  public final EditText etAgencyId;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, and each argument is the child
   * bind found under its id.
   */
  private DialogAgencyChoiceBinding(@NonNull CardView rootView, @NonNull Button btnApplyAgency,
      @NonNull AppCompatButton btnCreateAgency, @NonNull AppCompatButton btnJoinAgency,
      @NonNull EditText etAgencyId, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyAgency = btnApplyAgency;
    this.btnCreateAgency = btnCreateAgency;
    this.btnJoinAgency = btnJoinAgency;
    this.etAgencyId = etAgencyId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static DialogAgencyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAgencyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent, and bind would search and cast the
    // wrong view. Passing false and calling addView afterwards avoids that.
    View root = inflater.inflate(R.layout.dialog_agency_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAgencyChoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: the first absent child in the sequence
      // btnApplyAgency, btnCreateAgency, btnJoinAgency, etAgencyId, tvTitle ends the search.
      id = R.id.btnApplyAgency;
      Button btnApplyAgency = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAgency == null) {
        break missingId;
      }

      id = R.id.btnCreateAgency;
      // Casting a null result does not throw, so the null check below catches a missing view. A
      // view of another type under this id makes the cast throw ClassCastException.
      AppCompatButton btnCreateAgency = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAgency == null) {
        break missingId;
      }

      id = R.id.btnJoinAgency;
      AppCompatButton btnJoinAgency = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinAgency == null) {
        break missingId;
      }

      id = R.id.etAgencyId;
      EditText etAgencyId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAgencyId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAgencyChoiceBinding((CardView) rootView, btnApplyAgency, btnCreateAgency,
          btnJoinAgency, etAgencyId, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
