/*
 * A single monitor, created once through init, watches every Activity as it resumes and covers it
 * with a full-screen, non-cancelable "no network" dialog while no usable connection exists. When a
 * resumed Activity finds the connection back while that dialog is showing, the dialog is dismissed
 * and the Activity is recreated. The dialog and the Activity that owns it are tracked as a pair,
 * so destroying that Activity clears both. The dialog's retry button rechecks and reloads, and its
 * settings button opens Wi-Fi settings. At construction it also registers a DefaultNetworkCallback
 * built with this monitor, and it keeps an isConnected flag that the static accessors expose.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.R;

public class NetworkMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only by init; getInstance returns null until init has run.
     */
    private static NetworkMonitor instance;
    private final Application application;

    private Activity currentActivity;
    private Activity dialogActivity;

    private Dialog noNetworkDialog;
    /**
     * Starts as true and is replaced by a live check in initNetworkCallback, but only when a
     * ConnectivityManager exists.
     */
    private boolean isConnected = true;

    private NetworkMonitor(Application application) {
        this.application = application;
        // Registering in the private constructor means the Activity tracking is in place as soon
        // as init creates the instance.
        application.registerActivityLifecycleCallbacks(this);
        initNetworkCallback();
    }

    // Entry points used by the dialog buttons and by DefaultNetworkCallback.

    public static void retryConnection(NetworkMonitor monitor, Activity activity, View view) {
        monitor.handleRetry(activity, view);
    }

    public static void openWifiSettings(Activity activity, View view) {
        openSettingsScreen(activity, view);
    }

    public static Application getApplication(NetworkMonitor m) { return m.application; }
    public static Activity getCurrentActivity(NetworkMonitor m) { return m.currentActivity; }
    public static boolean isConnected(NetworkMonitor m) { return m.isConnected; }
    public static void setConnected(NetworkMonitor m, boolean v) { m.isConnected = v; }

    public static NetworkMonitor getInstance() {
        return instance;
    }

    /**
     * The method is synchronized and checks for null, so concurrent calls create one instance;
     * later calls, even with another Application, are ignored.
     */
    public synchronized static void init(Application app) {
        if (instance == null) {
            instance = new NetworkMonitor(app);
        }
    }

    private void initNetworkCallback() {
        ConnectivityManager cm = (ConnectivityManager) application
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager no callback is registered, and isConnected keeps its
        // initial true.
        if (cm == null) return;

        isConnected = isNetworkAvailable(application);

        DefaultNetworkCallback callback = new DefaultNetworkCallback(this);

        // A registration failure is printed and swallowed; the checks in onActivityResumed still
        // work without the callback.
        try {
            cm.registerDefaultNetworkCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the active network declares the internet capability and runs over
     * Wi-Fi, cellular or Ethernet. A null context, a missing service, no active network or missing
     * capabilities all give false, as does a network with internet over any other transport.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) return false;

        boolean hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        return hasInternet && hasTransport;
    }

    private void handleRetry(Activity activity, View btnConnect) {
        // The reload happens only if connectivity is back; otherwise a toast is shown and the
        // dialog stays up. dismissDialogAndReload also returns early when no dialog is showing.
        if (isNetworkAvailable(activity)) {
            dismissDialogAndReload(activity, true);
        } else {
            Toast.makeText(activity,
                "Still no internet connection. Please check Wi-Fi or Cellular Data.",
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the Wi-Fi settings screen first and the general settings screen if that start throws;
     * if both throw, nothing happens.
     */
    private static void openSettingsScreen(Activity activity, View btnOpenSettings) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e1) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (Exception ignored) {}
        }
    }

    /** Dismisses the dialog and clears its state without reloading any Activity. */
    private synchronized void dismissDialogSilently() {
        if (noNetworkDialog != null) {
            try {
                // An exception from dismiss is ignored so that both fields below are still cleared
                // together.
                if (noNetworkDialog.isShowing()) noNetworkDialog.dismiss();
            } catch (Exception ignored) {}
            noNetworkDialog = null;
            dialogActivity = null;
        }
    }

    public synchronized void dismissDialogAndReload(Activity activity, boolean shouldReload) {
        // Acts only while a dialog is showing, so a second call after the first dismissal does
        // nothing and the Activity is not recreated twice.
        if (noNetworkDialog == null || !noNetworkDialog.isShowing()) return;

        dismissDialogSilently();

        // The Activity is recreated only when a reload is requested and the Activity is neither
        // finishing nor destroyed.
        if (shouldReload && activity != null
                && !activity.isFinishing() && !activity.isDestroyed()) {
            Toast.makeText(activity, "Network connected! Reloading...", Toast.LENGTH_SHORT).show();
            activity.recreate();
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle s) {}
    @Override public void onActivityStarted(Activity a) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // Tracks the most recently resumed Activity for getCurrentActivity.
        currentActivity = activity;
        if (!isNetworkAvailable(activity)) {
            showNoNetworkDialog(activity);
        } else if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
            dismissDialogAndReload(activity, true);
        }
    }

    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // References to a destroyed Activity are dropped; a dialog it owned is closed without any
        // reload.
        if (currentActivity == activity) currentActivity = null;
        if (dialogActivity == activity) {
            dismissDialogSilently();
        }
    }

    public synchronized void showNoNetworkDialog(final Activity activity) {
        // A dialog cannot be shown for a finishing or destroyed Activity, so such calls return at
        // once.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // If a dialog is already showing for this Activity, nothing is rebuilt; if it belongs to
        // another Activity, it is closed first so only one dialog exists.
        if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
            if (dialogActivity == activity) return;
            dismissDialogSilently();
        }

        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_no_network, null);

            noNetworkDialog = new Dialog(activity,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            noNetworkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noNetworkDialog.setContentView(view);
            noNetworkDialog.setCancelable(false);

            // The owner is recorded before show so onActivityDestroyed can match it.
            dialogActivity = activity;

            android.view.Window window = noNetworkDialog.getWindow();
            if (window != null) {
                window.setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    android.view.WindowManager.LayoutParams.MATCH_PARENT
                );
                window.setBackgroundDrawable(
                    new ColorDrawable(Color.parseColor("#F20F1015"))
                );
            }

            TextView tvTitle    = view.findViewById(R.id.tvNoNetworkTitle);
            Button btnConnect   = view.findViewById(R.id.btnConnectNetwork);
            Button btnSettings  = view.findViewById(R.id.btnOpenSettings);

            // Each view is null-checked, so a layout without one of these ids simply lacks that
            // control.
            if (tvTitle != null) tvTitle.setText("Please connect to network");

            if (btnConnect != null) {
                // The listener captures the Activity the dialog was built for, so retry checks
                // that Activity and recreates it.
                btnConnect.setOnClickListener(v -> retryConnection(this, activity, btnConnect));
            }
            if (btnSettings != null) {
                btnSettings.setOnClickListener(v -> openWifiSettings(activity, btnSettings));
            }

            noNetworkDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
