/*
 * Collects a phone number for a new account and hands it to VerifyOtp. The CountryCodePicker holds
 * the selected country and, once phoneNumber is registered with it, validates and joins the typed
 * digits with that country's code. The button handler first rejects an empty field, then a number
 * the picker judges invalid. Only then does it start VerifyOtp with the typed digits, the full
 * number and the country code.
 */
package com.zalderio.live.signin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;
import com.hbb20.CountryCodePicker;

import unnamed.StringUtils;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class CrateAccountWithPhone extends AppCompatActivity {
    private CountryCodePicker ccp;
    private EditText phoneNumber;
    private EditText userName;
    private LinearLayout go_otp;

    /**
     * Runs inside onCreate, so it finishes before any tap; isValidFullNumber and
     * getFullNumberWithPlus depend on this registration to see the typed digits.
     */
    private void setupCountryPicker() {
        // Enable auto-detect of country based on SIM/locale
        ccp.setAutoDetectedCountry(true);
        // Attach the EditText so the CCP can validate and format
        ccp.registerCarrierNumberEditText(phoneNumber);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_crate_account_with_phone);
        WindowDisplay.fitContent(this);
        ccp=findViewById(R.id.ccp);
        phoneNumber=findViewById(R.id.phoneNumber);
        go_otp = findViewById(R.id.go_otp);
        go_otp.setOnClickListener(view -> {
            // Read before the checks, but used only once both have passed.
            String fullPhone = ccp.getFullNumberWithPlus();
            String user_number= StringUtils.getText(phoneNumber);
            // Tested first, so a blank field shows "Enter phone number" rather than "Invalid phone
            // number".
            if(user_number.isEmpty()){
                phoneNumber.setError("Enter phone number");
                phoneNumber.requestFocus();
                return;
            }
            if (!ccp.isValidFullNumber()) {
                phoneNumber.setError("Invalid phone number");
                phoneNumber.requestFocus();
                return;
            }
            // "user_for" = "newUser" marks a sign-up. The number travels in three forms, for
            // example "+44" as "ccp", the digits as typed as "phone_number", and code plus digits
            // as "fullNumber".
            Intent go=new Intent(this,VerifyOtp.class);
            go.putExtra("user_for", "newUser");
            go.putExtra("phone_number", user_number);
            go.putExtra("fullNumber", fullPhone);
            go.putExtra("ccp", ccp.getSelectedCountryCodeWithPlus());
            startActivity(go);
        });
        setupCountryPicker();

    }
}
