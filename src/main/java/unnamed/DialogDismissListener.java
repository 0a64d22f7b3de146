package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zalderio.live.agency.ApplyForAgency;

/** The "create agency" lambda of ApplyForAgency's choice dialog, merged by R8 (kind 0). */
public final class DialogDismissListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ApplyForAgency.invokeCreateAgencyClick(dialog, view);
    }
}
