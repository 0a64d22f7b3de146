/*
 * Handles the HTTP response carrying a user profile for the video room. On success it posts
 * several steps to the main thread: the family badge UI, the VIP styling, and the room title and
 * profile photo. Before the title step runs, the photo URL and username are stored on the activity
 * from the callback thread. It then picks the first active frame in the user's frame list and
 * passes its URL to the activity's db lookup. A network failure shows a toast, a non-success HTTP
 * response is only closed, and parse errors are swallowed.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalderio.live.Utils.RoomFamilyUi;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class AudienceEventHandler implements Callback {
    final VideoAudince audience;

    public AudienceEventHandler(VideoAudince audience) {
        this.audience = audience;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.getMessage();
        (new Handler(Looper.getMainLooper())).post(() -> {
            Toast.makeText(this.audience, "Network Error: " + e.getMessage(), 0).show();
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String jsonResponse = response.body().string();

            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // getBoolean throws if success is absent or not a boolean, which ends in the
                // silent catch with no UI change.
                if (jsonObject.getBoolean("success")) {
                    JSONObject userObject = jsonObject.getJSONObject("user");
                    (new Handler(Looper.getMainLooper())).post(() -> {
                        RoomFamilyUi.showFromUserJson(this.audience, userObject);
                    });

                    // Vip Update
                    userObject.optJSONObject("is_vip");
                    (new Handler(Looper.getMainLooper())).post(() -> {
                        VideoAudince.applyVipInfo(this.audience, userObject);
                    });

                    String profileUrl = userObject.optString("profile_photo", "");
                    // These setters run before the title step is posted, so the posted block reads
                    // the new name and URL.
                    VideoAudince.setProfilePhotoUrl(this.audience, profileUrl);
                    String username = userObject.optString("username", "");
                    VideoAudince.setProfileName(this.audience, username);

                    (new Handler(Looper.getMainLooper())).post(() -> {
                        try {
                            // The activity may have closed while the request was in flight, so
                            // views are touched only while it is still alive.
                            if (!this.audience.isFinishing() && !this.audience.isDestroyed()) {
                                if (VideoAudince.getProfileNameView(this.audience) != null) {
                                    // A null or empty username falls back to the title Live Room.
                                    String nameToSet = (VideoAudince.getProfileName(this.audience) != null && !VideoAudince.getProfileName(this.audience).isEmpty()) ? VideoAudince.getProfileName(this.audience) : "Live Room";
                                    VideoAudince.getProfileNameView(this.audience).setText(nameToSet);
                                    VideoAudince.getProfileNameView(this.audience).setSelected(true);
                                    // Marquee scrolling needs the view selected, single-line, and
                                    // ellipsized with MARQUEE, so a long name scrolls instead of
                                    // being cut.
                                    VideoAudince.getProfileNameView(this.audience).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    VideoAudince.getProfileNameView(this.audience).setSingleLine(true);
                                }

                                VideoAudince.loadProfilePhoto(this.audience, profileUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
                    // frame holds a JSON array encoded as a string, not a nested array. If it is
                    // absent, getString throws and the frame lookup is skipped silently. For
                    // example, [{"active":false},{"active":true,"frame_url":"u"}] gives firstUrl
                    // u.
                    String frameString = userObject.getString("frame");
                    JSONArray frameArray = new JSONArray(frameString);
                    String firstUrl = "";

                    for (int i = 0; i < frameArray.length(); ++i) {
                        JSONObject item = frameArray.getJSONObject(i);
                        if (item.getBoolean("active")) {
                            firstUrl = item.getString("frame_url");
                            break;
                        }
                    }


                    // When no frame is active, firstUrl stays empty and the empty string is what
                    // gets passed.
                    this.audience.db.getFileByUrl(firstUrl);

                }
            } catch (Exception ignored) {
            }

        } else {
            response.close();
        }
    }

    static void showNetworkError(AudienceEventHandler handler, IOException e) {
        Toast.makeText(handler.audience, "Network Error: " + e.getMessage(), 0).show();
    }

    static void updateRoomTitle(AudienceEventHandler handler, String name) {
        if (VideoAudince.getProfileNameView(handler.audience) != null && name != null) {
            VideoAudince.getProfileNameView(handler.audience).setText(name);
        }
    }

    static void showFamilyUi(AudienceEventHandler handler, JSONObject user) {
        RoomFamilyUi.showFromUserJson(handler.audience, user);
    }

    static void handleUserResponse(AudienceEventHandler handler, JSONObject user) {
        VideoAudince.applyVipInfo(handler.audience, user);
    }
}
