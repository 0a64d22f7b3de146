package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Forwards clicks inside a dialog to the handler selected by {@code kind},
 * passing the target, the captured dialog and the clicked view.
 */
public final class AudienceDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final AudienceClickHandler target;
    public final BottomSheetDialog dialog;

    public AudienceDialogClickListener(final AudienceClickHandler target, final BottomSheetDialog dialog, final int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The dialog captured at construction goes to every handler along with the clicked view.
        // Kind 0 resets the seat, 1 toggles the mic, and any other value opens the report form.
        switch (kind) {
            case 0:
                AudienceClickHandler.resetSeat(target, dialog, view);
                break;
            case 1:
                AudienceClickHandler.toggleMicFromSheet(target, dialog, view);
                break;
            default:
                AudienceClickHandler.openReportForm(target, dialog, view);
                break;
        }
    }
}
