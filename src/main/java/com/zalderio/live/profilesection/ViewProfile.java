/*
 * Shows a profile screen built from locally stored user values, with four tabs (Profile, Status,
 * Honor, Moments) that swap which content blocks are visible. onCreate binds the views, wires the
 * tabs and edit button, and fills the screen from storage through loadUserData and loadWalletData.
 * When MainActivity has both a uid and a token, it also calls ApiManager.fetchAndSaveUserData and
 * passes refreshData as the callback to repaint. The currentTab and hasActiveVip fields link
 * loadUserData and selectTab, so the VIP showcase appears only on the Honor tab when the stored
 * VIP data is valid, whichever of the two runs last.
 */
package com.zalderio.live.profilesection;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.UserRoleImages;
import com.zalderio.live.userlevel.UserLevel;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import androidx.core.graphics.Insets;

public class ViewProfile extends AppCompatActivity {

    private ImageView coverPhoto;
    private CircleImageView profilePhoto;
    private TextView userName;
    private TextView userUid;
    private TextView userLevel;
    private ImageView levelIcon;
    private ImageView male_or_femal;
    /**
     * Display-only: loadUserData turns off its enabled, clickable and focusable states so tapping
     * it opens no picker.
     */
    private com.hbb20.CountryCodePicker countryFlag;

    private TextView followers;
    private TextView following;
    /**
     * Holds the number of entries parsed from the stored "visitor" JSON text, or 0 when that text
     * cannot be parsed.
     */
    private TextView visitory;

    private TextView userStatus;
    private TextView profileBio;
    private TextView accountTypeChip;
    private TextView dobChip;
    private TextView countryChip;
    private TextView languagesChip;

    /**
     * Visible only when both the Honor tab is selected and hasActiveVip is true; loadUserData and
     * selectTab each enforce this.
     */
    private HorizontalScrollView vipShowcase;

    private TextView tabProfile;
    private TextView tabStatus;
    private TextView tabHonor;
    private TextView tabMoments;
    private View tabIndicator;
    private View basicInfoTitle;
    private View basicInfoRowOne;
    private View basicInfoRowTwo;
    private View statusContent;
    private View honorContent;
    private View momentsContent;
    private TextView bioEmpty;
    private TextView honorEmpty;
    private TextView honorLevel;
    private GridLayout momentsGrid;
    private TextView momentsEmpty;
    private SVGAImageView madal;
    private SVGAImageView frameSvga;
    private SVGAImageView svip_chat_bubble;
    private SVGAImageView svip_box;
    private SVGAImageView svip_name;
    private ImageView frame;
    /**
     * Plays the frame whose URL DateUtils.getActiveFrameUrlWithDateCheck returns, separate from
     * the VIP frame in frameSvga.
     */
    private SVGAImageView svgaProfileFram;

    // Wallet / currency TextViews
    private TextView profileDiamondsValue;
    /**
     * Filled from the integer stored under "rcoins", not from a separate beans key.
     */
    private TextView profileBeansValue;

    private int currentTab = 0;   // 0 = Profile, 1 = Status, 2 = Honor, 3 = Moments
    /**
     * Written by loadUserData from DateUtils.isVipValid and read by selectTab, so changing tabs
     * does not re-check VIP validity.
     */
    private boolean hasActiveVip = false;
    ImageView edit_profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_profile);
        View mainView = findViewById(R.id.main);
        // EdgeToEdge lets content draw behind the system bars, so the root is padded by the
        // reported insets; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (view, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(647);
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return windowInsets;
        });

        edit_profile = findViewById(R.id.edit_profile);

        findViewById(R.id.back_button).setOnClickListener(view -> finish());

        coverPhoto = findViewById(R.id.coverPhoto);
        profilePhoto = findViewById(R.id.profilePhoto);
        userName = findViewById(R.id.userName);
        userUid = findViewById(R.id.userUid);
        userLevel = findViewById(R.id.userLevel);
        levelIcon = findViewById(R.id.levelIcon);
        male_or_femal = findViewById(R.id.male_or_femal);
        countryFlag = findViewById(R.id.countryFlag);

        visitory = findViewById(R.id.visitory);
        following = findViewById(R.id.following);
        followers = findViewById(R.id.followers);

        userStatus = findViewById(R.id.user_status);
        profileBio = findViewById(R.id.profile_bio);
        accountTypeChip = findViewById(R.id.account_type_chip);
        dobChip = findViewById(R.id.dob_chip);
        countryChip = findViewById(R.id.country_chip);
        languagesChip = findViewById(R.id.languages_chip);

        vipShowcase = findViewById(R.id.vip_showcase);

        tabProfile = findViewById(R.id.tab_profile);
        tabStatus = findViewById(R.id.tab_status);
        tabHonor = findViewById(R.id.tab_honor);
        tabMoments = findViewById(R.id.tab_moments);
        tabIndicator = findViewById(R.id.tab_indicator);
        basicInfoTitle = findViewById(R.id.basic_info_title);
        basicInfoRowOne = findViewById(R.id.basic_info_row_one);
        basicInfoRowTwo = findViewById(R.id.basic_info_row_two);
        statusContent = findViewById(R.id.status_content);
        honorContent = findViewById(R.id.honor_content);
        momentsContent = findViewById(R.id.moments_content);
        bioEmpty = findViewById(R.id.bio_empty);
        honorEmpty = findViewById(R.id.honor_empty);
        honorLevel = findViewById(R.id.honor_level);
        momentsGrid = findViewById(R.id.moments_grid);
        momentsEmpty = findViewById(R.id.moments_empty);
        madal = findViewById(R.id.svgaImageView);
        frameSvga = findViewById(R.id.svip_frame);
        svip_chat_bubble = findViewById(R.id.svip_chat_bubble);
        svip_box = findViewById(R.id.svip_box);
        svip_name = findViewById(R.id.svip_name);
        svgaProfileFram = findViewById(R.id.svgaProfileFram);
        // Wallet chip TextViews
        profileDiamondsValue = findViewById(R.id.profileDiamondsValue);
        profileBeansValue = findViewById(R.id.profileBeansValue);

        edit_profile.setOnClickListener(view -> startActivity(new Intent(this, EditProfile.class)));
        tabProfile.setOnClickListener(v -> selectTab(0));
        tabStatus.setOnClickListener(v -> selectTab(1));
        tabHonor.setOnClickListener(v -> selectTab(2));
        tabMoments.setOnClickListener(v -> selectTab(3));
        // Posted rather than called directly, so it runs after onCreate returns and loadUserData
        // has set hasActiveVip; moveTabIndicator still retries if the tabs have no width yet.
        tabProfile.post(() -> selectTab(0));

        // Load everything from SharedPref
        loadUserData();
        loadWalletData();

        // Fetch fresh user data from the API, then reload the UI
        String uid   = MainActivity.currentUid;
        // Without both a uid and a token no request is made, and the screen keeps only the stored
        // values loaded above.
        if (uid != null && !uid.isEmpty()) {
            String token = MainActivity.currentToken;
            if (token != null && !token.isEmpty()) {
                ApiManager.fetchAndSaveUserData(this, MainActivity.currentUid, MainActivity.currentToken,
                        this::refreshData);
            }
        }
    }

    /**
     * Reloads profile and wallet data, unless the activity is already closing.
     */
    private void refreshData() {
        // The API callback may arrive after the screen has been closed.
        if (isFinishing() || isDestroyed()) return;

        // loadUserData can run more than once, so populateMoments clears the grid first to avoid
        // repeated cells.
        loadUserData();
        loadWalletData();
    }

    /**
     * Loads all profile fields from SharedPreferences and binds them to the UI.
     */
    private void loadUserData() {
        // Shared by applySvga and the active-frame lookup below, to map a full SVGA URL to a
        // cached local file.
        SQLiteHelper localDb = new SQLiteHelper(this);

        // ── Read all saved fields at once ──────────────────────
        String rawId   = UserDataSaver.getStringFromPrefs(this, "username", "");
        String uid     = UserDataSaver.getStringFromPrefs(this, "uid", "");
        String photo   = UserDataSaver.getStringFromPrefs(this, "profile_photo", "");
        String gender  = UserDataSaver.getStringFromPrefs(this, "gender", "");
        String country = UserDataSaver.getStringFromPrefs(this, "country", "");
        String bio     = UserDataSaver.getStringFromPrefs(this, "bio", "");
        String dob     = UserDataSaver.getStringFromPrefs(this, "dob", "");
        String languages = UserDataSaver.getStringFromPrefs(this, "Languages", "");
        String accountType = UserDataSaver.getStringFromPrefs(this, "accountType", "");
        UserDataSaver.getStringFromPrefs(this, "last_login_date", "");
        int level      = UserDataSaver.getintgFromPrefs(this, "user_level", 0);
        int xp         = UserDataSaver.getintgFromPrefs(this, "userExp", 0);

        // ── Visitor count from the saved JSON array ──────────────────
        visitory.setText("0");
        try {
            String visitorJson = UserDataSaver.getStringFromPrefs(this, "visitor", "[]");
            JSONTokener tokener = new JSONTokener(visitorJson);
            ArrayList<Object> visitors = new ArrayList<>();
            // Accepts '[' or '(' as the opening bracket and records the matching closer that the
            // end check requires.
            char first = tokener.nextClean();
            char closing;
            if (first == '[') {
                closing = ']';
            } else {
                if (first != '(') {
                    throw tokener.syntaxError("A JSONArray text must start with '['");
                }
                closing = ')';
            }
            // An immediate ']' means an empty list, and the count stays 0.
            if (tokener.nextClean() != ']') {
                tokener.back();
                while (true) {
                    // A comma with no value before it adds a null slot, so "[,1]" still counts 2
                    // entries.
                    if (tokener.nextClean() == ',') {
                        tokener.back();
                        visitors.add(null);
                    } else {
                        tokener.back();
                        visitors.add(tokener.nextValue());
                    }
                    char next = tokener.nextClean();
                    if (next != ')') {
                        // ',' and ';' both act as separators; a separator directly followed by ']'
                        // ends the list, so a trailing comma adds no entry.
                        if (next == ',' || next == ';') {
                            if (tokener.nextClean() == ']') {
                                break;
                            }
                            tokener.back();
                            continue;
                        }
                        if (next != ']') {
                            throw tokener.syntaxError("Expected a ',' or ']'");
                        }
                    }
                    // The closer must match the opener, so "(1]" fails here, the catch runs, and
                    // the count remains 0.
                    if (closing != next) {
                        throw tokener.syntaxError("Expected a '" + closing + "'");
                    }
                    break;
                }
            }
            // For stored text ["a","b","c"] the loop adds three values and the view shows "3".
            visitory.setText("" + visitors.size());
        } catch (Exception e) {
            // Keep the count at 0 when the saved list can't be parsed
        }

        // ── following & followers counts ─────────────────
        JSONArray followersList = UserDataSaver.getJSONArrayFromPrefs(this, "followers_json");
        int followersCount = followersList.length();

        JSONArray followingList = UserDataSaver.getJSONArrayFromPrefs(this, "following_json");
        int followingCount = followingList.length();

        // ── Bind to views ──────────────────────────────────────
        userName.setText(rawId);
        UserRoleImages.bind(findViewById(android.R.id.content), UserRoleImages.saved(this));
        // An empty uid gives a blank label instead of a bare "ID: ".
        userUid.setText(uid.isEmpty() ? "" : "ID: " + uid);
        setOptionalText(profileBio, bio, "");
        // Uses the same empty-or-"null" test as setOptionalText, so the placeholder appears
        // exactly when profileBio is hidden.
        bioEmpty.setVisibility(bio == null || bio.trim().isEmpty() || bio.equalsIgnoreCase("null") ? View.VISIBLE : View.GONE);
        setOptionalText(accountTypeChip, accountType, "");
        setOptionalText(dobChip, dob, "🎂  ");
        setOptionalText(countryChip, country, "📍  ");
        setOptionalText(languagesChip, languages, "🌐  ");

        // Online status
        userStatus.setTextColor(Color.parseColor("#7C7D85"));
        // The text is fixed here; no stored field decides it, and the grey color set just above is
        // replaced before the view is drawn.
        userStatus.setText("•  Online");
        userStatus.setTextColor(Color.parseColor("#4CAF50"));
        userStatus.setVisibility(View.VISIBLE);

        // Level badge
        userLevel.setVisibility(View.VISIBLE);
        levelIcon.setVisibility(View.VISIBLE);
        userLevel.setText("Lv." + level);
        honorLevel.setText("Level " + level);
        // Called after the "Lv." text is set, so any text or icon this call writes to userLevel or
        // levelIcon replaces it.
        UserLevel.updateUserLevelViews(this, xp, userLevel, levelIcon);

        // followers & following
        followers.setText(String.valueOf(followersCount));
        following.setText(String.valueOf(followingCount));

        // Profile photo
        if (!photo.isEmpty()) {
            // MediaImage.getFormattedImageUrl builds the final URL from the stored photo value,
            // the uid and the current token.
            String finalUrl = MediaImage.getFormattedImageUrl(photo, uid, MainActivity.currentToken);
            com.bumptech.glide.Glide
                    .with(this)
                    .load(finalUrl)
                    .placeholder(R.drawable.genz_logo)
                    .into(profilePhoto);
        }

        // ── Gender icon ────────────────────────────────────────
        if (gender.equalsIgnoreCase("male")) {
            male_or_femal.setVisibility(View.VISIBLE);
            male_or_femal.setImageResource(R.drawable.male);
        } else if (gender.equalsIgnoreCase("female")) {
            male_or_femal.setVisibility(View.VISIBLE);
            male_or_femal.setImageResource(R.drawable.outline_female_24);
        } else {
            male_or_femal.setVisibility(View.GONE);
        }

        // ── Country Flag ──────────────────────────────────────
        String countryCode = UserDataSaver.getStringFromPrefs(this, "country", "");
        // The stored country value is uppercased before it is used as a name code, so "in" becomes
        // "IN".
        if (!countryCode.isEmpty()) {
            countryFlag.setVisibility(View.VISIBLE);
            countryFlag.setCountryForNameCode(countryCode.toUpperCase());
        } else {
            countryFlag.setVisibility(View.GONE);
        }

        // ── Make the flag display-only ──
        countryFlag.setEnabled(false);
        countryFlag.setCcpClickable(false);
        countryFlag.setClickable(false);
        countryFlag.setFocusable(false);

        // ── Cover (thumbnails_json) AND Moments (thumbnails_json) ──────────
        try {
            // Fetch existing thumbnails once to populate both Cover and Moments
            JSONArray albumArray = UserDataSaver.getJSONArrayFromPrefs(this, "thumbnails_json");

            // 1. Populate Moments Grid
            populateMoments(albumArray, uid);

            // 2. Populate Cover Photo from the first item in the array
            if (albumArray.optJSONObject(0) != null) {
                JSONObject firstThumbObj = albumArray.getJSONObject(0);
                String thumbs = firstThumbObj.optString("image1", "");
                if (!thumbs.isEmpty()) {
                    // The cover shares its source with the first Moments cell: the same "image1"
                    // path with uid and token appended as query parameters.
                    String coverUrl = thumbs
                            + "?uid="   + uid
                            + "&token=" + MainActivity.currentToken;
                    com.bumptech.glide.Glide.with(this).load(coverUrl).placeholder(R.drawable.genz_logo).into(coverPhoto);
                }
            }
            // ── VIP showcase from is_vip_json ──────────────────────
            JSONObject isVipJson = UserDataSaver.getJSONObjectFromPrefs(this, "is_vip_json");
            // When this check fails, every VIP SVGA view keeps whatever state it already had; only
            // the showcase and empty-honor label change.
            if (com.zalderio.live.Utils.DateUtils.isVipValid(isVipJson)) {
                hasActiveVip = true;
                honorEmpty.setVisibility(View.GONE);
                // Reads currentTab so a refresh while the Honor tab is open keeps the showcase
                // shown.
                vipShowcase.setVisibility(currentTab == 2 ? View.VISIBLE : View.GONE);
                String frameSvg   = isVipJson.optString("frame_svg", "");
                isVipJson.optString("entrance_svg", "");
                String medalSvg   = isVipJson.optString("medal_svg", "");
                String bubbleSvg  = isVipJson.optString("bubble_svg", "");
                String carSvg     = isVipJson.optString("car_svg", "");
                String svipNameSvg = isVipJson.optString("svg", "");

                // Each empty field makes applySvga hide its own view, so a VIP record with only a
                // frame shows just that one animation.
                applySvga(localDb, frameSvg, frameSvga);
                applySvga(localDb, medalSvg, madal);
                applySvga(localDb, bubbleSvg, svip_chat_bubble);
                applySvga(localDb, carSvg, svip_box);
                applySvga(localDb, svipNameSvg, svip_name);
            } else {
                hasActiveVip = false;
                vipShowcase.setVisibility(View.GONE);
                honorEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // An exception anywhere in this block skips the rest of the block, but the
            // active-frame section below still runs.
            e.printStackTrace();
        }

        String activeUrl = com.zalderio.live.Utils.DateUtils.getActiveFrameUrlWithDateCheck(this);
        if (!activeUrl.isEmpty()) {
            // Tries the cached file first; a missing cache row or a cached path whose file no
            // longer exists both fall back to streaming from activeUrl.
            SQLiteHelper.FileModel frameFile = localDb.getFileByUrl(activeUrl);
            String framePath = (frameFile != null) ? frameFile.path : null;

            if (framePath != null) {
                File f = new File(framePath);
                if (f.exists()) {
                    MediaImage.loadSVGALoopFromFile(this, svgaProfileFram, f);
                } else {
                    MediaImage.loadSVGALoopFromNetwork(this, svgaProfileFram, activeUrl);
                }
            } else {
                MediaImage.loadSVGALoopFromNetwork(this, svgaProfileFram, activeUrl);
            }
        }
    }

    /** Plays an SVGA from the local file cache when present, otherwise from the network; hides the view when there is no URL. */
    private void applySvga(SQLiteHelper localDb, String urlSuffix, SVGAImageView view) {
        if (view == null) return;
        if (urlSuffix == null || urlSuffix.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }

        String fullUrl = MediaImage.BaseUrl + urlSuffix;
        // Check local SQLite cache
        SQLiteHelper.FileModel localFile = localDb.getFileByUrl(fullUrl);
        String localPath = (localFile != null) ? localFile.path : null;
        // Made visible before loading, so the view is shown whether it plays from disk or waits on
        // the network.
        view.setVisibility(View.VISIBLE);

        if (localPath != null) {
            File f = new File(localPath);
            if (f.exists()) {
                MediaImage.loadSVGALoopFromFile(this, view, f);
                return;
            }
        }
        // Reached when there is no cache row or the cached file has been deleted.
        MediaImage.loadSVGALoopFromNetwork(this, view, fullUrl);
    }

    /**
     * Reads the diamond and beans values and shows them in the wallet counters.
     */
    private void loadWalletData() {
        // ── Diamonds ──────────────
        int diamonds = UserDataSaver.getDiamonds(this);

        // ── Beans ───────────────
        int realBeans = UserDataSaver.getintgFromPrefs(this, "rcoins", 0);

        // ── Bind to UI ────────────────────────────────────────────────────────────
        if (profileDiamondsValue != null) {
            // Locale.US fixes the grouping separator, so 1234567 always appears as "1,234,567"
            // whatever the device locale.
            profileDiamondsValue.setText(String.format(Locale.US, "%,d", diamonds));
        }
        if (profileBeansValue != null) {
            profileBeansValue.setText(String.format(Locale.US, "%,d", realBeans));
        }
    }

    /**
     * Trims the value and treats empty text or the literal "null" in any case as absent, hiding
     * the view. With prefix "📍  " and value " India ", the chip shows "📍  India"; with value
     * "NULL" it is hidden.
     */
    private void setOptionalText(TextView view, String value, String prefix) {
        String cleanValue = value == null ? "" : value.trim();
        if (cleanValue.isEmpty() || cleanValue.equalsIgnoreCase("null")) {
            view.setText("");
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(prefix + cleanValue);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the square Moments grid from the saved thumbnails array and
     * loads each item's "image1" URL into a cell.
     */
    private void populateMoments(JSONArray arr, String uid) {
        // Cleared first because refreshData calls loadUserData again, and new cells would
        // otherwise be added after the old ones.
        momentsGrid.removeAllViews();
        // Three columns after a 52 dp allowance: at 1080 px wide and density 3, dp(52) is 156, so
        // each cell is (1080 - 156) / 3 = 308 px square, plus 2 dp margins.
        int cellSize = (getResources().getDisplayMetrics().widthPixels - dp(52)) / 3;

        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);
            // Entries that are not objects or have a blank "image1" are skipped, so the grid can
            // hold fewer cells than the array has entries.
            if (obj == null) continue;

            String path = obj.optString("image1", "").trim();
            if (path.isEmpty()) continue;

            ImageView cell = new ImageView(this);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width  = cellSize;
            lp.height = cellSize;
            lp.setMargins(dp(2), dp(2), dp(2), dp(2));
            cell.setLayoutParams(lp);
            momentsGrid.addView(cell);

            // The token is read from MainActivity at call time, so a token that changes later does
            // not update cells already built.
            String imgUrl = path + "?uid=" + uid + "&token=" + MainActivity.currentToken;
            com.bumptech.glide.Glide
                    .with(this)
                    .load(imgUrl)
                    .placeholder(R.drawable.genz_logo)
                    .into(cell);
        }

        // Empty state depends on the cells actually added, not on the array length.
        boolean hasMoments = momentsGrid.getChildCount() > 0;
        momentsGrid.setVisibility(hasMoments ? View.VISIBLE : View.GONE);
        momentsEmpty.setVisibility(hasMoments ? View.GONE : View.VISIBLE);
    }

    /**
     * tabIndex must be 0 to 3; it indexes the tabs array below, and each content block is matched
     * to one index.
     */
    private void selectTab(int tabIndex) {
        currentTab = tabIndex;

        basicInfoTitle.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        basicInfoRowOne.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        basicInfoRowTwo.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        statusContent.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        honorContent.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
        momentsContent.setVisibility(tabIndex == 3 ? View.VISIBLE : View.GONE);

        // Reads hasActiveVip as last set by loadUserData, so the showcase follows the most recent
        // VIP check.
        vipShowcase.setVisibility(tabIndex == 2 && hasActiveVip ? View.VISIBLE : View.GONE);

        TextView[] tabs = {tabProfile, tabStatus, tabHonor, tabMoments};
        for (int i = 0; i < tabs.length; i++) {
            boolean isSelected = i == tabIndex;
            tabs[i].setTextColor(Color.parseColor(isSelected ? "#EAEAF0" : "#5A5B63"));
            tabs[i].setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }

        // The indicator moves only after the colors and typefaces change, so it measures the
        // selected tab in its bold state.
        moveTabIndicator(tabs[tabIndex]);
    }

    private void moveTabIndicator(TextView selectedTab) {
        // Before layout either width can be 0, so the call re-posts itself on the tab's message
        // queue until both views have been measured.
        if (selectedTab.getWidth() == 0 || tabIndicator.getWidth() == 0) {
            selectedTab.post(() -> moveTabIndicator(selectedTab));
            return;
        }

        // Centers the indicator under the tab: a tab at x 200 and 180 px wide with a 60 px
        // indicator gives 200 + (180 - 60) / 2 = 260.
        float targetX = selectedTab.getX() + (selectedTab.getWidth() - tabIndicator.getWidth()) / 2f;
        tabIndicator.animate().translationX(targetX).setDuration(180).start();
    }

    /**
     * Converts dp to whole pixels by rounding: at density 2.625, dp(2) is 5.25, which rounds to 5.
     */
    private int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }
}
