/*
 * Pairs an int index with an arbitrary value, with equality, hashing and text built from both
 * fields.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Both the index and the value must match; values are compared through
        // EqualityUtils.areEqual.
        return (other instanceof IndexedValue) && this.index == ((IndexedValue) other).index && EqualityUtils.areEqual(this.value, ((IndexedValue) other).value);
    }

    public final int hashCode() {
        int i = this.index * 31;
        Object current = this.value;
        // A null value adds 0, so index 2 with a null value hashes to 62.
        return i + (current == null ? 0 : current.hashCode());
    }

    public final String toString() {
        int intValue = this.index;
        Object obj = this.value;
        return "IndexedValue(index=" + intValue + ", value=" + obj + ")";
    }
}
