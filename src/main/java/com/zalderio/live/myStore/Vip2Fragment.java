/*
 * Shows the user's cached VIP package. It parses the "is_vip_json" preference and, only when
 * status is true and expiry_date is in the future, loads six SVGA decorations, lists the package's
 * privilege flags and prints its price and duration. The package id and price read there are kept
 * in fields. isVipActiveForProduct then rereads the same preference to set the VIP name, the
 * status text and the buy button, replacing the privilege summary. When the data is missing,
 * inactive, expired, or has a date that fails to parse, none of these views is filled.
 */
package com.zalderio.live.myStore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.svip.Privilege;
import com.zalderio.live.svip.PrivilegeAdapter;
import com.opensource.svgaplayer.SVGAImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.fragment.app.Fragment;
import org.json.JSONObject;
import com.zalderio.live.Utils.Servers;

public class Vip2Fragment extends Fragment {

    private SVGAImageView svgaImageView;
    private SVGAImageView svip_frame;
    private SVGAImageView svip_medal;
    private SVGAImageView svip_chat_bubble;
    private SVGAImageView svip_name;
    private SVGAImageView svip_box;

    private TextView vidpName;
    private TextView abablePrivilice;
    private TextView buyNow;
    private TextView sendNow;

    private TextView details;

    /**
     * Both stay 0 unless the VIP JSON supplies vip_purchase_amount and id. productId is the value
     * later compared in isVipActiveForProduct.
     */
    private int purchaseAmount = 0;
    private int productId = 0;

    private TextView shinyText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip2, container, false);

        // Initialize all SVG SVGAImageViews
        svgaImageView = view.findViewById(R.id.svgaImageView);
        svip_frame = view.findViewById(R.id.svip_frame);
        svip_medal = view.findViewById(R.id.svip_medal);
        svip_chat_bubble = view.findViewById(R.id.svip_chat_bubble);
        svip_name = view.findViewById(R.id.svip_name);
        svip_box = view.findViewById(R.id.svip_box);

        // UI components
        abablePrivilice = view.findViewById(R.id.abablePrivilice);
        buyNow = view.findViewById(R.id.buyNow);
        sendNow = view.findViewById(R.id.sendNow);

        vidpName = view.findViewById(R.id.vidpName);

        details=view.findViewById(R.id.details);

        // An empty string means no VIP data is cached, and every step below is skipped.
        String isVipStr = UserDataSaver.getStringFromPrefs(getActivity(), "is_vip_json", "");

        try {
            if (!isVipStr.isEmpty()) {
                JSONObject vipObj = new JSONObject(isVipStr);

                boolean status = vipObj.optBoolean("status", false);
                // org.json can render a JSON null as the text "null", which is why the condition
                // below also rejects that literal.
                String expiryDateStr = vipObj.optString("expiry_date", null);

                if (status && expiryDateStr != null && !expiryDateStr.equals("null")) {

                    // Parse expiry date
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    // The text must match the yyyy-MM-dd HH:mm:ss pattern above. Any other shape
                    // throws ParseException, which the outer catch absorbs, leaving the screen
                    // unfilled.
                    Date expiryDate = sdf.parse(expiryDateStr);
                    Date currentDate = new Date();

                    // before is strict, so an expiry exactly equal to the current time counts as
                    // expired.
                    if (expiryDate != null && currentDate.before(expiryDate)) {

                        try {
                            // SVG URL fields
                            String[] urls = {
                                    vipObj.optString("car_svg", ""),
                                    vipObj.optString("frame_svg", ""),
                                    vipObj.optString("medal_svg", ""),
                                    vipObj.optString("svg", ""),
                                    vipObj.optString("bubble_svg", ""),
                                    vipObj.optString("entrance_svg", "")
                            };

                            SVGAImageView[] views = {
                                    svgaImageView,
                                    svip_frame,
                                    svip_medal,
                                    svip_box,
                                    svip_chat_bubble,
                                    svip_name
                            };

                            for (int i = 0; i < views.length; i++) {

                                SVGAImageView view1 = views[i];
                                String svg = urls[i];

                                // A blank or missing name skips that view, so it keeps its layout
                                // content.
                                if (svg != null && !svg.trim().isEmpty()) {

                                    // Stored values are used as file names under the vip_svgs path
                                    // of Servers.BaseUrl.
                                    String fullUrl = Servers.BaseUrl + "/api/v1/vip_svgs/" + svg;

                                    MediaImage.loadSVGALoopFromDBOrNetwork(
                                            getActivity(),
                                            view1,
                                            fullUrl
                                    );
                                }
                            }




                            // ---------------- Privileges Setup ----------------
                            ArrayList<Privilege> privileges = new ArrayList<>();
                         // getInt and getString throw when a key is missing or not convertible.
                         // That jumps to the inner catch before any privilege row, summary or
                         // price text is set. productId then keeps its previous value, which is 0
                         // on first creation.
                         purchaseAmount = vipObj.getInt("vip_purchase_amount");
                            productId = vipObj.getInt("id");
                             String days= vipObj.getString("day");
                            // Each flag is read with optBoolean, so a missing flag shows as
                            // disabled instead of failing.
                            privileges.add(new Privilege("VIP Icon", vipObj.optBoolean("vip_icon", false)));
                            privileges.add(new Privilege("Unique Frame", vipObj.optBoolean("unique_frame", false)));
                            privileges.add(new Privilege("Entrance Effect", vipObj.optBoolean("entrance_effect", false)));
                            privileges.add(new Privilege("Get This Car", vipObj.optBoolean("get_this_car", false)));
                            privileges.add(new Privilege("More Friends", vipObj.optBoolean("more_friends", false)));
                            privileges.add(new Privilege("Following Exclusive Bubble", vipObj.optBoolean("following_exclusive_bubble", false)));
                            privileges.add(new Privilege("Flying Comment", vipObj.optBoolean("flying_comment", false)));
                            privileges.add(new Privilege("Hide Country", vipObj.optBoolean("hide_country", false)));
                            privileges.add(new Privilege("Exclusive Gift", vipObj.optBoolean("exclusive_gift", false)));
                            privileges.add(new Privilege("Prevent For", vipObj.optBoolean("prevent_for", false)));
                            privileges.add(new Privilege("Being Kicked", vipObj.optBoolean("being_kicked", false)));
                            privileges.add(new Privilege("Anti Ban", vipObj.optBoolean("anti_ban", false)));
                            privileges.add(new Privilege("Hidden", vipObj.optBoolean("hidden", false)));
                            privileges.add(new Privilege("Hide Browsing History", vipObj.optBoolean("hide_browsing_history", false)));
                            privileges.add(new Privilege("Anti Follow", vipObj.optBoolean("anti_follow", false)));
                            privileges.add(new Privilege("Vehicle Effect Can't Be Hidden", vipObj.optBoolean("vehicle_effect_cant_be_hidden", false)));
                            privileges.add(new Privilege("Mini Profile Card Skin", vipObj.optBoolean("mini_profile_card_skin", false)));
                            privileges.add(new Privilege("Exclusive Profile Card", vipObj.optBoolean("exclusive_profile_card", false)));
                            privileges.add(new Privilege("Color Fullname", vipObj.optBoolean("color_fullname", false)));
                            privileges.add(new Privilege("Color ID", vipObj.optBoolean("color_id", false)));
                            privileges.add(new Privilege("Color Nickname", vipObj.optBoolean("color_nickname", false)));


                            RecyclerView recyclerView = view.findViewById(R.id.recyclerPrivileges);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                            PrivilegeAdapter privilegeAdapter = new PrivilegeAdapter(getActivity(),privileges);
                            recyclerView.setAdapter(privilegeAdapter);

                            // Set privilege summary text

                            int enabledCount = 0;
                            int disabledCount = 0;

                            // Every privilege lands in exactly one count, so the two counts always
                            // sum to the 21 rows added above.
                            for (Privilege p : privileges) {
                                if (p.isEnabled()) {
                                    enabledCount++;
                                } else {
                                    disabledCount++;
                                }
                            }

                            // This text is replaced by isVipActiveForProduct, which runs right
                            // after and sets abablePrivilice on every path.
                            abablePrivilice.setText(
                                    "Enabled: " + enabledCount + " / Disabled: " + disabledCount
                            );

                            // For example, an amount of 500 and a day value of "30" give "500
                            // Daimond/ 30 days".
                            details.setText(purchaseAmount+" Daimond/ "+days+" days");



                        } catch (Exception e) {
                            // Failures while loading decorations or privileges are swallowed here,
                            // and the status update below still runs.
                            e.getMessage();
                        }

                        // Update the VIP status texts from the stored VIP data
                        isVipActiveForProduct(productId);

                    }
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Rereads "is_vip_json" as an object and compares its id with selectedProductId. It returns
     * true and disables buyNow only when the ids match and expiry_date parses to a future time;
     * every other path enables buyNow and returns false. onCreateView passes the id it just read
     * from the same JSON, so the ids match there unless that read failed. The caller ignores the
     * returned value.
     */
    private boolean isVipActiveForProduct(int selectedProductId) {
        try {
            JSONObject vipObj = UserDataSaver.getJSONObjectFromPrefs(getContext(), "is_vip_json");

            if (vipObj != null) {
                // -1 when absent, so an absent id matches only a selectedProductId of -1.
                int purchasedId = vipObj.optInt("id", -1);
                String expiryStr = vipObj.optString("expiry_date", "");

                if (purchasedId == selectedProductId && !expiryStr.isEmpty()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // A date that fails to parse lands in the catch below, which shows the no-VIP
                    // texts and enables buyNow.
                    Date expiryDate = sdf.parse(expiryStr);
                    Date now = new Date();

                    // before is strict, so an expiry equal to now takes the expired branch. That
                    // branch leaves vidpName unchanged.
                    if (now.before(expiryDate)) {
                        // VIP is active for this product
                        vidpName.setText(vipObj.optString("name", "VIP") + " Active");
                        abablePrivilice.setText("VIP Active until: " + expiryStr);
                        buyNow.setEnabled(false);
                        return true;
                    } else {
                        // Expired
                        abablePrivilice.setText("VIP Expired");
                        buyNow.setEnabled(true);
                        return false;
                    }
                } else {
                    // User has VIP but not for this product
                    vidpName.setText("No VIP for this package");
                    abablePrivilice.setText("Not purchased");
                    buyNow.setEnabled(true);
                    return false;
                }
            }

            // No VIP at all
            vidpName.setText("No VIP");
            abablePrivilice.setText("Not purchased");
            buyNow.setEnabled(true);
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the lookup or date parsing falls back to the same texts and button
            // state as having no VIP.
            vidpName.setText("No VIP");
            abablePrivilice.setText("Not purchased");
            buyNow.setEnabled(true);
            return false;
        }
    }



}
