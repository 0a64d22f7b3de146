/*
 * Shows the privacy and terms page for a country in a dialog's WebView. show resolves a two-letter
 * country code, shows a loading page at once and then calls fetch, which asks
 * Servers.PrivacyPolicy for that code through one shared OkHttp client. The response goes to a
 * PolicyHtmlCallback, which is given the Activity, the WebView and the code. buildPolicyHtml turns
 * a JSON array of policy items into sections, and the loading, error and policy pages all share
 * one page wrapper.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.zalderio.live.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrivacyPolicyDialog {
 /**
  * One client serves every request, with 20-second connect and read timeouts.
  */
 private static final OkHttpClient CLIENT;
 static {
  OkHttpClient.Builder builder = new OkHttpClient.Builder();
  builder.connectTimeout(20L, TimeUnit.SECONDS);
  builder.readTimeout(20L, TimeUnit.SECONDS);
  CLIENT = builder.build();
 }
 private PrivacyPolicyDialog() {}
 public static void onCloseClicked(Dialog dialog, View view) { closeDialog(dialog, view); }
 public static String errorPage() { return errorHtml(); }
 public static String policyPage(JSONArray data, String code) { return buildPolicyHtml(data, code); }
 private static void closeDialog(Dialog dialog, View view) { dialog.dismiss(); }
 public static void show(Activity activity, String rawOrName) {
  // The code is resolved first so the loading page can name it.
  final String code = resolveCountryCode(activity, rawOrName);
  final Dialog dialog = new Dialog(activity);
  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  dialog.setContentView(R.layout.dialog_fullscreen);
  if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  Button close = dialog.findViewById(R.id.closeDialogBtn);
  WebView web = dialog.findViewById(R.id.dialogWebView);
  close.setOnClickListener(v -> onCloseClicked(dialog, v));
  // JavaScript stays off; the pages shown here are built as static HTML.
  web.getSettings().setJavaScriptEnabled(false);
  web.loadDataWithBaseURL(null, loadingHtml(code), "text/html", "UTF-8", null);
  // The full-screen size is set in the show listener, after the dialog's window is shown.
  dialog.setOnShowListener(di -> { if (dialog.getWindow() != null) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); });
  dialog.show();
  // The request starts after show, and the loading page stays until something replaces it.
  fetch(activity, web, code);
 }
 /**
  * Tries sources in this order: a trimmed two-character value is taken as the code (" de " gives
  * "DE", not checked against the ISO list); then a case-insensitive match of country names in
  * English or the default locale ("germany" gives "DE"); then the SIM country, the network country
  * and the default locale's country; and otherwise "GLOBAL". The name match uses the untrimmed
  * value, and any telephony exception, including one from a null context, falls through to the
  * locale.
  */
 public static String resolveCountryCode(Context context, String rawOrName) {
  if (rawOrName != null && rawOrName.trim().length() == 2) return rawOrName.trim().toUpperCase(Locale.US);
  if (rawOrName != null && !rawOrName.trim().isEmpty()) {
   for (String code : Locale.getISOCountries()) {
    Locale locale = new Locale("", code);
    if (rawOrName.equalsIgnoreCase(locale.getDisplayCountry(Locale.ENGLISH)) || rawOrName.equalsIgnoreCase(locale.getDisplayCountry())) return code;
   }
  }
  try {
   TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
   if (telephony != null) {
    String sim = telephony.getSimCountryIso();
    if (sim != null && sim.length() == 2) return sim.toUpperCase(Locale.US);
    String network = telephony.getNetworkCountryIso();
    if (network != null && network.length() == 2) return network.toUpperCase(Locale.US);
   }
  } catch (Exception ignored) { }
  String country = Locale.getDefault().getCountry();
  return country != null && country.length() == 2 ? country.toUpperCase(Locale.US) : "GLOBAL";
 }
 private static void fetch(final Activity activity, final WebView web, final String code) {
  HttpUrl parsed = null;
  // A URL that HttpUrl cannot parse shows the error page, and no request is made.
  try { parsed = HttpUrl.get(Servers.PrivacyPolicy); } catch (IllegalArgumentException ignored) { }
  if (parsed == null) { web.loadDataWithBaseURL(null, errorHtml(), "text/html", "UTF-8", null); return; }
  HttpUrl.Builder urlBuilder = parsed.newBuilder();
  // addQueryParameter encodes the code, and the result becomes, for example,
  // "...?country_code=DE".
  urlBuilder.addQueryParameter("country_code", code);
  String url = urlBuilder.build().toString();
  Request.Builder requestBuilder = new Request.Builder();
  requestBuilder.url(url);
  requestBuilder.get();
  Request request = requestBuilder.build();
  // enqueue runs the call asynchronously, so show returns before any response arrives.
  CLIENT.newCall(request).enqueue(new PolicyHtmlCallback(activity, web, code));
 }
 /**
  * Keeps only items whose status is 1 and skips repeats of the same name and description, so two
  * identical items give one section. The name is escaped, but the description is inserted as HTML.
  * A null or empty array, or one with no active item, gives the error page.
  */
 private static String buildPolicyHtml(JSONArray data, String code) {
  StringBuilder content = new StringBuilder();
  Set<String> seen = new HashSet<>();
  if (data != null) {
   for (int i = 0; i < data.length(); i++) {
    JSONObject item = data.optJSONObject(i);
    if (item == null || item.optInt("status", 0) != 1) continue;
    String name = item.optString("name", "Privacy Policy");
    String description = item.optString("description", "");
    String key = name + "\n" + description;
    if (!seen.add(key)) continue;
    content.append("<section><h2>").append(escape(name)).append("</h2>").append(description).append("</section>");
   }
  }
  if (content.length() == 0) return errorHtml();
  return page("<div class='eyebrow'>" + escape(code) + " POLICY</div><h1>Privacy & Terms</h1>" + content);
 }
 private static String loadingHtml(String code) { return page("<div class='eyebrow'>" + escape(code) + " POLICY</div><h1>Privacy & Terms</h1><p>Loading your regional policy…</p>"); }
 private static String errorHtml() { return page("<h1>Privacy & Terms</h1><p>We could not load the policy. Check your connection and try again.</p>"); }
 /**
  * Wraps the body in a fixed document with a viewport tag and inline styles shared by every page.
  */
 private static String page(String body) { return "<!doctype html><html><head><meta name='viewport' content='width=device-width,initial-scale=1'><style>body{font-family:sans-serif;background:#080713;color:#f7f5ff;padding:24px;line-height:1.65}.eyebrow{color:#ff43bd;font-weight:700;letter-spacing:1.5px}h1{font-size:30px;margin:6px 0 24px}section{background:#141322;border:1px solid #302d49;border-radius:18px;padding:18px;margin:14px 0}h2{font-size:19px;margin:0 0 10px;color:#fff}p{color:#c8c4d7}a{color:#ff43bd}</style></head><body>" + body + "</body></html>"; }
 /**
  * "&" is replaced first so later entities are not escaped twice: "<" becomes "&lt;", not
  * "&amp;lt;". null gives "".
  */
 private static String escape(String value) { return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;"); }
}
