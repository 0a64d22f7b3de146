/*
 * Shows the signed-in user's level screen and holds static helpers that turn a coin or experience
 * count into a level number. The level table is a JSON array cached in preferences under
 * "levels_json". onCreate renders the cached copy first, then fetchLevelsFromApi downloads a fresh
 * one, saves it and renders again on the main thread. Each entry's coin span comes from
 * getCoinBoundsForLevel, and its name, such as "1-10", is split evenly across that span to find
 * the exact level. renderLevels, getUserLevel and updateUserLevelViews each repeat this
 * arithmetic. The static helpers read only the cache, so until a table has been saved they return
 * 0 or leave views unchanged.
 */
package com.zalderio.live.userlevel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import com.zalderio.live.Utils.Servers;

public class UserLevel extends AppCompatActivity {

    private CircleImageView profileImage;
    /**
     * Header views that renderLevels fills with the level derived from the stored experience;
     * userid and userName are set straight from preferences.
     */
    private TextView userid,userName, userexpText, nextLevelExp, currntEx, currentLevel, nextLevel;
    private ProgressBar levelCompliteProgressbar;
    private ImageView nextlevelIcon, currentLeveIco;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_level);
        WindowDisplay.fitContent(this);
        findViewById(R.id.back_button).setOnClickListener(v -> goBack(v));
        WindowDisplay.statusBar(this, 0);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowDisplay.navigationBar(this,getResources().getColor(R.color.transparent));

        // Initialize views
        profileImage = findViewById(R.id.profileImage);

        userid = findViewById(R.id.userid);
        userName = findViewById(R.id.userName);
        userexpText = findViewById(R.id.userexp);
        nextLevelExp = findViewById(R.id.nextLevelExp);
        nextlevelIcon = findViewById(R.id.nextlevelIcon);
        currntEx = findViewById(R.id.currntEx);
        currentLevel = findViewById(R.id.CurrentlevelNo);
        nextLevel = findViewById(R.id.nextLevel);
        levelCompliteProgressbar = findViewById(R.id.levelCompliteProgressbar);
        currentLeveIco = findViewById(R.id.currentLeveIco);

        String userNameStr = UserDataSaver.getStringFromPrefs(UserLevel.this, "username", "Unknown");
        userName.setText("" + userNameStr);

        String userIdStr = UserDataSaver.getStringFromPrefs(UserLevel.this, "uid", "Unknown");
        userid.setText("" + userIdStr);

        String profilePhoto = UserDataSaver.getStringFromPrefs(UserLevel.this, "profile_photo", "");
        // With no stored photo path, the image view keeps what its layout sets. Otherwise the path
        // becomes a full URL built with the current uid and token, and the gradient drawable also
        // stands in when loading fails.
        if (!profilePhoto.isEmpty()) {
            String imageUrl = MediaImage.getFormattedImageUrl(profilePhoto, MainActivity.currentUid,MainActivity.currentToken);
            Glide.with(this).load(imageUrl).placeholder(R.drawable.person_img_gradient).error(R.drawable.person_img_gradient).into(profileImage);
        }

        // An empty URL means no active frame, and the SVGA view keeps its layout visibility. A
        // non-empty URL is played from the local file recorded for it in SQLite when that file
        // still exists, and from the network otherwise, which covers both a missing row and a
        // deleted file.
        String activeFrameUrl = DateUtils.getActiveFrameUrlWithDateCheck(this);
        if (!activeFrameUrl.isEmpty()) {
            SVGAImageView svgaView = findViewById(R.id.svgaIcon);
            svgaView.setVisibility(View.VISIBLE);
            SQLiteHelper dbHelper =  new SQLiteHelper(UserLevel.this);
            SQLiteHelper.FileModel fileModel = dbHelper.getFileByUrl(activeFrameUrl);
            String pathString = (fileModel != null) ? fileModel.path : null;
            if (pathString != null) {
                File file = new File(pathString);
                if (file.exists()) {
                    MediaImage.loadSVGALoopFromFile(this, svgaView, file);
                } else {
                    MediaImage.loadSVGALoopFromNetwork(this, svgaView, activeFrameUrl);
                }
            } else {
                MediaImage.loadSVGALoopFromNetwork(this, svgaView, activeFrameUrl);
            }
        }

        RecyclerView recyclerView = findViewById(R.id.level);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The cached table is rendered before the request so the list appears without waiting on
        // the network. The fetch below replaces the adapter only if it returns a non-empty array.
        JSONArray cachedLevels = UserDataSaver.getJSONArrayFromPrefs(UserLevel.this, "levels_json");
        if (cachedLevels != null && cachedLevels.length() > 0) {
            renderLevels(cachedLevels, recyclerView);
        }

        fetchLevelsFromApi(recyclerView);
    }
    /**
     * Requests the level table without blocking. Failures, unsuccessful codes, a missing body,
     * unparsable JSON and empty arrays are only logged or ignored, leaving the cached table and
     * the current screen as they are.
     */
    private void fetchLevelsFromApi(RecyclerView recyclerView) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder()
                .url(Servers.BaseUrl + "/api/v1/levels")
                .get()
                .header("Accept", "application/json");
        Request request = builder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path, including the early
                // return.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) return;

                    String jsonString = r.body().string();
                    JSONArray levelsArray = null;

                    try {
                        // Accepts either a bare array or an object that wraps it under "data" or,
                        // when "data" is absent, under "levels". A key holding a non-array value
                        // yields null, as does an object with neither key, and then nothing is
                        // saved.
                        if (jsonString.trim().startsWith("[")) {
                            levelsArray = new JSONArray(jsonString);
                        } else {
                            JSONObject jsonResponse = new JSONObject(jsonString);
                            if (jsonResponse.has("data")) {
                                levelsArray = jsonResponse.optJSONArray("data");
                            } else if (jsonResponse.has("levels")) {
                                levelsArray = jsonResponse.optJSONArray("levels");
                            } else {
                                levelsArray = jsonResponse.optJSONArray("data");
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (levelsArray != null && levelsArray.length() > 0) {
                        // ✅ Persist immediately so list loads from prefs next time
                        UserDataSaver.saveJSONArrayToPrefs(UserLevel.this, "levels_json", levelsArray);
                        final JSONArray finalArray = levelsArray;

                        // This callback does not run on the main thread, so view work is posted
                        // back to it, unless the screen has been closed by then.
                        runOnUiThread(() -> {
                            if (!isDestroyed()) renderLevels(finalArray, recyclerView);
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Parse a "min-max" string into a long[]{min,max}. Returns null for invalid input.
     */
    private static long[] parseCoinRange(String coin) {
        if (coin == null) return null;
        // The -1 limit keeps trailing empty parts, so "100-" gives two parts and fails the empty
        // check instead of being read as one number. A leading minus sign, as in "-5-10", gives
        // three parts and is rejected.
        String[] parts = coin.split("-", -1);
        if (parts.length != 2) return null;
        try {
            // Thousands separators are dropped before parsing, so "1,000-5,000" becomes {1000,
            // 5000}. A value outside long's range throws and also ends in null.
            String left = parts[0].replace(",", "").trim();
            String right = parts[1].replace(",", "").trim();
            if (left.isEmpty() || right.isEmpty()) return null;
            long min = Long.parseLong(left);
            long max = Long.parseLong(right);
            if (min > max) return null; // invalid range
            return new long[]{min, max};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Parse a level range string like "1-10" into int[]{start,end}. Returns null for invalid input.
     */
    private static int[] parseLevelRange(String name) {
        if (name == null) return null;
        String[] parts = name.split("-", -1);
        if (parts.length != 2) return null;
        try {
            // Every non-digit is stripped, so a label like "Lv1-Lv10" still parses to {1, 10}. A
            // side with no digits is rejected, and a number too large for int throws and returns
            // null.
            String left = parts[0].replaceAll("[^0-9]", "");
            String right = parts[1].replaceAll("[^0-9]", "");
            if (left.isEmpty() || right.isEmpty()) return null;
            int start = Integer.parseInt(left);
            int end = Integer.parseInt(right);
            if (start > end) return null;
            return new int[]{start, end};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Resolve effective coin bounds [min,max] for level at index, even if 'coin' uses a single number
     * like "1" (interpreted as [prevMax+1 .. 1]). Returns null if cannot be resolved.
     */
    private static long[] getCoinBoundsForLevel(JSONArray levels, int index) {
        JSONObject obj = levels.optJSONObject(index);
        if (obj == null) return null;
        // A missing or blank coin field leaves the entry without bounds, and every caller skips
        // it.
        String coinStr = obj.optString("coin", "").trim();
        if (coinStr.isEmpty()) return null;

        // Any dash hands the whole string to parseCoinRange, so a malformed range returns null
        // here without trying the single-value path.
        if (coinStr.contains("-")) {
            return parseCoinRange(coinStr);
        }

        // Single value → derive [prevMax+1 .. thisValue]
        try {
            long value = Long.parseLong(coinStr.replace(",", ""));
            long min = 0L;
            // The lower bound is one past the previous entry's upper value, whether that entry is
            // a range or a single number: after "0-99" or "99", a coin of "500" gives {100, 500}.
            // The first entry, or one whose predecessor is missing or unparsable, starts at 0.
            // Only the previous entry is read, never earlier ones. If the previous upper value is
            // not below this one, min exceeds max and no count falls inside the span.
            if (index > 0) {
                JSONObject prevObj = levels.optJSONObject(index - 1);
                if (prevObj != null) {
                    String prevCoin = prevObj.optString("coin", "").trim();
                    if (prevCoin.contains("-")) {
                        long[] prev = parseCoinRange(prevCoin);
                        if (prev != null) min = prev[1] + 1;
                    } else {
                        try {
                            long prevVal = Long.parseLong(prevCoin.replace(",", ""));
                            min = prevVal + 1;
                        } catch (NumberFormatException ignored) {}
                    }
                }
            }
            return new long[]{min, value};
        } catch (NumberFormatException e) {
            return null; // non-numeric like string → cannot compare
        }
    }

    /**
     * Routes the back button through the dispatcher, so registered back callbacks run before the
     * default finish.
     */
    private void goBack(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Returns the level for userCoins from the cached table, or 0 when the table is empty or no
     * entry's span contains the count. The first matching entry decides. An entry whose name fails
     * to parse throws inside the try, is logged, and the search moves on.
     */
    public static int getUserLevel(Context context, int userCoins) {
        // Get stored levels data
        JSONArray levelsArray = UserDataSaver.getJSONArrayFromPrefs(context, "levels_json");
        if (levelsArray == null || levelsArray.length() == 0) return 0;

        for (int i = 0; i < levelsArray.length(); i++) {
            JSONObject levelObj = levelsArray.optJSONObject(i);
            if (levelObj == null) continue;
            try {
                long[] bounds = getCoinBoundsForLevel(levelsArray, i);
                if (bounds == null) continue;
                long minCoin = bounds[0];
                long maxCoin = bounds[1];

                if (userCoins >= minCoin && userCoins <= maxCoin) {
                    String levelName = levelObj.optString("name"); // e.g., "1-10"
                    // Unlike parseLevelRange, this split has no limit and no checks: a name
                    // without a dash throws on parts[1], and the catch below handles it.
                    String[] parts = levelName.split("-");
                    int startLevel = Integer.parseInt(parts[0].replaceAll("[^0-9]", ""));
                    int endLevel = Integer.parseInt(parts[1].replaceAll("[^0-9]", ""));
                    long levelRange = maxCoin - minCoin;

                    // Avoid division by zero
                    long coinsPerLevel = levelRange / (endLevel - startLevel + 1);
                    // A span narrower than its level count gives 0 by integer division. Forcing 1
                    // keeps the division below valid, and then each coin past minCoin counts as
                    // one level, up to the cap.
                    if (coinsPerLevel == 0) coinsPerLevel = 1;

                    // Worked example: name "1-10" with bounds {0, 999} gives 999 / 10 = 99 coins
                    // per level. 250 coins gives 250 / 99 + 1 = 3, and 999 coins gives 11, which
                    // the cap below lowers to 10.
                    int currentLevel = (int) ((userCoins - minCoin) / coinsPerLevel + startLevel);

                    // Ensure currentLevel is within range
                    if (currentLevel > endLevel) currentLevel = endLevel;

                    return currentLevel;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0; // no match
    }

    private void renderLevels(JSONArray levelsArray, RecyclerView recyclerView) {
        if (levelsArray == null || levelsArray.length() == 0) return;

        // The stored experience, not a coin count, is what gets compared against the coin spans
        // here.
        long userExp = UserDataSaver.getintgFromPrefs(UserLevel.this, "userExp", 0);
        ArrayList<LevelModel> levelList = new ArrayList<>();

        // The loop never stops at a match, so every entry whose span contains userExp rewrites the
        // header views, and the last such entry's values remain. Every entry with resolvable
        // bounds is still added to the list.
        for (int i = 0; i < levelsArray.length(); i++) {
            JSONObject levelObj = levelsArray.optJSONObject(i);
            if (levelObj == null) continue;

            // Robust coin bounds (handles either "min-max" or single number)
            long[] cb = getCoinBoundsForLevel(levelsArray, i);
            if (cb == null) continue;
            long minCoin = cb[0];
            long maxCoin = cb[1];

            // Add to adapter list (use [min-max] format for display)
            String coinStrFormatted = minCoin + "-" + maxCoin;
            // Each permission flag is true only when its field is exactly 1; a missing field reads
            // as 0 and so gives false.
            levelList.add(new LevelModel(
                    levelObj.optInt("id"),
                    levelObj.optString("name"),
                    coinStrFormatted,
                    levelObj.optString("image"),
                    levelObj.optInt("live_streaming") == 1,
                    levelObj.optInt("free_call") == 1,
                    levelObj.optInt("cash_out") == 1,
                    levelObj.optInt("upload_post") == 1,
                    levelObj.optInt("upload_video") == 1
            ));

            // Determine user's level in this range
            if (userExp >= minCoin && userExp <= maxCoin) {
                // Parse level name (e.g., "1-10") defensively
                String levelName = levelObj.optString("name");
                // An unparsable name still leaves the entry in the list but skips the header
                // update for it.
                int[] nameRange = parseLevelRange(levelName);
                if (nameRange != null) {
                    int startLevel = nameRange[0];
                    int endLevel = nameRange[1];
                    int totalLevels = endLevel - startLevel + 1;

                    // Avoid division by zero / invalid ranges
                    if (totalLevels > 0) {
                        long range = maxCoin - minCoin;
                        long coinsPerLevel = range / totalLevels;
                        if (coinsPerLevel <= 0) coinsPerLevel = 1;

                        // Current level calculation
                        int currentLevelNo = Math.min((int) ((userExp - minCoin) / coinsPerLevel + startLevel), endLevel);
                        int nextLevelNo = currentLevelNo + 1;
                        // At the last level of the span, both numbers show the same value rather
                        // than the first level of the next entry.
                        if (nextLevelNo > endLevel) nextLevelNo = endLevel;

                        // Progress based on current range position
                        long departure = minCoin + ((currentLevelNo - startLevel) * coinsPerLevel);
                        // In the capped top level the slice absorbs the remainder, so the percent
                        // can pass 100: at userExp 999 the departure is 891 and the result is 109,
                        // which ProgressBar clamps to its maximum.
                        int progressPercent = (int) ((userExp - departure) * 100 / coinsPerLevel);

                        // Update UI
                        currentLevel.setText(String.valueOf(currentLevelNo));
                        nextLevel.setText(String.valueOf(nextLevelNo));
                        currntEx.setText(String.valueOf(userExp));
                        // The threshold shown is the first coin of the next slice, from the same
                        // even split.
                        nextLevelExp.setText(String.valueOf((currentLevelNo - startLevel + 1) * coinsPerLevel + minCoin));
                        userexpText.setText(String.valueOf(userExp));
                        levelCompliteProgressbar.setProgress(progressPercent);
                        String imageUrl = levelObj.optString("image");
                        // Level images use the one-argument URL formatter, unlike the profile
                        // photo, which also passes uid and token.
                        if (currentLeveIco != null && !imageUrl.isEmpty()) {
                           imageUrl = MediaImage.getFormattedImageUrl(imageUrl);
                            Glide.with(this).load(imageUrl).into(currentLeveIco);
                        }
                        // Load next level icon
                        if (nextlevelIcon != null && i + 1 < levelsArray.length()) {
                            JSONObject nextLevelObj = levelsArray.optJSONObject(i + 1);
                            if (nextLevelObj != null) {
                                String nextImageUrl = nextLevelObj.optString("image");
                                if (!nextImageUrl.isEmpty()) {
                                   nextImageUrl = MediaImage.getFormattedImageUrl(nextImageUrl);
                                    Glide.with(this).load(nextImageUrl).into(nextlevelIcon);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Set adapter
        recyclerView.setAdapter(new LevelAdapter(UserLevel.this, levelList));
    }

    /**
     * Writes the level for userCoins into a caller's text view and icon, using the cached table
     * and the same even split as renderLevels. The first entry whose span contains the count and
     * whose name parses wins, and the method then returns. With no such entry, both views stay
     * unchanged. Either view may be null to skip it.
     */
    public static void updateUserLevelViews(Context context, int userCoins, TextView levelTextView, ImageView levelIconView) {
        // Get stored levels data
        JSONArray levelsArray = UserDataSaver.getJSONArrayFromPrefs(context, "levels_json");
        if (levelsArray == null || levelsArray.length() == 0) return;

        for (int i = 0; i < levelsArray.length(); i++) {
            JSONObject levelObj = levelsArray.optJSONObject(i);
            if (levelObj == null) continue;
            // Robust coin bounds (handles either "min-max" or single number)
            long[] cb = getCoinBoundsForLevel(levelsArray, i);
            if (cb == null) continue;
            long minCoin = cb[0];
            long maxCoin = cb[1];
            if (userCoins >= minCoin && userCoins <= maxCoin) {
                String levelName = levelObj.optString("name"); // e.g., "1-10"
                int[] nameRange = parseLevelRange(levelName);
                if (nameRange == null) continue;
                int startLevel = nameRange[0];
                int endLevel = nameRange[1];
                long levelRange = maxCoin - minCoin;
                long totalLevels = (endLevel - startLevel + 1);
                if (totalLevels <= 0) continue;
                long coinsPerLevel = levelRange / totalLevels;
                if (coinsPerLevel <= 0) coinsPerLevel = 1; // avoid division by zero
                // For "1-10" over {0, 999}, 500 coins gives 500 / 99 + 1 = 6.
                int currentLevel = Math.min((int) ((userCoins - minCoin) / coinsPerLevel + startLevel), endLevel);
                if (levelTextView != null)
                    levelTextView.setText(String.valueOf(currentLevel));
                if (levelIconView != null) {
                    String imageUrl = levelObj.optString("image");
                    if (!imageUrl.isEmpty()) {
                        imageUrl = MediaImage.getFormattedImageUrl(imageUrl);
                        Glide.with(context).load(imageUrl).into(levelIconView);
                    }
                }
                return;
            }
        }
    }
}
