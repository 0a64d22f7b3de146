/*
 * Phone-and-password sign-in screen. onCreate binds the views, attaches the country picker to the
 * phone field, and wires clicks to the forgot-password screen, the phone account-creation screen,
 * the privacy dialog and loginUser. loginUser validates both fields, builds the international
 * number from the picker, shows a blocking progress dialog and calls AuthSessionManager.login,
 * whose callback goes to onLoginResult. onLoginResult opens MainActivity only when the reply holds
 * user data and the session is saved. sendOtp separately posts the picker's number to the send_otp
 * endpoint with Volley.
 */
package com.zalderio.live.signin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.Utils.PrivacyPolicyDialog;
import com.zalderio.live.Utils.WindowDisplay;
import com.hbb20.CountryCodePicker;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import androidx.activity.EdgeToEdge;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;
import unnamed.StringUtils;
import com.zalderio.live.Utils.Servers;

public class SignInPhone extends AppCompatActivity {
    private CountryCodePicker ccp;
    private EditText phoneNumber;
    private EditText enterOtp;
    private LinearLayout privacyPolicy;
    LinearLayout singInLayout;
    LinearLayout go_create_account;
    TextView go_forget_password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sign_in_phone);

        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, 0);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));

        privacyPolicy = findViewById(R.id.privacyPolicy);
        singInLayout = findViewById(R.id.singInLayout);
        ccp = findViewById(R.id.ccp);
        enterOtp = findViewById(R.id.enterOtp);
        phoneNumber = findViewById(R.id.phoneNumber);

        setupCountryPicker();
        go_create_account = findViewById(R.id.go_create_account);
        go_forget_password = findViewById(R.id.go_forget_password);

        go_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignInPhone.this, ForgetPassword.class));
            }
        });

        // go_create_account click pr intent
        go_create_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignInPhone.this, CrateAccountWithPhone.class);
                startActivity(intent);
                // Finishing here means pressing back on the account creation screen does not
                // return to sign-in.
                finish();
            }
        });

        singInLayout.setOnClickListener(v -> loginUser());

        privacyPolicy.setOnClickListener(v -> showFullscreenDialog());

    }

    private void sendOtp(){
        // Reads the combined number from the picker, not the raw field text, so the empty check
        // below applies to that combined value.
        String phone = ccp.getFullNumberWithPlus();
        if (phone.isEmpty()) {
            phoneNumber.setError("Enter phone number");
            phoneNumber.requestFocus();
            return;
        }
        String url =Servers.BaseUrl + "/api/send_otp";
        // The POST body is a JSON object with the single key phone; a failing put is only logged,
        // which leaves the object empty.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // method 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(1, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getBoolean throws when success is missing or not a boolean; the
                            // catch only logs it, so no toast is shown in that case.
                            boolean success = response.getBoolean("success");
                            if (success) {
                                response.getString("otp");
                            } else {
                                Toast.makeText(SignInPhone.this, "Failed to send OTP", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, including an HTTP error status, ends here with the
                        // same generic toast.
                        Toast.makeText(SignInPhone.this, "Network error", Toast.LENGTH_SHORT).show();
                    }
                });

        // A new request queue is created on every call.
        Volley.newRequestQueue(this).add(request);
    }

    private void loginUser() {
        String phone = phoneNumber.getText().toString();
        // The password is read from the view with id enterOtp.
        String password = StringUtils.h(enterOtp);

        if (phone.isEmpty()) {
            phoneNumber.setError("Enter phone number");
            phoneNumber.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            enterOtp.setError("Enter password");
            enterOtp.requestFocus();
            return;
        }

        // Re-registers the field so the picker's full number reflects the current text, e.g.
        // country code 1 with "5550100" gives "+15550100"; the local variable phoneNumber shadows
        // the field from here on.
        ccp.registerCarrierNumberEditText(phoneNumber);
        String phoneNumber = ccp.getFullNumberWithPlus();

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Logging in...");
        // Not cancelable, so the user cannot dismiss it while login is pending; onLoginResult is
        // the only place that dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        AuthSessionManager.login(this, phoneNumber, password, (success, message, userJson) -> {
            onLoginResult(dialog, success, message, userJson);
        });
    }

    private void onLoginResult(ProgressDialog dialog, boolean success, String message, JSONObject userJson) {
        // Dismissed first so that every outcome, including missing account details, clears the
        // dialog.
        dialog.dismiss();

        if (success) {
            // Short-circuit order: saveLoginSession runs only when userObject returns non-null; if
            // either check fails, the user stays on this screen with a toast.
            if (AuthSessionManager.userObject(userJson) != null && AuthSessionManager.saveLoginSession(this, userJson)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(SignInPhone.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes sign-in from the back stack after a successful login.
                finish();
            } else {
                Toast.makeText(this, "Login response is missing account details", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    private void setupCountryPicker() {
        ccp.setAutoDetectedCountry(true);
        ccp.registerCarrierNumberEditText(phoneNumber);
    }

    private void showFullscreenDialog() {
        // Passes the picker's selected country name code along to the dialog.
        PrivacyPolicyDialog.show(this, ccp.getSelectedCountryNameCode());
    }

}
