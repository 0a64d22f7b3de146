/*
 * Adapts a message stream manager to consumer, mapper and predicate interfaces, routing each call
 * to one of the manager's static hooks. The int kind chooses the hook for apply and accept, while
 * test ignores kind.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class StreamCallbackAdapter implements StreamConsumer, StreamMapper, StreamPredicate {
    public final int kind;
    public final InAppMessageStreamManager manager;

    public StreamCallbackAdapter(InAppMessageStreamManager inAppMessageStreamManager, int i) {
        this.kind = i;
        this.manager = inAppMessageStreamManager;
    }

    @Override
    public boolean test(Object obj) {
        // Every instance tests campaigns through the same hook, whatever its kind.
        return InAppMessageStreamManager.r(this.manager, (CampaignContent) obj);
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        InAppMessageStreamManager inAppMessageStreamManager = this.manager;
        switch (i) {
            // Kind 1 maps a string input; any other kind expects campaign content, so another
            // input type fails with ClassCastException.
            case 1:
                return InAppMessageStreamManager.e(inAppMessageStreamManager, (String) obj);
            default:
                return InAppMessageStreamManager.c(inAppMessageStreamManager, (CampaignContent) obj);
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        InAppMessageStreamManager inAppMessageStreamManager = this.manager;
        // The cast happens before the switch, so every kind requires a fetch response as input.
        FetchResponse response = (FetchResponse) obj;
        switch (i) {
            // Kind 0 takes one hook, and every other kind takes the other.
            case 0:
                InAppMessageStreamManager.B(inAppMessageStreamManager, response);
                return;
            default:
                InAppMessageStreamManager.v(inAppMessageStreamManager, response);
                return;
        }
    }
}
