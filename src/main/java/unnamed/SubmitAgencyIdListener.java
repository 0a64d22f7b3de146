/*
 * Click listener for the agency-ID submit choice of the agency dialog: it holds the screen, the ID
 * field and the dialog, and on each click passes them with the clicked view to
 * ApplyForAgency.invokeSubmitAgencyIdClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.zalderio.live.agency.ApplyForAgency;

/** The "apply with agency ID" lambda of ApplyForAgency's choice dialog, merged by R8 (kind 0). */
public final class SubmitAgencyIdListener implements View.OnClickListener {

    private final ApplyForAgency agency;
    private final EditText etAgencyId;
    private final AlertDialog dialog;

    public SubmitAgencyIdListener(ApplyForAgency agency, EditText etAgencyId, AlertDialog dialog, int kind) {
        this.agency = agency;
        this.etAgencyId = etAgencyId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The listener reads nothing itself, so the ID text and the dialog are handled entirely by
        // ApplyForAgency.
        ApplyForAgency.invokeSubmitAgencyIdClick(agency, etAgencyId, dialog, view);
    }
}
