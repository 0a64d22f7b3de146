/*
 * Runnable that applies one of three actions to a ChannelListener, chosen by mode: report a true
 * state, report a false state, or finish shutdown of the listener's owning ChannelCore.
 */
package unnamed;

public final class ChannelAction implements Runnable {
    public final int mode;
    public final ChannelListener channel;

    public ChannelAction(ChannelListener channel, int mode) {
        this.mode = mode;
        this.channel = channel;
    }

    @Override
    public final void run() {
        int m = this.mode;
        ChannelListener c = this.channel;

        switch (m) {
            case 0:
                c.onStateChanged(true);
                break;

            case 1:
                c.onStateChanged(false);
                break;

            default:
                // Any mode other than 0 or 1 casts the owner to ChannelCore and checks that its
                // shutdown flag is set. It then marks it terminating, calls
                // shutdownResolver(false) and calls maybeTerminate.
                ChannelCore state = (ChannelCore) c.owner;
                StateChecks.checkState(state.shutdown.get(), "Channel must have been shut down");
                state.terminating = true;
                state.shutdownResolver(false);
                ChannelCore.maybeTerminate(state);
                break;
        }
    }
}
