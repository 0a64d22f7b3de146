package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderio.live.Chat.ChatFragment;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.post.MypostsFragment;
import com.zalderio.live.profilesection.ProfileFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** What MainActivity does for a signed-in user: start-up checks, the bottom bar, and the session gates. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aSignedInUserGoesStraightToTheHomeWithTheirUserData() throws Exception {
        StubServer.signedIn("Ravi Das");
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Intent main = SignInJobsTest.awaitStarted(start, MainActivity.class);
        assertTrue(start.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        StubServer.await(() -> shown(home) instanceof HomeFragment
                && "Ravi Das".equals(UserDataSaver.getStringFromPrefs(context, "username", "")));
    }

    @Test
    public void theBottomBarSwitchesTabsAndPlusAsksForTheMicrophone() throws Exception {
        StubServer.signedIn("Tab User");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(main) instanceof HomeFragment);
        main.findViewById(R.id.nav_live_button).performClick();
        StubServer.await(() -> shown(main) instanceof MypostsFragment);
        main.findViewById(R.id.nav_message_button).performClick();
        StubServer.await(() -> shown(main) instanceof ChatFragment);
        main.findViewById(R.id.nav_profile_button).performClick();
        StubServer.await(() -> shown(main) instanceof ProfileFragment);
        main.findViewById(R.id.nav_home_button).performClick();
        StubServer.await(() -> shown(main) instanceof HomeFragment);

        main.findViewById(R.id.nav_create_button).performClick();
        StubServer.await(() -> true);
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.nav_create_button).performClick();
        StubServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("GoLiveBottomSheet") != null);
    }

    @Test
    public void aBlockedUserSeesTheBlockedDialog() throws Exception {
        JSONObject user = StubServer.signedIn("Blocked Later");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(first) instanceof HomeFragment);
        StubServer.post("/admin/block", "uid", user.getString("uid"), "message", "Blocked for spam");
        // the check reads what the previous start's userData stored, so the dialog shows from the next start on
        Robolectric.buildActivity(MainActivity.class).setup();
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(context, "is_block", 0) == 1);

        MainActivity blocked = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Blocked for spam", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(null, shown(blocked));
    }

    @Test
    public void aSessionTakenOverByAnotherDeviceSendsTheUserBackToTheStart() throws Exception {
        JSONObject user = StubServer.signedIn("Two Devices");
        MainActivity here = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(here) instanceof HomeFragment);
        // another device signs in with the same account, as GetStartedScreen sends check_user
        StubServer.post("check_user", "uid", user.getString("firebseUidOrPhone"), "device_id", "other-device", "force_login", "1");

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignInJobsTest.awaitStarted(restarted, GetStartedScreen.class);
        assertEquals("This account is active on another device", ShadowToast.getTextOfLatestToast());
        assertTrue(context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
