/*
 * Click listener for the join choice of the agency dialog: it holds the agency-ID field and three
 * buttons, and on each click hands them to ApplyForAgency.invokeJoinAgencyClick.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalderio.live.agency.ApplyForAgency;

/** The "join agency" lambda of ApplyForAgency's choice dialog, merged by R8 (kind 1). */
public final class ShowAgencyIdListener implements View.OnClickListener {

    private final EditText etAgencyId;
    private final Button btnApply;
    private final Button btnCreate;
    private final Button btnJoin;

    public ShowAgencyIdListener(EditText etAgencyId, Button btnApply, Button btnCreate, Button btnJoin, int kind) {
        this.etAgencyId = etAgencyId;
        this.btnApply = btnApply;
        this.btnCreate = btnCreate;
        this.btnJoin = btnJoin;
    }

    @Override
    public void onClick(View view) {
        // The listener keeps no state of its own, so all of the click's effect on the field and
        // buttons comes from ApplyForAgency.
        ApplyForAgency.invokeJoinAgencyClick(etAgencyId, btnApply, btnCreate, btnJoin, view);
    }
}
