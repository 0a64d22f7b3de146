package com.zalderio.live.Utils;

// Deferred network state callback; the type selects which monitor handler runs.
public final class NetworkMonitorRunnable implements Runnable {
    public final int type;
    public final NetworkMonitor$1 monitor;

    public NetworkMonitorRunnable(NetworkMonitor$1 monitor, int type) {
        this.type = type;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        int callbackType = this.type;
        NetworkMonitor$1 monitor = this.monitor;
        // Types 0 to 3 pick specific handlers. Any other value, including negatives, shows the
        // lost-network dialog.
        switch (callbackType) {
            case 0:
                NetworkMonitor$1.runReloadOnAvailable(monitor);
                return;
            case 1:
                NetworkMonitor$1.runShowDialogOnCapabilityLost(monitor);
                return;
            case 2:
                NetworkMonitor$1.runReloadOnCapabilityGained(monitor);
                return;
            case 3:
                NetworkMonitor$1.runShowDialogOnUnavailable(monitor);
                return;
            default:
                NetworkMonitor$1.runShowDialogOnLost(monitor);
                return;
        }
    }
}
