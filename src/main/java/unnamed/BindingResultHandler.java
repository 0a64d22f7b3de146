/*
 * Reacts to a service-binding report from the owning client. On success it asks that client for
 * its remote service with the client's own scopes. On failure it passes the outcome to the
 * client's connection-failed listener, and does nothing when no listener is set.
 */
package unnamed;

public final class BindingResultHandler implements BindingReportCallbacks {
    public final RemoteServiceClient owner;

    public BindingResultHandler(RemoteServiceClient client) {
        this.owner = client;
    }

    @Override
    public final void onReportServiceBinding(ConnectionOutcome outcome) {
        if (outcome.isSuccess()) {
            RemoteServiceClient client = this.owner;
            client.getRemoteService(null, client.getScopes());
        } else if (this.owner.getConnectionFailedListener() != null) {
            this.owner.getConnectionFailedListener().onConnectionFailed(outcome);
        }
    }
}
