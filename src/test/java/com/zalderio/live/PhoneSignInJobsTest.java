/*
 * Runs a phone sign-up and a phone sign-in with Robolectric against StubServer: SignInPhone leads
 * to CrateAccountWithPhone, then VerifyOtp, then the CreateAccount profile form, which must create
 * the account and open MainActivity. Each screen is built from the intent the previous one
 * started, found with SignInJobsTest.awaitStarted. Every step tries a wrong input first and checks
 * its error or toast before the right one. After sign-up the session preferences are cleared, and
 * the same number and password must sign in again.
 */
package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.hbb20.CountryCodePicker;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.zalderio.live.signin.CrateAccountWithPhone;
import com.zalderio.live.signin.CreateAccount;
import com.zalderio.live.signin.SignInPhone;
import com.zalderio.live.signin.VerifyOtp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Phone sign-up (number, code, profile form) and phone sign-in, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
        // a device has an ANDROID_ID; the sign-up form sends it as it is
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-device-1");
    }

    /**
     * Types one character into each of the six code boxes, so code must have at least six
     * characters or substring throws.
     */
    private static void typeCode(VerifyOtp screen, String code) {
        int[] ids = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        for (int i = 0; i < ids.length; i++) Ui.type(screen.findViewById(ids[i]), code.substring(i, i + 1));
    }

    @Test
    public void aNewUserSignsUpWithAPhoneCodeAndCanThenSignInWithThatPhone() throws Exception {
        SignInPhone signIn = Robolectric.buildActivity(SignInPhone.class).setup().get();
        Ui.tap(signIn.findViewById(R.id.go_create_account));
        CrateAccountWithPhone number = Robolectric.buildActivity(CrateAccountWithPhone.class,
                SignInJobsTest.awaitStarted(signIn, CrateAccountWithPhone.class)).setup().get();
        // A two-digit number must be refused with an error on the number field.
        Ui.type(number.findViewById(R.id.phoneNumber), "12");
        Ui.tap(number.findViewById(R.id.go_otp));
        assertEquals("Invalid phone number", ((EditText) number.findViewById(R.id.phoneNumber)).getError().toString());
        Ui.type(number.findViewById(R.id.phoneNumber), "2015550123");
        Ui.tap(number.findViewById(R.id.go_otp));

        VerifyOtp verify = Robolectric.buildActivity(VerifyOtp.class, SignInJobsTest.awaitStarted(number, VerifyOtp.class)).setup().get();
        TextView sent = verify.findViewById(R.id.verifing);
        // The code sent to the user appears in verifing; the wait ends once it is six characters
        // long.
        StubServer.await(() -> sent.getText().length() == 6);
        String code = sent.getText().toString();
        // The wrong code always differs from the real one in its first digit: a code starting with
        // 9 gets 100000, any other gets 999999.
        typeCode(verify, code.startsWith("9") ? "100000" : "999999");
        Ui.tap(verify.findViewById(R.id.go_create_account));
        assertEquals("OTP Not Match", ShadowToast.getTextOfLatestToast());
        typeCode(verify, code);
        Ui.tap(verify.findViewById(R.id.go_create_account));

        Intent form = SignInJobsTest.awaitStarted(verify, CreateAccount.class);
        CreateAccount account = Robolectric.buildActivity(CreateAccount.class, form).setup().get();
        // The number arrives prefilled; only its digits are compared, so formatting in the field
        // does not matter.
        assertEquals("2015550123", ((EditText) account.findViewById(R.id.phoneNumber)).getText().toString().replaceAll("\\D", ""));
        // the form asks for the location; once it is granted, it asks the device where it is (the stand-in knows not)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A shadow grant does not call the activity back, so the permission result is delivered by
        // calling onRequestPermissionsResult directly.
        account.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        StubServer.await(() -> "Location not available".equals(ShadowToast.getTextOfLatestToast()));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The photo's Uri is given to ImagePicker before the picker opens; answer then runs
        // ImagePickerActivity and returns its result to the form.
        ImagePicker.handInImage(Uri.fromFile(photo));
        Ui.tap(account.findViewById(R.id.addIcon));
        SignInJobsTest.answer(account, ImagePickerActivity.class);
        Ui.type(account.findViewById(R.id.userName), "Phone User");
        Ui.type(account.findViewById(R.id.enterPassword), "secret12");
        Ui.tap(account.findViewById(R.id.etDob));
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so this sets 5 February 2000.
        dob.updateDate(2000, 1, 5);
        Ui.tap(dob.getButton(DialogInterface.BUTTON_POSITIVE));
        Spinner gender = account.findViewById(R.id.spinnerGender);
        Ui.tap(gender);
        // The spinner is opened and then set to position 2, which the stored record below reports
        // as Female.
        gender.setSelection(2);
        Ui.tap(account.findViewById(R.id.tramsAndConditions));
        // The number is cleared after everything else is filled, so the tap checks that an empty
        // phone alone blocks the account.
        Ui.type(account.findViewById(R.id.phoneNumber), "");
        Ui.tap(account.findViewById(R.id.crateAccount));
        assertEquals("Enter phone number", ShadowToast.getTextOfLatestToast());
        Ui.type(account.findViewById(R.id.phoneNumber), "2015550123");
        ((CountryCodePicker) account.findViewById(R.id.ccp)).setCountryForNameCode("CA"); // also +1
        Ui.tap(account.findViewById(R.id.crateAccount));
        SignInJobsTest.awaitStarted(account, MainActivity.class);
        android.content.SharedPreferences session = account.getSharedPreferences("MyAppPrefs", 0);
        assertTrue(session.getBoolean("isLogin", false));
        // The record is read with the session the form saved; phone_no joins the +1 code to the
        // digits, and country follows the picker's CA.
        JSONObject user = StubServer.post("userData", "uid", session.getString("uid", ""), "token", session.getString("token", ""));
        assertEquals("Phone User", user.getString("username"));
        assertEquals("+12015550123", user.getString("phone_no"));
        assertEquals("Female", user.getString("gender"));
        assertEquals("CA", user.getString("country"));
        assertTrue(user.getString("profile_photo").startsWith("http"));

        // Clearing MyAppPrefs ends the session on the device while the account stays on the server
        // for the sign-in below.
        account.getSharedPreferences("MyAppPrefs", 0).edit().clear().commit();
        SignInPhone again = Robolectric.buildActivity(SignInPhone.class).setup().get();
        Ui.type(again.findViewById(R.id.phoneNumber), "2015550123");
        // A wrong password must fail with the toast before secret12, the password set at sign-up,
        // succeeds.
        Ui.type(again.findViewById(R.id.enterOtp), "wrong-password");
        Ui.tap(again.findViewById(R.id.singInLayout));
        StubServer.await(() -> "Wrong phone/email or password".equals(ShadowToast.getTextOfLatestToast()));
        Ui.type(again.findViewById(R.id.enterOtp), "secret12");
        Ui.tap(again.findViewById(R.id.singInLayout));
        SignInJobsTest.awaitStarted(again, MainActivity.class);
        assertTrue(again.getSharedPreferences("MyAppPrefs", 0).getBoolean("isLogin", false));
    }
}
