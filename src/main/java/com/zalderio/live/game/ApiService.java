/*
 * Sends a bet to the bet endpoint as a multipart form on a new thread, and reports the outcome
 * only to standard output. placeBet creates an OkHttpClient for each call and starts runPlaceBet.
 * runPlaceBet makes the blocking request, reads the success flag and remaining_diamonds from the
 * JSON reply, and catches every exception itself, so callers get no result or error back.
 */
package com.zalderio.live.game;

import android.content.Context;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import com.zalderio.live.Utils.Servers;

public class ApiService {

    private static final String BET_URL = Servers.BaseUrl + "/api/v1/bet";

    /**
     * Uses the blocking execute(), so it must run off the main thread. placeBet arranges that.
     */
    private static void runPlaceBet(String uid, String token,String roundId, String amount, String option, OkHttpClient client) {
        try {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uid", uid)
                    .addFormDataPart("token", token)
                    .addFormDataPart("round_id", roundId)
                    .addFormDataPart("bet_amount", amount)
                    .addFormDataPart("bet_option", option)
                    .build();

            Request request = new Request.Builder()
                    .url(BET_URL)
                    .method("POST", body).build();

            // The try-with-resources closes the response however this block exits, including when
            // body parsing throws.
            try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                response.close(); // close response

                JSONObject jsonResponse = new JSONObject(responseBody);
                boolean success = jsonResponse.optBoolean("success", false);

                if (success) {
                    // If the field is missing, -1 is printed rather than a real balance.
                    int remainingDiamonds = jsonResponse.optInt("remaining_diamonds", -1);
                    System.out.println("Updated Diamonds = " + remainingDiamonds);
                } else {
                    System.out.println("Bet failed: " + jsonResponse.optString("message"));
                }
            } else {
                System.out.println("Bet failed: " + response.code());
            }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void placeBet(Context context,
                                String uid,
                                String token,
                                String roundId,
                                String betAmount,
                                String betOption) {

        OkHttpClient client = new OkHttpClient();

        // The call returns as soon as the thread starts. Separate bets run on separate threads
        // with no ordering between them.
        new Thread(
                () -> runPlaceBet(uid, token, roundId, betAmount, betOption, client)).start();
    }

}
