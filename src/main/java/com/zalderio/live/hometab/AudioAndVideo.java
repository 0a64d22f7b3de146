/*
 * Shows a horizontal strip of country chips and a two-column grid of live rooms filtered to the
 * selected country. The selection starts from the fragment argument or the user's resolved
 * country. It changes when a chip or a bottom-sheet entry is picked: selectCountry saves it to
 * preferences, puts it at the front of the strip and reloads rooms. The strip starts from a
 * built-in list and is replaced by the API list when that arrives, while the bottom sheet keeps
 * the built-in list. Requests are tagged so a new load or destruction of the view cancels pending
 * ones, and every finished room load tells the host to hide its loader.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Volley.VolleySingleton;
import com.zalderio.live.explore.CountryBottomSheet;
import com.zalderio.live.explore.More.CountryGridAdapter;
import com.zalderio.live.explore.More.CountryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.hbb20.CCPCountry;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

public class AudioAndVideo extends Fragment {
    private static final String TAG = "AudioAndVideo";
    private static final String ARG_COUNTRY_CODE = "country_code";

    /**
     * Identity objects used as Volley tags; cancelAll with one tag cancels only requests made with
     * it, so rooms and countries are cancelled independently.
     */
    private final Object roomsRequestTag = new Object();
    private final Object countriesRequestTag = new Object();
    private RecyclerView recyclerViewCountry;
    private CountryGridAdapter gridAdapter;
    private LiveRoomsAdapter adapter;

    /**
     * Normalized code that drives both the chip highlight and the room filter; "ALL" and "GLOBAL"
     * disable filtering in matchesSelectedCountry.
     */
    private String selectedCountry = "ALL";

    /**
     * Full list given to the bottom sheet, including any ALL or GLOBAL entries; filled only by
     * buildFallbackCountries.
     */
    private final List<CountryModel> allCountryList = new ArrayList<>();
    /**
     * Chips shown in the strip, never containing ALL or GLOBAL; this same list object is passed to
     * the adapter constructor and to every updateList call.
     */
    private final List<CountryModel> gridCountryList = new ArrayList<>();

    /**
     * A code's index here is its rank in countryDisplayPriority; the list holds 29 codes.
     */
    private static final List<String> ASIA_FIRST_COUNTRY_CODES = Arrays.asList(
            "CN", "BD", "PK", "IN", "ID", "MY", "PH", "JP", "NP", "SA",
            "AE", "KW", "QA", "OM", "BH", "TR", "GB", "US", "VN", "TH",
            "EG", "IQ", "JO", "LB", "KR", "SG", "BR", "DE", "FR");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getArguments() == null ? null : getArguments().getString(ARG_COUNTRY_CODE);
        // A null code means no argument was set, so the user's resolved country is used instead.
        selectedCountry = code != null ? CountryUtils.normalizeCountryCode(code) : CountryUtils.resolveUserCountryCode(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related, container, false);

        RecyclerView liveRecycler = view.findViewById(R.id.recycler_live_rooms);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        // A view type of 1 spans both columns as a full-width row; every other type takes one
        // cell. Before the adapter exists, every position gets one cell.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (adapter != null &&
                        adapter.getItemViewType(position) == 1) {

                    return 2; // Full width
                }

                return 1; // One of two columns
            }
        });

        liveRecycler.setLayoutManager(gridLayoutManager);

        // Starts empty; rows arrive when loadRooms succeeds.
        adapter = new LiveRoomsAdapter(requireContext(), new ArrayList<>());
        liveRecycler.setAdapter(adapter);

        // Runs before loadCountries so gridAdapter exists when the countries response reaches
        // applyApiCountries.
        setupCountryGrid(view);
        loadCountries();
        loadRooms();

        return view;
    }

    @Override
    public void onDestroyView() {
        // requireContext would throw once the fragment is detached, so cancellation runs only
        // while a context exists.
        if (getContext() != null) {
            // Cancel pending requests carrying these tags.
            VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(roomsRequestTag);
            VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(countriesRequestTag);
        }
        // Nulled so late callbacks can detect a destroyed view; the rooms success handler checks
        // adapter for null.
        adapter = null;
        gridAdapter = null;
        recyclerViewCountry = null;
        super.onDestroyView();
    }

    private void setupCountryGrid(View view) {
        recyclerViewCountry = view.findViewById(R.id.recyclerViewCountry);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCountry.setLayoutManager(layoutManager);

        // Fills both lists before the adapter is built, so the strip shows countries before any
        // network reply.
        buildFallbackCountries();

        gridAdapter = new CountryGridAdapter(gridCountryList, this::selectCountry);
        gridAdapter.setSelectedCountryCode(selectedCountry);
        recyclerViewCountry.setAdapter(gridAdapter);

        recyclerViewCountry.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float startX;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                // A left swipe of more than 100 px while the strip cannot scroll further right
                // opens the full list. Example: down at x=400 and up at x=250 gives 150 > 100.
                // Returning false lets the RecyclerView still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float endX = event.getX();
                    if (startX - endX > 100 && !recyclerViewCountry.canScrollHorizontally(1)) {
                        openAllCountryList();
                    }
                }
                return false;
            }
        });

        ImageView dot1 = view.findViewById(R.id.dot1);
        ImageView dot2 = view.findViewById(R.id.dot2);
        ImageView nextBtn = view.findViewById(R.id.btn_next_page);
        nextBtn.setOnClickListener(v -> openAllCountryList());
        View moreBtn = view.findViewById(R.id.layout_more);
        moreBtn.setOnClickListener(v -> openAllCountryList());

        // The active dot is 16 dp wide and the inactive one 6 dp; both are 6 dp tall with a 6 dp
        // end margin.
        LinearLayout.LayoutParams activeParams = dotParams(16);
        LinearLayout.LayoutParams inactiveParams = dotParams(6);

        recyclerViewCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                int extent = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();

                // Example: range 1000 and extent 400 give a maximum offset of 600 and a threshold
                // of 300, so at offset 350 the second dot is active and the next button shows.
                // When content fits (range <= extent), the first dot stays active.
                boolean isScrolledRight = range > extent && scrollX > (range - extent) / 2;
                dot1.setImageResource(isScrolledRight ? R.drawable.dot_inactive : R.drawable.dot_active);
                dot1.setLayoutParams(isScrolledRight ? inactiveParams : activeParams);
                dot2.setImageResource(isScrolledRight ? R.drawable.dot_active : R.drawable.dot_inactive);
                dot2.setLayoutParams(isScrolledRight ? activeParams : inactiveParams);
                nextBtn.setVisibility(isScrolledRight ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void loadCountries() {
        HomeApiClient.loadCountries(requireContext(), countriesRequestTag, new HomeApiClient.CountriesCallback() {
            @Override
            public void onSuccess(JSONArray items) {
                // The response can arrive after the fragment is detached, when touching views or
                // context would fail.
                if (!isAdded()) {
                    return;
                }
                applyApiCountries(items);
            }

            @Override
            public void onError(Exception error) {
                // Keep the fallback country list.
            }
        });
    }

    private void applyApiCountries(JSONArray items) {
        // Makes sure the built-in list is present before the strip is rebuilt from API data.
        if (allCountryList.isEmpty()) {
            buildFallbackCountries();
        }

        Map<String, CCPCountry> byCode = countryMap();
        List<CountryModel> parsed = new ArrayList<>();

        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String code = CountryUtils.normalizeCountryCode(item.optString("country_code"));
            // The name falls back to the code when the key is absent; codes missing from the flag
            // map get the generic ic_flag drawable.
            String name = item.optString("country_name", code);
            parsed.add(new CountryModel(name, flagFor(code, byCode), code));
        }

        // A reply with no usable objects leaves the built-in strip untouched.
        if (parsed.isEmpty()) {
            return;
        }

        // Replaces the strip with API countries minus ALL and GLOBAL; allCountryList is not
        // changed, so the bottom sheet keeps the built-in entries.
        gridCountryList.clear();
        List<CountryModel> fullList = parsed;
        for (CountryModel model : fullList) {
            String code = model.getCountryCode();
            if (!"ALL".equals(code) && !"GLOBAL".equalsIgnoreCase(code)) {
                gridCountryList.add(model);
            }
        }

        gridAdapter.updateList(gridCountryList);
        // Reapplies the highlight because the list contents were just replaced.
        gridAdapter.setSelectedCountryCode(selectedCountry);
    }

    /** Built-in list when API is empty or not loaded yet. */
    private void buildFallbackCountries() {
        // Clears both lists first, so calling again does not duplicate entries.
        allCountryList.clear();
        gridCountryList.clear();
        List<CountryModel> fullList = CountryUtils.getAllCountries(getContext());
        allCountryList.addAll(fullList);
        for (CountryModel model : fullList) {
            String code = model.getCountryCode();
            if (!"ALL".equals(code) && !"GLOBAL".equalsIgnoreCase(code)) {
                gridCountryList.add(model);
            }
        }
    }

    /**
     * Ranks codes: ALL is -1, a listed code gets its index (CN 0, BD 1, FR 28), an unlisted code
     * gets 29 (the list size), and GLOBAL is Integer.MAX_VALUE. GLOBAL is checked after indexOf,
     * which works because it is not in the list.
     */
    private int countryDisplayPriority(String countryCode) {
        String code = CountryUtils.normalizeCountryCode(countryCode);
        if ("ALL".equals(code)) {
            return -1;
        }
        int asiaIndex = ASIA_FIRST_COUNTRY_CODES.indexOf(code);
        if (asiaIndex >= 0) {
            return asiaIndex;
        }
        if ("GLOBAL".equals(code)) {
            return Integer.MAX_VALUE;
        }
        return ASIA_FIRST_COUNTRY_CODES.size();
    }

    /**
     * Keys the library's English master list by upper-cased name code so flagFor can look up
     * normalized codes; the map is rebuilt on each call.
     */
    private Map<String, CCPCountry> countryMap() {
        Map<String, CCPCountry> byCode = new HashMap<>();
        for (Object item : CCPCountry.getLibraryMasterCountriesEnglish()) {
            CCPCountry country = (CCPCountry) item;
            byCode.put(country.getNameCode().toUpperCase(Locale.US), country);
        }
        return byCode;
    }

    private int flagFor(String countryCode, Map<String, CCPCountry> byCode) {
        CCPCountry country = byCode.get(countryCode);
        return country == null ? R.drawable.ic_flag : country.getFlagID();
    }

    private LinearLayout.LayoutParams dotParams(int widthDp) {
        // Converts dp to pixels for the current display; the int cast truncates fractions.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(0, 0, margin, 0);
        return params;
    }

    /**
     * Static entry points that ignore the view argument and open the bottom sheet on the given
     * fragment.
     */
    public static void forwardNextPageClick(AudioAndVideo fragment, View view) {
        fragment.openAllCountryList();
    }

    public static void forwardMoreClick(AudioAndVideo fragment, View view) {
        fragment.openAllCountryList();
    }

    /**
     * getChildFragmentManager needs an attached fragment, hence the isAdded guard.
     */
    private void openAllCountryList() {
        if (isAdded()) {
            CountryBottomSheet bottomSheet = new CountryBottomSheet(allCountryList, this::selectCountry);
            bottomSheet.show(getChildFragmentManager(), "CountryBottomSheet");
        }
    }

    private void selectCountry(CountryModel model) {
        if (model == null) {
            return;
        }
        // Normalized so that comparisons with chip codes and room codes agree.
        selectedCountry = CountryUtils.normalizeCountryCode(model.getCountryCode());
        if (getContext() != null) {
            // Persists the choice under the "country_code" and "country" preference keys.
            UserDataSaver.saveStringToPrefs(requireContext(), "country_code", selectedCountry);
            UserDataSaver.saveStringToPrefs(requireContext(), "country", model.getName());
        }

        // Add the selected country to the front of the grid if it is not there yet.
        if (gridCountryList != null) {
            // Compares codes case-insensitively; a new country is inserted at index 0 so it
            // appears first in the strip.
            boolean exists = false;
            for (CountryModel item : gridCountryList) {
                if (selectedCountry.equalsIgnoreCase(item.getCountryCode())) {
                    exists = true;
                    break;
                }
            }
            // ALL and GLOBAL are never put in the strip, matching how the strip is built.
            if (!exists && !"ALL".equals(selectedCountry) && !"GLOBAL".equalsIgnoreCase(selectedCountry)) {
                gridCountryList.add(0, model);
            }
        }

        if (gridAdapter != null) {
            if (gridCountryList != null) {
                gridAdapter.updateList(gridCountryList);
            }
            gridAdapter.setSelectedCountryCode(selectedCountry);
        }
        loadRooms();
    }

    /**
     * Public so AllRoomsActivity can trigger it on pull-to-refresh. A pending rooms request is
     * cancelled first so an older response cannot overwrite the newer selection.
     */
    public void loadRooms() {
        if (!isAdded()) {
            return;
        }
        // Cancel a rooms request that is still pending.
        VolleySingleton.getInstance(requireContext()).getQueue().cancelAll(roomsRequestTag);
        HomeApiClient.loadRooms(requireContext(), selectedCountry, roomsRequestTag, new HomeApiClient.RoomsCallback() {
            @Override
            public void onSuccess(List<LiveRoomModel> rooms) {
                // adapter is null after onDestroyView, so late replies are dropped.
                if (!isAdded() || adapter == null) {
                    return;
                }
                List<LiveRoomModel> filteredRooms = new ArrayList<>();
                if (rooms != null) {
                    for (LiveRoomModel room : rooms) {
                        // Filters on the client as well, using matchesSelectedCountry.
                        if (matchesSelectedCountry(room)) {
                            filteredRooms.add(room);
                        }
                    }
                }
                adapter.updateList(filteredRooms);
                notifyHomeLoaded();
            }

            @Override
            public void onError(Exception error) {
                // The loader is released on error too, so the host spinner never stays stuck.
                notifyHomeLoaded();
            }
        });
    }

    /**
     * Keeps a room when its code or country, trimmed or normalized, equals the selection
     * case-insensitively. With selection "IN", code "in" matches. A room with code "US" and a
     * non-matching country is rejected. A room with no code is kept unless its country field
     * matched nothing else, and then still kept, because only a present code can reject it.
     */
    private boolean matchesSelectedCountry(LiveRoomModel room) {
        if (selectedCountry == null || "ALL".equalsIgnoreCase(selectedCountry) || "GLOBAL".equalsIgnoreCase(selectedCountry)) {
            return true;
        }
        if (room == null) {
            return false;
        }
        String code = room.getCountryCode();
        if (code != null && !code.trim().isEmpty()) {
            String normalized = CountryUtils.normalizeCountryCode(code);
            if (selectedCountry.equalsIgnoreCase(normalized) || selectedCountry.equalsIgnoreCase(code.trim())) {
                return true;
            }
        }
        String roomCountry = room.getCountry();
        if (roomCountry != null && !roomCountry.trim().isEmpty()) {
            String normalized = CountryUtils.normalizeCountryCode(roomCountry);
            if (selectedCountry.equalsIgnoreCase(normalized) || selectedCountry.equalsIgnoreCase(roomCountry.trim())) {
                return true;
            }
        }
        if (code != null && !code.trim().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Tells whichever host is present, a parent HomeFragment or the AllRoomsActivity, that loading
     * ended.
     */
    private void notifyHomeLoaded() {
        Fragment parent = getParentFragment();
        if (parent instanceof HomeFragment) {
            ((HomeFragment) parent).hideHomeLoader();
        }
        if (getActivity() instanceof AllRoomsActivity) {
            ((AllRoomsActivity) getActivity()).stopRefreshing();
        }
    }

    /**
     * Stores the code in the arguments bundle, which survives recreation and is read back in
     * onCreate.
     */
    public static AudioAndVideo newInstance(String countryCode) {
        AudioAndVideo fragment = new AudioAndVideo();
        Bundle args = new Bundle();
        args.putString(ARG_COUNTRY_CODE, countryCode);
        fragment.setArguments(args);
        return fragment;
    }
}
