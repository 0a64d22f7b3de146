/*
 * Drives MainActivity in Robolectric against StubServer: each test signs a user in, builds the
 * activity, then waits on the fragment container, dialogs, toasts or started intents. Each build
 * works on the same server state and shared preferences, which the block and takeover tests depend
 * on because one start stores what the next one reads. Besides the launch into the home tab, the
 * tests cover the bottom-bar tabs, the microphone permission gate before the go-live sheet, the
 * sheet's checks and the extras it passes to LiveRoom, the block dialog, losing the session to
 * another device, and the crash screen with its restart.
 */
package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;

import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import com.zalderio.live.Chat.ChatFragment;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.liveroom.LiveRoom;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;


/** What MainActivity does for a signed-in user: start-up checks, the bottom bar, and the session gates. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * The application context, used to read the preferences MainActivity writes while it starts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: starts the stub server and gives the host a Wi-Fi network with
     * internet capability through ProgramStartTest.online.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
        ProgramStartTest.online();
    }

    /**
     * Returns the fragment now filling fragment_container, or null when none has been added, as
     * the blocked test expects.
     */
    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aSignedInUserGoesStraightToTheHomeWithTheirUserData() throws Exception {
        // With a session already present, GetStartedScreen must pass the user on to MainActivity
        // and finish itself without any input.
        StubServer.signedIn("Ravi Das");
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Intent main = SignInJobsTest.awaitStarted(start, MainActivity.class);
        assertTrue(start.isFinishing());

        // MainActivity is built from the intent the launcher fired; the wait needs both the home
        // fragment and the user's name stored under username in the preferences.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        StubServer.await(() -> shown(home) instanceof HomeFragment
                && "Ravi Das".equals(UserDataSaver.getStringFromPrefs(context, "username", "")));
    }

    @Test
    public void theBottomBarSwitchesTabsAndPlusAsksForTheMicrophone() throws Exception {
        StubServer.signedIn("Tab User");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(main) instanceof HomeFragment);
        // Every tap is followed by a wait on the container's fragment type, so home, posts, chat,
        // profile and back to home each prove one button.
        Ui.tap(main.findViewById(R.id.nav_live_button));
        StubServer.await(() -> shown(main) instanceof MypostsFragment);
        Ui.tap(main.findViewById(R.id.nav_message_button));
        StubServer.await(() -> shown(main) instanceof ChatFragment);
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        StubServer.await(() -> shown(main) instanceof ProfileFragment);
        Ui.tap(main.findViewById(R.id.nav_home_button));
        StubServer.await(() -> shown(main) instanceof HomeFragment);

        // RECORD_AUDIO is not granted yet, so this first tap must request it, and the request's
        // first permission must be the microphone.
        Ui.tap(main.findViewById(R.id.nav_create_button));
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // A shadow grant does not deliver a permission result to the activity, so the test taps
        // again and then waits for the sheet tagged GoLiveBottomSheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Ui.tap(main.findViewById(R.id.nav_create_button));
        StubServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("GoLiveBottomSheet") != null);
    }

    @Test
    public void theGoLiveSheetTakesATitleCategoryKindAndSeats() throws Exception {
        StubServer.signedIn("Host User");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(main) instanceof HomeFragment);
        Ui.tap(main.findViewById(R.id.nav_create_button));
        StubServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("GoLiveBottomSheet") != null);
        // requireView returns the sheet's content view; its header must show the signed-in user's
        // name.
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GoLiveBottomSheet")).requireView();
        assertEquals("Host User", ((TextView) sheet.findViewById(R.id.userName)).getText().toString());

        EditText title = sheet.findViewById(R.id.titile);
        // Starting with an empty title must leave the error Enter Title on the field.
        Ui.tap(sheet.findViewById(R.id.start_live));
        assertEquals("Enter Title", title.getError().toString());
        Ui.type(title, "Evening songs");
        // Party is the category the intent later carries; choosing video hides the seat spinner,
        // so audio is chosen before the spinner is tapped.
        Ui.tap(sheet.findViewById(R.id.Party));
        Ui.tap(sheet.findViewById(R.id.video));
        assertEquals(View.GONE, sheet.findViewById(R.id.size_spinner).getVisibility());
        Ui.tap(sheet.findViewById(R.id.auido));
        Ui.tap(sheet.findViewById(R.id.size_spinner));
        // The spinner opens an AlertDialog list; its second row is the choice that the room intent
        // reports below as sitSize 8.
        ListView seats = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        Ui.tap(seats.getChildAt(1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a list runs its item's click once the press has shown
        Ui.tap(sheet.findViewById(R.id.start_live));

        // the room screen would start here (the rooms are their own area)
        Intent room = SignInJobsTest.awaitStarted(main, LiveRoom.class);
        assertEquals("Evening songs", room.getStringExtra("title"));
        assertEquals("Party", room.getStringExtra("category"));
        assertEquals(8, room.getIntExtra("sitSize", 0));
    }

    @Test
    public void aBlockedUserSeesTheBlockedDialog() throws Exception {
        JSONObject user = StubServer.signedIn("Blocked Later");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(first) instanceof HomeFragment);
        // The block is posted only after the first start has settled, so that start cannot have
        // stored is_block.
        StubServer.post("/admin/block", "uid", user.getString("uid"), "message", "Blocked for spam");
        // the check reads what the previous start's userData stored, so the dialog shows from the next start on
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second start fetches the user data again; the wait ends once is_block is stored as 1.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(context, "is_block", 0) == 1);

        MainActivity blocked = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text must be the message sent with the block, and no fragment is added to
        // the container behind it.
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

        // A fresh MainActivity must notice the takeover as it starts, send the user to
        // GetStartedScreen and explain why in a toast.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignInJobsTest.awaitStarted(restarted, GetStartedScreen.class);
        assertEquals("This account is active on another device", ShadowToast.getTextOfLatestToast());
        // An empty getAll proves that every entry in MyAppPrefs was removed, not just the login
        // flag.
        assertTrue(context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    @SuppressWarnings("removal") // SecurityManager: the one way a JVM refuses System.exit
    public void aCrashShowsTheErrorScreenWithItsDetailsAndARestart() throws Exception {
        StubServer.signedIn("Crash User");
        // Android starts the manifest's CaocInitProvider with the process, which installs the crash handler; Robolectric does not
        Robolectric.setupContentProvider(CaocInitProvider.class, "com.zalderio.live.customactivityoncrashinitprovider");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(main) instanceof HomeFragment);
        // Android hands an exception nothing caught to the thread's default handler, here CustomActivityOnCrash's as
        // MyApplication configures it; its last step ends the process, which the test's JVM refuses
        SecurityManager before = System.getSecurityManager();
        // An empty checkPermission lets every other operation through, so checkExit is the one
        // refusal.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the process ends here");
            }
        });
        try {
            // The handler is called directly on the test thread with a made-up exception; the
            // activity it launches from main is what awaitStarted finds below.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("Broken on purpose"));
        } catch (SecurityException ended) {
            assertEquals("the process ends here", ended.getMessage());
        } finally {
            System.setSecurityManager(before);
        }

        // The error screen is built from the intent the handler started, and its details view must
        // name the exception class and message.
        CustomErrorActivity error = Robolectric.buildActivity(CustomErrorActivity.class, SignInJobsTest.awaitStarted(main, CustomErrorActivity.class)).setup().get();
        assertTrue(Ui.shown(error.findViewById(R.id.error_details)) != null
                && ((TextView) error.findViewById(R.id.error_details)).getText().toString().contains("IllegalStateException: Broken on purpose"));
        // Restart must launch MainActivity and finish the error screen.
        Ui.tap(error.findViewById(R.id.restart_button));
        SignInJobsTest.awaitStarted(error, MainActivity.class);
        assertTrue(error.isFinishing());
    }
}
