/*
 * Shows one of the signed-in user's stored lists (friends, visitors/fans, followers or following),
 * chosen by the "title" extra, and lets the user search it and act on a row. onCreate reads the
 * extras and calls addFamily, which fills the unfiltered list from saved JSON and attaches the
 * adapter. Typing three or more characters filters that list locally and falls back to a server
 * search when nothing matches. In "Add People To Family" mode the adapter's family action calls
 * sendFamilyRequest, which posts to the server off the main thread and reports the reply in a
 * dialog.
 */
package com.zalderio.live.family;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.ViewUser;
import com.zalderio.live.profilesection.VFFFM;
import com.zalderio.live.profilesection.VisitorFrendsFollowingFanAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalderio.live.Volley.VolleySingleton;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives both the adapter's family action (OnItemFamily) and its plain row click (onItemClick).
 */
public class AddMemberToFamily extends AppCompatActivity
        implements VisitorFrendsFollowingFanAdapter.OnItemFamily,
        VisitorFrendsFollowingFanAdapter.OnItemClickListener {

    private TextView titileBar;
    private EditText inputUid;
    private RecyclerView recicelVIew;
    private ImageView back;

    VisitorFrendsFollowingFanAdapter adapter;

    /**
     * The full, unfiltered rows loaded by addFamily; every filter pass starts from this list, so
     * server results shown in the adapter never replace it.
     */
    private ArrayList<VFFFM> list;

    String data;
    /**
     * Passed to the adapter when it is built; true only for the "Add People To Family" title.
     */
    boolean add_for_family=false;
    String TITILES;
    JSONArray array;
    /**
     * Sent as the family_id form field; stays 0 when the intent has no "family_id" extra.
     */
    int family_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_member_to_family);
        WindowDisplay.fitContent(this);

        WindowDisplay.statusBar(this, 0);
        WindowDisplay.systemUi(this,View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // White navigation bar
        WindowDisplay.navigationBar(this,getResources().getColor(R.color.white));

        titileBar=findViewById(R.id.titileBar);
        inputUid =findViewById(R.id.inputUid);
        recicelVIew=findViewById(R.id.RecicelVIew);
        back=findViewById(R.id.back);

        LinearLayoutManager llm=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recicelVIew.setLayoutManager(llm);

        // Back button
        back.setOnClickListener(view -> finish());

        Intent intent=getIntent();
        // Without a "title" extra nothing is loaded and no adapter is attached until a search
        // creates one.
        if (intent!=null && intent.hasExtra("title")){
             TITILES= intent.getStringExtra("title");

            titileBar.setText(TITILES);

            if (TITILES.equals("Add People")){
                inputUid.setText("");
                inputUid.requestFocus();
                // The keyboard is requested 200 ms after requestFocus so the field is laid out and
                // focused when the request is made.
                inputUid.postDelayed(() -> requestInputFocus(this), 200);

            } else if (TITILES.equals("Add People To Family")) {
                add_for_family=true;
                // Only this mode reads family_id, so other titles send 0 if a family request is
                // ever made.
                family_id=intent.getIntExtra("family_id",0);
            }

            addFamily();

        }

        inputUid.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim();
                // Queries under 3 characters do not filter; shortening the text below 3 shows the
                // full list again.
                if (query.length() >= 3) {
                    filderlist(query);
                } else if (adapter != null) {
                    adapter.filterList(list);
                }
            }
        });
    }
private void addFamily(){
     list=new ArrayList<>();
    try {

        // The title picks which saved JSON array feeds the list; an unknown title, or a key that
        // returns null, gives an empty array and so the "No data available" toast.
        if (TITILES.equals("Add People") || TITILES.equals("Friends") || TITILES.equals("Add People To Family")) {
           array=UserDataSaver.getJSONArrayFromPrefs(this,"friends_json");
        } else if ( TITILES.equals("Visitor") || TITILES.equals("Fans")) {
           array=UserDataSaver.getJSONArrayFromPrefs(this,"visitor_json");
        } else if (TITILES.equals("followers")) {
           array=UserDataSaver.getJSONArrayFromPrefs(this,"followers_json");
        } else if (TITILES.equals("following")) {
            array=UserDataSaver.getJSONArrayFromPrefs(this,"following_json");
        } else {
            array = new JSONArray();
        }
        if (array == null) {
            array = new JSONArray(); // fallback to empty array if null
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj =  array.optJSONObject(i);
            if (obj != null) {
                // Missing fields fall back to empty strings, experience 0 and frame "[]", so a
                // partial saved record still produces a row.
                String uid = obj.optString("uid", "");
                String username = obj.optString("username", "");
                String profileImage = obj.optString("profile_image", "");
                int userExp=obj.optInt("userExp",0);
                String frame= obj.optString("frame", "[]");
                VFFFM item = new VFFFM(uid,profileImage,userExp,username,frame);
                list.add(item);

            }
        }

        // With an empty list no adapter is attached here; filderlist or fetchUsersFromServer
        // attaches an empty one on the first search.
        if (!list.isEmpty()) {
            // 1. Initialize the VFFFM adapter
            adapter= new VisitorFrendsFollowingFanAdapter(this, list,this,add_for_family,this);
            SQLiteHelper dbHelper = new SQLiteHelper(this);
            HashMap<String, String> svgaCache = new HashMap<>();

            // 2. Get all SVGA file info from the local database (URL and Path)
            List<SQLiteHelper.FileModel> localFileModels = dbHelper.getAllFiles();

            // Maps each locally stored SVGA file's URL to its path; if two rows share a URL, the
            // later one wins.
            for (SQLiteHelper.FileModel model : localFileModels) {

                svgaCache.put(model.url, model.path);
            }

            // 3. Pass the map to the Adapter
            adapter.setSvgaCache(svgaCache);

            recicelVIew.setAdapter(adapter); // attach the adapter here

        } else {
            Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show();
        }



    } catch (Exception e) {
        // Any failure while reading or parsing ends with a toast and leaves whatever list was
        // built so far unattached.
        e.printStackTrace();
        Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
    /**
     * The uid match is case-sensitive and the name match is not: query "ann" matches the name
     * "Anna" but not the uid "ANN12".
     */
    private void filderlist(String query) {
        // Initialize list if null
        if (list == null) list = new ArrayList<>();
        // Initialize adapter if null
        if (adapter == null) {
            adapter = new VisitorFrendsFollowingFanAdapter(
                    this,
                    new ArrayList<>(),
                    this,
                    add_for_family,       // Boolean
                    this
            );
            recicelVIew.setAdapter(adapter);
        }

        ArrayList<VFFFM> filteredList = new ArrayList<>();
        for (VFFFM user : list) {
            if (user.getUid().contains(query) || user.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(user);
            }
        }

        adapter.filterList(filteredList); // updates the shown list

        // The server is queried only when no local row matches, so local hits are never merged
        // with server hits.
        if (filteredList.isEmpty()) {
            fetchUsersFromServer(query);
        }
    }
    private void fetchUsersFromServer(String query) {

        // Initialize adapter if null
        if (adapter == null) {
            adapter = new VisitorFrendsFollowingFanAdapter(
                    this,
                    new ArrayList<>(),
                    this,
                    add_for_family,       // Boolean
                    this
            );
            recicelVIew.setAdapter(adapter);
        }

        // Volley method 0 is GET; the query is URL-encoded, while the current uid and token are
        // appended as they are.
        String url = Servers.Search_user + "?query=" + Uri.encode(query) + "&uid=" + MainActivity.currentUid+"&token="+ MainActivity.currentToken;

        StringRequest stringRequest = new StringRequest(
                0, url,
                response -> parseFetchedUsers(this,response),
                error -> handleFetchError(this,error)
        );

        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
    /**
     * Static and handed the activity so the response lambda only forwards to it; a reply with
     * success false is dropped without a message.
     */
    private static void parseFetchedUsers(AddMemberToFamily activity, String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("success")) {
                return;
            }

            JSONArray usersArray = obj.getJSONArray("users");
            ArrayList<VFFFM> fetchedList = new ArrayList<>();

            for (int i = 0; i < usersArray.length(); i++) {
                JSONObject user = usersArray.optJSONObject(i);
                if (user != null) {
                    String uid = user.optString("uid");
                    String username = user.optString("username");
                    // The server calls the photo field "profile_photo", unlike the "profile_image"
                    // key used by the saved lists.
                    String profileImage = user.optString("profile_photo");
                    int userExp = user.optInt("userExp",0);
                    String imageUrl = user.optString("frame", "[]");
                    VFFFM model = new VFFFM(uid, profileImage, userExp,username, imageUrl);
                    fetchedList.add(model);
                }
            }

            // Replaces only what the adapter shows; clearing the query below three characters
            // returns to the local list.
            activity.adapter.filterList(fetchedList);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to parse user data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every network or HTTP error, whatever its cause, is reported as "User not found".
     */
    private static void handleFetchError(AddMemberToFamily activity, VolleyError error) {
        Toast.makeText(activity, "User not found", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void OnItemFamily(VFFFM item) {

        String receiverUID = item.getUid();
        sendFamilyRequest(MainActivity.currentUid, receiverUID);

    }

    /**
     * OkHttp runs the callbacks on a background thread, so each branch switches to the UI thread
     * before touching dialogs.
     */
    private void sendFamilyRequest(String uid, String receiverUID) {

        OkHttpClient client = new OkHttpClient();

        okhttp3.FormBody.Builder formBody = new okhttp3.FormBody.Builder();
        formBody.add("sender_uid", uid);
        formBody.add("receiver_uid", receiverUID);
        formBody.add("family_id", String.valueOf(family_id));
        FormBody body = formBody.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Servers.Send_family_request); // no URL parameters
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> FamilyRequestCallback.handleFailure(new FamilyRequestCallback(AddMemberToFamily.this), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into a string before parsing.
                String responseBody = response.body().string();

                try {
                    JSONObject obj = new JSONObject(responseBody);
                    boolean success = obj.getBoolean("success");

                    // The dialog text prefers "message", then "error", then "Unknown Error".
                    String message = obj.optString("message", obj.optString("error", "Unknown Error"));

                    runOnUiThread(() -> {

                        if (success) {
                            showResultDialog("Success", message, true);
                        } else {
                            showResultDialog("Failed", message, false);
                        }
                    });

                } catch (Exception e) {
                    // A body that is not JSON or lacks a boolean "success" lands here and is shown
                    // as a failure with the exception's message.
                    runOnUiThread(() ->
                            FamilyRequestCallback.handleResponseError(new FamilyRequestCallback(AddMemberToFamily.this), e));
                }
            }
        });
    }

    /**
     * The family request's callback; family/ErrorCallbackRunnable runs its error steps on the main thread.
     */
    static class FamilyRequestCallback {
        /**
         * Held so the static handlers can reach showResultDialog.
         */
        final AddMemberToFamily activity;

        FamilyRequestCallback(AddMemberToFamily activity) {
            this.activity = activity;
        }

        static void handleResponseError(FamilyRequestCallback callback, Exception e) {
            callback.activity.showResultDialog("Failed", e.getMessage(), false);
        }

        static void handleFailure(FamilyRequestCallback callback, IOException e) {
            callback.activity.showResultDialog("Failed", e.getMessage(), false);
        }
    }

    private void showResultDialog(String title, String message, boolean isSuccess) {
        // A reply that comes after the screen is closed has no window to show on.
        if (isFinishing() || isDestroyed()) return;

        // Built anew on each call, so two quick replies show two dialogs.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCancelable(true);

        TextView titleTv = dialog.findViewById(R.id.titleTv);
        TextView msgTv = dialog.findViewById(R.id.messageTv);
        ImageView icon = dialog.findViewById(R.id.icon);
        Button okBtn = dialog.findViewById(R.id.okBtn);

        titleTv.setText(title);
        msgTv.setText(message);

        if (isSuccess) {
            icon.setImageResource(R.drawable.ic_success);
        } else {
            icon.setImageResource(R.drawable.ic_error);
        }

        okBtn.setOnClickListener(v -> dialog.dismiss());

        if (dialog.getWindow() != null) {
            // The transparent window background lets the dialog_message layout's own shape show,
            // and MATCH_PARENT stretches it to the screen width.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
        }
        dialog.show();
    }

    @Override
    public void onItemClick(VFFFM item) {
        // Only "Add People" stays on this screen with a toast; the "Visitor" branch and every
        // other title open ViewUser for the clicked uid.
        if ("Add People".equals(TITILES)) {
            // For Add Family Member
            Toast.makeText(this, "For Add Family Member", Toast.LENGTH_SHORT).show();
        } else if ("Visitor".equals(TITILES)) {
            Intent intent =new Intent(AddMemberToFamily.this, ViewUser.class);
            intent.putExtra("uid",item.getUid());
            startActivity(intent);
        }else {
            Intent intent =new Intent(AddMemberToFamily.this, ViewUser.class);
            intent.putExtra("uid",item.getUid());
            startActivity(intent);
        }
    }



    /**
     * SHOW_IMPLICIT asks for the keyboard as a soft request, which the system may decline; nothing
     * happens if the input service is unavailable.
     */
    private static void requestInputFocus(AddMemberToFamily activity) {


        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.showSoftInput(activity.inputUid, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
