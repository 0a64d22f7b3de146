/*
 * Loads the theme catalogue from the server and shows it in a two-column grid through
 * ThemeMallAdapter. onCreateView connects the RecyclerView and adapter to themeList, then calls
 * fetchThemes, which sends one GET request. The response handler rebuilds themeList in place from
 * the JSON array. For each item it settles the media URL, price and validity by checking several
 * possible key names. It then notifies the adapter and shows or hides the empty layout.
 */
package com.zalderio.live.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;
import com.zalderio.live.Volley.VolleySingleton;

public class ThemeMallFragment extends Fragment {

    private RecyclerView avatar_rec;
    private View empty_layout;
    private ThemeMallAdapter adapter;
    /**
     * Final and shared with the adapter; the list is only cleared and refilled, never replaced, so
     * the grid sees each fetch.
     */
    private final List<ThemeModel> themeList = new ArrayList<>();

    public ThemeMallFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame_mall, container, false);

        avatar_rec = view.findViewById(R.id.avatar_rec);
        empty_layout = view.findViewById(R.id.empty_layout);

        avatar_rec.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // getContext() here becomes the adapter's context for its dialogs and toasts as well as
        // its rows.
        adapter = new ThemeMallAdapter(getContext(), themeList);

        avatar_rec.setAdapter(adapter);

        // Runs on each onCreateView, so rebuilding the fragment's view fetches again and replaces
        // the earlier results.
        fetchThemes();

        return view;
    }

    private void fetchThemes() {
        // Only the first page of up to 50 themes is requested; uid and token are sent in the query
        // string.
        String url = Servers.BaseUrl + "/api/v1/themes?page=1&limit=50&uid=" +
                MainActivity.currentUid + "&token=" + MainActivity.currentToken;

        StringRequest request = new StringRequest(
                0, // GET
                url,
                response -> {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // A missing status reads as "", so only a "success" reply, in any letter
                        // case, changes the list; any other status leaves the list and the empty
                        // layout as they were.
                        if (responseObject.optString("status").equalsIgnoreCase("success")) {
                            JSONArray themeArray = responseObject.optJSONArray("themes");
                            // Cleared before parsing so a refetch replaces the items instead of
                            // appending to them.
                            themeList.clear();

                            if (themeArray != null && themeArray.length() > 0) {
                                for (int i = 0; i < themeArray.length(); i++) {
                                    JSONObject obj = themeArray.getJSONObject(i);
                                    ThemeModel model = new ThemeModel();
                                    model.setId(obj.optInt("id"));
                                    model.setName(obj.optString("name"));

                                    // Tries ten keys in order and keeps the first non-empty value.
                                    // For example, an item with only "image" and "thumbnail" uses
                                    // the image value; an item with none of the keys stores an
                                    // empty string.
                                    String dUrl = obj.optString("dataUrl", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("data_url", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("dataurl", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("image", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("photo", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("url", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("theme", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("svga", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("file", "");
                                    if (dUrl.isEmpty()) dUrl = obj.optString("thumbnail", "");
                                    model.setDataUrl(dUrl);
                                    // A missing isDefault key reads as false.
                                    model.setDefault(obj.optBoolean("isDefault", false));
                                    model.setCreatedAt(obj.optString("created_at"));
                                    model.setUpdatedAt(obj.optString("updated_at"));
                                    model.setUploadedBy(obj.optString("uploaded_by"));

                                    // A value that is not a number keeps 0
                                    int price = 2000;
                                    // The first price key that is present and not JSON null wins,
                                    // in the order diamonds, price, coins, coin, even if its value
                                    // is zero; with none of them the price stays 2000.
                                    if (obj.has("diamonds") && !obj.isNull("diamonds")) {
                                        price = obj.optInt("diamonds", 2000);
                                        // A zero from optInt triggers a second parse of the string
                                        // form, and if that parse throws, the earlier result is
                                        // kept. For example, "diamonds": 0 gives 0 both ways and
                                        // is stored as 0.
                                        if (price == 0) {
                                            try {
                                                price = Integer.parseInt(obj.optString("diamonds", "2000"));
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    } else if (obj.has("price") && !obj.isNull("price")) {
                                        price = obj.optInt("price", 2000);
                                        if (price == 0) {
                                            try {
                                                price = Integer.parseInt(obj.optString("price", "2000"));
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    } else if (obj.has("coins") && !obj.isNull("coins")) {
                                        price = obj.optInt("coins", 2000);
                                        if (price == 0) {
                                            try {
                                                price = Integer.parseInt(obj.optString("coins", "2000"));
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    } else if (obj.has("coin") && !obj.isNull("coin")) {
                                        price = obj.optInt("coin", 2000);
                                        if (price == 0) {
                                            try {
                                                price = Integer.parseInt(obj.optString("coin", "2000"));
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                    model.setDiamonds(price);

                                    int validity = 30;
                                    // Follows the same scheme as the price: validity first, then
                                    // days, and 30 when neither is present.
                                    if (obj.has("validity") && !obj.isNull("validity")) {
                                        validity = obj.optInt("validity", 30);
                                        if (validity == 0) {
                                            try {
                                                validity = Integer.parseInt(obj.optString("validity", "30"));
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    } else if (obj.has("days") && !obj.isNull("days")) {
                                        validity = obj.optInt("days", 30);
                                        if (validity == 0) {
                                            try {
                                                validity = Integer.parseInt(obj.optString("days", "30"));
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                    model.setValidity(validity);

                                    themeList.add(model);
                                }
                            }
                            // Runs even when the array is missing or empty, so an empty success
                            // reply clears the grid and shows the empty layout.
                            adapter.notifyDataSetChanged();

                            if (themeList.isEmpty()) {
                                empty_layout.setVisibility(View.VISIBLE);
                            } else {
                                empty_layout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Any JSON exception, such as an array element that is not an object,
                        // shows a toast and the empty layout.
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Failed to parse themes", Toast.LENGTH_SHORT).show();
                        empty_layout.setVisibility(View.VISIBLE);
                    }
                },
                error -> {
                    // Returns early once the fragment is detached, since there is no context to
                    // show a toast with.
                    if (getContext() == null) return;
                    Toast.makeText(getContext(), "Network Error", Toast.LENGTH_SHORT).show();
                    empty_layout.setVisibility(View.VISIBLE);
                }
        );

        // Without a context no request is queued, so the grid stays as it was.
        if (getContext() != null) {
            VolleySingleton.getInstance(getContext()).addToRequestQueue(request);
        }
    }
}
