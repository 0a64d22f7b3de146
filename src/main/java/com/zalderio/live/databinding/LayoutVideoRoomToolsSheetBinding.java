/*
 * Holds typed references to the views of the video-room tools sheet so callers need no ID lookups
 * of their own. Either inflate method builds the view tree and passes its root to bind. bind looks
 * up six required children by resource ID in a fixed order. Only when all six are found does it
 * wrap them and the root in one instance; otherwise it reports the resource name of the first
 * missing ID and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutVideoRoomToolsSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolAudience;

  @NonNull
  public final LinearLayout toolMuteMic;

  @NonNull
  public final ImageView toolMuteMicIcon;

  @NonNull
  public final TextView toolMuteMicText;

  @NonNull
  public final LinearLayout toolReport;

  @NonNull
  public final TextView tvToolsTitle;

  private LayoutVideoRoomToolsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolAudience, @NonNull LinearLayout toolMuteMic,
      @NonNull ImageView toolMuteMicIcon, @NonNull TextView toolMuteMicText,
      @NonNull LinearLayout toolReport, @NonNull TextView tvToolsTitle) {
    this.rootView = rootView;
    this.toolAudience = toolAudience;
    this.toolMuteMic = toolMuteMic;
    this.toolMuteMicIcon = toolMuteMicIcon;
    this.toolMuteMicText = toolMuteMicText;
    this.toolReport = toolReport;
    this.tvToolsTitle = tvToolsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRoomToolsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRoomToolsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout params; attaching,
    // when asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_video_room_tools_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRoomToolsSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing ID: if tool_mute_mic is absent, id is R.id.tool_mute_mic when the block
    // exits.
    missingId: {
      id = R.id.tool_audience;
      LinearLayout toolAudience = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolAudience == null) {
        break missingId;
      }

      id = R.id.tool_mute_mic;
      LinearLayout toolMuteMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolMuteMic == null) {
        break missingId;
      }

      id = R.id.tool_mute_mic_icon;
      ImageView toolMuteMicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolMuteMicIcon == null) {
        break missingId;
      }

      id = R.id.tool_mute_mic_text;
      TextView toolMuteMicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolMuteMicText == null) {
        break missingId;
      }

      id = R.id.tool_report;
      LinearLayout toolReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolReport == null) {
        break missingId;
      }

      id = R.id.tv_tools_title;
      TextView tvToolsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root itself to be a
      // LinearLayout.
      return new LayoutVideoRoomToolsSheetBinding((LinearLayout) rootView, toolAudience,
          toolMuteMic, toolMuteMicIcon, toolMuteMicText, toolReport, tvToolsTitle);
    }
    // getResourceName turns the numeric ID back into its resource name for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
