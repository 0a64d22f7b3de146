/*
 * Six-box one-time-code screen used during account creation. For "newUser" launches, onCreate
 * reads the phone details from the intent, shows the full number and calls getCodeFromServer. That
 * method posts the number as multipart form data with OkHttp and, on the UI thread, stores the
 * code from the reply in otp. The create-account click compares the concatenated boxes with otp
 * and, on a match, forwards the phone number and country code to CreateAccount and finishes. Focus
 * moves forward on input and back on delete across the otpFields array.
 */
package com.zalderio.live.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONException;
import org.json.JSONObject;
import com.zalderio.live.Utils.Servers;


public class VerifyOtp extends AppCompatActivity {
    /**
     * The six boxes in display order; that index order drives focus movement and concatenation in
     * getEnteredOtp.
     */
    private EditText[] otpFields;
    private LinearLayout go_create_account;
    private TextView verifing;

    private EditText code1;
    private EditText code2;
    private EditText code3;
    private EditText code4;
    private EditText code5;
    private EditText code6;
    private TextView phoneNumberText;
    /**
     * Code taken from the server reply; it stays null until a successful reply arrives, so every
     * comparison fails before then.
     */
    String otp;
    private String PHONE;
    private String ccp;

    private String generateRandomOtp() {
        SecureRandom r=new SecureRandom();
        // nextInt(900000) yields 0..899999, and adding 100000 gives 100000..999999, so the result
        // always has six digits with no leading zero.
        int otpInt=r.nextInt(900000)+100000;
        return String.valueOf(otpInt);
    }

    private void fillOtpFields(String otp){
        // otp must have at least otpFields.length characters, and each box gets one, e.g. "482913"
        // puts "4" in code1 and "3" in code6.
        for (int i = 0; i < otpFields.length; i++) {
            otpFields[i].setText(String.valueOf(otp.charAt(i)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verify_otp);

        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, 0);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));


        initViews();
        setupEditTextNavigation();
        Intent intent = getIntent();
        String user_for = intent.getStringExtra("user_for");
        // Only "newUser" triggers the request; for any other value otp stays null and no number is
        // shown.
        if (user_for.equals("newUser")) {
            PHONE = intent.getStringExtra("phone_number");
            String fullPhoneNumber = intent.getStringExtra("fullNumber");
            ccp = intent.getStringExtra("ccp");
            phoneNumberText.setText(fullPhoneNumber+"");

            getCodeFromServer(fullPhoneNumber);
        }

        go_create_account.setOnClickListener(v -> {
            String enteredOtp = getEnteredOtp();
            // The boxes are concatenated, so with at most one character per box a length under 6
            // means at least one box is empty.
            if (enteredOtp.length() < 6) {
                Toast.makeText(VerifyOtp.this, "Please enter complete OTP", Toast.LENGTH_SHORT).show();
                return;
            }
            // With otp still null, equals returns false and the mismatch toast is shown.
            if(enteredOtp.equals(otp) == false){
                Toast.makeText(VerifyOtp.this,"OTP Not Match",Toast.LENGTH_SHORT).show();
            } else {
                Intent intent1 = new Intent(VerifyOtp.this, CreateAccount.class);
                intent1.putExtra("phoneNumber",PHONE);
                intent1.putExtra("countrycode",ccp);
                startActivity(intent1);
                finish();
            }
        });

    }

    private void initViews() {
        phoneNumberText = findViewById(R.id.phoneNumber);
        go_create_account = findViewById(R.id.go_create_account);
        code1 = findViewById(R.id.code1);
        code2 = findViewById(R.id.code2);
        code3 = findViewById(R.id.code3);
        code4 = findViewById(R.id.code4);
        code5 = findViewById(R.id.code5);
        code6 = findViewById(R.id.code6);
        verifing = findViewById(R.id.verifing);

        // Built after every findViewById call, so initViews must run before
        // setupEditTextNavigation reads this array.
        otpFields = new EditText[]{code1, code2, code3, code4, code5, code6};
    }

    private void setupEditTextNavigation() {
        for (int i = 0; i < otpFields.length; i++) {
            final int index = i;

            otpFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Advances only when the box holds exactly one character and is not the last,
                    // so the last box keeps focus.
                    if (s.length() == 1 && index < otpFields.length - 1) {
                        otpFields[index + 1].requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Delete in an empty box moves focus to the previous box; returning false leaves the
            // key event unconsumed, so the box still handles it normally.
            otpFields[i].setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL &&
                        otpFields[index].getText().toString().isEmpty() &&
                        index > 0) {
                    otpFields[index - 1].requestFocus();
                }
                return false;
            });
        }
    }

    public String getEnteredOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText field : otpFields) {
            // Empty boxes add nothing, so "1" in code1 and "2" in code2 with the rest empty yields
            // "12".
            otp.append(field.getText().toString());
        }
        return otp.toString();
    }

    private void getCodeFromServer(String fullPhoneNumber){
        // A new client is created for each request.
        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("phone", fullPhoneNumber);
        MultipartBody formBody = bodyBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Servers.GenzBaseUrl + "/api/v1/requestForCode");
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();

        // enqueue runs the call asynchronously, so both callbacks run off the UI thread and post
        // their view and otp updates through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(getApplicationContext(),
                        "Network Error",
                        Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // When the body is null nothing happens, so no toast is shown and otp is left
                // unchanged.
                if (response.body() != null) {
                    String responseData = response.body().string();
                    try {
                        JSONObject jsonResponse = new JSONObject(responseData);
                        // getBoolean and getString throw when a key is missing; the outer catch
                        // turns that into the invalid-response toast.
                        boolean status = jsonResponse.getBoolean("status");
                        String message = jsonResponse.getString("message");

                        runOnUiThread(() -> {
                            if (status) {
                                try {
                                    // A JSONException here is rethrown as RuntimeException inside
                                    // the UI-thread runnable, outside the outer try, so it is not
                                    // caught there.
                                    int otpVal = jsonResponse.getInt("otp");
                                    otp = String.valueOf(otpVal);
                                    verifing.setText(otpVal+"");
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }

                                Toast.makeText(getApplicationContext(),
                                        "OTP: " + otp,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(),
                                        "Error: " + message,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(),
                                "Invalid server response",
                                Toast.LENGTH_SHORT).show());
                    }
                }
            }
        });
    }
}
