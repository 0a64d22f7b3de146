/*
 * Robolectric tests of the family screens, each run against the stub server started before it.
 * Some tests build their state through the app's own forms. Others post straight to the server
 * (signups, create_family, invites, rooms, EP) and then open the main screen, which saves the
 * user's family under "family_json" in preferences before the profile's family entry is used.
 * Activities started by a screen are built with open from the intent that screen started, and view
 * text is read through text once StubServer.await sees the asynchronous load finish.
 */
package com.zalderio.live.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.createFamily.ApplyForFamily;
import com.zalderio.live.createFamily.CreateFamily;
import com.zalderio.live.family.familybagelevel.FamilyBageLevel;
import com.zalderio.live.vip.VipJobsTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Base64;

/** Families from the profile: creating one, its screen with level, members and their live rooms, the badge tabs. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    /** A 1x1 PNG, as the gallery hands over a picked image. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Starts the stub server before every test method.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /**
     * Builds the activity of class next from the intent that VipJobsTest.started returns for from
     * and next, and runs it through setup so its views exist.
     */
    private static <T extends Activity> T open(Activity from, Class<T> next) throws Exception {
        return Robolectric.buildActivity(next, VipJobsTest.started(from, next)).setup().get();
    }

    /**
     * The id must name a TextView; any other view type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aFamilyCreatedWithNameNoteAndImageOpensWithItsLevelAndMembers() throws Exception {
        JSONObject[] me = new JSONObject[1];
        MainActivity main = VipJobsTest.signedInWith("Family Founder", 0, me);
        CreateFamily intro = VipJobsTest.openFromProfile(main, R.id.go_to_family, CreateFamily.class);
        Ui.tap(intro.findViewById(R.id.go_apply_family));
        ApplyForFamily form = open(intro, ApplyForFamily.class);

        // Submitting before an image is picked only shows a toast and creates nothing.
        Ui.tap(form.findViewById(R.id.createFamily));
        assertEquals("Please select an image!", ShadowToast.getTextOfLatestToast());
        Ui.tap(form.findViewById(R.id.openImageChoser));
        // The chooser is started for a result. The test takes that intent and answers it with a
        // content URI whose stream is registered to return the PNG bytes, so the form can read the
        // picked image.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PICTURE));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Ui.shown(form.findViewById(R.id.chosedImaged));
        Ui.type(form.findViewById(R.id.familyName), "Night Owls");
        Ui.type(form.findViewById(R.id.familyNote), "We sing late");
        Ui.tap(form.findViewById(R.id.createFamily));

        Family family = open(form, Family.class);
        // With the founder as the only member, the count reads 1.
        StubServer.await(() -> text(family, R.id.membarlist).equals("Family members 1/220"));
        assertEquals("Night Owls", text(family, R.id.famailyName));
        assertEquals("We sing late", text(family, R.id.notes));
        // A new family shows level 1 as current and level 2 as next.
        assertEquals("1", text(family, R.id.CurrentlevelNo));
        assertEquals("2", text(family, R.id.nextLevel));
        RecyclerView members = family.findViewById(R.id.membersList);
        StubServer.await(() -> members.getChildCount() == 1);
        assertEquals("Family Founder", ((TextView) members.getChildAt(0).findViewById(R.id.username)).getText().toString());
        // Checks that no toast with this text appeared while the member list was built.
        assertFalse(ShadowToast.showedToast("MIndex 0 out of range"));
        // the profile's family entry now opens this screen rather than the intro
        assertEquals(1, UserDataSaver.getJSONArrayFromPrefs(main, "family_json").length());
    }

    @Test
    public void theFamilyScreenShowsItsMembersLiveRoomsAndTheBadgeLevelsHaveFourTabs() throws Exception {
        // The owner is created by google_signup with a nanoTime-based uid, so each run gets a new
        // account, and the owner never signs in to the app.
        JSONObject owner = StubServer.post("google_signup", "googleUid", "fam-owner-" + System.nanoTime(), "googleName", "Owner",
                "device_id", "fam-owner-device").getJSONObject("user");
        String familyId = StubServer.post("create_family", "uid", owner.getString("uid"), "token", owner.getString("token"),
                "family_name", "Singers", "family_note", "Evenings").getJSONObject("family").getString("id");
        JSONObject me = StubServer.signedIn("Family Member");
        // The owner invites the signed-in user, and that user accepts, which gives the family two
        // members.
        StubServer.post("send_family_request", "sender_uid", owner.getString("uid"), "receiver_uid", me.getString("uid"), "family_id", familyId);
        StubServer.post("accept_family_request", "uid", me.getString("uid"), "token", me.getString("token"), "family_id", familyId);
        // The owner opens an audio room, which the family screen is expected to list among its
        // members' rooms.
        StubServer.post("rooms", "uid", owner.getString("uid"), "token", owner.getString("token"), "title", "Owner sings",
                "type", "Audio", "channel_name", "Channel_Audio" + owner.getString("uid"), "country_code", "NP");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the main screen has saved the joined family, so the profile entry opens
        // Family directly.
        StubServer.await(() -> UserDataSaver.getJSONArrayFromPrefs(main, "family_json").length() == 1);

        Family family = VipJobsTest.openFromProfile(main, R.id.go_to_family, Family.class);
        StubServer.await(() -> text(family, R.id.membarlist).equals("Family members 2/220"));
        // Advancing the main looper by two seconds lets delayed main-thread work run before the
        // rooms list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rooms = family.findViewById(R.id.family_membar_rooms);
        // Waits for both the adapter item and the laid-out child view, since the row is read next.
        StubServer.await(() -> rooms.getAdapter().getItemCount() == 1 && rooms.getChildCount() == 1);
        Ui.shown(rooms.getChildAt(0));
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        // findViewsWithText collects every view under the row whose text matches the room title,
        // and exactly one must match.
        rooms.getChildAt(0).findViewsWithText(title, "Owner sings", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());

        Ui.tap(family.findViewById(R.id.go_to_family_bage_level));
        TabLayout tabs = open(family, FamilyBageLevel.class).findViewById(R.id.tabLayout);
        // The badge-level screen has four tabs, and the last one, at index 3, is "Challenger".
        assertEquals(4, tabs.getTabCount());
        assertEquals("Challenger", tabs.getTabAt(3).getText().toString());
        // Tapping the last tab must not throw.
        Ui.tap(tabs.getTabAt(3).view);
    }

    @Test
    public void aUserFoundBySearchIsInvitedAndBecomesAMemberOnAcceptingWhileARefusalAddsNobody() throws Exception {
        JSONObject host = StubServer.signedIn("Family Host");
        String familyId = StubServer.post("create_family", "uid", host.getString("uid"), "token", host.getString("token"),
                "family_name", "Dancers", "family_note", "Weekends").getJSONObject("family").getString("id");
        // Two more accounts are created straight on the server, and neither of them signs in to
        // the app.
        JSONObject guest = StubServer.post("google_signup", "googleUid", "fam-guest-" + System.nanoTime(), "googleName", "Guest Dancer",
                "device_id", "fam-guest-device").getJSONObject("user");
        JSONObject other = StubServer.post("google_signup", "googleUid", "fam-other-" + System.nanoTime(), "googleName", "Other Dancer",
                "device_id", "fam-other-device").getJSONObject("user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> UserDataSaver.getJSONArrayFromPrefs(main, "family_json").length() == 1);
        Family family = VipJobsTest.openFromProfile(main, R.id.go_to_family, Family.class);
        StubServer.await(() -> text(family, R.id.membarlist).equals("Family members 1/220"));

        // Runs the same invite flow for both users: open the add-member screen, search by uid, tap
        // the single result's add button and confirm the "Success" dialog.
        for (JSONObject invited : new JSONObject[] {guest, other}) {
            Ui.tap(family.findViewById(R.id.go_add_member_in_family));
            AddMemberToFamily add = open(family, AddMemberToFamily.class);
            Ui.type(add.findViewById(R.id.inputUid), invited.getString("uid"));
            RecyclerView found = add.findViewById(R.id.RecicelVIew);
            // Typing the uid alone brings up the result; no search button is tapped.
            StubServer.await(() -> found.getChildCount() == 1);
            Ui.tap(found.getChildAt(0).findViewById(R.id.addFamilyBtn));
            StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.titleTv) != null);
            assertEquals("Success", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleTv)).getText().toString());
            Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        }
        // One invitee accepts and the other rejects, both directly on the server, after both
        // invites were sent from the app.
        StubServer.post("accept_family_request", "uid", guest.getString("uid"), "token", guest.getString("token"), "family_id", familyId);
        StubServer.post("reject_family_request", "uid", other.getString("uid"), "token", other.getString("token"), "family_id", familyId);

        // A fresh Family activity reloads the members; the count of 2 covers the host and the
        // guest who accepted, not the one who refused.
        Family again = Robolectric.buildActivity(Family.class, new Intent(main, Family.class)).setup().get();
        StubServer.await(() -> text(again, R.id.membarlist).equals("Family members 2/220"));
        RecyclerView members = again.findViewById(R.id.membersList);
        StubServer.await(() -> members.getChildCount() == 2);
        // The accepted guest is the second row, after the host.
        assertEquals("Guest Dancer", ((TextView) members.getChildAt(1).findViewById(R.id.username)).getText().toString());
    }
    @Test
    public void aFamilyAtTheTopOfALevelRangeShowsTheRangesLastLevel() throws Exception {
        JSONObject host = StubServer.signedIn("Family Climber");
        String familyId = StubServer.post("create_family", "uid", host.getString("uid"), "token", host.getString("token"),
                "family_name", "Climbers", "family_note", "Up").getJSONObject("family").getString("id");
        // levels 1-10 span coins 0-9999 (data.json), so 9995 EP is level 10, the last of that range
        StubServer.post("update_family_ep", "uid", host.getString("uid"), "token", host.getString("token"),
                "family_id", familyId, "ep", "9995");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> UserDataSaver.getJSONArrayFromPrefs(main, "family_json").length() == 1);
        Family family = VipJobsTest.openFromProfile(main, R.id.go_to_family, Family.class);
        // Waits until the EP view shows the posted value, so the level is read after the family
        // has loaded.
        StubServer.await(() -> text(family, R.id.currentEp).equals("9995"));
        assertEquals("10", text(family, R.id.CurrentlevelNo));
    }
}
