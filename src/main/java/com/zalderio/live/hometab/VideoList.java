/*
 * Shows a two-column grid of live video rooms for one selected country, under a horizontal strip
 * of country chips. When the view is created, the strip is filled from the local country list.
 * HomeApiClient then fetches the server's countries, which replace the strip, and the rooms for
 * the current country. Each successful rooms response replaces masterList and is filtered by room
 * type and country before it reaches the adapter. Picking a country in the strip or in the bottom
 * sheet saves it to preferences and reloads the rooms. Request tags cancel pending calls, and
 * nulled adapters turn late callbacks into no-ops.
 */
package com.zalderio.live.hometab;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.CountryInfo;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Volley.VolleySingleton;
import com.zalderio.live.explore.CountryBottomSheet;
import com.zalderio.live.explore.More.CountryGridAdapter;
import com.zalderio.live.explore.More.CountryModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoList extends Fragment {

    private static final String ARG_COUNTRY_CODE = "country_code";
    private static final String TAG = "VideoList";
    private static final List<String> ASIA_FIRST_COUNTRY_CODES =
            Arrays.asList("CN", "BD", "PK", "IN", "ID", "MY", "PH", "JP", "NP",
                    "SA", "AE", "KW", "QA", "OM", "BH", "TR", "GB", "US", "VN",
                    "TH", "EG", "IQ", "JO", "LB", "KR", "SG", "BR", "DE", "FR");

    /**
     * These objects only serve as identities: they are passed to HomeApiClient, so Volley's
     * cancelAll(tag) drops just this fragment's rooms or countries requests.
     */
    private final Object roomsRequestTag = new Object();
    private final Object countriesRequestTag = new Object();
    private LiveRoomsAdapter liveRoomsAdapter;
    private CountryGridAdapter gridAdapter;
    private RecyclerView recyclerViewCountry;

    /**
     * Refilled in place on every successful rooms load; showVideoRooms derives the visible list
     * from it.
     */
    private List<LiveRoomModel> masterList = new ArrayList<>(); // ✅ মূল সোর্স
    /**
     * This list starts empty and is only handed to the adapter at creation; later results reach
     * the adapter through updateList with new lists.
     */
    private List<LiveRoomModel> audioRoomList = new ArrayList<>();
    /**
     * Kept in normalized form by onCreate, selectCountry and loadRooms; "ALL" or "GLOBAL" turns
     * off country filtering in matchesSelectedCountry.
     */
    private String selectedCountry = "ALL";
    /**
     * The strip's chips, never holding "ALL" or "GLOBAL"; this same list object is given to
     * gridAdapter.
     */
    private final List<CountryModel> gridCountryList = new ArrayList<>();
    /**
     * The full local list shown in the bottom sheet, including any ALL or GLOBAL entries; only
     * buildFallbackCountries fills it.
     */
    private final List<CountryModel> allCountryList = new ArrayList<>();

    /**
     * Storing the code in the arguments lets it survive fragment recreation; a null code makes
     * onCreate use the user's resolved country instead.
     */
    public static VideoList newInstance(String countryCode) {
        VideoList fragment = new VideoList();
        Bundle args = new Bundle();
        args.putString(ARG_COUNTRY_CODE, countryCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String countryCode = null;
        if (getArguments() != null) {
            countryCode = getArguments().getString(ARG_COUNTRY_CODE);
        }
        // A null here covers both missing arguments and a missing key.
        if (countryCode == null) {
            selectedCountry = CountryUtils.resolveUserCountryCode(requireContext());
        } else {
            selectedCountry = CountryUtils.normalizeCountryCode(countryCode);
        }
    }

    /**
     * ✅ Fragment এর UI রিটার্ন করে
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_related, container, false);

        // ✅ RecyclerView Setup
        RecyclerView mainRecycler = v.findViewById(R.id.recycler_live_rooms);
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 spans both columns as a full-width row, and every other type takes
                // one column. The null check covers lookups that run after onDestroyView clears
                // the adapter.
                if (liveRoomsAdapter != null && liveRoomsAdapter.getItemViewType(position) == 1) return 2;
                return 1;
            }
        });
        mainRecycler.setLayoutManager(glm);
        liveRoomsAdapter = new LiveRoomsAdapter(getContext(), audioRoomList);
        mainRecycler.setAdapter(liveRoomsAdapter);

        // Building the strip from local data first means chips appear before the country request
        // returns, and gridAdapter already exists when it does.
        setupCountryGrid(v);

        // ✅ Country data এবং রুম data load
        loadCountries();
        loadRooms();

        return v;
    }

    private void loadCountries() {
        if (!isAdded()) return;
        HomeApiClient.loadCountries(requireContext(), countriesRequestTag, new HomeApiClient.CountriesCallback() {
            @Override
            public void onSuccess(JSONArray countries) {
                // The response arrives asynchronously, so attachment is checked again before
                // touching lists or resources.
                if (isAdded()) applyApiCountries(countries);
            }

            @Override
            public void onError(Exception e) {
                // Keep the fallback country list.
            }
        });
    }

    private void applyApiCountries(JSONArray countriesArray) {
        // This is normally already filled by setupCountryGrid; the check keeps the bottom-sheet
        // list populated otherwise.
        if (allCountryList.isEmpty()) {
            buildFallbackCountries();
        }
        Map<String, CountryInfo> infoByCode = countryMap();
        List<CountryModel> dynamicCountries = new ArrayList<>();
        for (int i = 0; i < countriesArray.length(); i++) {
            JSONObject json = countriesArray.optJSONObject(i);
            // optJSONObject yields null for entries that are not objects, and those entries are
            // skipped.
            if (json == null) continue;
            String code = CountryUtils.normalizeCountryCode(json.optString("country_code"));
            // A missing country_name falls back to the code itself as the label.
            String name = json.optString("country_name", code);
            dynamicCountries.add(new CountryModel(name, flagFor(code, infoByCode), code));
        }
        // An empty or all-invalid array leaves the fallback strip as it is.
        if (dynamicCountries.isEmpty()) return;
        gridCountryList.clear();
        for (CountryModel country : dynamicCountries) {
            String code = country.getCountryCode();
            // The strip leaves out exactly "ALL" and "GLOBAL" in any case. allCountryList is not
            // changed here, so the bottom sheet keeps the local list.
            if (!"ALL".equals(code) && !"GLOBAL".equalsIgnoreCase(code)) {
                gridCountryList.add(country);
            }
        }
        if (gridAdapter != null) {
            gridAdapter.updateList(gridCountryList);
            // The selection is re-applied after updateList so the highlight follows the current
            // country in the new list.
            gridAdapter.setSelectedCountryCode(selectedCountry);
        }
    }

    private void buildFallbackCountries() {
        // Both lists are cleared first, so repeated calls never duplicate entries.
        allCountryList.clear();
        gridCountryList.clear();
        List<CountryModel> sourceList = CountryUtils.getAllCountries(getContext());
        allCountryList.addAll(sourceList);
        for (CountryModel country : sourceList) {
            String code = country.getCountryCode();
            if (!"ALL".equals(code) && !"GLOBAL".equalsIgnoreCase(code)) {
                gridCountryList.add(country);
            }
        }
    }

    private int countryDisplayPriority(String code) {
        String normalizedCode = CountryUtils.normalizeCountryCode(code);
        if ("ALL".equals(normalizedCode)) return -1;
        int index = ASIA_FIRST_COUNTRY_CODES.indexOf(normalizedCode);
        if (index >= 0) return index;
        return "GLOBAL".equals(normalizedCode) ? Integer.MAX_VALUE : ASIA_FIRST_COUNTRY_CODES.size();
    }

    private Map<String, CountryInfo> countryMap() {
        Map<String, CountryInfo> map = new HashMap<>();
        for (CountryInfo country : CountryInfo.getAll()) {
            // Upper-casing with Locale.US keeps keys independent of the device locale, for example
            // Turkish dotted i. A later entry with the same code replaces an earlier one.
            map.put(country.code.toUpperCase(Locale.US), country);
        }
        return map;
    }

    private int flagFor(String code, Map<String, CountryInfo> infoByCode) {
        // The lookup is exact, so it only hits when code has the keys' upper-case form; a miss
        // shows the generic ic_flag drawable.
        CountryInfo info = infoByCode.get(code);
        return info == null ? R.drawable.ic_flag : info.getFlagResId();
    }

    private void setupCountryGrid(View view) {
        recyclerViewCountry = view.findViewById(R.id.recyclerViewCountry);
        recyclerViewCountry.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        buildFallbackCountries();

        gridAdapter = new CountryGridAdapter(gridCountryList, this::selectCountry);
        gridAdapter.setSelectedCountryCode(selectedCountry);
        recyclerViewCountry.setAdapter(gridAdapter);

        // সোয়াইপ করে "all countries" শিট খোলার লজিক (Horizontal RecyclerView-এ)
        recyclerViewCountry.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Set on ACTION_DOWN and compared on ACTION_UP of the same gesture.
            float startX;
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) startX = event.getX();
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float endX = event.getX();
                    // Only a leftward drag of more than 100 pixels, made while the strip cannot
                    // scroll further right, opens the sheet. For example, down at x 500 and up at
                    // 350 gives 150, which is enough at the end of the strip.
                    if (startX - endX > 100 && !recyclerViewCountry.canScrollHorizontally(1)) {
                        openAllCountryList();
                    }
                }
                // Never intercepting lets the RecyclerView keep scrolling and lets chips still
                // receive taps.
                return false;
            }
        });

        // ডট ইন্ডিকেটর এবং ক্লিক লিসেনার
        ImageView dot1 = view.findViewById(R.id.dot1);
        ImageView dot2 = view.findViewById(R.id.dot2);
        ImageView btnNext = view.findViewById(R.id.btn_next_page);

        if (btnNext != null) btnNext.setOnClickListener(v -> openAllCountryList());

        View moreView = view.findViewById(R.id.layout_more);
        if (moreView != null) moreView.setOnClickListener(v -> openAllCountryList());

        View manuView = view.findViewById(R.id.manu);
        if (manuView != null) manuView.setOnClickListener(v -> openAllCountryList());

        // Both dots must exist for the indicator; btnNext is optional and null-checked inside the
        // listener.
        if (dot1 != null && dot2 != null) {
            // These params are built once and reused on every scroll callback.
            LinearLayout.LayoutParams activeParams = dotParams(16);
            LinearLayout.LayoutParams inactiveParams = dotParams(6);

            recyclerViewCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int scrollX = recyclerView.computeHorizontalScrollOffset();
                    int extent = recyclerView.computeHorizontalScrollExtent();
                    int range = recyclerView.computeHorizontalScrollRange();
                    // The second dot becomes active once the offset passes half the scrollable
                    // distance. With range 1000 and extent 400 there is 600 to scroll, so the
                    // threshold is 300; a scrollX of 350 activates dot2 and shows btnNext. If the
                    // content fits (range <= extent), dot1 stays active.
                    boolean isMoving = range > extent && scrollX > (range - extent) / 2;

                    dot1.setImageResource(isMoving ? R.drawable.dot_inactive : R.drawable.dot_active);
                    dot1.setLayoutParams(isMoving ? inactiveParams : activeParams);
                    dot2.setImageResource(isMoving ? R.drawable.dot_active : R.drawable.dot_inactive);
                    dot2.setLayoutParams(isMoving ? activeParams : inactiveParams);
                    if (btnNext != null) btnNext.setVisibility(isMoving ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    private LinearLayout.LayoutParams dotParams(int widthDp) {
        // The width is given in dp, with a fixed 6dp height and 6dp right margin. All three are
        // converted to pixels by screen density and truncated by the int cast; an active dot is
        // 16dp wide and an inactive one 6dp.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(0, 0, margin, 0);
        return params;
    }

    private void openAllCountryList() {
        // Taps and swipes can arrive after detachment, and getChildFragmentManager needs an
        // attached fragment.
        if (!isAdded()) return;
        // The sheet receives allCountryList and the same selectCountry handler, so a pick there
        // follows the same path as a strip tap.
        new CountryBottomSheet(allCountryList, this::selectCountry)
                .show(getChildFragmentManager(), "CountryBottomSheet");
    }

    private void selectCountry(CountryModel selected) {
        if (selected == null) return;
        // Normalizing once keeps preferences, the strip highlight, the request and the filtering
        // on the same code form.
        selectedCountry = CountryUtils.normalizeCountryCode(selected.getCountryCode());
        if (getContext() != null) {
            UserDataSaver.saveStringToPrefs(requireContext(), "country_code", selectedCountry);
            UserDataSaver.saveStringToPrefs(requireContext(), "country", selected.getName());
        }

        boolean exists = false;
        if (gridCountryList != null) {
            // The search ignores case. A country picked in the sheet that is missing from the
            // strip is inserted at index 0 so it is visible and highlighted; "ALL" is never
            // inserted, matching the strip filter.
            for (CountryModel c : gridCountryList) if (selectedCountry.equalsIgnoreCase(c.getCountryCode())) { exists = true; break; }
            if (!exists && !"ALL".equals(selectedCountry)) gridCountryList.add(0, selected);
        }
        if (gridAdapter != null) {
            if (gridCountryList != null) gridAdapter.updateList(gridCountryList);
            gridAdapter.setSelectedCountryCode(selectedCountry);
        }
        // Rooms are refetched rather than refiltered, because the request itself is keyed by
        // selectedCountry.
        loadRooms();
    }

    /**
     * ✅ শুধু ভিডিও রুমগুলো GridLayoutManager এ দেখাবে
     */
    private void showVideoRooms() {
        // An empty response clears the grid, so rooms from a previous country do not linger.
        if (masterList == null || masterList.isEmpty()) {
            if (liveRoomsAdapter != null) {
                liveRoomsAdapter.updateList(new ArrayList<>());
            }
            return;
        }

        List<LiveRoomModel> videos = new ArrayList<>();
        for (LiveRoomModel room : masterList) {
            // Types are compared ignoring case. An empty string is not null and matches none of
            // them, so such rooms are dropped, like any other type.
            String t = room.getType();
            // Rooms without a type are treated as video rooms.
            if (t == null || ("Video".equalsIgnoreCase(t) ||
                    "video".equalsIgnoreCase(t) ||
                    "Live".equalsIgnoreCase(t) ||
                    "LiveVideo".equalsIgnoreCase(t))) {
                if (matchesSelectedCountry(room)) {
                    videos.add(room);
                }
            }
        }
        if (liveRoomsAdapter != null) {
            liveRoomsAdapter.updateList(videos);
        }
    }

    /**
     * ✅ ব্যাকএন্ড থেকে ডেটা ফেচ করে masterList-এ ফিল ভরবে
     */
    public void loadRooms() {
        if (!isAdded()) return;
        // This keeps the code sent to the server in the same form that matchesSelectedCountry
        // compares against.
        selectedCountry = CountryUtils.normalizeCountryCode(selectedCountry);
        // Cancelling the pending rooms request first stops a slower response for an earlier
        // country from overwriting the newer result.
        VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(roomsRequestTag);
        HomeApiClient.loadRooms(requireContext(), selectedCountry, roomsRequestTag, new HomeApiClient.RoomsCallback() {
            @Override
            public void onSuccess(List<LiveRoomModel> rooms) {
                // onDestroyView nulls the adapter, so responses landing after the view is gone are
                // dropped here, without notifying the hosts.
                if (!isAdded() || liveRoomsAdapter == null) return;
                masterList.clear();
                masterList.addAll(rooms);
                showVideoRooms();
                // The hosts are told on both success and error, so their loader or refresh
                // indicator stops either way.
                notifyHomeLoaded();
            }

            @Override
            public void onError(Exception e) {
                // masterList is left untouched, so the rooms already shown stay on screen.
                notifyHomeLoaded();
            }
        });
    }

    private boolean matchesSelectedCountry(LiveRoomModel room) {
        // The filter is checked before the null room check, so with no filter even a null room
        // passes.
        if (selectedCountry == null || "ALL".equalsIgnoreCase(selectedCountry) || "GLOBAL".equalsIgnoreCase(selectedCountry)) {
            return true;
        }
        if (room == null) return false;

        String roomCode = room.getCountryCode();
        if (roomCode != null && !roomCode.trim().isEmpty()) {
            String normalizedCode = CountryUtils.normalizeCountryCode(roomCode);
            // Both the normalized and the trimmed raw code are compared, so either stored form
            // matches.
            if (selectedCountry.equalsIgnoreCase(normalizedCode) || selectedCountry.equalsIgnoreCase(roomCode.trim())) {
                return true;
            }
        }

        // The country field gets the same two comparisons as a second chance. For example, with
        // "BD" selected, code "IN" with country "BD" passes; code "IN" with country "India" fails;
        // a blank code passes whatever the country says.
        String roomCountry = room.getCountry();
        if (roomCountry != null && !roomCountry.trim().isEmpty()) {
            String normalizedCountry = CountryUtils.normalizeCountryCode(roomCountry);
            if (selectedCountry.equalsIgnoreCase(normalizedCountry) || selectedCountry.equalsIgnoreCase(roomCountry.trim())) {
                return true;
            }
        }

        // Rooms without a country code are shown for every country.
        return roomCode == null || roomCode.trim().isEmpty();
    }

    private void notifyHomeLoaded() {
        // Each host type is checked on its own; in any other host nothing happens.
        Fragment parent = getParentFragment();
        if (parent instanceof HomeFragment) {
            ((HomeFragment) parent).hideHomeLoader();
        }
        if (getActivity() instanceof AllRoomsActivity) {
            ((AllRoomsActivity) getActivity()).stopRefreshing();
        }
    }

    @Override
    public void onDestroyView() {
        // Once the fragment is detached getContext is null and cancellation is skipped.
        if (getContext() != null) {
            VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(roomsRequestTag);
            VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(countriesRequestTag);
        }
        // Nulling these makes the callbacks' checks drop late responses, and the fragment stops
        // holding view-bound objects.
        liveRoomsAdapter = null;
        gridAdapter = null;
        recyclerViewCountry = null;
        super.onDestroyView();
    }
}
