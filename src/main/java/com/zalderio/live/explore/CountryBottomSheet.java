/*
 * Shows a country picker as a bottom sheet, with countries grouped under region headers in a
 * three-column grid and filtered by a search box. A tap passes the chosen country to the caller's
 * listener and closes the sheet. buildDisplayItems refills the shared displayItems list, which
 * both the grid's span lookup and SectionAdapter read, so the adapter must be given that same list
 * instance. Countries come from CountryUtils, and the list given at construction is used only when
 * that returns null or empty. onStart then sizes the sheet to 88% of the screen height and opens
 * it fully expanded.
 */
package com.zalderio.live.explore;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.explore.More.CountryAdapter;
import com.zalderio.live.explore.More.CountryModel;
import com.zalderio.live.hometab.CountryUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CountryBottomSheet extends BottomSheetDialogFragment {

    /**
     * Fallback data, read only when CountryUtils yields no countries; it is null after the
     * no-argument constructor, and if CountryUtils is also empty then buildDisplayItems stops
     * early with displayItems cleared.
     */
    private List<CountryModel> originalList;

    private CountryAdapter.OnItemClickListener listener;
    /**
     * Flat list of RegionHeader and CountryModel entries in display order; it is final because the
     * adapter and the span lookup hold this same reference and must see each rebuild's contents.
     */
    private final List<Object> displayItems = new ArrayList<>();
    private SectionAdapter adapter;

    public CountryBottomSheet(List<CountryModel> originalList, CountryAdapter.OnItemClickListener listener) {
        this.originalList = originalList;
        this.listener = listener;
    }

    /**
     * Leaves both fields null, so the sheet relies entirely on CountryUtils for data, and picking
     * a country only dismisses it.
     */
    public CountryBottomSheet() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottomsheet_country, container, false);

        // Each control is null-checked before use, so a layout lacking one of them still works
        // without that feature.
        ImageView btnBack = view.findViewById(R.id.btnBack);
        ImageView btnSearch = view.findViewById(R.id.btnSearch);
        LinearLayout layoutSearch = view.findViewById(R.id.layoutSearch);
        EditText etSearch = view.findViewById(R.id.etSearch);
        ImageView btnCancelSearch = view.findViewById(R.id.btnCancelSearch);

        // Back button
        if (btnBack != null) {
            btnBack.setOnClickListener(v -> dismiss());
        }

        // Search toggle button
        if (btnSearch != null && layoutSearch != null) {
            // Only the toggle needs the search container to exist; etSearch may still be null, and
            // toggleSearchLayout checks for that.
            btnSearch.setOnClickListener(v -> toggleSearchLayout(layoutSearch, etSearch));
        }

        // Cancel search button
        if (btnCancelSearch != null) {
            btnCancelSearch.setOnClickListener(v -> clearAndHideSearchLayout(etSearch, layoutSearch));
        }

        // RecyclerView setup
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewCountries);
        // Three columns per row; the lookup below gives a header all three cells so each region
        // starts on a new row, e.g. [Header, A, B, C, D, Header, E] lays out as a header row, A B
        // C, D alone, a header row, then E.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The lookup reads displayItems directly, and the bounds check makes an out-of-range
        // position count as one cell instead of throwing.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // If it's a Header (RegionHeader), take up all 3 columns
                if (position >= 0 && position < displayItems.size() &&
                        displayItems.get(position) instanceof RegionHeader) {
                    return 3;
                }
                // Otherwise, it's a Country, take up 1 column
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // Taps go through selectCountry, so the sheet both notifies its own listener and dismisses
        // itself.
        adapter = new SectionAdapter(displayItems, country -> selectCountry(country));
        recyclerView.setAdapter(adapter);

        // The first fill uses an empty query, which shows every country; it runs after the adapter
        // is set so the refresh inside buildDisplayItems reaches it.
        buildDisplayItems("");

        // Search TextChange Listener
        if (etSearch != null) {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Rebuilds on every keystroke; trimming makes a query of only spaces count as
                    // empty, and setText("") elsewhere also lands here and restores the full list.
                    buildDisplayItems(s.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
        }

        return view;
    }


    /**
     * Hiding the bar also empties the query, which through the text watcher brings back the
     * unfiltered list; showing the bar moves focus to the field.
     */
    private void toggleSearchLayout(LinearLayout layoutSearch, EditText etSearch) {
        if (layoutSearch.getVisibility() == View.VISIBLE) {
            layoutSearch.setVisibility(View.GONE);
            if (etSearch != null) {
                etSearch.setText(""); // cancel pr text clear karega
            }
        } else {
            layoutSearch.setVisibility(View.VISIBLE);
            if (etSearch != null) {
                etSearch.requestFocus();
            }
        }
    }

    /**
     * Same reset as hiding through the toggle, but the bar always ends hidden whatever its current
     * state.
     */
    private void clearAndHideSearchLayout(EditText etSearch, LinearLayout layoutSearch) {
        if (etSearch != null) {
            etSearch.setText(""); // text clear karega
        }
        if (layoutSearch != null) {
            layoutSearch.setVisibility(View.GONE); // layout hide karega
        }
    }
    /**
     * Rebuilds displayItems from scratch by filtering on the query, grouping countries by region
     * in first-seen order, and emitting each region's header followed by its countries. Example:
     * source [IN (Asia), FR (Europe), JP (Asia)] with an empty query gives [Asia header, IN, JP,
     * Europe header, FR]; the query "fr" keeps only France and gives [Europe header, FR].
     */
    private void buildDisplayItems(String query) {
        displayItems.clear();

        // Data source: CountryUtils, agar khali ho to originalList
        List<CountryModel> allCountries = CountryUtils.getAllCountries(getContext());
        // CountryUtils is queried on every call, including each keystroke.
        List<CountryModel> sourceList = (allCountries != null && !allCountries.isEmpty()) ? allCountries : originalList;

        if (sourceList == null) return;

        // LinkedHashMap keeps regions in the order their first country appears in the source list,
        // which fixes the order of sections on screen.
        Map<String, List<CountryModel>> groupedMap = new LinkedHashMap<>();
        Map<String, String> iconMap = new LinkedHashMap<>();

        for (CountryModel country : sourceList) {
            // Search matching logic (Case-insensitive)
            if (query != null && !query.isEmpty()) {
                String lowerQuery = query.toLowerCase(Locale.US);
                boolean matchesName = country.getName().toLowerCase(Locale.US).contains(lowerQuery);
                boolean matchesCode = country.getCountryCode().toLowerCase(Locale.US).contains(lowerQuery);
                if (!matchesName && !matchesCode) continue;
            }

            String region = country.getRegion();
            if (!groupedMap.containsKey(region)) {
                groupedMap.put(region, new ArrayList<>());
                // A region's icon comes from its first matching country, and later countries in
                // that region do not change it.
                iconMap.put(region, country.getRegionIcon());
            }
            groupedMap.get(region).add(country);
        }

        for (Map.Entry<String, List<CountryModel>> entry : groupedMap.entrySet()) {
            String region = entry.getKey();
            String icon = iconMap.get(region);
            // Headers are added only for regions that kept at least one match, so a filter never
            // produces an empty section.
            displayItems.add(new RegionHeader(region, icon));
            displayItems.addAll(entry.getValue());
        }

        // adapter is null only before onCreateView assigns it; a full refresh is used because the
        // whole list has been replaced.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Reports the pick before dismissing; with no listener, a tap only closes the sheet.
     */
    private void selectCountry(CountryModel country) {
        if (listener != null) {
            listener.onItemClick(country);
        }
        dismiss();
    }

    // Dekhein bhai, Regions aur Countries ko alag dikhane ke liye Wrapper hai ye
    public static class RegionHeader {
        /**
         * title holds the region value used as the grouping key and is the text bound into the
         * header row.
         */
        public String title;
        public String icon;

        public RegionHeader(String title, String icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    // SectionAdapter - Handles Region Headers and Country Items (Card Style)
    public static class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * getItemViewType picks these from each entry's class; anything that is not a RegionHeader
         * is treated as a country and cast to CountryModel when bound.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_COUNTRY = 1;

        /**
         * The same list instance the sheet rebuilds, not a copy; whoever changes it must notify
         * the adapter afterwards.
         */
        private final List<Object> items;
        private final CountryAdapter.OnItemClickListener clickListener;

        public SectionAdapter(List<Object> items, CountryAdapter.OnItemClickListener clickListener) {
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof RegionHeader ? TYPE_HEADER : TYPE_COUNTRY;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                View view = inflater.inflate(R.layout.item_country_region_header, parent, false);
                return new HeaderViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.item_country_card, parent, false); 
                return new CountryViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            // Dispatch is on the holder class, which matches the entry's type because both come
            // from getItemViewType for the same position.
            if (holder instanceof HeaderViewHolder) {
                RegionHeader header = (RegionHeader) item;
                ((HeaderViewHolder) holder).tvTitle.setText(header.title);
            } else if (holder instanceof CountryViewHolder) {
                CountryModel country = (CountryModel) item;
                CountryViewHolder cvh = (CountryViewHolder) holder;
                cvh.tvName.setText(country.getName());

                // Card, container aur naam teeno par same click listener
                View.OnClickListener clickAction = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClicked(country, v);
                    }
                };

                // One handler goes on the root, the card container and the name, so a tap that a
                // child view would otherwise consume still selects the country.
                holder.itemView.setOnClickListener(clickAction);
                if (cvh.cardContainer != null) cvh.cardContainer.setOnClickListener(clickAction);
                cvh.tvName.setOnClickListener(clickAction);
            }
        }

        private void onItemClicked(CountryModel country, View view) {
            if (clickListener != null) clickListener.onItemClick(country);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvRegionTitle);
            }
        }

        public static class CountryViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            View cardContainer; // Card ka main wrapper

            public CountryViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvCountryName);
                // May be null when the card layout has no such id, and onBindViewHolder checks for
                // that before attaching the click handler.
                cardContainer = itemView.findViewById(R.id.cardContainer);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so the sheet container created by the material library can
        // be found and resized here.
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bsDialog = (BottomSheetDialog) dialog;
            View bottomSheet = bsDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                // With the container transparent, only the inflated layout's own background shows.
                bottomSheet.setBackgroundResource(android.R.color.transparent);

                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

                // Screen height calculation (88%)
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.88);

                // Sheet ko fixed pakki height dena
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = height;
                    bottomSheet.setLayoutParams(layoutParams);
                }

                // Peek and max heights equal the fixed height, e.g. a 2000-pixel screen gives
                // (int)(2000 × 0.88) = 1760 pixels for all three. With skipCollapsed and the
                // expanded state, the sheet opens at full size and goes straight to hidden when
                // dragged down instead of stopping at a collapsed height.
                behavior.setPeekHeight(height);
                behavior.setMaxHeight(height);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        }
    }
}
