/*
 * Builds and shows a bottom-sheet tool menu for an audience member in the video room. Its three
 * actions open the audience list, toggle the microphone, or open the feedback form prefilled with
 * room details. Each action dismisses the sheet first. The mic action works only while the user
 * holds a seat (currentSeat above 0). It reuses the room's own mic button by simulating a click,
 * so mute state stays in that button's tag. The static helpers repeat the lambda bodies with the
 * handler passed in explicitly.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.profilesection.FeedbackActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class AudienceClickHandler implements View.OnClickListener {
    final VideoAudince audience;

    public AudienceClickHandler(VideoAudince audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View v) {
        // A fresh sheet is inflated on every click, so no listener or label state carries over
        // between openings.
        BottomSheetDialog dialog = new BottomSheetDialog(this.audience);
        View sheet = this.audience.getLayoutInflater().inflate(R.layout.layout_video_room_tools_sheet, null);
        dialog.setContentView(sheet);
        LinearLayout toolShare = (LinearLayout) sheet.findViewById(R.id.tool_audience);
        LinearLayout toolMuteMic = (LinearLayout) sheet.findViewById(R.id.tool_mute_mic);
        LinearLayout toolReport = (LinearLayout) sheet.findViewById(R.id.tool_report);
        TextView muteText = (TextView) sheet.findViewById(R.id.tool_mute_mic_text);

        // The label is switched to Unmute only when the user is seated and the mic button's tag is
        // the string muted. For example, currentSeat 2 with tag muted shows Unmute, while
        // currentSeat 0 keeps the layout's text.
        if (this.audience.currentSeat > 0 && VideoAudince.getMicButton(this.audience) != null && "muted".equals(VideoAudince.getMicButton(this.audience).getTag()) && muteText != null) {
            muteText.setText("Unmute");
        }

        if (toolShare != null) {
            toolShare.setOnClickListener((view) -> {
                dialog.dismiss();
                VideoAudince.showAudienceList(0, this.audience, false);
            });
        }

        if (toolMuteMic != null) {
            toolMuteMic.setOnClickListener((view) -> {
                dialog.dismiss();
                if (this.audience.currentSeat > 0 && VideoAudince.getMicButton(this.audience) != null) {
                    // performClick runs the mic button's own listener, so the mute logic and its
                    // tag are kept in one place.
                    VideoAudince.getMicButton(this.audience).performClick();
                } else {
                    Toast.makeText(this.audience, "Join seat to mute/unmute microphone", 0).show();
                }

            });
        }

        if (toolReport != null) {
            toolReport.setOnClickListener((view) -> {
                dialog.dismiss();

                try {
                    Intent intent = new Intent(this.audience, FeedbackActivity.class);
                    // The context ends with an empty Reason: line for the user to fill in on the
                    // form.
                    String reportContext = "Video Room Report\n" + "Room ID: " + VideoAudince.getRoomId(this.audience) + "\n" + "Host UID: " + VideoAudince.getHostUid(this.audience) + "\n" + "Audience UID: " + MainActivity.currentUid + "\n" + "Reason: ";
                    intent.putExtra("report_context", reportContext);
                    this.audience.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this.audience, "Unable to open report form", 0).show();
                }

            });
        }

        dialog.show();
    }

    static void resetSeat(AudienceClickHandler handler, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        VideoAudince.showAudienceList(0, handler.audience, false);
    }

    static void toggleMicFromSheet(AudienceClickHandler handler, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        if (handler.audience.currentSeat > 0 && VideoAudince.getMicButton(handler.audience) != null) {
            VideoAudince.getMicButton(handler.audience).performClick();
        } else {
            Toast.makeText(handler.audience, "Join seat to mute/unmute microphone", 0).show();
        }
    }

    static void openReportForm(AudienceClickHandler handler, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // Unlike the lambda, this helper has no try/catch, so a failure to start the activity
        // reaches the caller.
        Intent intent = new Intent(handler.audience, FeedbackActivity.class);
        intent.putExtra("report_context", "Video Room Report\n" + "Room ID: " + VideoAudince.getRoomId(handler.audience) + "\n" + "Host UID: " + VideoAudince.getHostUid(handler.audience) + "\n" + "Audience UID: " + MainActivity.currentUid + "\n" + "Reason: ");
        handler.audience.startActivity(intent);
    }
}
