/*
 * Drives the reaction bottom sheet. setupReactionBottomSheet lays out a horizontal category strip
 * and a 4-column grid, then requests the categories through Volley. On success the first category
 * is selected and its reactions fetched, and tapping another tab fetches that category. If the
 * category request fails, yields no categories or throws while parsing, reactions from
 * UserDataSaver are shown instead. All state (views, spinner, listener) is passed through each
 * callback rather than stored, so every method is static.
 */
package com.zalderio.live.Emjis;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;

import com.android.volley.RequestQueue;
import com.zalderio.live.Volley.VolleySingleton;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.VolleyError;
import org.json.JSONArray;
import org.json.JSONObject;
import com.zalderio.live.Utils.Servers;

public class ReactionManager {

    /**
     * Both URLs are built once from Servers.BaseUrl when the class loads.
     */
    private static final String CATEGORIES_URL = Servers.BaseUrl + "/api/v1/reaction_categories";
    private static final String REACTIONS_BY_CAT_URL = Servers.BaseUrl + "/api/v1/reactions?category_id=";
    /**
     * One shared tag marks every reactions request, so a new fetch can cancel the pending one.
     */
    private static final Object REACTIONS_TAG = new Object();

    /**
     * Any of the three views may be missing from the sheet; each later step checks for null before
     * using it.
     */
    public static void setupReactionBottomSheet(Context context, View bottomSheetView, ReactionAdapter.OnReactionClickListener listener) {
        RecyclerView recyclerCategory = bottomSheetView.findViewById(R.id.recyclerCategory);
        RecyclerView recyclerEmoji = bottomSheetView.findViewById(R.id.recyclerEmoji);
        ProgressBar pbLoading = bottomSheetView.findViewById(R.id.pbLoading);

        if (recyclerCategory != null) {
            recyclerCategory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        if (recyclerEmoji != null) {
            recyclerEmoji.setLayoutManager(new GridLayoutManager(context, 4)); // 4 cột cho mỗi hàng
        }

        fetchCategories(context, recyclerCategory, recyclerEmoji, pbLoading, listener);
    }

    private static void fetchCategories(Context context, RecyclerView recyclerCategory, RecyclerView recyclerEmoji, ProgressBar pbLoading, ReactionAdapter.OnReactionClickListener listener) {
        if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);

        JsonObjectRequest request = new JsonObjectRequest(
                0, // GET
                CATEGORIES_URL,
                (JSONObject) null,
                response -> parseCategoriesResponse(recyclerCategory, context, recyclerEmoji, pbLoading, listener, response),
                error -> onCategoriesFailed(context, recyclerEmoji, pbLoading, listener, error)
        );
        // The categories request has no tag, so reaction fetches never cancel it.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    private static void parseCategoriesResponse(RecyclerView recyclerCategory, Context context, RecyclerView recyclerEmoji, ProgressBar pbLoading, ReactionAdapter.OnReactionClickListener listener, JSONObject response) {
        try {
            ArrayList<ReactionCategory> categoryList = new ArrayList<>();
            // Accepts the array under "categories" or, failing that, "data". If both are missing,
            // the list stays empty and the offline reactions are used.
            JSONArray dataArr = response.optJSONArray("categories");
            if (dataArr == null) {
                dataArr = response.optJSONArray("data");
            }

            if (dataArr != null) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject catObj = dataArr.getJSONObject(i);
                    // A missing id becomes 0 through optInt.
                    int id = catObj.optInt("id");
                    String name = catObj.optString("name", "");
                    String image = catObj.optString("image", "");
                    int totalReactions = catObj.optInt("total_reactions", 0);
                    categoryList.add(new ReactionCategory(id, name, image, totalReactions));
                }
            }

            // The first category is flagged before the adapter is built, so the first tab is drawn
            // highlighted.
            if (!categoryList.isEmpty()) {
                categoryList.get(0).setSelected(true);
                if (recyclerCategory != null) {
                    recyclerCategory.setAdapter(new ReactionCategoryAdapter(context, categoryList, 
                        category -> onCategorySelected(context, recyclerEmoji, pbLoading, listener, category)));
                }
                // The first category's reactions load even when there is no category strip to
                // show.
                fetchReactionsByCategoryId(context, categoryList.get(0).getId(), recyclerEmoji, pbLoading, listener);
            } else {
                fallbackToOfflineReactions(context, recyclerEmoji, pbLoading, listener);
            }
        } catch (Exception e) {
            // Any parse exception, such as an array element that isn't an object, discards the
            // partial list and shows the offline reactions.
            fallbackToOfflineReactions(context, recyclerEmoji, pbLoading, listener);
        }
    }

    /**
     * The error details are ignored; every category failure leads to the offline reactions.
     */
    private static void onCategoriesFailed(Context context, RecyclerView recyclerEmoji, ProgressBar pbLoading, ReactionAdapter.OnReactionClickListener listener, VolleyError error) {
        fallbackToOfflineReactions(context, recyclerEmoji, pbLoading, listener);
    }

    private static void onCategorySelected(Context context, RecyclerView recyclerEmoji, ProgressBar pbLoading, ReactionAdapter.OnReactionClickListener listener, ReactionCategory category) {
        fetchReactionsByCategoryId(context, category.getId(), recyclerEmoji, pbLoading, listener);
    }

    /**
     * Shows the spinner; it is hidden again by either the parse callback or the failure callback.
     */
    public static void fetchReactionsByCategoryId(Context context, int categoryId, RecyclerView recyclerEmoji, ProgressBar pbLoading, ReactionAdapter.OnReactionClickListener listener) {
        if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);

        String url = REACTIONS_BY_CAT_URL + categoryId;
        JsonObjectRequest request = new JsonObjectRequest(
                0, // GET
                url,
                (JSONObject) null,
                response -> parseReactionsResponse(pbLoading, recyclerEmoji, listener, response),
                error -> onReactionsFailed(pbLoading, error)
        );
        request.setTag(REACTIONS_TAG);
        RequestQueue queue = VolleySingleton.getInstance(context).getQueue();
        // Cancelling before adding means only the latest category fills the grid: tapping tab 2
        // and then tab 3 drops tab 2's response, since Volley doesn't deliver responses for
        // cancelled requests.
        queue.cancelAll(REACTIONS_TAG);
        queue.add(request);
    }

    private static void parseReactionsResponse(ProgressBar pbLoading, RecyclerView recyclerEmoji, ReactionAdapter.OnReactionClickListener listener, JSONObject response) {
        // Hidden before parsing, so the spinner stops even if parsing throws.
        if (pbLoading != null) pbLoading.setVisibility(View.GONE);

        try {
            ArrayList<Reaction> reactionList = new ArrayList<>();
            // Checks "data" first and then "reactions", the reverse of the key order used for
            // categories.
            JSONArray dataArr = response.optJSONArray("data");
            if (dataArr == null) {
                dataArr = response.optJSONArray("reactions");
            }

            if (dataArr != null) {
                for (int j = 0; j < dataArr.length(); j++) {
                    JSONObject reactObj = dataArr.getJSONObject(j);
                    int rId = reactObj.optInt("id");
                    String rName = reactObj.optString("name", "");
                    
                    // Thử lần lượt các trường có thể chứa URL
                    String rUrl = reactObj.optString("file_url", "");
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("url", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("image", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("image_url", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("reaction_url", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("svga_url", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("icon", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("file", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("file_path", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("path", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("svg", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("svga", "");
                    }
                    if (rUrl.isEmpty()) {
                        rUrl = reactObj.optString("gif", "");
                    }

                    reactionList.add(new Reaction(rId, rName, rUrl));
                }
            }

            // Each response installs a new adapter. An empty list leaves an empty grid and does
            // not fall back to the offline reactions.
            if (recyclerEmoji != null) {
                recyclerEmoji.setAdapter(new ReactionAdapter(reactionList, listener));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the spinner is hidden; the grid keeps whatever it showed before.
     */
    private static void onReactionsFailed(ProgressBar pbLoading, VolleyError error) {
        if (pbLoading != null) pbLoading.setVisibility(View.GONE);
    }

    private static void fallbackToOfflineReactions(Context context, RecyclerView recyclerEmoji, ProgressBar pbLoading, ReactionAdapter.OnReactionClickListener listener) {
        if (pbLoading != null) pbLoading.setVisibility(View.GONE);
        // The stored reactions are shown with the same adapter and click listener as the online
        // ones.
        ArrayList<Reaction> offlineReactions = UserDataSaver.getReactions(context);
        if (recyclerEmoji != null) {
            recyclerEmoji.setAdapter(new ReactionAdapter(offlineReactions, listener));
        }
    }
}
