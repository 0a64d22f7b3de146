/*
 * Runs the home tab: a banner carousel, category shortcuts and a tabbed room feed hosted in a
 * child container, plus a bottom sheet that starts the user's own live room. On view creation the
 * fragment resolves the user's country, shows cached banners at once and then requests fresh ones,
 * retrying once with "ALL" when the country has none. Tab selection swaps the child feed fragment,
 * and that country code is passed to it. The shared socket pushes room lists to onRoomsUpdated,
 * which hides the loader and reloads the open feed only when the set of room ids changes.
 * onDestroyView undoes the listener, requests, timers and animations so late callbacks find null
 * fields and return.
 */
package com.zalderio.live.hometab;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.Buy_Gifts;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.TokenBuilder.RtcTokenBuilderSample;
import com.zalderio.live.TokenBuilder.media.RtcTokenBuilder;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Volley.VolleySingleton;
import com.zalderio.live.family.AddMemberToFamily;
import com.zalderio.live.liveroom.ActiveRoomManager;
import com.zalderio.live.liveroom.LiveRoom;
import com.zalderio.live.liveroom.VideoRoom.Host;
import com.zalderio.live.userlevel.UserLevel;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import androidx.fragment.app.FragmentTransaction;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

/**
 * Registers itself with the socket singleton in onCreateView and must be removed in onDestroyView,
 * since the singleton would otherwise keep calling a fragment whose views are gone.
 */
public class HomeFragment extends Fragment implements SocketManager.RoomDataListener {

    LottieAnimationView go_to_buy_gift;
    ImageView search, close;
    private ImageSlider homeBannerSlider;
    private View homeLoader;
    private SwipeRefreshLayout swipeRefreshLayout;
    String selectedCategory = "Any";
    /**
     * Kept as one instance so onDestroyView can pass the same Runnable to removeCallbacks; a new
     * lambda there would not match the posted one and the timer would still fire.
     */
    private final Runnable hideLoaderRunnable = this::hideHomeLoader;
    private static final String TAG = "HomeFragment";
    /**
     * Every banner request carries this tag, so one cancelAll call in onDestroyView drops all
     * in-flight banner requests, including a pending retry for "ALL".
     */
    private static final String BANNERS_REQUEST_TAG = "home_banner_request";

    /**
     * Kept in the same order as the slides, entry i being the link of slide i; a banner without a
     * URL contributes an empty string rather than being skipped.
     */
    private final List<String> homeBannerLinks = new ArrayList<>();
    /**
     * Starts as "ALL" and is replaced in setupHomeBanner; the same value feeds the banner
     * requests, each feed fragment and the all-rooms screen.
     */
    private String homeCountryCode = "ALL";
    /**
     * The tab index last shown (0 Popular, 1 Audio, 2 Video), used to rebuild the same feed after
     * a country change or when a refresh finds no feed.
     */
    private int currentFeedPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        go_to_buy_gift = view.findViewById(R.id.go_to_buy_gift);
        search = view.findViewById(R.id.search);

        homeLoader = view.findViewById(R.id.home_loader);
        // The loader stays up until the socket first reports rooms, or for at most 10 seconds if
        // it never does; both paths end in hideHomeLoader.
        homeLoader.setVisibility(View.VISIBLE);
        homeLoader.postDelayed(hideLoaderRunnable, 10_000);

        // The listener is added before connect so a room list that arrives right after the
        // connection opens still reaches this fragment.
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshHome);
        // Pull-to-refresh is optional: without this view the setup is skipped, and every later use
        // of the field checks for null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(
                    Color.parseColor("#FF3DA8"),
                    Color.parseColor("#FF62C8")
            );
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#111026"));
            swipeRefreshLayout.setOnRefreshListener(this::refreshHomeContent);
        }

        // Must run before the first showFeed call, because it sets homeCountryCode, which is
        // handed to the feed fragment.
        setupHomeBanner(view);
        startCategoryGlowAnimations(view);

        go_to_buy_gift.setOnClickListener(v -> openBuyGifts(v));

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddMemberToFamily.class);
                intent.putExtra("title", "Add People");
                startActivity(intent);
            }
        });

        // Add tabs
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("Popular");
        // Selecting the first tab here does not fire onTabSelected, because the listener is only
        // attached below; that is why the first feed is shown explicitly.
        tabLayout.addTab(tab1, true);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("Audio");
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setText("Video");
        tabLayout.addTab(tab3);

        // Tab positions map straight to showFeed: 0 Popular, 1 Audio, 2 Video.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFeed(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // Loads the Popular feed for the tab that was selected before the listener existed.
        showFeed(0);

        // Category "Audio" selects Audio tab
        view.findViewById(R.id.category_audio).setOnClickListener(v -> {
            // Selecting the tab goes through onTabSelected and so rebuilds the feed; if the Audio
            // tab is already selected, onTabReselected does nothing and the feed is kept.
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            tab.select();
        });
        // Category "Video" selects Video tab
        view.findViewById(R.id.category_video).setOnClickListener(v -> {
            TabLayout.Tab tab = tabLayout.getTabAt(2);
            tab.select();
        });
        // PK shows Coming Soon; Party and Game open the matching bottom-nav pages
        view.findViewById(R.id.category_pk).setOnClickListener(this::showComingSoon);
        // Clicks the activity's own bottom-navigation views, so the host activity must contain
        // views with these ids for the shortcuts to work.
        view.findViewById(R.id.category_party).setOnClickListener(this::openCreatePage);
        view.findViewById(R.id.category_game).setOnClickListener(this::openLivePage);

        // The all-rooms screen gets the same country filter the home feed uses.
        view.findViewById(R.id.see_all_rooms).setOnClickListener(this::openAllRooms);

        return view;
    }

    private void openBuyGifts(View v) {
        startActivity(new Intent(getActivity(), Buy_Gifts.class));
    }

    private void showComingSoon(View view) {
        Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    private void openCreatePage(View view) {
        requireActivity().findViewById(R.id.nav_create_button).performClick();
    }

    private void openLivePage(View view) {
        requireActivity().findViewById(R.id.nav_live_button).performClick();
    }

    private void openAllRooms(View v) {
        Intent intent = new Intent(getActivity(), AllRoomsActivity.class);
        intent.putExtra("country_code", homeCountryCode);
        startActivity(intent);
    }

    /**
     * Each call builds a fresh feed fragment for the current country and replaces whatever the
     * container holds, so a new country only takes effect through another call. Any position other
     * than 1 or 2 gives the combined feed.
     */
    private void showFeed(int position) {
        currentFeedPosition = position;

        Fragment feedFragment;
        if (position == 1) {
            feedFragment = AudioFragment.newInstance(homeCountryCode);
        } else if (position == 2) {
            feedFragment = VideoList.newInstance(homeCountryCode);
        } else {
            feedFragment = AudioAndVideo.newInstance(homeCountryCode);
        }

        // Child fragments are tied to this fragment's lifecycle, and commit applies the
        // replacement asynchronously, not before this method returns.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.home_feed_container, feedFragment);
        transaction.commit();
    }

    /**
     * Shows cached banners first and then fetches fresh ones. Example: country "PK" reads
     * "home_banners_pk"; if that cache is empty it shows the general "banners_json" cache, and in
     * both cases a request with fallback to "ALL" follows.
     */
    private void setupHomeBanner(View view) {
        homeBannerSlider = view.findViewById(R.id.homeBannerSlider);
        homeBannerSlider.setSlideAnimation(AnimationTypes.FOREGROUND_TO_BACKGROUND);

        homeCountryCode = CountryUtils.resolveUserCountryCode(requireContext());

        JSONArray countryBanners = UserDataSaver.getJSONArrayFromPrefs(
                requireContext(),
                bannerCacheKey(homeCountryCode)
        );
        // The general cache is only used when the country cache is empty; showHomeBanners still
        // filters it, so entries for other countries are dropped.
        if (countryBanners.length() > 0) {
            showHomeBanners(countryBanners, homeCountryCode);
        } else {
            JSONArray cachedBanners = UserDataSaver.getJSONArrayFromPrefs(
                    requireContext(),
                    "banners_json"
            );
            showHomeBanners(cachedBanners, homeCountryCode);
        }

        // The request is made even when cached slides are already shown, so fresh results replace
        // them once they arrive.
        loadHomeBanners(homeCountryCode, true);
    }

    /**
     * Requests home banners for one normalized country; fallbackToAll allows exactly one retry
     * with "ALL", and the retry passes false so it cannot chain further.
     */
    private void loadHomeBanners(String countryCode, boolean fallbackToAll) {
        String normalizedCode = CountryUtils.normalizeCountryCode(countryCode);

        Uri.Builder builder = Uri.parse(Servers.BANNERS).buildUpon();
        builder.appendQueryParameter("banner_for", "home");
        builder.appendQueryParameter("country_code", normalizedCode);

        // The null body is cast to pick the JSONObject constructor overload; method 0 is Volley's
        // GET.
        Request request = new JsonObjectRequest(
                0, // GET
                builder.build().toString(),
                (JSONObject) null,
                response -> handleHomeBannersLoaded(fallbackToAll, normalizedCode, response),
                error -> handleHomeBannersError(fallbackToAll, normalizedCode, error)
        );
        // Volley's HTTP cache is bypassed because the fragment keeps its own per-country copy in
        // preferences and always wants the server's current list.
        request.setShouldCache(false);
        request.setTag(BANNERS_REQUEST_TAG);

        VolleySingleton.getInstance(requireContext()).getQueue().add(request);
    }

    /**
     * Handles a banner response that may arrive after the view was destroyed; onDestroyView nulls
     * the slider, and this check stops any work from then on.
     */
    private void handleHomeBannersLoaded(boolean fallbackToAll, String countryCode, JSONObject response) {
        if (!isAdded() || homeBannerSlider == null) {
            return;
        }

        JSONArray banners = response.optJSONArray("banners");
        boolean success = "success".equalsIgnoreCase(response.optString("status"));
        // A failed status or a missing array leaves the current slides and the cache untouched.
        if (!success || banners == null) {
            return;
        }

        // Example: "PK" returns an empty list on the first attempt, so "ALL" is requested once
        // with fallback off. Nothing is cached for "PK", and the "ALL" result is saved under
        // "home_banners_all".
        if (banners.length() == 0 && fallbackToAll && !"ALL".equals(countryCode)) {
            loadHomeBanners("ALL", false);
            return;
        }

        // An empty array is only saved here when no retry applies, which clears that country's
        // cache; showHomeBanners then returns early and the old slides keep running.
        UserDataSaver.saveJSONArrayToPrefs(requireContext(), bannerCacheKey(countryCode), banners);
        showHomeBanners(banners, countryCode);
    }

    /**
     * Only the first, country-specific attempt retries on a network error; errors on the "ALL"
     * retry or on a pull-to-refresh request are dropped and the slides stay as they are.
     */
    private void handleHomeBannersError(boolean fallbackToAll, String countryCode, VolleyError error) {
        if (fallbackToAll && !"ALL".equals(countryCode)) {
            loadHomeBanners("ALL", false);
        }
    }

    /**
     * Builds slides from the banners that pass three filters: the entry is a JSON object, its
     * banner_for is empty or "home", and its country is "ALL" or matches. Example: for "PK", a
     * home banner tagged "IN" is skipped, one tagged "ALL" is kept. A result with no slides leaves
     * the current carousel untouched.
     */
    private void showHomeBanners(JSONArray banners, String countryCode) {
        if (homeBannerSlider == null || banners == null) {
            return;
        }

        ArrayList<SlideModel> imageList = new ArrayList<>();
        ArrayList<String> links = new ArrayList<>();

        for (int i = 0; i < banners.length(); i++) {
            JSONObject banner = banners.optJSONObject(i);
            if (banner == null) {
                continue;
            }

            String bannerFor = banner.optString("banner_for");
            // optString gives an empty string for a missing key, so banners without banner_for
            // count as home banners.
            if (!bannerFor.isEmpty() && !"home".equalsIgnoreCase(bannerFor)) {
                continue;
            }

            // A banner without country_code is treated as "ALL" and so shows in every country.
            String bannerCountry = CountryUtils.normalizeCountryCode(
                    banner.optString("country_code", "ALL")
            );
            if (!"ALL".equals(bannerCountry) && !bannerCountry.equalsIgnoreCase(countryCode)) {
                continue;
            }

            String imagePath = useHttps(banner.optString("banner_path"));
            // The link is added only together with its image, which keeps homeBannerLinks aligned
            // index by index with the slides.
            if (!imagePath.isEmpty()) {
                imageList.add(new SlideModel(imagePath, ScaleTypes.FIT));
                links.add(useHttps(banner.optString("banner_url")));
            }
        }

        // Returning here keeps an empty or fully filtered response from blanking a carousel that
        // already has slides.
        if (imageList.isEmpty()) {
            return;
        }

        // The links are replaced only once a nonempty slide list is ready, so links and slides
        // always change together.
        homeBannerLinks.clear();
        homeBannerLinks.addAll(links);
        homeBannerSlider.setImageList(imageList);
        // Each slide stays for 4,000 ms before the slider advances.
        homeBannerSlider.startSliding(4_000);
    }

    private String useHttps(String url) {
        if (url == null) return "";
        url = url.trim();
        if (url.startsWith("http://") && Servers.BaseUrl.startsWith("https://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    /**
     * Example: "PK" gives "home_banners_pk"; Locale.US keeps the lowercase key the same whatever
     * the device locale is, so the dotless i of Turkish cannot split one country's cache.
     */
    private String bannerCacheKey(String countryCode) {
        return "home_banners_"
                + CountryUtils.normalizeCountryCode(countryCode)
                .toLowerCase(Locale.US);
    }

    /**
     * Reached from the 10-second timer and, through runOnUiThread, from socket updates; it also
     * ends a pull-to-refresh spinner early. The null checks cover calls that arrive after
     * onDestroyView has cleared the fields.
     */
    public void hideHomeLoader() {
        if (homeLoader != null) {
            homeLoader.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Teardown order matters: the slider is nulled after its requests are cancelled so any late
     * response returns early, and the loader callback is removed before homeLoader is nulled,
     * after which it could no longer be reached.
     */
    @Override
    public void onDestroyView() {
        if (homeBannerSlider != null) {
            homeBannerSlider.stopSliding();
        }
        // requireContext throws once the fragment is detached, so the cancel is only tried while a
        // context exists.
        if (getContext() != null) {
            VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(BANNERS_REQUEST_TAG);
        }
        homeBannerSlider = null;

        SocketManager.getInstance().removeListener(this);
        // Removing the pending hide runnable stops it from firing against a destroyed view.
        if (homeLoader != null) homeLoader.removeCallbacks(hideLoaderRunnable);
        homeLoader = null;
        homeBannerLinks.clear();
        if (categoryGlowAnimators != null) {
            for (ObjectAnimator animator : categoryGlowAnimators) {
                if (animator != null) animator.cancel();
            }
            categoryGlowAnimators = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }
        super.onDestroyView();
    }

    /**
     * Does nothing if the view is gone or the resolved country equals the current one, compared
     * ignoring case. Otherwise it shows the new country's cache only if nonempty (no general
     * fallback here), fetches with retry to "ALL", and rebuilds the feed on the same tab with the
     * new code.
     */
    public void refreshCountryContent() {
        if (!isAdded() || homeBannerSlider == null) return;

        String selectedCountry = CountryUtils.resolveUserCountryCode(requireContext());
        // Skips the reload when the country is unchanged, e.g. "pk" against "PK".
        if (selectedCountry.equalsIgnoreCase(homeCountryCode)) return;

        homeCountryCode = selectedCountry;

        JSONArray cachedBanners = UserDataSaver.getJSONArrayFromPrefs(
                requireContext(),
                bannerCacheKey(homeCountryCode)
        );
        if (cachedBanners.length() > 0) {
            showHomeBanners(cachedBanners, homeCountryCode);
        }
        loadHomeBanners(homeCountryCode, true);
        showFeed(currentFeedPosition);
    }

    /**
     * Pull-to-refresh: fetches banners without the "ALL" retry, reconnects the socket, and asks
     * the open feed to reload in place rather than replacing it.
     */
    private void refreshHomeContent() {
        loadHomeBanners(homeCountryCode, false);
        // A failing reconnect must not stop the feed reload and spinner handling below, so its
        // exception is swallowed.
        try {
            SocketManager.getInstance().connect();
        } catch (Exception ignored) {
        }

        // Only the three known feed types can reload in place; an empty container or any other
        // fragment is rebuilt from currentFeedPosition instead.
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.home_feed_container);
        if (currentFragment instanceof AudioAndVideo) {
            ((AudioAndVideo) currentFragment).loadRooms();
        } else if (currentFragment instanceof AudioFragment) {
            ((AudioFragment) currentFragment).loadRooms();
        } else if (currentFragment instanceof VideoList) {
            ((VideoList) currentFragment).loadRooms();
        } else {
            showFeed(currentFeedPosition);
        }

        // The spinner stops after 2.5 s at the latest, or earlier if a socket update reaches
        // hideHomeLoader first.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(() -> {
                // The field is checked again because onDestroyView may have nulled it during the
                // delay.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }, 2_500);
        }
    }

    // ── Category Glow Animations ─────────────────────────────────────────────
    private ObjectAnimator[] categoryGlowAnimators;

    /**
     * Pulses the alpha of four glow views between 0.72 and 1 forever and stores each animator in
     * the field so onDestroyView can cancel it. Durations are staggered so the pulses drift apart:
     * i=0 takes 1,600 ms, i=3 takes 1,600 + 3*140 = 2,020 ms.
     */
    private void startCategoryGlowAnimations(View parent) {
        int[] glowIds = {
            R.id.categoryAudioGlow,
            R.id.categoryVideoGlow,
            R.id.categoryPkGlow,
            R.id.categoryPartyGlow
        };
        categoryGlowAnimators = new ObjectAnimator[glowIds.length];
        for (int i = 0; i < glowIds.length; i++) {
            View glow = parent.findViewById(glowIds[i]);
            ObjectAnimator animator = ObjectAnimator.ofFloat(glow, View.ALPHA, 0.72f, 1f, 0.72f);
            // The 140 ms step per index gives 1,600, 1,740, 1,880 and 2,020 ms.
            animator.setDuration(1_600L + i * 140L);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.start();
            categoryGlowAnimators[i] = animator;
        }
    }


    /**
     * May be called off the main thread, so every view change goes through runOnUiThread. The list
     * is reduced to a set of ids, so order and duplicate entries are ignored: [7, 4, 4] and [4, 7]
     * count as the same rooms and trigger only one reload. With no activity the update is dropped
     * and the stored ids stay unchanged.
     */
    @Override
    public void onRoomsUpdated(List<LiveRoomModel> rooms) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::hideHomeLoader);
            // a room's end comes twice (live_ended or host_left, then all_live_rooms): one reload per change
            Set<Integer> ids = new HashSet<>();
            for (LiveRoomModel room : rooms) ids.add(room.getId());
            // On the first report feedRoomIds is still null, so equals is false and the feed
            // always reloads once.
            if (!ids.equals(feedRoomIds)) {
                feedRoomIds = ids;
                getActivity().runOnUiThread(this::reloadFeed);
            }
        }
    }

    /** The rooms the app-wide socket last reported, for which the open feed was reloaded. */
    private Set<Integer> feedRoomIds;

    /** The open feed reloads its rooms when the app-wide socket reports that rooms opened or ended. */
    private void reloadFeed() {
        // Runs from a posted runnable that can execute after detach, when getChildFragmentManager
        // would throw; unlike refreshHomeContent, a missing or unknown feed is left alone instead
        // of rebuilt.
        Fragment feed = isAdded() ? getChildFragmentManager().findFragmentById(R.id.home_feed_container) : null;
        if (feed instanceof AudioAndVideo) {
            ((AudioAndVideo) feed).loadRooms();
        } else if (feed instanceof AudioFragment) {
            ((AudioFragment) feed).loadRooms();
        } else if (feed instanceof VideoList) {
            ((VideoList) feed).loadRooms();
        }
    }

    /**
     * Static nested class, so it keeps no reference to HomeFragment and the fragment manager can
     * recreate it. The user picks Audio or Video, a category, a seat count for audio and a title;
     * submitLive checks the title and startLiveRoom opens the room screen.
     */
    public static class GoLiveBottomSheet extends BottomSheetDialogFragment {

        /**
         * Seat count as text from the spinner; the default "5" is overwritten with the spinner's
         * value when an audio room starts.
         */
        String selected = "5";
        Spinner spinner;

        /**
         * Filled in onCreateView with all twelve category rows so selectCategory can reset every
         * background before highlighting one.
         */
        private List<LinearLayout> categoryLayouts = new ArrayList<>();
        /**
         * Sent as the room category; stays "Any" if the user never taps a category row.
         */
        private String selectedCategory = "Any";

        private TextView userlevel, auidoText, vText;
        private ImageView levelIocn;

        /**
         * Set to "Audio" or "Video" by the two type rows; any value other than "Audio" takes the
         * video branch of startLiveRoom.
         */
        String choseBrodcatType = "Audio";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.bottom_sheet_live, container, false);

            Button startBtn = v.findViewById(R.id.start_live);
            EditText titlE = v.findViewById(R.id.titile);
            // Pre-fills the title saved when the last video room started (audio starts do not save
            // it), with the cursor placed after the text.
            titlE.setText(UserDataSaver.getStringFromPrefs(requireContext(), "last_video_room_title", ""));
            titlE.setSelection(titlE.getText().length());

            ImageView back = v.findViewById(R.id.close);
            back.setOnClickListener(this::closeSheet);

            LinearLayout any = v.findViewById(R.id.any);
            LinearLayout chat = v.findViewById(R.id.chat);
            LinearLayout party = v.findViewById(R.id.Party);
            LinearLayout sing1 = v.findViewById(R.id.sing1);
            LinearLayout radio = v.findViewById(R.id.radio);
            LinearLayout poetry = v.findViewById(R.id.Poetry);
            LinearLayout game = v.findViewById(R.id.game);
            LinearLayout soccer = v.findViewById(R.id.Soccer);
            LinearLayout birthday = v.findViewById(R.id.Birthday);
            LinearLayout emotion = v.findViewById(R.id.Emotion);
            LinearLayout dj = v.findViewById(R.id.dj);
            LinearLayout sing = v.findViewById(R.id.sing);

            auidoText = v.findViewById(R.id.auidoText);
            vText = v.findViewById(R.id.vText);

            LinearLayout auido = v.findViewById(R.id.auido);
            LinearLayout video = v.findViewById(R.id.video);
            spinner = v.findViewById(R.id.size_spinner);

            levelIocn = v.findViewById(R.id.levelIocn);
            userlevel = v.findViewById(R.id.userlevel);

            // Seat choices in a fixed order, defaulting to "5"; startLiveRoom passes the chosen
            // number minus one as sitSize.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, new String[]{"15","9","5"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(adapter.getPosition("5"));

            // Set host user info
            CircleImageView userImage = v.findViewById(R.id.userPhoto);
            TextView userName = v.findViewById(R.id.userName);
            TextView userLevel = v.findViewById(R.id.userlevel);

            String profilePhoto = UserDataSaver.getStringFromPrefs(requireContext(), "profile_photo", "");
            // A blank value or the literal text "null" falls back to the default drawable instead
            // of being loaded as a URL.
            if (profilePhoto == null || profilePhoto.trim().isEmpty() || "null".equalsIgnoreCase(profilePhoto.trim())) {
                userImage.setImageResource(R.drawable.person_img);
            } else {
                com.bumptech.glide.Glide.with(this).load(MediaImage.getFormattedImageUrl(profilePhoto, MainActivity.currentUid, MainActivity.currentToken)).placeholder(R.drawable.person_img).error(R.drawable.person_img).into(userImage);
            }

            String name = UserDataSaver.getStringFromPrefs(getActivity(), "username", "UnNamed");
            userName.setText(name);

            // A missing level prints as "Lvl-1" from the -1 default until updateUserLevelViews
            // sets the views from experience points.
            String userLevelFromPrefs = "Lvl"+ UserDataSaver.getintgFromPrefs(getActivity(), "user_level", -1);
            userLevel.setText(userLevelFromPrefs);

            int userExp = UserDataSaver.getintgFromPrefs(getActivity(), "userExp", 0);
            UserLevel.updateUserLevelViews(getActivity(), userExp, userLevel, levelIocn);

            // Video rooms use a fixed seat count, so the spinner is hidden; the audio row shows it
            // again.
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseBrodcatType = "Video";
                    video.setBackgroundResource(
                            R.drawable.edit_text_bg_one);
                    auido.setBackgroundResource(
                            R.drawable.inactive_country_bg);
                    auidoText.setTextColor(Color.parseColor("#FFFFFF"));
                    spinner.setVisibility(View.GONE);
                }
            });

            auido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Showing the spinner again restores the seat choice for audio rooms.
                    spinner.setVisibility(View.VISIBLE);
                    choseBrodcatType = "Audio";
                    auido.setBackgroundResource(
                            R.drawable.edit_text_bg_one);
                    video.setBackgroundResource(
                            R.drawable.inactive_country_bg);
                    vText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            });

            categoryLayouts.add(any);
            categoryLayouts.add(chat);
            categoryLayouts.add(party);
            categoryLayouts.add(sing1);
            categoryLayouts.add(radio);
            categoryLayouts.add(poetry);
            categoryLayouts.add(game);
            categoryLayouts.add(soccer);
            categoryLayouts.add(birthday);
            categoryLayouts.add(emotion);
            categoryLayouts.add(dj);
            categoryLayouts.add(sing);

            // Each row passes a fixed label through selectCategory, which highlights that row and
            // stores the label.
            any.setOnClickListener(e -> chooseAny(any, e));

            chat.setOnClickListener(e -> chooseChat(chat, e));

            party.setOnClickListener(e -> chooseParty(party, e));

            sing1.setOnClickListener(e -> chooseSing1(sing1, e));

            radio.setOnClickListener(e -> chooseRadio(radio, e));

            poetry.setOnClickListener(e -> choosePoetry(poetry, e));

            game.setOnClickListener(e -> chooseGaming(game, e));

            soccer.setOnClickListener(e -> chooseSoccer(soccer, e));

            birthday.setOnClickListener(e -> chooseBirthday(birthday, e));

            emotion.setOnClickListener(e -> chooseEmotion(emotion, e));

            dj.setOnClickListener(e -> chooseDj(dj, e));

            sing.setOnClickListener(e -> chooseSing(sing, e));

            startBtn.setOnClickListener(v1 -> submitLive(titlE, v1));

            // Shows the active frame animation when a URL is set: a locally stored copy from the
            // database is preferred, and the network URL is used when there is no record or the
            // recorded file no longer exists.
            String activeFrameUrl = DateUtils.getActiveFrameUrlWithDateCheck(getActivity());
            if (!activeFrameUrl.isEmpty()) {
                SQLiteHelper databaseHelper = new SQLiteHelper(getActivity());
                SQLiteHelper.FileModel fileModel = databaseHelper.getFileByUrl(activeFrameUrl);
                String svgaLocalPath = fileModel != null ? fileModel.path : null;
                SVGAImageView loadingSVGA = v.findViewById(R.id.vip_icon);
                if (loadingSVGA != null) {
                    loadingSVGA.setVisibility(View.VISIBLE);
                    // A record whose file was deleted falls through to the network load instead of
                    // failing.
                    if (svgaLocalPath != null) {
                        File svgaFile = new File(svgaLocalPath);
                        if (svgaFile.exists()) {
                            MediaImage.loadSVGALoopFromFile(getActivity(), loadingSVGA, svgaFile);
                        } else {
                            MediaImage.loadSVGALoopFromNetwork(getActivity(), loadingSVGA, activeFrameUrl);
                        }
                    } else {
                        MediaImage.loadSVGALoopFromNetwork(getActivity(), loadingSVGA, activeFrameUrl);
                    }
                }
            }

            return v;
        }

        private void closeSheet(View view) {
            dismiss();
        }

        private void chooseAny(LinearLayout any, View e) {
            selectCategory("Any", any);
        }

        private void chooseChat(LinearLayout chat, View e) {
            selectCategory("Chat", chat);
        }

        private void chooseParty(LinearLayout party, View e) {
            selectCategory("Party", party);
        }

        private void chooseSing1(LinearLayout sing1, View e) {
            selectCategory("Sing1", sing1);
        }

        private void chooseRadio(LinearLayout radio, View e) {
            selectCategory("Radio", radio);
        }

        private void choosePoetry(LinearLayout poetry, View e) {
            selectCategory("Poetry", poetry);
        }

        private void chooseGaming(LinearLayout game, View e) {
            selectCategory("Gaming", game);
        }

        private void chooseSoccer(LinearLayout soccer, View e) {
            selectCategory("Soccer", soccer);
        }

        private void chooseBirthday(LinearLayout birthday, View e) {
            selectCategory("Birthday", birthday);
        }

        private void chooseEmotion(LinearLayout emotion, View e) {
            selectCategory("Emotion", emotion);
        }

        private void chooseDj(LinearLayout dj, View e) {
            selectCategory("DJ", dj);
        }

        private void chooseSing(LinearLayout sing, View e) {
            selectCategory("Sing", sing);
        }

        /**
         * Only a zero-length title is rejected; any other text, spaces included, is passed on as
         * typed.
         */
        private void submitLive(EditText titile, View e) {
            String title = titile.getText().toString();

            // The error and focus keep the sheet open so the user can fix the title.
            if (title.isEmpty()) {
                titile.setError("Enter Title");
                titile.requestFocus();
            } else {
                startLiveRoom(title, choseBrodcatType);
            }
        }

        /**
         * Resets all twelve rows and then highlights the given one, so exactly one row looks
         * selected after each tap.
         */
        private void selectCategory(String category, LinearLayout selectedLayout) {
            selectedCategory = category;
            for (LinearLayout layout : categoryLayouts) {
                layout.setBackgroundResource(R.drawable.inactive_country_bg);
            }
            selectedLayout.setBackgroundResource(R.drawable.edit_text_bg_one);
        }

        /**
         * Reads the stored credentials, settles any running session, builds a one-hour publisher
         * token for a per-user channel and opens the host screen. Any exception, including a
         * non-numeric currentUid in parseInt, is rethrown unchecked and leaves the sheet open.
         */
        private void startLiveRoom(String title, String type) {
            try {
                JSONArray agoraArray = UserDataSaver.getJSONArrayFromPrefs(getActivity(), "agora_json");
                String agoraCertificates = "";
                String agoraKey = "";
                String agoraAppId = "";

                // With several entries in the array, each found object overwrites the previous
                // values, so the last object wins; missing keys yield empty strings.
                if (agoraArray != null) {
                    for (int i = 0; i < agoraArray.length(); i++) {
                        JSONObject agoraObject = agoraArray.optJSONObject(i);
                        if (agoraObject != null) {
                            agoraCertificates = agoraObject.optString("Agora_Certificates");
                            agoraKey = agoraObject.optString("Agora_Key");
                            agoraAppId = agoraObject.optString("AppID");
                        }
                    }
                }

                // Starting a room while already hosting one brings that room forward instead of
                // opening a second one, and dismisses the sheet.
                if (ActiveRoomManager.hasActiveSession()) {
                    if (ActiveRoomManager.isCurrentSessionHost()) {
                        Toast.makeText(requireContext(), "You already created a live board!", Toast.LENGTH_SHORT).show();
                        ActiveRoomManager.bringActiveRoomToFront(requireContext());
                        dismiss();
                        return;
                    }
                    // A session the user only joined is closed first so the new room replaces it.
                    ActiveRoomManager.closeCurrentRoom(requireContext());
                } else {
                    // With no session, any floating room bubbles are cleared before the new room
                    // opens.
                    ActiveRoomManager.dismissFloatingBubbles(requireContext());
                }

                // Start Audio Room

                if (type.equals("Audio")) {
                    // The seat count is read at start time, so the current spinner choice is used
                    // even if the type was switched back and forth.
                    selected = spinner.getSelectedItem().toString();

                    // Each user has one fixed channel per type. Example: uid "1234" gives
                    // "Channel_Audio1234", or "Channel_Video1234" in the video branch.
                    String channelName = "Channel_Audio" + MainActivity.currentUid;
                    int uid = Integer.parseInt(MainActivity.currentUid);
                    // 3,600 seconds, so the token is valid for one hour; the publisher role lets
                    // the host send audio or video.
                    int tokenExpirationInSeconds = 3600;
                    RtcTokenBuilder.Role userRole = RtcTokenBuilder.Role.Role_Publisher;
                    String token = RtcTokenBuilderSample.getToken(getActivity(),
                            channelName,
                            uid,
                            tokenExpirationInSeconds,
                            userRole);

                    Intent intent = new Intent(getActivity(), LiveRoom.class);
                    intent.putExtra("category", selectedCategory);
                    intent.putExtra("title", title);
                    intent.putExtra("agora_api_id", agoraAppId);
                    intent.putExtra("agora_key", agoraKey);
                    intent.putExtra("channelName", channelName);
                    intent.putExtra("token", token);
                    // Example: "15" gives 14, "9" gives 8 and "5" gives 4.
                    intent.putExtra("sitSize", Integer.parseInt(selected) - 1);
                    startActivity(intent);

                } else {

                    // Start Video Room

                    UserDataSaver.saveStringToPrefs(requireContext(), "last_video_room_title", title);

                    String channelName = "Channel_Video" + MainActivity.currentUid;
                    int uid = Integer.parseInt(MainActivity.currentUid);
                    int tokenExpirationInSeconds = 3600;
                    RtcTokenBuilder.Role userRole = RtcTokenBuilder.Role.Role_Publisher;
                    String token = RtcTokenBuilderSample.getToken(getActivity(),
                            channelName,
                            uid,
                            tokenExpirationInSeconds,
                            userRole);

                    Intent intent = new Intent(getActivity(), Host.class);
                    intent.putExtra("category", selectedCategory);
                    intent.putExtra("title", title);
                    intent.putExtra("agora_api_id", agoraAppId);
                    intent.putExtra("agora_key", agoraKey);
                    intent.putExtra("channelName", channelName);
                    intent.putExtra("token", token);
                    // Video rooms always pass 2 seats, whatever the hidden spinner shows.
                    intent.putExtra("sitSize", 2);
                    startActivity(intent);
                }

                // Reached only after the room activity was started; the early host return
                // dismisses on its own.
                dismiss();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

}
