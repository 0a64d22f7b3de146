/*
 * Wraps the views of the activity_feedback layout so callers reach them as typed fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child in a fixed order and casts it to its widget type. It builds an instance only when
 * every lookup succeeds; otherwise it reports the first missing id. All fields are final and are
 * set once by the private constructor.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding {
  /**
   * Holds the same object as main, since bind passes rootView for both; it is kept private and
   * exposed through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView feedbackBack;

  @NonNull
  public final Spinner feedbackCategory;

  @NonNull
  public final TextView feedbackCharacterCount;

  @NonNull
  public final EditText feedbackContact;

  @NonNull
  public final TextView feedbackImageName;

  @NonNull
  public final LinearLayout feedbackImagePicker;

  @NonNull
  public final ImageView feedbackImagePreview;

  @NonNull
  public final EditText feedbackMessage;

  @NonNull
  public final TextView feedbackRemoveImage;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final Button sendFeedback;

  private ActivityFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull ImageView feedbackBack,
      @NonNull Spinner feedbackCategory, @NonNull TextView feedbackCharacterCount,
      @NonNull EditText feedbackContact, @NonNull TextView feedbackImageName,
      @NonNull LinearLayout feedbackImagePicker, @NonNull ImageView feedbackImagePreview,
      @NonNull EditText feedbackMessage, @NonNull TextView feedbackRemoveImage,
      @NonNull NestedScrollView main, @NonNull Button sendFeedback) {
    this.rootView = rootView;
    this.feedbackBack = feedbackBack;
    this.feedbackCategory = feedbackCategory;
    this.feedbackCharacterCount = feedbackCharacterCount;
    this.feedbackContact = feedbackContact;
    this.feedbackImageName = feedbackImageName;
    this.feedbackImagePicker = feedbackImagePicker;
    this.feedbackImagePreview = feedbackImagePreview;
    this.feedbackMessage = feedbackMessage;
    this.feedbackRemoveImage = feedbackRemoveImage;
    this.main = main;
    this.sendFeedback = sendFeedback;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflating with attachToParent false and adding the root afterwards still lets the inflater use
   * parent to build the root's layout parameters.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a NestedScrollView that holds every listed id. A child found under an
   * id but of another widget type fails its cast with ClassCastException.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // so the code after it reports only the first missing view in this order. For example, if
    // feedbackContact is absent, the three earlier lookups succeed, id is left at
    // R.id.feedbackContact, and the message names that entry.
    missingId: {
      id = R.id.feedbackBack;
      ImageView feedbackBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBack == null) {
        break missingId;
      }

      id = R.id.feedbackCategory;
      Spinner feedbackCategory = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (feedbackCategory == null) {
        break missingId;
      }

      id = R.id.feedbackCharacterCount;
      TextView feedbackCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackCharacterCount == null) {
        break missingId;
      }

      id = R.id.feedbackContact;
      EditText feedbackContact = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackContact == null) {
        break missingId;
      }

      id = R.id.feedbackImageName;
      TextView feedbackImageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageName == null) {
        break missingId;
      }

      id = R.id.feedbackImagePicker;
      LinearLayout feedbackImagePicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackImagePicker == null) {
        break missingId;
      }

      id = R.id.feedbackImagePreview;
      ImageView feedbackImagePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackImagePreview == null) {
        break missingId;
      }

      id = R.id.feedbackMessage;
      EditText feedbackMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessage == null) {
        break missingId;
      }

      id = R.id.feedbackRemoveImage;
      TextView feedbackRemoveImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackRemoveImage == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so it needs no null check; the cast
      // throws if the root is another type.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.sendFeedback;
      Button sendFeedback = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityFeedbackBinding((NestedScrollView) rootView, feedbackBack,
          feedbackCategory, feedbackCharacterCount, feedbackContact, feedbackImageName,
          feedbackImagePicker, feedbackImagePreview, feedbackMessage, feedbackRemoveImage, main,
          sendFeedback);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. After the report the method returns null rather than a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
