/*
 * Gathers the views of the item_message_sender layout into final typed fields so callers bind a
 * sent message without calling findViewById themselves. Control always runs inflate, then bind,
 * then the private constructor. bind checks sixteen child ids one after another and builds the
 * object only if all of them resolve. On the first id that does not resolve, the lookups stop,
 * that id's resource name goes to ErrorReporter.report, and null is returned in place of a
 * binding. Because the lookups happen once, in bind, holding the binding avoids searching the tree
 * again each time the item is shown.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageSenderBinding {
  /**
   * The tree's top view, kept private and reached through getRoot; each public field is a
   * descendant found from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final ProgressBar audioLoading;

  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final ImageView btnAudioPlay;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final CircleImageView myProfileImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CardView textContainer;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final LinearLayout textMessageContainer;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Reachable only through bind, which has already checked every argument for null before calling
   * it.
   */
  private ItemMessageSenderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioContainer, @NonNull TextView audioDuration,
      @NonNull ProgressBar audioLoading, @NonNull SeekBar audioSeekbar,
      @NonNull ImageView btnAudioPlay, @NonNull CardView imageContainer,
      @NonNull ImageView imageMessage, @NonNull ImageView imageStatus,
      @NonNull CircleImageView myProfileImage, @NonNull TextView statusText,
      @NonNull CardView textContainer, @NonNull TextView textMessage,
      @NonNull LinearLayout textMessageContainer, @NonNull TextView textTime,
      @NonNull CardView videoContainer, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioDuration = audioDuration;
    this.audioLoading = audioLoading;
    this.audioSeekbar = audioSeekbar;
    this.btnAudioPlay = btnAudioPlay;
    this.imageContainer = imageContainer;
    this.imageMessage = imageMessage;
    this.imageStatus = imageStatus;
    this.myProfileImage = myProfileImage;
    this.statusText = statusText;
    this.textContainer = textContainer;
    this.textMessage = textMessage;
    this.textMessageContainer = textMessageContainer;
    this.textTime = textTime;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce matching layout params, because attachToRoot is
    // false; the addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.item_message_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the freshly inflated root, never on parent, so a parent with other children
    // cannot feed wrong views into the fields.
    return bind(root);
  }

  @NonNull
  public static ItemMessageSenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block early; code after the block runs only on failure,
    // because the success path returns from inside it.
    missingId: {
      id = R.id.audio_container;
      LinearLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audio_loading;
      ProgressBar audioLoading = ViewBindings.findChildViewById(rootView, id);
      if (audioLoading == null) {
        break missingId;
      }

      id = R.id.audio_seekbar;
      SeekBar audioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_audio_play;
      ImageView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.my_profile_image;
      CircleImageView myProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (myProfileImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.text_container;
      CardView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // This id is spelled in camelCase while the other ids here use underscores, so the layout
      // must declare it with exactly this spelling or bind fails at this step.
      id = R.id.textMessageContainer;
      LinearLayout textMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (textMessageContainer == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // All sixteen views exist at this point; the root must be a RelativeLayout, or the cast
      // throws ClassCastException before any binding is made.
      return new ItemMessageSenderBinding((RelativeLayout) rootView, audioContainer, audioDuration,
          audioLoading, audioSeekbar, btnAudioPlay, imageContainer, imageMessage, imageStatus,
          myProfileImage, statusText, textContainer, textMessage, textMessageContainer, textTime,
          videoContainer, videoThumbnail);
    }
    // id still holds the value from the lookup that broke out; if text_time were the absent view,
    // the message would end in its full resource name, such as the package:id/text_time form.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
