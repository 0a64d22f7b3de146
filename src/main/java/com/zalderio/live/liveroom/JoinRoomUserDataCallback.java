/*
 * Handles the result of a user-profile request made for a joined room. On a successful reply whose
 * success is true, it posts the user object to the main thread twice through DataActionRunnable,
 * stores the photo and name on the room, and posts the photo URL through a TaskDispatcher. It then
 * loads the first active avatar frame into the room's SVGA view, taking it from the media cache
 * when the file is still on disk. The static dispatch methods are the entry points to the private
 * handlers, which apply a raw response, the user JSON, the family UI or a network-error toast to
 * the room.
 */
package com.zalderio.live.liveroom;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.RoomFamilyUi;
import com.zalderio.live.Utils.SQLiteHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class JoinRoomUserDataCallback implements Callback {
    final JoinLiveRoom joinRoom;

    public static void dispatchRawResponse(JoinRoomUserDataCallback callback, String str) {
        callback.rawResponse(str);
    }

    public static void dispatchNetworkError(JoinRoomUserDataCallback callback, IOException iOException) {
        callback.networkError(iOException);
    }

    public static void dispatchFamilyUi(JoinRoomUserDataCallback callback, JSONObject jSONObject) {
        callback.familyUi(jSONObject);
    }

    public static void dispatchUserJson(JoinRoomUserDataCallback callback, JSONObject jSONObject) {
        callback.userJson(jSONObject);
    }

    public JoinRoomUserDataCallback(JoinLiveRoom JoinLiveRoom) {
        this.joinRoom = JoinLiveRoom;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        iOException.getMessage();
        // OkHttp calls back on a background thread, so the error is posted to the main looper
        // before any toast is shown.
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, iOException, 2));
    }

    private void networkError(IOException iOException) {
        Toast.makeText(this.joinRoom, "Network Error: " + iOException.getMessage(), 0).show();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it; the failure branch below closes the
            // response itself.
            String rawResponse = response.body().string();
            try {
                JSONObject jSONObject = new JSONObject(rawResponse);
                if (jSONObject.getBoolean("success")) {
                    JSONObject user = jSONObject.getJSONObject("user");
                    // These posts and the name and photo updates happen before the frame is
                    // parsed, so a bad frame field still leaves them applied.
                    new Handler(Looper.getMainLooper()).post(new DataActionRunnable(this, user, 0));
                    new Handler(Looper.getMainLooper()).post(new DataActionRunnable(this, user, 1));
                    String photoUrl = user.optString("profile_photo", "");
                    JoinLiveRoom.setUserPhoto(this.joinRoom, photoUrl);
                    JoinLiveRoom.setUserName(this.joinRoom, user.optString("username", ""));
                    new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, photoUrl, 3));
                    // The frame field holds a JSON array encoded as a string; a missing or
                    // malformed one throws into the silent catch.
                    JSONArray frames = new JSONArray(user.getString("frame"));
                    String frameUrl = "";
                    int i = 0;
                    // Takes the first entry whose active is true: with a first frame inactive and
                    // a second active with frame_url u, the result is u. If no entry is active,
                    // frameUrl stays empty and the method returns.
                    while (true) {
                        if (i >= frames.length()) {
                            break;
                        }
                        JSONObject frame = frames.getJSONObject(i);
                        if (frame.getBoolean("active")) {
                            frameUrl = frame.getString("frame_url");
                            break;
                        }
                        i++;
                    }
                    if (frameUrl.isEmpty()) {
                        return;
                    }
                    SQLiteHelper.FileModel fileByUrl = JoinLiveRoom.getMediaCache(this.joinRoom).getFileByUrl(frameUrl);
                    String cachedPath = fileByUrl != null ? fileByUrl.path : null;
                    File file = cachedPath == null ? null : new File(cachedPath);
                    // A cache record whose file has been deleted counts as a miss and falls back
                    // to the network.
                    boolean cachedFileExists = file != null && file.exists();
                    // Prefer the cached frame file, otherwise load it from the network
                    if (cachedFileExists) {
                        MediaImage.loadSVGALoopFromFile(this.joinRoom, JoinLiveRoom.getSvgaView(this.joinRoom), file);
                    } else {
                        MediaImage.loadSVGALoopFromNetwork(this.joinRoom, JoinLiveRoom.getSvgaView(this.joinRoom), frameUrl);
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            response.close();
        }
    }

    private void rawResponse(String str) {
        JoinLiveRoom.applyRawResponse(this.joinRoom, str);
    }

    private void familyUi(JSONObject jSONObject) {
        RoomFamilyUi.showFromUserJson(this.joinRoom, jSONObject);
    }

    private void userJson(JSONObject jSONObject) {
        JoinLiveRoom.applyUserJson(this.joinRoom, jSONObject);
    }
}
