/*
 * Runs one of three subchannel actions, chosen by an integer kind. Kind 0 starts connecting once a
 * backoff delay has passed. Kind 1 starts connecting only when the subchannel is idle. Any other
 * value handles termination by unregistering the subchannel from its channel and then letting the
 * channel check whether it can terminate.
 */
package unnamed;

public final class ConnectionRunnable implements Runnable {
    public final int kind;
    public final ManagedSubchannel owner;

    public ConnectionRunnable(ManagedSubchannel subchannel, int i) {
        this.kind = i;
        this.owner = subchannel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ManagedSubchannel subchannel = this.owner;
        switch (i) {
            case 0:
                // The backoff task has fired, so its handle is dropped before the state moves to
                // CONNECTING.
                subchannel.reconnectTask = null;
                subchannel.channelLogger.log(2, "CONNECTING after backoff");
                ManagedSubchannel.setState(subchannel, ChannelState.CONNECTING);
                ManagedSubchannel.startTransport(subchannel);
                return;
            case 1:
                // A connect request that arrives in any state other than IDLE is ignored.
                if (subchannel.stateInfo.state == ChannelState.IDLE) {
                    subchannel.channelLogger.log(2, "CONNECTING as requested");
                    ManagedSubchannel.setState(subchannel, ChannelState.CONNECTING);
                    ManagedSubchannel.startTransport(subchannel);
                    return;
                }
                return;
            default:
                subchannel.channelLogger.log(2, "Terminated");
                ManagedChannelCore channel = ((SubchannelListener) subchannel.callback.listener).channel;
                channel.subchannels.remove(subchannel);
                // The channel registry is keyed by the subchannel's log id, so the entry is
                // removed under that id.
                RegistryEntry removed = (RegistryEntry) channel.channelRegistry.entries.remove(Long.valueOf(subchannel.getLogId().id));
                // Runs after both removals, so the channel's termination check no longer sees this
                // subchannel.
                ManagedChannelCore.maybeTerminate(channel);
                return;
        }
    }
}
