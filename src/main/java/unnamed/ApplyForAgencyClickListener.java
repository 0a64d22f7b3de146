package unnamed;

import android.view.View;

import com.zalderio.live.agency.ApplyForAgency;

/** The click lambdas R8 merged from ApplyForAgency; kind picks the one. */
public final class ApplyForAgencyClickListener implements View.OnClickListener {

    private final ApplyForAgency agency;
    private final int kind;

    public ApplyForAgencyClickListener(ApplyForAgency agency, int kind) {
        this.agency = agency;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ApplyForAgency.invokeBackPressClick(agency, view);
                break;
            case 1:
                // Individual picked: the two radios sit in no group, so Company is cleared
                ApplyForAgency.invokeClearCompanyClick(agency, view);
                break;
            case 2:
                ApplyForAgency.invokeClearIndividualClick(agency, view);
                break;
            case 3:
                ApplyForAgency.invokeChooseFrontImageClick(agency, view);
                break;
            case 4:
                ApplyForAgency.invokeChooseBackImageClick(agency, view);
                break;
            default:
                ApplyForAgency.invokeSubmitClick(agency, view);
                break;
        }
    }
}
