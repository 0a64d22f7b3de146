/*
 * Holds typed references to the views of the activity_chat_inbox layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or calls bind directly on a view tree it already has. bind
 * looks up each child view in a fixed order and constructs the holder only when all of them are
 * found. Otherwise it reports the resource name of the first missing ID and returns null. The
 * fields are final and set once by the private constructor.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityChatInboxBinding {
  /**
   * This is the same object as main. getRoot returns it so the caller can hand the whole inflated
   * tree on.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnAttach;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final TextView cpBox;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final LinearLayout goToCp;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Not looked up by ID: bind assigns the root view itself, cast to RelativeLayout, so it always
   * equals the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout microphone;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final ImageView soundCaste;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView typingIndicator;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityChatInboxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottom, @NonNull ImageView btnAttach, @NonNull ImageView btnMic,
      @NonNull ImageView buttonSend, @NonNull TextView cpBox, @NonNull EditText editTextMessage,
      @NonNull LinearLayout goToCp, @NonNull ProgressBar loadingProgressBar,
      @NonNull RelativeLayout main, @NonNull LinearLayout microphone,
      @NonNull CircleImageView profileImage, @NonNull RecyclerView recyclerViewChat,
      @NonNull ImageView soundCaste, @NonNull LinearLayout top,
      @NonNull TextView typingIndicator, @NonNull TextView userName) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.btnAttach = btnAttach;
    this.btnMic = btnMic;
    this.buttonSend = buttonSend;
    this.cpBox = cpBox;
    this.editTextMessage = editTextMessage;
    this.goToCp = goToCp;
    this.loadingProgressBar = loadingProgressBar;
    this.main = main;
    this.microphone = microphone;
    this.profileImage = profileImage;
    this.recyclerViewChat = recyclerViewChat;
    this.soundCaste = soundCaste;
    this.top = top;
    this.typingIndicator = typingIndicator;
    this.userName = userName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent is still used to build the root's
    // layout params, but attaching happens separately below, so bind receives the layout's own
    // root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat_inbox, parent, false);
    // When attachToParent is true, parent must be non-null, because the next line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatInboxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block acts as an early exit. Any failed lookup breaks out with id still holding
    // that lookup's ID, skips the constructor call and lands on the error path after the block.
    missingId: {
      // id is reassigned before every lookup so that, on break, it names exactly the view that was
      // not found. For example, if back is found but bottom is not, id equals R.id.bottom when
      // control leaves the block.
      id = R.id.back;
      // findChildViewById searches under rootView for the ID. The cast assumes the layout declares
      // this view with this class; a view of a different class throws ClassCastException instead
      // of taking the missing-view path.
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnAttach;
      ImageView btnAttach = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.button_send;
      ImageView buttonSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.cpBox;
      TextView cpBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cpBox == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      EditText editTextMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.go_to_cp;
      LinearLayout goToCp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goToCp == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root is used directly because it is the top of the layout itself, so no lookup or null
      // check is needed. If the root is not a RelativeLayout, this cast throws.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.microphone;
      LinearLayout microphone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_chat;
      RecyclerView recyclerViewChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = R.id.soundCaste;
      ImageView soundCaste = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (soundCaste == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.typingIndicator;
      TextView typingIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView and main are the same object, passed
      // twice.
      return new ActivityChatInboxBinding((RelativeLayout) rootView, back, bottom, btnAttach,
          btnMic, buttonSend, cpBox, editTextMessage, goToCp, loadingProgressBar, main, microphone,
          profileImage, recyclerViewChat, soundCaste, top, typingIndicator, userName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, giving a readable
    // message, such as one ending in id/bottom when bottom is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // After reporting, the caller receives null instead of a binding, so callers of inflate also
    // get null in that case.
    return null;
  }
}
