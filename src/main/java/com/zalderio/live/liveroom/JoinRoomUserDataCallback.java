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
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, iOException, 2));
    }

    private void networkError(IOException iOException) {
        Toast.makeText(this.joinRoom, "Network Error: " + iOException.getMessage(), 0).show();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String rawResponse = response.body().string();
            try {
                JSONObject jSONObject = new JSONObject(rawResponse);
                if (jSONObject.getBoolean("success")) {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("user");
                    new Handler(Looper.getMainLooper()).post(new DataActionRunnable(this, jSONObject2, 0));
                    new Handler(Looper.getMainLooper()).post(new DataActionRunnable(this, jSONObject2, 1));
                    String optString = jSONObject2.optString("profile_photo", "");
                    JoinLiveRoom.setUserPhoto(this.joinRoom, optString);
                    JoinLiveRoom.setUserName(this.joinRoom, jSONObject2.optString("username", ""));
                    new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, optString, 3));
                    JSONArray jSONArray = new JSONArray(jSONObject2.getString("frame"));
                    String frameUrl = "";
                    int i = 0;
                    while (true) {
                        if (i >= jSONArray.length()) {
                            break;
                        }
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                        if (jSONObject3.getBoolean("active")) {
                            frameUrl = jSONObject3.getString("frame_url");
                            break;
                        }
                        i++;
                    }
                    if (frameUrl.isEmpty()) {
                        return;
                    }
                    SQLiteHelper.FileModel fileByUrl = JoinLiveRoom.getMediaCache(this.joinRoom).getFileByUrl(frameUrl);
                    String str = fileByUrl != null ? fileByUrl.path : null;
                    File file = str == null ? null : new File(str);
                    boolean z = file != null && file.exists();
                    // Prefer the cached frame file, otherwise load it from the network
                    if (z) {
                        MediaImage.loadSVGALoopFromFile(this.joinRoom, JoinLiveRoom.getSvgaView(this.joinRoom), file);
                    } else {
                        MediaImage.loadSVGALoopFromNetwork(this.joinRoom, JoinLiveRoom.getSvgaView(this.joinRoom), frameUrl);
                    }
                }
            } catch (Exception unused) {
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
