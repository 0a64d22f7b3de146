/*
 * Builds the user's own profile screen from values cached in shared preferences. onCreateView
 * finds every view first, then rearranges the shortcut cards into a one-column grid with the
 * version card as the last child, then fills in the name, photo, counts, diamonds, beans and
 * level. After that it wires click listeners that mostly open other activities. The header,
 * diamonds and game-zone shortcuts reuse the listeners of the matching menu cards through
 * performClick. Pulling to refresh asks ApiManager to fetch and save user data and then stops the
 * spinner straight away; it does not re-read the views.
 */
package com.zalderio.live.profilesection;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.zalderio.live.Deposit.Deposite;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Verify.Verify;
import com.zalderio.live.agency.ApplyForAgency;
import com.zalderio.live.agency.HosterListActivity;
import com.zalderio.live.createFamily.CreateFamily;
import com.zalderio.live.diamondsaler.DiamondSaler;
import com.zalderio.live.family.AddMemberToFamily;
import com.zalderio.live.family.Family;
import com.zalderio.live.game.GameZone;
import com.zalderio.live.mall.Mall;
import com.zalderio.live.myStore.MyStore;
import com.zalderio.live.setting.Setting;
import com.zalderio.live.svip.Svip;
import com.zalderio.live.userlevel.UserLevel;
import com.zalderio.live.vip.Vip;
import com.zalderio.live.vip.Vip1Fragment;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import org.json.JSONArray;

/**
 * All view fields are assigned in onCreateView and stay null until it runs, so every helper below
 * must be called after the layout is inflated.
 */
public class ProfileFragment extends Fragment {

   /**
    * The three count views show lengths of JSON arrays stored in preferences, not numbers fetched
    * from a server.
    */
   private TextView userName, userUid, userTotalVisitor, userTotalFollowings, userTotalfollower;
    private CircleImageView userProfileImage;
    private LinearLayout fllowingLayout,followers,visitor_layout;
    /**
     * These cards are detached from the inflated layout and re-added to the menu grid by
     * setupProfileMenuGrid. gotoCoinSellerPanel is hidden for any account that is not a coin
     * seller.
     */
    private CardView go_user_level,go_svip,go_vip,wallet,go_to_verify,gotoCoinSellerPanel,myStore;
    private ImageView go_to_setting,headPhone;
    private RelativeLayout view_profile;
    private CardView go_to_apply_agency,go_to_mall,go_to_family,go_game_zone,setings,feedback;
    private SVGAImageView svgaImageView;
    /**
     * Found before setupProfileMenuGrid runs, so prepareVersionFooter can style it. Its text is
     * set afterwards, once the package version is read.
     */
    private TextView app_V;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * must stay.
     */
    public ProfileFragment() {
        // Required empty public constructor
    }
    /**
     * Converts dp to pixels by screen density and rounds. For example, 54 at density 2.75 gives
     * 148.5, which rounds to 149. It needs an attached fragment because it calls getResources.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Picks the icon tint from the card id, with two cards sharing each colour. Any id not listed,
     * such as wallet, level, game zone or settings, falls through to the default rgb(200,167,255).
     */
    private int getMenuIconColor(int cardId) {
        if (cardId == R.id.go_vip || cardId == R.id.go_svip) {
            return android.graphics.Color.rgb(255, 206, 105);
        }
        if (cardId == R.id.gotoCoinSellerPanel) {
            return android.graphics.Color.rgb(255, 200, 87);
        }
        if (cardId == R.id.MyStore || cardId == R.id.go_to_feedback) {
            return android.graphics.Color.rgb(255, 107, 114);
        }
        if (cardId == R.id.go_to_mall || cardId == R.id.go_to_verify) {
            return android.graphics.Color.rgb(100, 185, 255);
        }
        if (cardId == R.id.go_to_family || cardId == R.id.go_to_apply_agency) {
            return android.graphics.Color.rgb(215, 152, 255);
        }
        return android.graphics.Color.rgb(200, 167, 255);
    }

    /**
     * Chooses an icon and title for the card id. Ids that match no branch, such as the wallet
     * card, keep the starting values of vip_icon and "My Wallet". It then writes them into a fixed
     * structure: the card's first child must be a RelativeLayout holding a LinearLayout whose
     * child 0 is the icon and child 1 is the title.
     */
    private void configureMenuCard(CardView card) {
        int iconRes = R.drawable.vip_icon;
        String title = "My Wallet";

        int cardId = card.getId();
        if (cardId == R.id.go_vip) {
            iconRes = R.drawable.vip_icon;
            title = "VIP";
        } else if (cardId == R.id.go_svip) {
            iconRes = R.drawable.profile_shortcut_medal;
            title = "SVIP";
        } else if (cardId == R.id.gotoCoinSellerPanel) {
            iconRes = R.drawable.profile_currency_diamond;
            title = "Diamonds Saller";
        } else if (cardId == R.id.MyStore) {
            iconRes = R.drawable.gift_icon;
            title = "My Store";
        } else if (cardId == R.id.go_to_feedback) {
            iconRes = R.drawable.feedback;
            title = "Feedback";
        } else if (cardId == R.id.go_to_mall) {
            iconRes = R.drawable.dashboard;
            title = "Shop";
        } else if (cardId == R.id.go_to_verify) {
            iconRes = R.drawable.profile;
            title = "Host Center";
        } else if (cardId == R.id.go_to_family) {
            iconRes = R.drawable.follow;
            title = "Family";
        } else if (cardId == R.id.go_to_apply_agency) {
            iconRes = R.drawable.profile_shortcut_people;
            title = "Agency";
        } else if (cardId == R.id.go_user_level) {
            iconRes = R.drawable.profile_shortcut_level;
            title = "Level";
        } else if (cardId == R.id.go_game_zone) {
            iconRes = R.drawable.game_active;
            title = "Game Zone";
        } else if (cardId == R.id.setings) {
            iconRes = R.drawable.setting;
            title = "Settings";
        }

        // If the card does not have the expected structure, nothing is changed, even though an
        // icon and title were chosen.
        View child = card.getChildAt(0);
        if (!(child instanceof RelativeLayout)) {
            return;
        }

        RelativeLayout relative = (RelativeLayout) child;
        for (int i = 0; i < relative.getChildCount(); i++) {
            View maybeLinear = relative.getChildAt(i);
            if (!(maybeLinear instanceof LinearLayout)) {
                continue;
            }

            LinearLayout linear = (LinearLayout) maybeLinear;
            if (linear.getChildCount() > 0 && linear.getChildAt(0) instanceof ImageView) {
                ((ImageView) linear.getChildAt(0)).setImageResource(iconRes);
            }
            if (linear.getChildCount() > 1 && linear.getChildAt(1) instanceof TextView) {
                ((TextView) linear.getChildAt(1)).setText(title);
            }
            // Only the first LinearLayout is filled. prepareGridCard, by contrast, styles every
            // LinearLayout it finds.
            break;
        }
    }
    /**
     * Compares the stored accountType after trimming and ignoring case, so " CoinSeller " counts
     * as a coin seller. The null-context check comes first because requireContext throws on a
     * detached fragment.
     */
    private boolean isDiamondSellerAccount() {
        if (getContext() == null) {
            return false;
        }
        String accountType = UserDataSaver.getStringFromPrefs(requireContext(), "accountType", "");
        return "coinseller".equalsIgnoreCase(accountType.trim());
    }

    /**
     * Sends the back button to the host activity's home navigation button. Nothing happens if the
     * activity layout has no such view.
     */
    private void performHomeClick(View view) {
        View homeButton = requireActivity().findViewById(R.id.nav_home_button);
        if (homeButton != null) {
            homeButton.performClick();
        }
    }

    /**
     * Runs whatever listener go_vip holds when tapped; onCreateView later sets it to open Vip. The
     * wallet and game-zone helpers below relay the same way.
     */
    private void performVipClick(View view) {
        go_vip.performClick();
    }

    private void performWalletClick(View view) {
        wallet.performClick();
    }

    /**
     * go_game_zone's final listener is the one that opens GameZone, set near the end of
     * onCreateView.
     */
    private void performGameZoneClick(View view) {
        go_game_zone.performClick();
    }

    private void startFeedback(View view) {
        Intent intent = new Intent(requireContext(), FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * Fills the header from preferences. The photo goes through MediaImage.getFormattedImageUrl
     * with the stored uid and token before Glide loads it, and person_img is used while loading
     * and on error. Any exception is printed and stops the remaining updates, so later views keep
     * their layout defaults.
     */
    private void loadUserProfile() {
        try {
            String myUid = UserDataSaver.getStringFromPrefs(getActivity(), "uid", "");
            String myToken = UserDataSaver.getStringFromPrefs(getActivity(), "token", "");
            String url = UserDataSaver.getStringFromPrefs(getActivity(), "profile_photo", "");
            // With no stored photo the image keeps whatever the layout set.
            if (!url.isEmpty()) {
                url = MediaImage.getFormattedImageUrl(url, myUid, myToken);
                Glide
                        .with(this)
                        .load(url)
                        .placeholder(R.drawable.person_img)
                        .error(R.drawable.person_img)
                        .into(userProfileImage);
            }
            String uname = UserDataSaver.getStringFromPrefs(getActivity(), "username", "No Name");
            userName.setText(uname);

            JSONArray visitorArray = UserDataSaver.getJSONArrayFromPrefs(getActivity(), "visitor_json");
            // Each count is the array length, so three stored visitor entries show as "3".
            userTotalVisitor.setText(String.valueOf(visitorArray.length()));

            JSONArray followerArray = UserDataSaver.getJSONArrayFromPrefs(getActivity(), "followers_json");
            userTotalfollower.setText(String.valueOf(followerArray.length()));

            JSONArray followingArray = UserDataSaver.getJSONArrayFromPrefs(getActivity(), "following_json");
            userTotalFollowings.setText(String.valueOf(followingArray.length()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the card's icon and title first, then restyles it as a flat, transparent, full-width
     * row for the one-column menu grid.
     */
    private void prepareGridCard(CardView card, int index, int column) {
        configureMenuCard(card);

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = 0;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Starts at the given column, spans one column and has weight 1. Together with width 0,
        // the weight decides the card's width inside the column.
        params.columnSpec = GridLayout.spec(column, 1, 1f);
        params.setMargins(0, 0, 0, 0);
        card.setLayoutParams(params);
        card.setRadius(dp(1));
        card.setCardElevation(0f);
        card.setMaxCardElevation(0f);
        card.setUseCompatPadding(false);
        card.setPreventCornerOverlap(false);
        card.setCardBackgroundColor(Color.TRANSPARENT);

        View child = card.getChildAt(0);
        if (!(child instanceof RelativeLayout)) {
            return;
        }

        RelativeLayout content = (RelativeLayout) child;
        // Each row is at least 54dp high with small padding, whatever the inflated layout set.
        content.setMinimumHeight(dp(54));
        content.setPadding(dp(10), dp(4), dp(8), dp(4));

        // Inside each LinearLayout the icon becomes a 32dp tinted tile with 12dp end margin. The
        // title becomes a single 13sp line cut with an ellipsis. Any ImageView sitting directly in
        // the RelativeLayout is made visible.
        for (int i = 0; i < content.getChildCount(); i++) {
            View contentChild = content.getChildAt(i);
            if (contentChild instanceof LinearLayout) {
                LinearLayout textGroup = (LinearLayout) contentChild;
                textGroup.setOrientation(LinearLayout.HORIZONTAL);
                textGroup.setGravity(Gravity.CENTER_VERTICAL);

                for (int j = 0; j < textGroup.getChildCount(); j++) {
                    View textChild = textGroup.getChildAt(j);
                    if (textChild instanceof ImageView) {
                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(32), dp(32));
                        iconParams.gravity = Gravity.CENTER_VERTICAL;
                        iconParams.setMarginEnd(dp(12));
                        textChild.setLayoutParams(iconParams);
                        textChild.setBackgroundResource(R.drawable.profile_shortcut_tile_bg);
                        textChild.setPadding(dp(7), dp(7), dp(7), dp(7));
                        ((ImageView) textChild).setColorFilter(getMenuIconColor(card.getId()));
                    } else if (textChild instanceof TextView) {
                        TextView title = (TextView) textChild;
                        title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        title.setTextSize(13f);
                        title.setMaxLines(1);
                        title.setEllipsize(android.text.TextUtils.TruncateAt.END);
                        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_on_surface));
                    }
                }

                // Replaces the group's layout params so it sits at the start edge, centred
                // vertically, whatever rules the layout had.
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                textParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                textParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textGroup.setLayoutParams(textParams);
            } else if (contentChild instanceof ImageView) {
                contentChild.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns the version card into a centred text footer. It hides the card's direct ImageViews and
     * the first child of each LinearLayout, then styles app_V at 10sp in the secondary colour.
     */
    private void prepareVersionFooter(CardView versionCard) {
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(dp(8), dp(10), dp(8), dp(4));
        versionCard.setLayoutParams(params);
        versionCard.setCardBackgroundColor(Color.TRANSPARENT);
        versionCard.setCardElevation(0f);

        View child = versionCard.getChildAt(0);
        if (!(child instanceof RelativeLayout)) {
            return;
        }

        RelativeLayout content = (RelativeLayout) child;
        content.setPadding(dp(8), dp(4), dp(8), dp(4));
        for (int i = 0; i < content.getChildCount(); i++) {
            View textChild = content.getChildAt(i);
            if (textChild instanceof ImageView) {
                textChild.setVisibility(View.GONE);
            } else if (textChild instanceof LinearLayout) {
                LinearLayout textGroup = (LinearLayout) textChild;
                textGroup.setGravity(Gravity.CENTER);
                textGroup.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                if (textGroup.getChildCount() > 0) {
                    textGroup.getChildAt(0).setVisibility(View.GONE);
                }
                if (app_V != null) {
                    app_V.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_on_surface_secondary));
                    app_V.setTextSize(10f);
                    app_V.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    /**
     * Diamonds come from UserDataSaver.getDiamonds, beans from "rcoins" and level from
     * "user_level", each defaulting to 0. US grouping turns 1234567 into "1,234,567". The coin
     * pill shows the beans value followed by two spaces and a chevron. The four ids are not
     * null-checked, so the layout must contain them.
     */
    private void refreshProfileSummary(View root) {
        int diamonds = UserDataSaver.getDiamonds(requireContext());
        int beans = UserDataSaver.getintgFromPrefs(requireContext(), "rcoins", 0);
        int level = UserDataSaver.getintgFromPrefs(requireContext(), "user_level", 0);

        TextView diamondText = root.findViewById(R.id.profileDiamondsValue);
        TextView beansText = root.findViewById(R.id.profileBeansValue);
        TextView coinPill = root.findViewById(R.id.profileCoinPill);
        TextView levelText = root.findViewById(R.id.profileLevelLabel);

        diamondText.setText(String.format(java.util.Locale.US, "%,d", diamonds));
        beansText.setText(String.format(java.util.Locale.US, "%,d", beans));
        coinPill.setText(String.format(java.util.Locale.US, "%,d  ›", beans));
        levelText.setText("Level " + level);
    }

    /**
     * The list order is the on-screen order: wallet, coin seller (coin-seller accounts only),
     * store, mall, level, agency, family, verify, game zone, VIP, SVIP, feedback, settings. Each
     * card is moved into the grid. Every view after the grid in its parent is then removed, and
     * the version card is appended as the last child.
     */
    private void setupProfileMenuGrid(View root) {
        GridLayout grid = root.findViewById(R.id.profileMenuGrid);
        CardView versionCard = root.findViewById(R.id.appverstionsview);

        ArrayList<CardView> visibleCards = new ArrayList<>();
        if (wallet != null) {
            visibleCards.add(wallet);
        }
        if (isDiamondSellerAccount()) {
            if (gotoCoinSellerPanel != null) {
                visibleCards.add(gotoCoinSellerPanel);
            }
        } else if (gotoCoinSellerPanel != null) {
            gotoCoinSellerPanel.setVisibility(View.GONE);
        }

        if (myStore != null) {
            visibleCards.add(myStore);
        }

        if (go_to_mall != null) {
            visibleCards.add(go_to_mall);
        }

        if (go_user_level != null) {
            visibleCards.add(go_user_level);
        }
        if (go_to_apply_agency != null) {
            visibleCards.add(go_to_apply_agency);
        }
        if (go_to_family != null) {
            visibleCards.add(go_to_family);
        }
        if (go_to_verify != null) {
            visibleCards.add(go_to_verify);
        }
        if (go_game_zone != null) {
            visibleCards.add(go_game_zone);
        }
        if (go_vip != null) {
            visibleCards.add(go_vip);
        }
        if (go_svip != null) {
            visibleCards.add(go_svip);
        }
        if (feedback != null) {
            visibleCards.add(feedback);
        }
        if (setings != null) {
            visibleCards.add(setings);
        }
        // With columns fixed at 1, lastRowCount is always 0, so each card gets column 0. With 3
        // columns and 13 cards, lastRowCount would be 1, and card index 12 would get 12 - 12 + (3
        // - 1) / 2 = 1, the middle column.
        int columns = 1;
        int visibleCount = visibleCards.size();
        int lastRowCount = visibleCount % columns;
        int gridColumn = 0;

        int indexInList = 0;
        for (CardView card : visibleCards) {
            if (card == null) {
                continue;
            }

            // A view can have only one parent, and addView throws for a view that still has one.
            // So each card is detached from the inflated layout first.
            ViewGroup parent = (ViewGroup) card.getParent();
            if (parent != null) {
                parent.removeView(card);
            }

            // Cards of an incomplete last row are centred
            if (lastRowCount != 0 && indexInList >= visibleCount - lastRowCount) {
                gridColumn = indexInList - (visibleCount - lastRowCount) + ((columns - lastRowCount) / 2);
            } else {
                gridColumn = indexInList % columns;
            }

            prepareGridCard(card, indexInList, gridColumn);
            if (grid != null) {
                grid.addView(card);
            }

            indexInList++;
        }

        // Detaching the version card first keeps it out of the trimming loop below, so it can be
        // re-added as the footer.
        if (versionCard != null) {
            ViewGroup parent = (ViewGroup) versionCard.getParent();
            if (parent != null) {
                parent.removeView(versionCard);
            }
        }

        if (grid != null) {
            ViewGroup scrollContent = (ViewGroup) grid.getParent();
            if (scrollContent != null) {
                // Removes children from the end until the grid is the last child. With the grid at
                // index 2 of five children, indices 4 and then 3 are removed.
                int gridIndex = scrollContent.indexOfChild(grid);
                while (scrollContent.getChildCount() > gridIndex + 1) {
                    scrollContent.removeViewAt(scrollContent.getChildCount() - 1);
                }
                if (versionCard != null) {
                    prepareVersionFooter(versionCard);
                    scrollContent.addView(versionCard);
                }
            }
        }
    }

    /**
     * Order matters here: all views are found first, then the grid is rebuilt (it reads the card
     * fields and app_V), then data is filled and listeners are set. Listeners attach to the same
     * view objects, so moving the cards does not lose them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        fllowingLayout = view.findViewById(R.id.fllowingLayout);
        followers = view.findViewById(R.id.followers);
        visitor_layout = view.findViewById(R.id.visitor_layout);
        wallet = view.findViewById(R.id.wallet);
        go_vip = view.findViewById(R.id.go_vip);
        go_game_zone = view.findViewById(R.id.go_game_zone);
        go_svip = view.findViewById(R.id.go_svip);
        go_to_family = view.findViewById(R.id.go_to_family);
        go_to_apply_agency = view.findViewById(R.id.go_to_apply_agency);
        go_user_level = view.findViewById(R.id.go_user_level);
        view_profile = view.findViewById(R.id.view_profile);
        go_to_mall = view.findViewById(R.id.go_to_mall);
        go_to_verify = view.findViewById(R.id.go_to_verify);
        go_to_setting = view.findViewById(R.id.go_to_setting);
        setings = view.findViewById(R.id.setings);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        svgaImageView = view.findViewById(R.id.svgaImageView);

        // Initialize TextViews
        userTotalfollower = view.findViewById(R.id.userTotalfollower);  // Your followers TextView
        userProfileImage = view.findViewById(R.id.userProfileImage);    // Profile image
        userName = view.findViewById(R.id.userName);                    // Username
        userUid = view.findViewById(R.id.userUid);                      // UID
        userTotalVisitor = view.findViewById(R.id.userTotalVisitor);
        userTotalFollowings = view.findViewById(R.id.userTotalFollowings);
        gotoCoinSellerPanel = view.findViewById(R.id.gotoCoinSellerPanel);
        myStore = view.findViewById(R.id.MyStore);
        feedback = view.findViewById(R.id.go_to_feedback);
        headPhone = view.findViewById(R.id.headPhone);
        View profileBackButton = view.findViewById(R.id.profileBackButton);
        // profileBackButton is not null-checked, so fragment_profile must contain it.
        profileBackButton.setOnClickListener(v -> performHomeClick(v));
        app_V = view.findViewById(R.id.app_V);

        setupProfileMenuGrid(view);
        loadUserProfile(); // Call this to load the data
        refreshProfileSummary(view);
        // Display the UID
        userUid.setText("ID: "+MainActivity.currentUid);

        // Display the app version
        try {
            if (getActivity() != null) {
                // versionName comes from this app's own package. If the package is not found, the
                // footer shows a fallback text instead.
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                String version = pInfo.versionName;
                if (app_V != null) {
                    app_V.setText("Version: " + version);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            if (app_V != null) {
                app_V.setText("Version not found");
            }
        }

        // Copy UID to clipboard on click
        userUid.setOnClickListener(v -> {
            // Copies the UID as plain text labelled "UID" and confirms it with a short toast.
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("UID", String.valueOf(MainActivity.currentUid));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(requireContext(), "Copied: " + MainActivity.currentUid, Toast.LENGTH_SHORT).show();
        });
        // A frame animation is shown only when DateUtils returns a non-empty URL for the active
        // frame.
        String cleanedFrameUrl = DateUtils.getActiveFrameUrlWithDateCheck(getActivity());

        if (!cleanedFrameUrl.isEmpty()) {

                // Looks up a cached copy of the frame by its URL. If the recorded file exists it
                // is played from disk in a loop; if there is no record or the file is gone, it is
                // streamed from the URL.
                SQLiteHelper db = new SQLiteHelper(getActivity());
            SQLiteHelper.FileModel fileModel = db.getFileByUrl(cleanedFrameUrl);
            String localPath = (fileModel != null) ? fileModel.path : null;

            if (localPath != null) {
                File svgaFile = new File(localPath);
                if (svgaFile.exists()) {
                    MediaImage.loadSVGALoopFromFile(getActivity(), svgaImageView, svgaFile);
                } else {
                    // File missing or invalid, fetch from server
                    MediaImage.loadSVGALoopFromNetwork(getActivity(), svgaImageView, cleanedFrameUrl);
                }
            } else {
                // Not found in DB, fetch from server
                MediaImage.loadSVGALoopFromNetwork(getActivity(), svgaImageView, cleanedFrameUrl);
            }
        }

        // Go to Verify
        go_to_verify.setOnClickListener(v -> startActivity(new Intent(getActivity(), Verify.class)));

        // The VIP banner and diamonds card have no listeners of their own; they relay taps to
        // go_vip and wallet.
        View vipBanner = view.findViewById(R.id.profileVipBanner);
        vipBanner.setOnClickListener(v -> performVipClick(v));

        View diamondsCard = view.findViewById(R.id.profileDiamondsCard);
        diamondsCard.setOnClickListener(v -> performWalletClick(v));

        View gameZoneCard = view.findViewById(R.id.go_game_zone);
        gameZoneCard.setOnClickListener(v -> performGameZoneClick(v));

        // MyStore
        myStore.setOnClickListener(v -> startActivity(new Intent(getActivity(), MyStore.class)));

        // Settings
        go_to_setting.setOnClickListener(v -> startActivity(new Intent(getActivity(), Setting.class)));
        setings.setOnClickListener(v -> startActivity(new Intent(getActivity(), Setting.class)));
        feedback.setOnClickListener(v -> startFeedback(v));

        // Agency (Hoster List or Apply)
        go_to_apply_agency.setOnClickListener(v -> {
            // An agency counts as joined unless the stored id is null, empty or the literal text
            // "null". Members open HosterListActivity with the id passed as "agency_code", and
            // everyone else opens ApplyForAgency.
            String agencyId = UserDataSaver.getStringFromPrefs(getActivity(), "agency_id", "");
            if (agencyId != null && !agencyId.isEmpty() && !agencyId.equals("null")) {
                Intent intent = new Intent(getActivity(), HosterListActivity.class);
                intent.putExtra("agency_code", agencyId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ApplyForAgency.class);
                startActivity(intent);
            }
        });

        // Other CardViews
        wallet.setOnClickListener(v -> startActivity(new Intent(getActivity(), Deposite.class)));
        go_to_mall.setOnClickListener(v -> startActivity(new Intent(getActivity(), Mall.class)));
        go_user_level.setOnClickListener(v -> startActivity(new Intent(getActivity(), UserLevel.class)));
        view_profile.setOnClickListener(v -> startActivity(new Intent(getActivity(), ViewProfile.class)));
        // go_game_zone is the same view as gameZoneCard above, so this listener replaces the
        // relaying one. It is what performGameZoneClick triggers.
        go_game_zone.setOnClickListener(v -> startActivity(new Intent(getActivity(), GameZone.class)));
        go_vip.setOnClickListener(v -> startActivity(new Intent(getActivity(), Vip.class)));

        go_vip.setOnClickListener(v -> startActivity(new Intent(getActivity(), Vip.class)));
        go_svip.setOnClickListener(v -> startActivity(new Intent(getActivity(), Svip.class)));
        go_to_family.setOnClickListener(v -> {
            // A stored family array with at least one entry opens Family; an empty one opens
            // CreateFamily.
            JSONArray familyJsonArray = UserDataSaver.getJSONArrayFromPrefs(getContext(), "family_json");
            if (familyJsonArray.length() > 0) {
                startActivity(new Intent(getActivity(), Family.class));
            } else {
                startActivity(new Intent(getActivity(), CreateFamily.class));
            }
        });
        // All three count rows open AddMemberToFamily, telling it which list to show through the
        // "title" extra. The visitor row passes "Fans", the followers row "following" and the
        // following row "followers".
        visitor_layout.setOnClickListener(v ->{
            Intent intent = new Intent(getActivity(), AddMemberToFamily.class);
            intent.putExtra("title","Fans");
            startActivity(intent);
        });
        followers.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddMemberToFamily.class);
            intent.putExtra("title","following");
            startActivity(intent);
        });

        fllowingLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddMemberToFamily.class);
            intent.putExtra("title","followers");
            startActivity(intent);
        });

        gotoCoinSellerPanel.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DiamondSaler.class);
            startActivity(intent);
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Fetching and saving run through ApiManager. The spinner is cleared right after
                // the call, and this listener does not reload the views shown here.
                ApiManager.fetchAndSaveUserData(getActivity(),MainActivity.currentUid,MainActivity.currentToken);

                // Stop the refreshing animation
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        headPhone.setOnTouchListener(new View.OnTouchListener() {
            // One detector is created per listener and fed every touch on headPhone.
            private GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Load your fragment on double tap
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    // A double tap replaces whatever is in the activity's fragment_container with
                    // a new Vip1Fragment, without adding it to the back stack.
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, new Vip1Fragment());
                    transaction.commit();
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true consumes every touch on headPhone, so the view gets no ordinary
                // click handling beyond the double-tap gesture.
                return true;  // Consume the touch event
            }
        });

        return view;
    }
}
