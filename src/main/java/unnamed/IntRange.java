/*
 * Specializes a stepped int range so that empty ranges compare by emptiness, not by their bounds.
 * A range is empty when first is greater than last. All empty ranges are equal to each other and
 * hash to -1. Non-empty ranges compare and hash by first and last.
 */
package unnamed;

public final class IntRange extends SteppedIntRange {
    /**
     * 1..0 is empty because its first value exceeds its last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Bounds are compared unless both ranges are empty, so 5..1 and 1..0 count as equal.
        if (!isEmpty() || !((IntRange) obj).isEmpty()) {
            SteppedIntRange other = (IntRange) obj;
            if (this.first != other.first || this.last != other.last) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 3..7 hashes to 3*31+7 = 100.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
