/*
 * Exercises the agency screens reached from the profile against the stub server. One test fills in
 * the agency application, hands it an ID picture through a faked picker result, then checks that
 * the server refuses a second application and that the reopened form hides its submit button and
 * says so. The other seeds an approved agency with one host and daily records by direct POSTs,
 * lets a newly signed-in user fail and then succeed at joining by code, and checks the hoster
 * list's totals, order, per-host calendar, invite text and the host dashboard.
 */
package com.zalderio.live.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.vip.VipJobsTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Base64;

/** Agencies from the profile: applying for one, joining one by code, the owner's hoster list and a host's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AgencyJobsTest {

    /**
     * Bytes served as the content of the picked ID image.
     */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The tests use the most recent alert dialog as the create-or-join choice that the application
     * form shows when it opens.
     */
    private static AlertDialog choice() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anApplicationWithTheIdCardIsStoredAndAlreadyAppliedShowsNextTime() throws Exception {
        // A one-slot array through which signedInWith hands back the signed-in user's record.
        JSONObject[] me = new JSONObject[1];
        MainActivity main = VipJobsTest.signedInWith("Agency Applicant", 0, me);
        ApplyForAgency form = VipJobsTest.openFromProfile(main, R.id.go_to_apply_agency, ApplyForAgency.class);
        // Choosing create leaves the application form itself on screen.
        Ui.tap(choice().findViewById(R.id.btnCreateAgency));

        // Submitting with no type picked stops at a toast before any other field is checked.
        Ui.tap(form.findViewById(R.id.applyAgency));
        assertEquals("Select agency type", ShadowToast.getTextOfLatestToast());
        Ui.tap(form.findViewById(R.id.radio_Compnay));
        Ui.tap(form.findViewById(R.id.radio_individual));
        // The two type buttons act as one group, so picking individual clears company.
        assertEquals(false, ((android.widget.RadioButton) form.findViewById(R.id.radio_Compnay)).isChecked());
        Ui.type(form.findViewById(R.id.agencyname), "Star Hosts");
        Ui.type(form.findViewById(R.id.email), "star@hosts.example");
        Ui.type(form.findViewById(R.id.firstName), "Asha");
        Ui.type(form.findViewById(R.id.lastName), "Rai");
        Ui.type(form.findViewById(R.id.nidNumber), "1234567");
        Ui.tap(form.findViewById(R.id.selectFont));
        // The front-image button starts a picker for a result; its intent is taken so the answer
        // can be sent back to the same request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri front = Uri.parse("content://media/external/images/media/11");
        // The content URI is given a stream of the picture bytes so the form can read the image it
        // receives.
        shadowOf(form.getContentResolver()).registerInputStream(front, new ByteArrayInputStream(PICTURE));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(front));
        // The chosen image's preview must now be on screen before submitting.
        Ui.shown(form.findViewById(R.id.chosed_font));
        Ui.tap(form.findViewById(R.id.applyAgency));
        VipJobsTest.started(form, MainActivity.class);
        assertEquals("Application received; it will be reviewed", ShadowToast.getTextOfLatestToast());

        // A direct POST with the same uid shows the server itself refuses a second application,
        // whatever the app would do.
        assertEquals("You have already applied for an agency", StubServer.post("applyAgency", "uid", me[0].getString("uid"),
                "agency_type", "Individual", "agency_name", "Again", "email", "a@b.example", "first_name", "A", "last_name", "B",
                "nid_number", "1").getString("message"));
        ApplyForAgency again = Robolectric.buildActivity(ApplyForAgency.class, new Intent(main, ApplyForAgency.class)).setup().get();
        // Reopening the form for the same account must hide the submit button.
        assertEquals(View.GONE, again.findViewById(R.id.applyAgency).getVisibility());
        boolean told = false;
        // Every shown dialog is searched, not only the latest, since the choice dialog may also be
        // open; told becomes true if any dialog still showing holds a view whose text contains the
        // phrase.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, "already applied for an agency", View.FIND_VIEWS_WITH_TEXT);
            told |= d.isShowing() && !found.isEmpty();
        }
        assertTrue(told);
    }

    @Test
    public void aHostJoinsByCodeAndTheHosterListShowsHostsByEarningsWithTheirCalendarCodeAndDashboard() throws Exception {
        // The owner account, its application and the approval are all made straight on the server;
        // approval returns the agency code that hosts join with.
        JSONObject owner = StubServer.post("google_signup", "googleUid", "agency-owner-" + System.nanoTime(), "googleName", "Owner",
                "device_id", "agency-owner-device").getJSONObject("user");
        StubServer.post("applyAgency", "uid", owner.getString("uid"), "agency_type", "Company", "agency_name", "Moon Agency",
                "email", "moon@agency.example", "first_name", "Mo", "last_name", "On", "nid_number", "42");
        String code = StubServer.post("/admin/approve_agency", "uid", owner.getString("uid")).getString("unique_id");
        JSONObject star = StubServer.post("google_signup", "googleUid", "agency-star-" + System.nanoTime(), "googleName", "Star Host",
                "device_id", "agency-star-device").getJSONObject("user");
        // Star Host joins the agency by code and gets a day of 900 coins, before the signed-in new
        // host is created.
        StubServer.post("add_hoster", "uid", star.getString("uid"), "unique_id", code);
        StubServer.post("/admin/host_day", "uid", star.getString("uid"), "date", "2026-12-14", "active_hours", "3", "coin_earned", "900");
        JSONObject[] me = new JSONObject[1];
        MainActivity main = VipJobsTest.signedInWith("New Host", 0, me);
        // The new host's single day is 120 coins, so the agency totals expected later are 900 +
        // 120.
        StubServer.post("/admin/host_day", "uid", me[0].getString("uid"), "date", "2026-12-15", "active_hours", "1.5", "coin_earned", "120");

        ApplyForAgency form = VipJobsTest.openFromProfile(main, R.id.go_to_apply_agency, ApplyForAgency.class);
        AlertDialog join = choice();
        Ui.tap(join.findViewById(R.id.btnJoinAgency));
        Ui.type(join.findViewById(R.id.etAgencyId), "99999");
        Ui.tap(join.findViewById(R.id.btnApplyAgency));
        // An unknown code is refused by the server and shown as a toast.
        StubServer.await(() -> "No agency with code 99999".equals(ShadowToast.getTextOfLatestToast()));
        // The form is rebuilt for a second attempt, which brings a fresh choice dialog to join
        // through.
        form = Robolectric.buildActivity(ApplyForAgency.class, new Intent(main, ApplyForAgency.class)).setup().get();
        AlertDialog joinAgain = choice();
        Ui.tap(joinAgain.findViewById(R.id.btnJoinAgency));
        Ui.type(joinAgain.findViewById(R.id.etAgencyId), code);
        Ui.tap(joinAgain.findViewById(R.id.btnApplyAgency));
        // Confirming the success dialog is what moves on to the hoster list.
        Ui.tap(VipJobsTest.dialogTitled("Success").getButton(DialogInterface.BUTTON_POSITIVE));
        HosterListActivity list = Robolectric.buildActivity(HosterListActivity.class, VipJobsTest.started(form, HosterListActivity.class)).setup().get();

        StubServer.await(() -> "Moon Agency".equals(text(list.getWindow().getDecorView(), R.id.userName)));
        assertEquals("Agency Code:" + code, text(list.getWindow().getDecorView(), R.id.agentcode));
        assertEquals("2", text(list.getWindow().getDecorView(), R.id.totalHostsValue));
        // Two hosters, and 900 + 120 coins give 1020, shown with a grouping separator as 1,020.
        assertEquals("1,020", text(list.getWindow().getDecorView(), R.id.totalEarningsValue));
        RecyclerView hosters = list.findViewById(R.id.hosters);
        StubServer.await(() -> hosters.getChildCount() == 2);
        // Rows come ordered by earnings, so Star Host with 900 is first and New Host with 120
        // second.
        assertEquals("Star Host", text(hosters.getChildAt(0), R.id.userName));
        assertEquals("New Host", text(hosters.getChildAt(1), R.id.userName));

        // Tapping a hoster opens a calendar dialog; New Host has one day on record, so one row is
        // expected, labelled by month and day.
        Ui.tap(hosters.getChildAt(1));
        RecyclerView days = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerViewCalendar);
        StubServer.await(() -> days.getChildCount() == 1);
        assertEquals("Dec 15", text(days.getChildAt(0), R.id.tvDate));
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        Ui.tap(list.findViewById(R.id.inviteHost));
        // The invite tap starts an intent that wraps the share intent under EXTRA_INTENT, as a
        // chooser does, and its text must end with the agency code.
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Agency code: " + code));
        Ui.tap(list.findViewById(R.id.openDashboard));
        HostDashboardActivity dashboard = Robolectric.buildActivity(HostDashboardActivity.class, VipJobsTest.started(list, HostDashboardActivity.class)).setup().get();
        Ui.shown(dashboard.findViewById(R.id.hostLevel));
        // The dashboard opened from the list is expected to show level 0 for this host.
        assertEquals("Level 0", text(dashboard.getWindow().getDecorView(), R.id.hostLevel));
    }
}
