package unnamed;

import android.content.DialogInterface;

import com.zalderio.live.agency.ApplyForAgency;

/** The "OK" lambda of ApplyForAgency's already-applied dialog, merged by R8 (kind 0). */
public final class AlreadyAppliedOkListener implements DialogInterface.OnClickListener {

    private final ApplyForAgency agency;

    public AlreadyAppliedOkListener(ApplyForAgency agency, int kind) {
        this.agency = agency;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApplyForAgency.invokeAlreadyAppliedOkClick(agency, dialog, which);
    }
}
