/*
 * Drives the verification centre end to end against the stub server. Each test signs in a new
 * account, opens the profile tab, taps its verify shortcut and builds the Verify activity from the
 * intent that tap recorded, since Robolectric records started activities instead of launching
 * them. The tests then let the main looper run until server answers land, and check the agency and
 * admin lists, where each shortcut leads, the host application form's checks and what the server
 * stored, and the admin centre as seen by a plain account and by an admin.
 */
package com.zalderio.live.Verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.agency.ApplyForAgency;
import com.zalderio.live.agency.HostDashboardActivity;
import com.zalderio.live.profilesection.ProfileJobsTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The verification centre, reached from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest {

    /**
     * Runs before every test, but the server only restarts when a different test class calls, so
     * all tests here share one server state.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /**
     * Each call makes and signs in a new account, so tests do not see each other's sessions even
     * though server data is shared.
     */
    private static Verify verify(String name) throws Exception {
        StubServer.signedIn(name);
        return verify();
    }

    /** The centre as the signed-in user opens it from the profile tab. */
    private static Verify verify() throws Exception {
        // The verify tap only records an intent; building the activity from it and running setup
        // is what creates the screen under test.
        MainActivity main = ProfileJobsTest.profileTab();
        Ui.tap(main.findViewById(R.id.go_to_verify));
        return Robolectric.buildActivity(Verify.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads child 0, the first laid-out row, and expects the view with that id inside it to be a
     * TextView.
     */
    private static String firstRow(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void theCentreListsHotAgenciesAndAdminsAndItsShortcutsOpenTheirScreens() throws Exception {
        Verify verify = verify("Verify User");
        // The list may not exist until the screen has loaded, so it is checked for null before
        // counting; two rows means the server's agencies have been bound.
        StubServer.await(() -> verify.findViewById(R.id.recyclerAgency) != null
                && ((RecyclerView) verify.findViewById(R.id.recyclerAgency)).getChildCount() == 2);
        RecyclerView agencies = verify.findViewById(R.id.recyclerAgency);
        // The second row must be in sight on the screen, not merely laid out.
        Ui.shown(agencies.getChildAt(1));
        assertEquals("Sunrise Agency", firstRow(agencies, R.id.txtAgencyName));

        // Switching to the second tab brings up the admin list, which is waited for in the same
        // null-safe way.
        Ui.tap(((TabLayout) verify.findViewById(R.id.tabLayout)).getTabAt(1).view);
        StubServer.await(() -> verify.findViewById(R.id.recyclerAdmin) != null
                && ((RecyclerView) verify.findViewById(R.id.recyclerAdmin)).getChildCount() == 1);
        RecyclerView admins = verify.findViewById(R.id.recyclerAdmin);
        Ui.shown(admins.getChildAt(0));
        assertEquals("Admin Rana", firstRow(admins, R.id.txtAdminName));
        assertEquals("Members : 24", firstRow(admins, R.id.txtMembers));

        // Each shortcut is checked against the screen it starts; agency_center and be_agency both
        // lead to the agency application form.
        assertEquals(ApplyForAgency.class.getName(), ProfileJobsTest.opens(verify, R.id.agency_center));
        assertEquals(ApplyForAgency.class.getName(), ProfileJobsTest.opens(verify, R.id.be_agency));
        assertEquals(BeHost.class.getName(), ProfileJobsTest.opens(verify, R.id.go_be_host));
        assertEquals(HostDashboardActivity.class.getName(), ProfileJobsTest.opens(verify, R.id.hoster_center));
        assertEquals(AdminCenter.class.getName(), ProfileJobsTest.opens(verify, R.id.go_admin_center));
    }

    @Test
    public void applyingToBeAHostIsRecordedOnceByTheServer() throws Exception {
        Verify verify = verify("Future Host");
        Ui.tap(verify.findViewById(R.id.go_be_host));
        BeHost form = Robolectric.buildActivity(BeHost.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        // Submitting an empty form first flags the missing agency code on the field itself.
        Ui.tap(form.findViewById(R.id.applyAgency));
        assertEquals("Agency code required", ((EditText) form.findViewById(R.id.agencyCode)).getError().toString());

        Ui.type(form.findViewById(R.id.agencyCode), "AG1001");
        Ui.type(form.findViewById(R.id.phoneNumber), "2025550143");
        Ui.type(form.findViewById(R.id.email), "host@example.org");
        // With code, phone and email filled but no live type chosen, the form stops with a toast
        // instead of calling the server.
        Ui.tap(form.findViewById(R.id.applyAgency));
        assertEquals("Select live type", ShadowToast.getTextOfLatestToast());
        Ui.tap(form.findViewById(R.id.radioVideo));
        // An unknown code reaches the server, which refuses it, and the form must stay open.
        Ui.type(form.findViewById(R.id.agencyCode), "AG9999");
        Ui.tap(form.findViewById(R.id.applyAgency));
        StubServer.await(() -> "No agency with code AG9999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, form.isFinishing());
        Ui.type(form.findViewById(R.id.agencyCode), "AG1001");
        Ui.tap(form.findViewById(R.id.applyAgency));
        // Only a code the server accepts makes the form finish, and the wait ends on that.
        StubServer.await(form::isFinishing);
        assertEquals("Application submitted", ShadowToast.getTextOfLatestToast());
        JSONArray applications = ProfileJobsTest.get("/admin/host_applications").getJSONArray("data");
        // Since earlier tests in this class may have added applications, the newest one is taken
        // from the end of the list.
        JSONObject application = applications.getJSONObject(applications.length() - 1);
        assertEquals("AG1001", application.getString("agency_code"));
        assertEquals("Video", application.getString("live_type"));
        // Only the ending of the stored number is checked, so any prefix the app or server adds
        // does not matter.
        assertTrue(application.getString("phone_number").endsWith("2025550143"));

        // A second form for the same signed-in account, built with no starting intent, tries
        // another application; the server refuses it because one is still pending, and this form
        // also stays open.
        BeHost again = Robolectric.buildActivity(BeHost.class).setup().get();
        Ui.type(again.findViewById(R.id.agencyCode), "AG1002");
        Ui.type(again.findViewById(R.id.phoneNumber), "2025550143");
        Ui.type(again.findViewById(R.id.email), "host@example.org");
        Ui.tap(again.findViewById(R.id.radioAudio));
        Ui.tap(again.findViewById(R.id.applyAgency));
        StubServer.await(() -> "You already have an application waiting for review".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, again.isFinishing());
    }

    @Test
    public void theAdminCentreShowsAnAdminsAgencyIncomeAndTellsOthersTheyAreNotAdmin() throws Exception {
        Verify verify = verify("Plain User");
        Ui.tap(verify.findViewById(R.id.go_admin_center));
        // A plain account opens the admin centre, whose progress dialog field the wait below reads
        // directly.
        AdminCenter refused = Robolectric.buildActivity(AdminCenter.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        // the wait shows in a dialog, which goes once the server has answered
        StubServer.await(() -> !refused.progressDialog.isShowing() && ShadowDialog.getLatestDialog() != refused.progressDialog);
        Dialog notAdmin = ShadowDialog.getLatestDialog();
        // Tapping OK on the not-admin dialog is expected to close the admin centre.
        Ui.tap(notAdmin.findViewById(R.id.btnOk));
        assertTrue(refused.isFinishing());

        JSONObject admin = StubServer.signedIn("Admin Asha");
        // The account is raised to admin on the server before the centre is opened, so the app's
        // lookup sees the new type.
        StubServer.post("/admin/user", "uid", admin.getString("uid"), "accountType", "admin");
        Verify verify2 = verify();
        Ui.tap(verify2.findViewById(R.id.go_admin_center));
        AdminCenter center = Robolectric.buildActivity(AdminCenter.class, shadowOf(verify2).getNextStartedActivity()).setup().get();
        // The content root turns visible only once the admin's data has loaded, which is what the
        // wait relies on.
        StubServer.await(() -> center.findViewById(R.id.main).getVisibility() == View.VISIBLE);
        assertEquals("Admin Asha", ((TextView) center.findViewById(R.id.adminName)).getText().toString());
        assertEquals("Id:" + admin.getString("uid"), ((TextView) center.findViewById(R.id.adminId)).getText().toString());
        // A newly promoted admin has no agents yet, hence 0; the income block only has to be
        // shown.
        assertEquals("Number of agents : 0", ((TextView) center.findViewById(R.id.totalAgents)).getText().toString());
        Ui.shown(center.findViewById(R.id.monthlyIncome));
    }
}
