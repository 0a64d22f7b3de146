/*
 * Picker that works in one of two modes, set by its constructor. In kind 0 it wraps a fixed
 * outcome and returns it for every pick. In kind 1 it delegates to another picker. When the
 * delegated outcome has a subchannel, it rebuilds the outcome with a tracer factory that joins the
 * subchannel's load tracker to the outcome's own factory.
 */
package unnamed;

public final class ResultAdapter extends PickerBase {
    public final int kind;
    public final Object source;

    /**
     * Delegating mode; the wrapped picker is stored as source.
     */
    public ResultAdapter(PickerBase picker) {
        super();
        this.kind = 1;
        this.source = picker;
    }

    @Override
    public final PickOutcome pick(PickArguments args) {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return (PickOutcome) obj;
            default:
                PickOutcome outcome = ((PickerBase) obj).pick(args);
                // An outcome without a subchannel is returned as it is.
                ChannelEndpoint endpoint = outcome.subchannel;
                if (endpoint != null) {
                    AttributeMap attributes = endpoint.getAttributes();
                    AttributeKey key = PickKeys.TRACKER_KEY;
                    // The tracker is read from the subchannel's attributes under TRACKER_KEY.
                    LoadTracker tracker = (LoadTracker) attributes.entries.get(key);
                    TracerFactory factory = outcome.tracerFactory;
                    return PickOutcome.withSubchannel(endpoint, new TrackingTracerFactory(tracker, factory));
                }
                return outcome;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Only the fixed-outcome mode prints its result; the delegating mode uses the base
                // text.
                ToStringBuilder builder = new ToStringBuilder(ResultAdapter.class.getSimpleName());
                builder.addField((PickOutcome) this.source, "result");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public ResultAdapter(PickOutcome outcome) {
        super();
        this.kind = 0;
        // Fixed mode passes the outcome to CommonUtils.checkNotNull with the label result before
        // storing it.
        CommonUtils.checkNotNull(outcome, "result");
        this.source = outcome;
    }
}
