/*
 * Forwards Boolean values, with the captured StreamContext, to static InAppMessageStreamManager
 * helpers. accept calls G regardless of mode, while apply calls o for mode 1 and C for every other
 * mode.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class StreamManagerAction implements ValueConsumer, ValueFunction {

    public final int mode;

    public final StreamContext manager;

    public StreamManagerAction(StreamContext manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void accept(Object booleanObj) {
        // Ignores mode and casts the argument to Boolean.
        InAppMessageStreamManager.G(this.manager, (Boolean) booleanObj);
    }

    @Override
    public Object apply(Object booleanObj) {
        int m = this.mode;
        StreamContext currentManager = this.manager;
        Boolean bool = (Boolean) booleanObj;

        switch (m) {
            case 1:
                return InAppMessageStreamManager.o(currentManager, bool);
            default:
                return InAppMessageStreamManager.C(currentManager, bool);
        }
    }
}
