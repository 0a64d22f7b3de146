/*
 * Turns ConnectivityManager network events into updates of the owning NetworkMonitor's connected
 * flag, and into dialog or reload work on the current activity. Each event handler first sets the
 * flag. Then, when NetworkMonitor reports a current activity, it posts a NetworkMonitorRunnable
 * carrying this callback and an integer code to that activity's UI thread. The static run*
 * wrappers let other classes in the package reach the private handlers, and each handler either
 * dismisses the no-network dialog and reloads, or shows that dialog.
 */
package com.zalderio.live.Utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback{
    /**
     * The connected flag and the current activity are read and written only through this monitor;
     * the callback holds no state of its own.
     */
    final NetworkMonitor owner;

    public DefaultNetworkCallback(NetworkMonitor nm)
    {
        super();
        owner = nm;
    }

    public static void runReloadOnAvailable(DefaultNetworkCallback callback)          { callback.reloadOnAvailable(); }
    public static void runReloadOnCapabilityGained(DefaultNetworkCallback callback)   { callback.reloadOnCapabilityGained(); }
    public static void runShowDialogOnLost(DefaultNetworkCallback callback)           { callback.showDialogOnLost(); }
    public static void runShowDialogOnCapabilityLost(DefaultNetworkCallback callback) { callback.showDialogOnCapabilityLost(); }
    public static void runShowDialogOnUnavailable(DefaultNetworkCallback callback)    { callback.showDialogOnUnavailable(); }

    /**
     * Each handler looks the activity up again when it runs on the UI thread, so it acts on
     * whatever activity is current then, not the one checked when the work was posted.
     */
    private void reloadOnAvailable()             { owner.dismissDialogAndReload(NetworkMonitor.getCurrentActivity(owner), true); }
    private void reloadOnCapabilityGained()      { owner.dismissDialogAndReload(NetworkMonitor.getCurrentActivity(owner), true); }
    private void showDialogOnLost()              { owner.showNoNetworkDialog   (NetworkMonitor.getCurrentActivity(owner)); }
    private void showDialogOnUnavailable()       { owner.showNoNetworkDialog   (NetworkMonitor.getCurrentActivity(owner)); }
    private void showDialogOnCapabilityLost()    { owner.showNoNetworkDialog   (NetworkMonitor.getCurrentActivity(owner)); }
    
    @Override
    public void onAvailable(Network n) {
                    NetworkMonitor.setConnected(owner, true);
                    if (NetworkMonitor.getCurrentActivity(owner) != null) {
                        NetworkMonitor.getCurrentActivity(owner).runOnUiThread(new NetworkMonitorRunnable(this, 0));
                    }
                }
                @Override
                public void onLost(Network n) {
                    // A lost network is not taken to mean offline: the flag is recomputed from
                    // isNetworkAvailable, so if that still reports a network, the flag stays true
                    // and no dialog work is posted.
                    NetworkMonitor.setConnected(owner, NetworkMonitor.isNetworkAvailable(NetworkMonitor.getApplication(owner)));
                    if (!NetworkMonitor.isConnected(owner) && NetworkMonitor.getCurrentActivity(owner) != null) {
                        NetworkMonitor.getCurrentActivity(owner).runOnUiThread(new NetworkMonitorRunnable(this, 4));
                    }
                }
                @Override
                public void onUnavailable() {
                    NetworkMonitor.setConnected(owner, false);
                    if (NetworkMonitor.getCurrentActivity(owner) != null) {
                        NetworkMonitor.getCurrentActivity(owner).runOnUiThread(new NetworkMonitorRunnable(this, 3));
                    }
                }
                @Override
                public void onCapabilitiesChanged(Network network,
                        NetworkCapabilities capabilities) {
                    boolean hasInternet = capabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    // Losing the INTERNET capability marks the monitor disconnected and posts the
                    // dialog work even if it was already disconnected; the return keeps the gain
                    // branch below from running.
                    if (!hasInternet) {
                        NetworkMonitor.setConnected(owner, false);
                        if (NetworkMonitor.getCurrentActivity(owner) != null) {
                            NetworkMonitor.getCurrentActivity(owner).runOnUiThread(new NetworkMonitorRunnable(this, 1));
                        }
                        return;
                    }
                    // Gaining the capability only acts on a change from disconnected while an
                    // activity is present; with no activity the flag is left false, so a later
                    // capability event can still trigger the reload.
                    if (hasInternet && !NetworkMonitor.isConnected(owner) && NetworkMonitor.getCurrentActivity(owner) != null) {
                        NetworkMonitor.setConnected(owner, true);
                        NetworkMonitor.getCurrentActivity(owner).runOnUiThread(new NetworkMonitorRunnable(this, 2));
                    }
                }

}
