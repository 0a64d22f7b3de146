/*
 * Receives the privacy-policy request's result and builds the HTML to show on the network thread
 * through PrivacyPolicyDialog. Only the WebView loading is handed to the activity's UI thread,
 * through a posted runnable. The static helpers load a page as UTF-8 HTML with a null base URL.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.webkit.WebView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

class PolicyHtmlCallback implements Callback{
    final Activity activity;
    final WebView web;
    final String code;

    public PolicyHtmlCallback(Activity activity, WebView web, String code)
    {
        this.activity = activity;this.web = web;this.code = code;
    }

    private static void doLoadPolicyHtml(WebView w, String page) { w.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null); }
    public static void loadPolicyHtml(WebView w, String p) { doLoadPolicyHtml(w, p); }
    private static void doLoadErrorPage(WebView w) { w.loadDataWithBaseURL(null, PrivacyPolicyDialog.errorPage(), "text/html", "UTF-8", null); }
    public static void loadErrorPage(WebView w) { doLoadErrorPage(w); }
  
@Override
public void onFailure(Call call, IOException e) { activity.runOnUiThread(new CallbackRunnable(web, 1)); }
  
@Override
public void onResponse(Call call, Response response) throws IOException {
   ResponseBody body = response.body();
   // A missing body becomes an empty string, which JSONObject rejects, so that case ends on the
   // error page.
   String raw = body == null ? "" : body.string();
   String page;
   try {
    JSONObject json = new JSONObject(raw);
    // The policy page needs both an HTTP success code and a status of success in any letter case;
    // otherwise, or on any parse error, the error page is used.
    page = response.isSuccessful() && "success".equalsIgnoreCase(json.optString("status")) ? PrivacyPolicyDialog.policyPage(json.optJSONArray("data"), code) : PrivacyPolicyDialog.errorPage();
   } catch (Exception ex) { page = PrivacyPolicyDialog.errorPage(); }
   final String loaded = page;
   activity.runOnUiThread(new DispatchRunnable(3, web, loaded));
  }

}
