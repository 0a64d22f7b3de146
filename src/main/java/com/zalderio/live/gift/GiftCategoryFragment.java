/*
 * Shows one gift category as a four-column grid backed by GiftAdapter. newInstance puts the gift
 * list and SVGA cache into Bundle arguments, and onCreateView reads them back, falling back to
 * empty collections, before building the adapter. Clicks flow from the adapter to whichever
 * listener was last set with setOnGiftClickListener.
 */
package com.zalderio.live.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

public class GiftCategoryFragment extends Fragment {

    private static final String ARG_CATEGORY = "category";
    private static final String ARG_GIFTS = "gifts";
    private static final String ARG_SVGA_CACHE = "svga_cache";

    private RecyclerView recyclerView;
    private GiftAdapter.OnGiftClickListener listener;

    // Fragment के अंदर adapter variable रखें
    private GiftAdapter adapter;

    /**
     * Keeping the data in arguments rather than in fields lets it survive when the system
     * recreates the fragment from saved state.
     */
    public static GiftCategoryFragment newInstance(
            String category,
            ArrayList<Gift> gifts,
            HashMap<String, String> svgaCache) {

        GiftCategoryFragment fragment = new GiftCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        args.putSerializable(ARG_GIFTS, gifts);
        args.putSerializable(ARG_SVGA_CACHE, svgaCache);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gift_category, container, false);

        recyclerView = view.findViewById(R.id.recyclerGifts);
        recyclerView.setNestedScrollingEnabled(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<Gift> list = new ArrayList<>();
        HashMap<String, String> cache = new HashMap<>();

        // If arguments are missing or hold other types, the grid is built from an empty list and
        // an empty cache instead of failing.
        if (getArguments() != null) {
            Object gifts = getArguments().getSerializable(ARG_GIFTS);
            if (gifts instanceof ArrayList) list = (ArrayList<Gift>) gifts;

            Object svga = getArguments().getSerializable(ARG_SVGA_CACHE);
            if (svga instanceof HashMap) cache = (HashMap<String, String>) svga;
        }

        // ✅ Adapter assign
        adapter = new GiftAdapter(getContext(), list, cache, gift -> {
            if (listener != null) {
                listener.onGiftClick(gift);
            }
        });

        recyclerView.setAdapter(adapter);

        /* -------- Avoid parent scroll conflict -------- */
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv,
                                                 MotionEvent e) {

                // On each touch-down the parent chain is told not to intercept, so a scrolling
                // parent such as a pager does not take over gestures inside the grid. Returning
                // false leaves normal RecyclerView handling in place.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv,
                                     MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            // Detaching the adapter lets it and its context be released while the fragment itself
            // may live on without a view.
            recyclerView.setAdapter(null);
        }
        adapter = null;
        super.onDestroyView();
    }

    /**
     * The listener is not kept in arguments, so after a system recreation it is null until this is
     * called again.
     */
    public void setOnGiftClickListener(GiftAdapter.OnGiftClickListener listener) {
        this.listener = listener;
    }
}
