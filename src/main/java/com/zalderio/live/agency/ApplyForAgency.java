/*
 * Runs the screen where a user applies to run an agency or joins an existing one by its ID.
 * onCreate binds the form views and click listeners, hides the submit button if the "Agency" prefs
 * record an earlier application, then opens the create/join choice dialog. A front or back ID
 * picture is picked from the gallery and comes back through onActivityResult, which keeps its URI
 * and shows a preview. Submitting validates the form and posts a multipart request to
 * Servers.ApplyAgency; joining posts uid and code to Servers.Add_hoster. Both requests run
 * asynchronously and pass their ProgressDialog to a callback.
 */
package com.zalderio.live.agency;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import unnamed.AlreadyAppliedOkListener;
import unnamed.ApplyForAgencyClickListener;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DialogDismissListener;
import androidx.activity.EdgeToEdge;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ShowAgencyIdListener;
import unnamed.StringUtils;
import unnamed.SubmitAgencyIdListener;

public class ApplyForAgency extends AppCompatActivity {

    /**
     * Only read in onRequestPermissionsResult, where it selects which result gets a toast.
     */
    private static final int STORAGE_PERMISSION_CODE = 200;
    /**
     * These request codes go to startActivityForResult and come back in onActivityResult, where
     * they decide which slot the picked picture fills, so they must differ.
     */
    private static final int REQUEST_FRONT_IMAGE = 100;
    private static final int REQUEST_BACK_IMAGE = 101;

    /**
     * Set only in onActivityResult after a successful pick. A null value means no picture was
     * chosen, and uploadAgencyData then leaves that part out.
     */
    private Uri fontUri, backUri;
    private EditText agencyname, email, firstName, lastName, nidNumber;
    private ImageView chosed_font, chosed_back;
    private LinearLayout selectFont, select_back, applyAgency;
    /**
     * validateInputs needs at least one of these checked. If both are checked, the upload sends
     * "Individual", because radio_individual is tested first.
     */
    private RadioButton radio_individual, radio_Compnay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_apply_for_agency);
        WindowDisplay.fitContent(this);
        findViewById(R.id.back_button).setOnClickListener(new ApplyForAgencyClickListener(this, 0));
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));
        // These lookups must come after setContentView; before it, findViewById finds nothing and
        // returns null.
        radio_individual = findViewById(R.id.radio_individual);
        radio_Compnay = findViewById(R.id.radio_Compnay);
        agencyname = findViewById(R.id.agencyname);
        email = findViewById(R.id.email);
        firstName = findViewById(R.id.firstName);
        lastName = findViewById(R.id.lastName);
        nidNumber = findViewById(R.id.nidNumber);
        selectFont = findViewById(R.id.selectFont);
        select_back = findViewById(R.id.select_back);
        chosed_font = findViewById(R.id.chosed_font);
        chosed_back = findViewById(R.id.chosed_back);
        applyAgency = findViewById(R.id.applyAgency);
        radio_individual.setOnClickListener(new ApplyForAgencyClickListener(this, 1));
        radio_Compnay.setOnClickListener(new ApplyForAgencyClickListener(this, 2));
        selectFont.setOnClickListener(new ApplyForAgencyClickListener(this, 3));
        select_back.setOnClickListener(new ApplyForAgencyClickListener(this, 4));
        applyAgency.setOnClickListener(new ApplyForAgencyClickListener(this, 5));
        // A successful upload in AgencyApplicationCallback stores isAgency=true in the "Agency" prefs. When
        // it is set, the submit button is hidden and an already-applied dialog is shown.
        SharedPreferences prefs = getSharedPreferences("Agency", MODE_PRIVATE);
        boolean isAgency = prefs.getBoolean("isAgency", false);
        if (isAgency) {
            applyAgency.setVisibility(View.GONE);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Already Applied");
            builder.setMessage("You have already applied for an agency. Please wait for approval before applying again.");
            // Back cannot close this dialog, so the OK button's listener is the only way out of
            // it.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new AlreadyAppliedOkListener(this, 0));
            builder.show();
        }
        // Runs whether or not isAgency is set, so an earlier applicant sees this choice dialog
        // together with the already-applied one.
        showAgencyDialog();
    }

    // Static entry points used by the generated listener classes
    public static void invokeBackPressClick(ApplyForAgency agency, View view) {
        agency.onBackPressClick(view);
    }

    private void onBackPressClick(View view) {
        // Going through the dispatcher lets any registered back callbacks run first. With none
        // registered, the default back behaviour finishes the activity.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public static void invokeClearIndividualClick(ApplyForAgency agency, View view) {
        agency.onClearIndividualClick(view);
    }

    private void onClearIndividualClick(View view) {
        radio_individual.setChecked(false);
    }

    public static void invokeClearCompanyClick(ApplyForAgency agency, View view) {
        agency.onClearCompanyClick(view);
    }

    private void onClearCompanyClick(View view) {
        radio_Compnay.setChecked(false);
    }

    public static void invokeChooseFrontImageClick(ApplyForAgency agency, View view) {
        agency.onChooseFrontImageClick(view);
    }

    private void onChooseFrontImageClick(View view) {
        checkStoragePermission(REQUEST_FRONT_IMAGE);
    }

    public static void invokeChooseBackImageClick(ApplyForAgency agency, View view) {
        agency.onChooseBackImageClick(view);
    }

    private void onChooseBackImageClick(View view) {
        checkStoragePermission(REQUEST_BACK_IMAGE);
    }
    private void checkStoragePermission(int requestCode) {
        // Goes straight to the picker with the same request code, which comes back to
        // onActivityResult.
        openGallery(requestCode);
    }

    private void openGallery(int requestCode) {
        // ACTION_PICK on the external images URI asks a gallery app to return the chosen image's
        // content URI as the result Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // grantResults can be empty if the request was interrupted, so its length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void invokeSubmitClick(ApplyForAgency agency, View view) {
        agency.onSubmitClick(view);
    }

    private void onSubmitClick(View v) {
        // Validation shows its own toast on failure, so a failed check just returns without
        // uploading.
        if (validateInputs()) {
            uploadAgencyData();
        }
    }

    private boolean validateInputs() {
        // The agency type is checked before the text fields, so at most one toast appears per
        // attempt.
        if (!radio_individual.isChecked() && !radio_Compnay.isChecked()) {
            Toast.makeText(this, "Select agency type", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The text is not trimmed, so a field that holds only spaces counts as filled.
        if (agencyname.getText().toString().isEmpty() || email.getText().toString().isEmpty()
                || firstName.getText().toString().isEmpty() || lastName.getText().toString().isEmpty()
                || nidNumber.getText().toString().isEmpty()) {
            Toast.makeText(this, "All fields are required", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void uploadAgencyData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading, please wait...");
        // The dialog cannot be cancelled, so it stays up until the callback or the catch below
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        String uid = MainActivity.currentUid;
        
        if (uid == null || uid.trim().isEmpty()) {
            // Falls back to the uid stored in prefs. If both sources are empty, uid is "" and is
            // still sent.
            uid = UserDataSaver.getStringFromPrefs(this, "uid", "");
        }
        
        // Validation has already ensured one radio is checked, so "Company" here means
        // radio_individual is not checked.
        String agencyType = radio_individual.isChecked() ? "Individual" : "Company";
        String agencyName = StringUtils.textOf(agencyname);
        String emailStr = StringUtils.textOf(email);
        String fName = StringUtils.textOf(firstName);
        String lName = StringUtils.textOf(lastName);
        String nidNum = StringUtils.textOf(nidNumber);

        // Errors while building the request dismiss the dialog here. After the call is made,
        // AgencyApplicationCallback owns progressDialog and dismisses it.
        try {
            // Submit agency form data
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("uid", uid);
            builder.addFormDataPart("agency_type", agencyType);
            builder.addFormDataPart("agency_name", agencyName);
            builder.addFormDataPart("email", emailStr);
            builder.addFormDataPart("first_name", fName);
            builder.addFormDataPart("last_name", lName);
            builder.addFormDataPart("nid_number", nidNum);
            // the ID card pictures picked above go with the application
            if (fontUri != null) builder.addFormDataPart("nid_front", "nid_front.jpg", RequestBody.create(readImageBytes(fontUri), MediaType.parse("image/jpeg")));
            if (backUri != null) builder.addFormDataPart("nid_back", "nid_back.jpg", RequestBody.create(readImageBytes(backUri), MediaType.parse("image/jpeg")));
            MultipartBody requestBody = builder.build();
            Request.Builder reqBuilder = new Request.Builder();
            reqBuilder.url(Servers.ApplyAgency);
            reqBuilder.method("POST", requestBody);
            Request request = reqBuilder.build();
            // A new client is built for each upload, and nothing else in the class keeps it.
            OkHttpClient client = new OkHttpClient();
            // enqueue returns at once; the response arrives later on an OkHttp thread, so code
            // after this line cannot rely on the result.
            client.newCall(request).enqueue(new AgencyApplicationCallback(this, progressDialog));

        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(this, "Error preparing upload: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private byte[] readImageBytes(Uri uri) throws IOException {
        // Try-with-resources closes the buffered source, which also closes the stream opened from
        // the content resolver. readByteArray reads to the end of the stream, so the whole image
        // is held in memory.
        try (BufferedSource source = Okio.buffer(Okio.source(getContentResolver().openInputStream(uri)))) {
            return source.readByteArray();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result without data is ignored, and any earlier choice stays in
        // place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            try {
                Bitmap bitmap;
                // The stream is closed before the views are updated. BitmapFactory.decodeStream
                // returns null for data it cannot decode, and setImageBitmap(null) then shows no
                // image.
                try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // The URI is stored only for the two known request codes; any other code is
                // decoded and then dropped.
                if (requestCode == REQUEST_FRONT_IMAGE) {
                    fontUri = imageUri;
                    chosed_font.setImageBitmap(bitmap);
                    selectFont.setVisibility(View.GONE);
                    chosed_font.setVisibility(View.VISIBLE);
                } else if (requestCode == REQUEST_BACK_IMAGE) {
                    backUri = imageUri;
                    chosed_back.setImageBitmap(bitmap);
                    select_back.setVisibility(View.GONE);
                    chosed_back.setVisibility(View.VISIBLE);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showAgencyDialog() {
        // Uses the framework android.app.AlertDialog, unlike the androidx builder in onCreate.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popup = getLayoutInflater().inflate(R.layout.dialog_agency_choice, null);
        dialogBuilder.setView(popup);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        // Back can still close the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        Button btnCreate = popup.findViewById(R.id.btnCreateAgency);
        Button btnJoin = popup.findViewById(R.id.btnJoinAgency);
        Button btnApply = popup.findViewById(R.id.btnApplyAgency);
        EditText etAgencyId = popup.findViewById(R.id.etAgencyId);
        
        btnCreate.setOnClickListener(new DialogDismissListener(dialog, 0));
        btnJoin.setOnClickListener(new ShowAgencyIdListener(etAgencyId, btnApply, btnCreate, btnJoin, 1));
        btnApply.setOnClickListener(new SubmitAgencyIdListener(this, etAgencyId, dialog, 0));
        dialog.show();
    }

    public static void invokeCreateAgencyClick(AlertDialog dialog, View view) {
        onCreateAgencyClick(dialog, view);
    }

    private static void onCreateAgencyClick(AlertDialog dialog, View view) {
        // The create choice only closes the dialog and leaves the application form on screen.
        dialog.dismiss();
    }

    public static void invokeJoinAgencyClick(EditText etAgencyId, Button btnApply, Button btnCreate, Button btnJoin,
            View view) {
        onJoinAgencyClick(etAgencyId, btnApply, btnCreate, btnJoin, view);
    }

    // Reveals the agency ID input and hides the initial choice buttons
    private static void onJoinAgencyClick(EditText etAgencyId, Button btnApply, Button btnCreate, Button btnJoin,
            View view) {
        etAgencyId.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.VISIBLE);
        btnCreate.setVisibility(View.GONE);
        btnJoin.setVisibility(View.GONE);
    }

    public static void invokeSubmitAgencyIdClick(ApplyForAgency agency, EditText etAgencyId, AlertDialog dialog,
            View view) {
        agency.onSubmitAgencyIdClick(etAgencyId, dialog, view);
    }

    private void onSubmitAgencyIdClick(EditText etAgencyId, AlertDialog dialog, View view) {
        String agencyCode = StringUtils.textOf(etAgencyId);
        // An empty code marks the field with an error and returns before dismiss, so the dialog
        // stays open for another try.
        if (agencyCode.isEmpty()) {
            etAgencyId.setError("Enter Agency ID");
            return;
        }
        // Only MainActivity.currentUid is checked here, without the prefs fallback that
        // uploadAgencyData uses.
        if (MainActivity.currentUid == null || MainActivity.currentUid.isEmpty()) {
            Toast.makeText(this, "Uid Required", Toast.LENGTH_SHORT).show();
            return;
        }
        addHoster(agencyCode, MainActivity.currentUid);
        // The dialog closes as soon as the request is made; the outcome is reported by
        // AgencyJoinCallback.
        dialog.dismiss();
    }

    public static void invokeAlreadyAppliedOkClick(ApplyForAgency agency, DialogInterface dialog1, int which) {
        agency.onAlreadyAppliedOkClick(dialog1, which);
    }

    private void onAlreadyAppliedOkClick(DialogInterface dialog1, int which) {
        dialog1.dismiss();
        Intent i = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are removed. finish then closes this screen as well.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(i);
        finish();
    }

    private void addHoster(String agencyCode, String uid) {
        // Not cancellable, so it stays shown until AgencyJoinCallback handles the response.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding hoster...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("unique_id", agencyCode);
            jsonBody.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();
        // The request sends a form-encoded body with two fields, uid and unique_id, where
        // unique_id holds the entered agency code.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", uid);
        formBuilder.add("unique_id", agencyCode);
        FormBody formBody = formBuilder.build();

        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(Servers.Add_hoster);
        reqBuilder.method("POST", formBody);
        Request request = reqBuilder.build();
        // AgencyJoinCallback receives this activity, the progress dialog and the entered code;
        // this method returns before the response arrives.
        client.newCall(request).enqueue(new AgencyJoinCallback(this, progressDialog, agencyCode));
    }
}
