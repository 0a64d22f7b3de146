/*
 * Wraps one DefaultNetworkCallback and a type so the reaction to a network event can be posted and
 * run later through one of its static handlers.
 */
package com.zalderio.live.Utils;

// Deferred network state callback; the type selects which monitor handler runs.
public final class NetworkMonitorRunnable implements Runnable {
    public final int type;
    public final DefaultNetworkCallback monitor;

    public NetworkMonitorRunnable(DefaultNetworkCallback monitor, int type) {
        this.type = type;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        int callbackType = this.type;
        DefaultNetworkCallback monitor = this.monitor;
        // Types 0 and 2 reload, while type 1, type 3 and the default show a dialog. Any type
        // outside 0 to 3 is therefore treated as a lost connection.
        switch (callbackType) {
            case 0:
                DefaultNetworkCallback.runReloadOnAvailable(monitor);
                return;
            case 1:
                DefaultNetworkCallback.runShowDialogOnCapabilityLost(monitor);
                return;
            case 2:
                DefaultNetworkCallback.runReloadOnCapabilityGained(monitor);
                return;
            case 3:
                DefaultNetworkCallback.runShowDialogOnUnavailable(monitor);
                return;
            default:
                DefaultNetworkCallback.runShowDialogOnLost(monitor);
                return;
        }
    }
}
