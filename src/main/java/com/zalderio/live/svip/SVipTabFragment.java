/*
 * Shows one VIP package as a tab page: its animations, the privileges it grants, its price and
 * duration, and buttons to buy it or send it to another user. newInstance stores the package JSON
 * in the arguments and onCreate reads it back into mParam1. onCreateView parses that JSON to fill
 * the views and set purchaseAmount and productId, which the buy and send handlers read later.
 * isVipActiveForProduct compares the package with the user's saved VIP record. request_server and
 * sendVipToUser post to the server with Volley and, on success, reload the saved user data.
 */
package com.zalderio.live.svip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.opensource.svgaplayer.SVGAImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import androidx.fragment.app.Fragment;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import unnamed.StringUtils;
import com.android.volley.VolleyError;

public class SVipTabFragment extends Fragment {

    /**
     * Key under which newInstance stores the package JSON string in the fragment arguments.
     */
    private static final String ARG_PARAM1 = "param1"; // VIP JSON object

    /**
     * Raw package JSON read from the arguments in onCreate; it stays null if no arguments were
     * set.
     */
    private String mParam1;

    public SVipTabFragment() {}

    /**
     * Passing the JSON through arguments rather than a field lets the system recreate the fragment
     * with the same package.
     */
    public static SVipTabFragment newInstance(String vipJson) {
        SVipTabFragment fragment = new SVipTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vipJson);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView shinyText, abablePrivilice,vidpName,details;
    private SVGAImageView svgaImageView, svip_chat_bubble, svip_frame, svip_medal, svip_name, svip_box;
    private TextView buyNow;
    private TextView sendNow;

    // These two must be set when you parse your VIP package JSON
    private int purchaseAmount = 0;
    /**
     * Both start at 0 and onCreateView overwrites them from the package JSON; if parsing stops
     * before a value is read, that value stays 0 and the buy and send checks compare the balance
     * against 0.
     */
    private int productId = 0;

    /**
     * Reads the saved VIP record stored under "is_vip_json" and decides whether it belongs to this
     * package and has not expired. The record counts only when its id equals currentPackageId and
     * its expiry_date is non-empty and later than now. A missing id reads as -1, so it matches no
     * package unless the package id is also -1. As a side effect it rewrites vidpName,
     * abablePrivilice and the buyNow enabled state, so it must run after onCreateView has looked
     * those views up.
     */
    private boolean isVipActiveForProduct(int currentPackageId) {
        try {
            JSONObject vipInfo = UserDataSaver.getJSONObjectFromPrefs(getContext(), "is_vip_json");
            if (vipInfo != null) {
                int vipPackageId = vipInfo.optInt("id", -1);
                String expiryDateStr = vipInfo.optString("expiry_date", "");

                if (vipPackageId == currentPackageId && !expiryDateStr.isEmpty()) {
                    // The expiry text must follow this pattern and is read in the device's default
                    // time zone; text that cannot be parsed throws, and the catch below shows the
                    // package as not purchased.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date expiryDate = sdf.parse(expiryDateStr);
                    Date now = new Date();

                    // If now equals the expiry instant exactly, before is false and the record is
                    // treated as expired.
                    if (now.before(expiryDate)) {
                        vidpName.setText(vipInfo.optString("name", "VIP") + " Active");
                        abablePrivilice.setText("VIP Active until: " + expiryDateStr);
                        buyNow.setEnabled(false);
                        return true;
                    } else {
                        // The expired branch leaves vidpName unchanged and re-enables buying.
                        abablePrivilice.setText("VIP Expired");
                        buyNow.setEnabled(true);
                        return false;
                    }
                } else {
                    vidpName.setText("No VIP for this package");
                    abablePrivilice.setText("Not purchased");
                    buyNow.setEnabled(true);
                    return false;
                }
            } else {
                vidpName.setText("No VIP");
                abablePrivilice.setText("Not purchased");
                buyNow.setEnabled(true);
                return false;
            }
        } catch (Exception e) {
            // Any failure, including a bad date or missing preferences, ends in the same
            // not-purchased texts and an enabled buy button.
            e.printStackTrace();
            vidpName.setText("No VIP");
            abablePrivilice.setText("Not purchased");
            buyNow.setEnabled(true);
            return false;
        }
    }

    /**
     * Sends the buy request for productid as a form post of uid, token and productid. A
     * non-cancelable progress dialog covers the screen until either listener dismisses it. On
     * success a dialog shows the server message, and tapping OK reloads the saved user data. A
     * failure flag, an unreadable reply or a network error each show a toast instead.
     */
    private void request_server(int productid){
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String uid = MainActivity.currentUid;
        // Method 1 is Volley's POST, so the map from getParams is sent as the form body.
        StringRequest stringRequest = new StringRequest(
                1,
                Servers.Buy_vip,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without success reads as false and takes the toast path with
                            // the server message or the default text.
                            boolean success = jsonObject.optBoolean("success", false);
                            String message = jsonObject.optString("message", "Something went wrong!");

                            if (success) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Congratulations!")
                                        .setMessage(message)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ApiManager.fetchAndSaveUserData(getContext(),MainActivity.currentUid,MainActivity.currentToken);
                                            }
                                        })
                                        .show();
                            } else {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getContext(), "Invalid server response!", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        String errorMsg = "Server error!";
                        // The error text is appended only when present, so the toast never ends in
                        // "null".
                        if (error.getMessage() != null) {
                            errorMsg += " " + error.getMessage();
                        }
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String currentUid = MainActivity.currentUid;
                // A missing uid or token is sent as the literal text "null" rather than as a null
                // map value.
                map.put("uid", currentUid != null ? currentUid : "null");
                String token = MainActivity.currentToken;
                map.put("token", token != null ? token : "null");
                map.put("productid", String.valueOf(productid));
                map.toString();
                return map;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.getCache().clear();
        queue.add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null and the JSON parse in onCreateView fails into its
        // catch, leaving the page mostly unfilled.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_s_vip_tab,
                container,
                false);

        // These views are used later by isVipActiveForProduct and the click handlers, so they must
        // be found before either runs.
        shinyText = view.findViewById(R.id.shinyText);
        svgaImageView = view.findViewById(R.id.svgaImageView);
        svip_frame = view.findViewById(R.id.svip_frame);
        svip_medal = view.findViewById(R.id.svip_medal);
        svip_chat_bubble = view.findViewById(R.id.svip_chat_bubble);
        svip_name = view.findViewById(R.id.svip_name);
        svip_box = view.findViewById(R.id.svip_box);
        abablePrivilice = view.findViewById(R.id.abablePrivilice);
        buyNow = view.findViewById(R.id.buyNow);
        sendNow = view.findViewById(R.id.sendNow);
        vidpName = view.findViewById(R.id.vidpName);
        details = view.findViewById(R.id.details);

        try {
            JSONObject data = new JSONObject(mParam1);

            // The two arrays pair by index, so view i plays url i: svip_box gets "svg" and
            // svip_name gets "entrance_svg". Both arrays must keep the same order and length.
            SVGAImageView[]svgaImageViews = {svgaImageView, svip_frame, svip_medal, svip_box, svip_name,svip_chat_bubble};
            String[] urls = {
                    data.optString("car_svg", ""),
                    data.optString("frame_svg", ""),
                    data.optString("medal_svg", ""),
                    data.optString("svg", ""),
                    data.optString("entrance_svg", ""),
                    data.optString("bubble_svg", ""),
            };
            // An absent key yields an empty string, which is still passed to the loader for that
            // view.
            for (int i = 0; i < svgaImageViews.length; i++) {
                MediaImage.loadSVGALoopFromDBOrNetwork(getActivity(), svgaImageViews[i], urls[i]);
            }

            // The list is filled in a fixed order, one entry per flag. An absent flag defaults to
            // false, so it shows as disabled rather than stopping the parse.
            ArrayList<Privilege> privilegeList = new ArrayList<>();

            // Unlike the optional reads around them, getInt and getString throw when a key is
            // missing. That skips the privilege list, the counts and the details text for this
            // page, while the animations above have already started.
            purchaseAmount = data.getInt("vip_purchase_amount");
            productId = data.getInt("id");
            String dayCount = data.getString("day");

            // Add all privileges
            privilegeList.add(new Privilege("VIP Icon", data.optBoolean("vip_icon", false)));
            privilegeList.add(new Privilege("Unique Frame", data.optBoolean("unique_frame", false)));
            privilegeList.add(new Privilege("Entrance Effect", data.optBoolean("entrance_effect", false)));
            privilegeList.add(new Privilege("Get This Car", data.optBoolean("get_this_car", false)));
            privilegeList.add(new Privilege("More Friends", data.optBoolean("more_friends", false)));
            privilegeList.add(new Privilege("Following Exclusive Bubble", data.optBoolean("following_exclusive_bubble", false)));
            privilegeList.add(new Privilege("Flying Comment", data.optBoolean("flying_comment", false)));
            privilegeList.add(new Privilege("Hide Country", data.optBoolean("hide_country", false)));
            privilegeList.add(new Privilege("Exclusive Gift", data.optBoolean("exclusive_gift", false)));
            privilegeList.add(new Privilege("Prevent For", data.optBoolean("prevent_for", false)));
            privilegeList.add(new Privilege("Being Kicked", data.optBoolean("being_kicked", false)));
            privilegeList.add(new Privilege("Anti Ban", data.optBoolean("anti_ban", false)));
            privilegeList.add(new Privilege("Hidden", data.optBoolean("hidden", false)));
            privilegeList.add(new Privilege("Hide Browsing History", data.optBoolean("hide_browsing_history", false)));
            privilegeList.add(new Privilege("Anti Follow", data.optBoolean("anti_follow", false)));
            privilegeList.add(new Privilege("Vehicle Effect Can't Be Hidden", data.optBoolean("vehicle_effect_cant_be_hidden", false)));
            privilegeList.add(new Privilege("Mini Profile Card Skin", data.optBoolean("mini_profile_card_skin", false)));
            privilegeList.add(new Privilege("Exclusive Profile Card", data.optBoolean("exclusive_profile_card", false)));
            privilegeList.add(new Privilege("Color Fullname", data.optBoolean("color_fullname", false)));
            privilegeList.add(new Privilege("Color ID", data.optBoolean("color_id", false)));
            privilegeList.add(new Privilege("Color Nickname", data.optBoolean("color_nickname", false)));

            RecyclerView recyclerView = view.findViewById(R.id.recyclerPrivileges);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The activity is the adapter's context for inflating rows and resolving the icon
            // colours.
            recyclerView.setAdapter(new PrivilegeAdapter(getActivity(), privilegeList));

            // Update abablePrivilice text with the enabled/disabled counts
            int enabledCount = 0, disabledCount = 0;
            // For example, if 5 of the 21 flags are true, the label reads "Enabled: 5 / Disabled:
            // 16".
            for (Privilege p : privilegeList) {
                if (p.isEnabled()) enabledCount++;
                else disabledCount++;
            }
            abablePrivilice.setText("Enabled: " + enabledCount + " / Disabled: " + disabledCount);
            // For example, an amount of 500 and a day value of "30" show "500 Daimond/ 30 days".
            details.setText(purchaseAmount+" Daimond/ "+dayCount+" days");

        } catch (Exception e) {
            // Parse errors are swallowed, so the page still opens with whatever was set before the
            // failure.
            e.getMessage();
        }

        // Runs after the parse so productId holds this package's id. Every path in
        // isVipActiveForProduct sets abablePrivilice, so the enabled and disabled counts set above
        // are always replaced by the VIP status text.
        isVipActiveForProduct(productId);

        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(v.getContext())
                        .setTitle("Confirm Purchase")
                        .setMessage("Are you sure you want to buy this VIP package?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The locally saved diamond balance must be at least
                                // purchaseAmount when Yes is tapped; a balance of exactly 500
                                // against a price of 500 passes. The confirmation toast appears
                                // once the request is queued, before the server replies; the real
                                // outcome arrives in request_server's listeners.
                                if (UserDataSaver.getintgFromPrefs(getContext(),"diamonds",0) >= purchaseAmount) {
                                    request_server(productId);
                                    Toast.makeText(v.getContext(),"Purchase Confirmed!",Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(v.getContext(),"Not enough diamonds!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        sendNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_send_diamonds, null);
                EditText edtReceiverUid = dialogView.findViewById(R.id.edtReceiverUid);
                TextView tvBalance = dialogView.findViewById(R.id.tvBalance);

                // The balance is read once when the dialog opens and used for both the label and
                // the check below, so changes while the dialog is open are not seen.
                int balance = UserDataSaver.getintgFromPrefs(getContext(), "diamonds", 0);
                tvBalance.setText("Your balance: " + balance + " diamonds");

                AlertDialog dialog = new AlertDialog.Builder(v.getContext())
                        .setTitle("Send VIP Package")
                        .setView(dialogView)
                        .setPositiveButton("Send", null)
                        .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                        .create();

                // Replace the positive button's handler so the dialog stays open on invalid input
                dialog.setOnShowListener(d -> {
                    // The positive button exists only after the dialog is shown, which is why it
                    // is fetched inside the show listener.
                    Button btnSend = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    btnSend.setOnClickListener(vv -> {
                        // The receiver UID must be longer than four characters: "1234" is rejected
                        // with an error on the field and "12345" goes on to the balance check.
                        String receiverUid = StringUtils.textOf(edtReceiverUid);

                            if (receiverUid.length() <= 4) {
                                edtReceiverUid.setError("Enter receiver UID");
                                return;
                            }
                            if (receiverUid.isEmpty()) {
                                edtReceiverUid.setError("Enter receiver UID");
                                return;
                            }

                            // Uses the same rule as buying: the balance read when the dialog
                            // opened must be at least purchaseAmount.
                            if (balance < purchaseAmount) {
                                Toast.makeText(v.getContext(), "Not enough diamonds!", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The toast and dismissal happen right after the request is queued,
                            // before the server has answered.
                            sendVipToUser(productId, receiverUid);
                            Toast.makeText(v.getContext(), "VIP package sent to UID: " + receiverUid, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    );
                });
                dialog.show();
            }
        });

        return view;
    }

    /**
     * Posts sender_uid, token, receiver_uid and productid to the send endpoint, with the same
     * blocking progress dialog and reply handling as request_server. Here success must be present
     * in the reply; getBoolean throws when it is missing, and that leads to the invalid-response
     * toast. The uid and token are put into the map exactly as held, with no "null" text
     * substitution.
     */
    private void sendVipToUser(int productId, final String receiverUid) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = Servers.Send_vip;
        StringRequest stringRequest = new StringRequest(
                1,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            String message = jsonObject.optString("message", "Something went wrong!");
                            if (success) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("VIP Sent!")
                                        .setMessage(message)
                                        .setPositiveButton("OK", (dialog, which) -> {
                                            dialog.dismiss();
                                            ApiManager.fetchAndSaveUserData(getContext(), MainActivity.currentUid, MainActivity.currentToken);
                                        })
                                        .show();
                            } else {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Invalid server response!", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), "Server error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("sender_uid", MainActivity.currentUid);
                map.put("token", MainActivity.currentToken);
                map.put("receiver_uid", receiverUid);
                map.put("productid", String.valueOf(productId));
                return map;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.getCache().clear();
        queue.add(stringRequest);
    }
}
