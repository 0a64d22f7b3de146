/*
 * Covers the start screen's sign-in routes with Robolectric against StubServer: email sign-up into
 * the profile form, Google and Facebook sign-in with their cancels, a Facebook account without an
 * email, a forgotten password, the language choice and the privacy policy dialog. Each screen is
 * built from the intent the previous one started, which awaitStarted finds, while sign-in screens
 * started for a result are run and answered by answer. createProfile and createdAccount fill the
 * RegstationSuportForGoogle form and read back what the server stored. awaitStarted and answer are
 * static, and other test classes in this package call them.
 */
package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.language.Langaguge;
import com.zalderio.live.signin.ForgetPassword;
import com.zalderio.live.signin.RegstationSuportForGoogle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The sign-in jobs of the start screen, from the launcher to the home tab, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Each test starts StubServer and marks the network online before any screen is built.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
        ProgramStartTest.online();
    }

    /** Waits until from starts an activity of class next (other intents, such as permission requests, are passed over). */
    public static Intent awaitStarted(Activity from, Class<?> next) throws InterruptedException {
        // A one-slot array lets the lambda record the match, since a lambda cannot assign a local
        // variable.
        Intent[] found = new Intent[1];
        StubServer.await(() -> {
            // Each pass drains started intents until one matches or none are left; intents that
            // don't match are consumed, and any started after the match stay queued.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                // An intent without a component is skipped rather than compared.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(next.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Fills the new account's profile form as a person would (birth date from the picker, a gender, the terms) and creates it. */
    static void createProfile(RegstationSuportForGoogle form) throws InterruptedException {
        // A birth year of 2000 passes the age check, and the first create tap, made before the
        // terms are ticked, must be refused with the terms toast.
        pickBirthDate(form, 2000);
        Ui.tap(form.findViewById(R.id.genderFemale));
        Ui.tap(form.findViewById(R.id.crateAccount));
        assertEquals("Accept Terms and Conditions", ShadowToast.getTextOfLatestToast());
        Ui.tap(form.findViewById(R.id.tramsAndConditions));
        Ui.tap(form.findViewById(R.id.crateAccount));
    }

    /** Creates the account from the filled form and reads it back as the server stores it. */
    static JSONObject createdAccount(RegstationSuportForGoogle form) throws Exception {
        createProfile(form);
        awaitStarted(form, MainActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // uid and token are read from MyAppPrefs, where the finished sign-up saved the session.
        String uid = app.getSharedPreferences("MyAppPrefs", 0).getString("uid", "");
        String token = app.getSharedPreferences("MyAppPrefs", 0).getString("token", "");
        return StubServer.post("userData", "uid", uid, "token", token);
    }

    /**
     * Opens the birth date picker, sets 1 February of the given year (months are zero-based) and
     * confirms it.
     */
    static void pickBirthDate(RegstationSuportForGoogle form, int year) {
        Ui.tap(form.findViewById(R.id.etDob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 1, 1);
        Ui.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theProfileFormRefusesABadEmailAChildAndAMissingGender() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegstationSuportForGoogle.class)
                .putExtra("googleUid", "g-kid").putExtra("googleName", "Kid").putExtra("googleEmail", "kid@example");
        RegstationSuportForGoogle form = Robolectric.buildActivity(RegstationSuportForGoogle.class, intent).setup().get();
        // The terms are ticked first, so each later tap stops at the next check in turn: email,
        // birth date, age, then gender.
        Ui.tap(form.findViewById(R.id.tramsAndConditions));
        Ui.tap(form.findViewById(R.id.crateAccount));
        assertEquals("Enter A Valid Email", ((EditText) form.findViewById(R.id.email)).getError().toString());
        Ui.type(form.findViewById(R.id.email), "kid@example.org");
        Ui.tap(form.findViewById(R.id.crateAccount));
        assertEquals("Select date of birth", ShadowToast.getTextOfLatestToast());
        // A birth year ten years back fails the 13-year minimum whatever today's date is.
        pickBirthDate(form, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10);
        Ui.tap(form.findViewById(R.id.crateAccount));
        assertEquals("You must be at least 13 years old to register.", ShadowToast.getTextOfLatestToast());
        pickBirthDate(form, 2000);
        Ui.tap(form.findViewById(R.id.crateAccount));
        assertEquals("Select gender", ShadowToast.getTextOfLatestToast());
        // After all these refusals the create button must still be enabled.
        assertTrue(form.findViewById(R.id.crateAccount).isEnabled());
    }

    @Test
    public void newUserSignsUpWithEmailReachesTheHomeTabAndStaysSignedInAfterARestart() throws Exception {
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        EditText email = start.findViewById(R.id.email_address);
        EditText password = start.findViewById(R.id.login_password);

        // An invalid email must set an error on the email field, then a valid email with an empty
        // password must set one on the password field.
        Ui.type(email, "not-an-email");
        Ui.type(password, "secret12");
        Ui.tap(start.findViewById(R.id.create_account));
        assertEquals("Enter a valid email address", email.getError().toString());
        Ui.type(email, "new.user@example.org");
        Ui.type(password, "");
        Ui.tap(start.findViewById(R.id.create_account));
        assertEquals("Enter password", password.getError().toString());

        Ui.type(password, "secret12");
        // With both fields valid, create must show an AlertDialog, whose positive button is tapped
        // before the email sign-in.
        Ui.tap(start.findViewById(R.id.create_account));
        StubServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Ui.type(password, "secret12");
        Ui.tap(start.findViewById(R.id.continue_email));
        // Continue with email must open the profile form, passing the typed address as
        // googleEmail.
        Intent form = awaitStarted(start, RegstationSuportForGoogle.class);
        assertEquals("new.user@example.org", form.getStringExtra("googleEmail"));

        RegstationSuportForGoogle profile = Robolectric.buildActivity(RegstationSuportForGoogle.class, form).setup().get();
        Ui.type(profile.findViewById(R.id.userName), "New User");
        createProfile(profile);
        Intent main = awaitStarted(profile, MainActivity.class);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        StubServer.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        // The home tab must appear and a token must be saved in MyAppPrefs.
        assertNotNull(home.getSharedPreferences("MyAppPrefs", 0).getString("token", null));

        // a cold start: the launcher again, which sends the signed-in user on, and MainActivity's verified-email gate lets them in
        GetStartedScreen again = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, awaitStarted(again, MainActivity.class)).setup().get();
        StubServer.await(() -> restarted.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        // No further activity may be started, so the email gate sent the user nowhere else.
        assertNull(shadowOf(restarted).getNextStartedActivity());
        assertTrue(restarted.getSharedPreferences("MyAppPrefs", 0).getBoolean("isLogin", false));
    }

    /** Runs the sign-in screen that from started for a result (a stand-in's) and hands its answer back. */
    static void answer(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // The request is only peeked while waiting, so one for another class is not consumed; once
        // it matches, it is taken off the queue.
        StubServer.await(() -> {
            Intent i = shadowOf(from).peekNextStartedActivityForResult() == null ? null : shadowOf(from).peekNextStartedActivityForResult().intent;
            return i != null && i.getComponent().getClassName().equals(screen.getName());
        });
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        // The requested screen runs with the request intent, and the result code and data it set
        // are handed back to from through receiveResult.
        Activity answered = Robolectric.buildActivity(screen, request).setup().get();
        shadowOf(from).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    @Test
    public void googleAndFacebookSignInReachTheHomeAndACancelStaysOnTheStart() throws Exception {
        // The app's own device id is sent with the seeded sign-ups, so those accounts carry this
        // device.
        String device = AuthSessionManager.getDeviceId(RuntimeEnvironment.getApplication());
        // Null account details make the Google screen end in the failure toast and the Facebook
        // screen in the cancel toast.
        GoogleSignIn.handInAccount(null, null, null);
        FacebookActivity.handInAccount(null, null, null);
        GetStartedScreen cancelled = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Ui.tap(cancelled.findViewById(R.id.go_home));
        answer(cancelled, SignInHubActivity.class);
        assertEquals("Google sign-in failed (12501). Please try again.", ShadowToast.getTextOfLatestToast());
        Ui.tap(cancelled.findViewById(R.id.go_facebook));
        answer(cancelled, FacebookActivity.class);
        assertEquals("Facebook sign-in cancelled", ShadowToast.getTextOfLatestToast());
        // A cancel must leave the start screen open.
        assertFalse(cancelled.isFinishing());

        // The account is created on the server first; its Google id is stored as google-g-77 while
        // the one handed in is g-77, and the Facebook one below is fb-88 in both places.
        StubServer.post("google_signup", "googleUid", "google-g-77", "googleName", "Gita", "device_id", device);
        GoogleSignIn.handInAccount("g-77", "Gita", "gita@example.org");
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Ui.tap(start.findViewById(R.id.go_home));
        answer(start, SignInHubActivity.class);
        awaitStarted(start, MainActivity.class);

        StubServer.post("google_signup", "googleUid", "fb-88", "googleName", "Faye", "device_id", device);
        FacebookActivity.handInAccount("fb-88", "Faye", "faye@example.org");
        GetStartedScreen again = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Ui.tap(again.findViewById(R.id.go_facebook));
        answer(again, FacebookActivity.class);
        awaitStarted(again, MainActivity.class);
    }

    @Test
    public void aFacebookAccountWithoutAnEmailIsStoredWithTheOneTypedInTheForm() throws Exception {
        // With no email from Facebook the form's email must start empty, and the address typed
        // there is what the server must store.
        FacebookActivity.handInAccount("fb-90", "Noor", null);
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Ui.tap(start.findViewById(R.id.go_facebook));
        answer(start, FacebookActivity.class);
        RegstationSuportForGoogle form = Robolectric.buildActivity(RegstationSuportForGoogle.class,
                awaitStarted(start, RegstationSuportForGoogle.class)).setup().get();
        assertEquals("", ((EditText) form.findViewById(R.id.email)).getText().toString());
        Ui.type(form.findViewById(R.id.email), "noor@example.org");
        assertEquals("noor@example.org", createdAccount(form).getString("email"));
    }

    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        // The typed email must carry over to ForgetPassword, whose send button must end in the
        // reset toast.
        Ui.type(start.findViewById(R.id.email_address), "reset.me@example.org");
        Ui.tap(start.findViewById(R.id.forgot_password));
        ForgetPassword forgot = Robolectric.buildActivity(ForgetPassword.class, awaitStarted(start, ForgetPassword.class)).setup().get();
        assertEquals("reset.me@example.org", ((EditText) forgot.findViewById(R.id.email_address)).getText().toString());
        Ui.tap(forgot.findViewById(R.id.go_otp));
        StubServer.await(() -> "Password reset email sent. Please check your inbox.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theChosenLanguageReachesTheNewAccountsProfile() throws Exception {
        // The default locale is saved because the language choice changes it for the whole JVM; it
        // is restored once the change is checked.
        Locale before = Locale.getDefault();
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Ui.tap(start.findViewById(R.id.lang));
        Langaguge languages = Robolectric.buildActivity(Langaguge.class, awaitStarted(start, Langaguge.class)).setup().get();
        // The list's second row is the choice whose locale check below expects the language code
        // bn.
        Ui.tap(((RecyclerView) languages.findViewById(R.id.recyclerViewLanguages)).getChildAt(1));
        Ui.tap(languages.findViewById(R.id.save));
        GetStartedScreen restarted = Robolectric.buildActivity(GetStartedScreen.class, awaitStarted(languages, GetStartedScreen.class)).setup().get();
        assertEquals("bn", Locale.getDefault().getLanguage());
        Locale.setDefault(before);

        GoogleSignIn.handInAccount("g-bn", "Bina", "bina@example.org");
        Ui.tap(restarted.findViewById(R.id.go_home));
        answer(restarted, SignInHubActivity.class);
        RegstationSuportForGoogle form = Robolectric.buildActivity(RegstationSuportForGoogle.class,
                awaitStarted(restarted, RegstationSuportForGoogle.class)).setup().get();
        // The profile's Languages field must hold the chosen language's display name, not its
        // code.
        assertEquals("বাংলা (Bangla)", createdAccount(form).getString("Languages"));
    }

    @Test
    public void thePrivacyPolicyOpensOverTheStartAndCloses() throws Exception {
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        Ui.tap(start.findViewById(R.id.privacyPolicy));
        // The policy opens as a dialog over the start screen rather than as a new activity.
        Dialog policy = ShadowDialog.getLatestDialog();
        // Robolectric's WebView neither measures nor draws; the page it was given is what a person would read
        WebView page = policy.findViewById(R.id.dialogWebView);
        // The page is checked through the HTML last passed to loadDataWithBaseURL.
        StubServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Nothing is shared with anyone else."));
        Ui.tap(policy.findViewById(R.id.closeDialogBtn));
        // The close button must dismiss the dialog.
        assertFalse(policy.isShowing());
    }
}
