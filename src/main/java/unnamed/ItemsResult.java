/*
 * Holds the given list behind an unmodifiable view, so it cannot be changed through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemsResult extends ResultBase {
    public final List items;

    public ItemsResult(ArrayList arrayList) {
        this.items = Collections.unmodifiableList(arrayList);
    }
}
