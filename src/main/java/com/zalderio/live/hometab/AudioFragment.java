/*
 * Shows a two-column grid of non-video live rooms filtered by one selected country, with a
 * horizontal strip of country chips above it. onCreate picks the starting country from the
 * arguments or from saved preferences. onCreateView builds both lists, fills the strip from local
 * country data, and then requests the server's country list and the rooms. Picking a country from
 * the strip or from the bottom sheet saves it, makes sure it appears in the strip, and reloads
 * rooms. Each room response replaces masterList, which showAudioRooms filters into the adapter.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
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

import com.hbb20.CCPCountry;

public class AudioFragment extends Fragment {
    private static final String TAG = "AudioFragment";
    private static final String ARG_COUNTRY_CODE = "country_code";

    /**
     * Each fragment instance gets its own tag objects, so cancelling by tag stops only this
     * fragment's room or country requests.
     */
    private final Object roomsRequestTag = new Object();
    private final Object countriesRequestTag = new Object();

    private LiveRoomsAdapter liveRoomsAdapter;
    private CountryGridAdapter gridAdapter;
    /**
     * Always kept normalized; it drives both the room filter and the chip highlight, and "ALL" or
     * "GLOBAL" means no country filtering.
     */
    private String selectedCountry = "ALL";
    private RecyclerView recyclerViewCountry;
    /**
     * Holds the unfiltered rooms from the last successful response; showAudioRooms rebuilds the
     * visible list from it each time.
     */
    private List<LiveRoomModel> masterList = new ArrayList<>();

    private List<LiveRoomModel> audioRoomList = new ArrayList<>();
    /**
     * The chips in the strip, which never include ALL or GLOBAL; allCountryList keeps the full
     * local list for the bottom sheet.
     */
    private final List<CountryModel> gridCountryList = new ArrayList<>();
    private final List<CountryModel> allCountryList = new ArrayList<>();

    /**
     * Keeps the code in the fragment arguments, so onCreate can read it again when the fragment is
     * recreated.
     */
    public static AudioFragment newInstance(String countryCode) {
        AudioFragment fragment = new AudioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUNTRY_CODE, countryCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key fall back to the saved user country. A present value
        // is only normalized, so an empty string becomes ALL and a full name such as "Pakistan"
        // becomes "PK".
        String input = getArguments() == null ? null : getArguments().getString(ARG_COUNTRY_CODE);
        selectedCountry = input == null
                ? CountryUtils.resolveUserCountryCode(requireContext())
                : CountryUtils.normalizeCountryCode(input);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_related, container, false);

        RecyclerView recyclerViewRooms = view.findViewById(R.id.recycler_live_rooms);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 spans both columns, and every other item takes one cell; while no
                // adapter exists, every item takes one cell.
                if (liveRoomsAdapter != null
                        && liveRoomsAdapter.getItemViewType(position) == 1) {
                    return 2;
                }
                return 1;
            }
        });

        recyclerViewRooms.setLayoutManager(layoutManager);

        liveRoomsAdapter = new LiveRoomsAdapter(getContext(), audioRoomList);
        recyclerViewRooms.setAdapter(liveRoomsAdapter);

        // The fallback countries are placed first so the strip works even if loadCountries fails;
        // loadRooms uses the selection made in onCreate.
        setupCountryGrid(view);
        loadCountries();
        loadRooms();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling both tags stops pending responses. Clearing the adapter reference also makes
        // a late room success return early.
        if (getContext() != null) {
            VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(roomsRequestTag);
            VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(countriesRequestTag);
        }
        liveRoomsAdapter = null;
        gridAdapter = null;
        recyclerViewCountry = null;
        super.onDestroyView();
    }

    private void setupCountryGrid(View view) {
        recyclerViewCountry = view.findViewById(R.id.recyclerViewCountry);
        recyclerViewCountry.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Fills both country lists from local data right away; a later API response may replace
        // the strip.
        buildFallbackCountries();

        gridAdapter = new CountryGridAdapter(gridCountryList, this::selectCountry);
        gridAdapter.setSelectedCountryCode(selectedCountry);
        recyclerViewCountry.setAdapter(gridAdapter);

        recyclerViewCountry.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float startX;

            // Returning false means touches are never intercepted, so scrolling and chip taps
            // still work. Only the x distance between down and up counts: down at 400 and up at
            // 250 gives 150, which is more than 100.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float endX = event.getX();
                    if (startX - endX > 100) {
                        // Swipe left at the end of the list opens the full country list
                        if (!recyclerViewCountry.canScrollHorizontally(1)) {
                            openAllCountryList();
                        }
                    }
                }
                return false;
            }
        });

        ImageView dot1 = view.findViewById(R.id.dot1);
        ImageView dot2 = view.findViewById(R.id.dot2);
        ImageView nextBtn = view.findViewById(R.id.btn_next_page);

        if (nextBtn != null) {
            nextBtn.setOnClickListener(this::openCountryListFromGrid);
        }

        View moreBtn = view.findViewById(R.id.layout_more);
        if (moreBtn != null) {
            moreBtn.setOnClickListener(this::openCountryListFromLayoutMore);
        }

        View mannu = view.findViewById(R.id.manu);
        if (mannu != null) {
            mannu.setOnClickListener(this::openCountryListFromCountryPicker);
        }

        if (dot1 != null && dot2 != null) {
            // The active dot is 16dp wide and the inactive dot 6dp; both are 6dp tall with a 6dp
            // right margin.
            LinearLayout.LayoutParams activeParams = dotParams(16);
            LinearLayout.LayoutParams inactiveParams = dotParams(6);

            recyclerViewCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    int extent = recyclerView.computeHorizontalScrollExtent();
                    int range = recyclerView.computeHorizontalScrollRange();

                    // At the end means scrolled past half the scrollable distance. With range 2000
                    // and extent 800, the distance is 1200 and its half is 600, so offset 700
                    // counts as the end. Content that fits (range no more than extent) never
                    // counts as the end.
                    boolean isAtEnd = range > extent && offset > (range - extent) / 2;

                    dot1.setImageResource(isAtEnd ? R.drawable.dot_inactive : R.drawable.dot_active);
                    dot1.setLayoutParams(isAtEnd ? inactiveParams : activeParams);

                    dot2.setImageResource(isAtEnd ? R.drawable.dot_active : R.drawable.dot_inactive);
                    dot2.setLayoutParams(isAtEnd ? activeParams : inactiveParams);

                    // The dots and the next button change only on scroll events; before the first
                    // scroll they keep their layout state.
                    if (nextBtn != null) {
                        nextBtn.setVisibility(isAtEnd ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * These three handlers take the clicked View only to fit the click-listener signature, and
     * each one opens the same sheet.
     */
    private void openCountryListFromGrid(View view) {
        openAllCountryList();
    }

    private void openCountryListFromCountryPicker(View view) {
        openAllCountryList();
    }

    private void openCountryListFromLayoutMore(View view) {
        openAllCountryList();
    }

    private void openAllCountryList() {
        // Without a host there is no child fragment manager to show the sheet, so a late swipe or
        // click does nothing.
        if (!isAdded()) {
            return;
        }
        // The sheet gets the full local list and calls back into selectCountry with the user's
        // choice.
        CountryBottomSheet sheet = new CountryBottomSheet(allCountryList, this::selectCountry);
        sheet.show(getChildFragmentManager(), "CountryBottomSheet");
    }

    private void selectCountry(CountryModel country) {
        // A choice is saved under "country_code" and "country", the same keys
        // resolveUserCountryCode reads first on the next start.
        if (country == null) return;
        selectedCountry = CountryUtils.normalizeCountryCode(country.getCountryCode());
        if (getContext() != null) {
            UserDataSaver.saveStringToPrefs(requireContext(), "country_code", selectedCountry);
            UserDataSaver.saveStringToPrefs(requireContext(), "country", country.getName());
        }
        
        // Put the selected country at the front of the grid if it is not there yet
        boolean foundInGrid = false;
        if (gridCountryList != null) {
            for (CountryModel c : gridCountryList) {
                // Codes are compared case-insensitively against the already-normalized selection.
                if (selectedCountry.equalsIgnoreCase(c.getCountryCode())) {
                    foundInGrid = true;
                    break;
                }
            }
            if (!foundInGrid) {
                // ALL and GLOBAL are never added, because the grid holds only concrete countries.
                if (!CountryUtils.ALL.equals(selectedCountry) && !"GLOBAL".equalsIgnoreCase(selectedCountry)) {
                    gridCountryList.add(0, country);
                }
            }
        }
        
        // The highlight is set again even when the list is unchanged, so a pick from the sheet
        // shows in the strip.
        if (gridAdapter != null) {
            if (gridCountryList != null) {
                gridAdapter.updateList(gridCountryList);
            }
            gridAdapter.setSelectedCountryCode(selectedCountry);
        }
        // ALL and GLOBAL picks leave the strip alone but still reload rooms with the new
        // selection.
        loadRooms();
    }

    private void loadCountries() {
        if (!isAdded()) {
            return;
        }
        // On error the local strip stays as it is, and a success that arrives after detaching is
        // ignored.
        HomeApiClient.loadCountries(requireContext(), countriesRequestTag, new HomeApiClient.CountriesCallback() {
            @Override
            public void onSuccess(JSONArray countries) {
                if (isAdded()) {
                    applyApiCountries(countries);
                }
            }

            @Override
            public void onError(Exception exception) {
                // Keep fallback countries.
            }
        });
    }

    private void applyApiCountries(JSONArray countries) {
        // Rebuilding also clears the strip, which the response then replaces. allCountryList
        // itself is never replaced by API data, so the sheet keeps showing local countries.
        if (allCountryList.isEmpty()) {
            buildFallbackCountries();
        }

        // Built on every call from the library's English country list, keyed by upper-case ISO
        // code so that normalized codes match.
        Map<String, CCPCountry> countryMap = countryMap();
        List<CountryModel> models = new ArrayList<CountryModel>();

        for (int index = 0; index < countries.length(); index++) {
            JSONObject item = countries.optJSONObject(index);
            if (item == null) {
                continue;
            }

            // A missing country_code becomes "", which normalizes to ALL and is skipped here, as
            // is GLOBAL. A missing name falls back to the code.
            String code = CountryUtils.normalizeCountryCode(item.optString("country_code"));
            if (CountryUtils.ALL.equals(code) || "GLOBAL".equalsIgnoreCase(code)) {
                continue;
            }
            String name = item.optString("country_name", code);
            models.add(new CountryModel(name, flagFor(code, countryMap), code));
        }

        // An empty response, or one holding only ALL or GLOBAL entries, leaves the current strip
        // in place.
        if (!models.isEmpty()) {
            gridCountryList.clear();
            for (CountryModel country : models) {
                String code = country.getCountryCode();
                if (!CountryUtils.ALL.equals(code) && !"GLOBAL".equalsIgnoreCase(code)) {
                    gridCountryList.add(country);
                }
            }
            if (gridAdapter != null) {
                gridAdapter.updateList(gridCountryList);
                // The selection is applied again because the list it highlights was just replaced.
                gridAdapter.setSelectedCountryCode(selectedCountry);
            }
        }
    }

    private void buildFallbackCountries() {
        // Both lists are reset before filling, so repeated calls never duplicate entries.
        allCountryList.clear();
        gridCountryList.clear();
        
        List<CountryModel> initialList = CountryUtils.getAllCountries(getContext());
        allCountryList.addAll(initialList);

        for (CountryModel country : initialList) {
            String code = country.getCountryCode();
            if (!CountryUtils.ALL.equals(code) && !"GLOBAL".equalsIgnoreCase(code)) {
                gridCountryList.add(country);
            }
        }
    }

    private static final List<String> ASIA_FIRST_COUNTRY_CODES = Arrays.asList(
            "CN", "BD", "PK", "IN", "ID", "MY", "PH", "JP", "NP", "SA", "AE", "KW",
            "QA", "OM", "BH", "TR", "GB", "US", "VN", "TH", "EG", "IQ", "JO", "LB", "KR", "SG", "BR", "DE", "FR"
    );

    private int countryDisplayPriority(String countryCode) {
        String normalized = CountryUtils.normalizeCountryCode(countryCode);
        if (CountryUtils.ALL.equals(normalized)) {
            return -1;
        }
        int priority = ASIA_FIRST_COUNTRY_CODES.indexOf(normalized);
        if (priority >= 0) {
            return priority;
        }
        if ("GLOBAL".equals(normalized)) {
            return Integer.MAX_VALUE;
        }
        return ASIA_FIRST_COUNTRY_CODES.size();
    }

    private Map<String, CCPCountry> countryMap() {
        Map<String, CCPCountry> map = new HashMap<String, CCPCountry>();
        for (CCPCountry country : CCPCountry.getLibraryMasterCountriesEnglish()) {
            map.put(country.getNameCode().toUpperCase(Locale.US), country);
        }
        return map;
    }

    private int flagFor(String code, Map<String, CCPCountry> countryMap) {
        CCPCountry country = countryMap.get(code);
        // Codes the library does not know get the generic ic_flag drawable.
        return country == null ? R.drawable.ic_flag : country.getFlagID();
    }

    private boolean matchesSelectedCountry(LiveRoomModel room) {
        // No filtering happens when nothing is selected or when the selection is ALL or GLOBAL; in
        // those cases even a null room passes.
        if (selectedCountry == null
                || CountryUtils.ALL.equalsIgnoreCase(selectedCountry)
                || "GLOBAL".equalsIgnoreCase(selectedCountry)) {
            return true;
        }
        if (room == null) {
            return false;
        }

        String rawCode = room.getCountryCode();
        if (rawCode != null && !rawCode.trim().isEmpty()) {
            String roomCode = CountryUtils.normalizeCountryCode(rawCode);
            // Both normalized and trimmed raw codes are compared. With "IN" selected, a code of
            // "in " normalizes to "IN" and matches.
            if (selectedCountry.equalsIgnoreCase(roomCode)
                    || selectedCountry.equalsIgnoreCase(rawCode.trim())) {
                return true;
            }
        }

        String countryName = room.getCountry();
        if (countryName != null && !countryName.trim().isEmpty()) {
            // Falls back to the country name. With "IN" selected, a room coded "PK" but named
            // "India" matches because the name resolves to "IN".
            String nameCode = CountryUtils.normalizeCountryCode(countryName);
            if (selectedCountry.equalsIgnoreCase(nameCode)
                    || selectedCountry.equalsIgnoreCase(countryName.trim())) {
                return true;
            }
        }

        // Rooms with no code at all are kept whatever their name, so a room named "Brazil" with a
        // blank code still shows under "IN"; a room coded "PK" and named "Pakistan" is dropped.
        return rawCode == null || rawCode.trim().isEmpty();
    }

    private LinearLayout.LayoutParams dotParams(int width) {
        // Converts dp to pixels for the current screen density; the int cast drops any fraction.
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, heightPx);
        params.setMargins(0, 0, margin, 0);
        return params;
    }

    public void loadRooms() {
        if (!isAdded()) {
            return;
        }
        // Normalise the selection before requesting rooms.
        selectedCountry = CountryUtils.normalizeCountryCode(selectedCountry);
        // Cancelling earlier room requests keeps a slower older response from being delivered
        // after a newer selection.
        VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(roomsRequestTag);

        HomeApiClient.loadRooms(requireContext(), selectedCountry, roomsRequestTag, new HomeApiClient.RoomsCallback() {
            @Override
            public void onSuccess(List<LiveRoomModel> rooms) {
                // A success that arrives after detaching, or after onDestroyView, is dropped
                // without notifying the parent.
                if (!isAdded() || liveRoomsAdapter == null) return;
                masterList.clear();
                masterList.addAll(rooms);
                showAudioRooms();
                // Called after both success and error, so the parent's loader or refresh spinner
                // stops whatever the outcome.
                notifyHomeLoaded();
            }

            @Override
            public void onError(Exception exception) {
                notifyHomeLoaded();
            }
        });
    }

    private void notifyHomeLoaded() {
        Fragment parent = getParentFragment();
        if (parent instanceof HomeFragment) {
            ((HomeFragment) parent).hideHomeLoader();
        }
        // Both checks are made, so the fragment works inside HomeFragment or directly in
        // AllRoomsActivity.
        if (getActivity() instanceof AllRoomsActivity) {
            ((AllRoomsActivity) getActivity()).stopRefreshing();
        }
    }

    private void showAudioRooms() {
        // An empty response clears the grid instead of leaving old rooms visible.
        if (masterList == null || masterList.isEmpty()) {
            if (liveRoomsAdapter != null) {
                liveRoomsAdapter.updateList(new ArrayList<LiveRoomModel>());
            }
            return;
        }

        List<LiveRoomModel> filteredList = new ArrayList<>();
        for (LiveRoomModel room : masterList) {
            // Rooms whose type is "Video" in any letter case are dropped, and the rest must pass
            // the country filter.
            if (!"Video".equalsIgnoreCase(room.getType()) && matchesSelectedCountry(room)) {
                filteredList.add(room);
            }
        }
        if (liveRoomsAdapter != null) {
            liveRoomsAdapter.updateList(filteredList);
        }
    }
}
