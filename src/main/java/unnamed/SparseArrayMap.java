/*
 * Maps int keys to objects using parallel key and value arrays of which the first size slots are
 * in use; ia1.e locates a key, and the ld.j marker flags an empty slot. A lookup miss yields a
 * negative number whose bitwise complement is the insertion index. put reuses a marked slot at
 * that index when it can, and otherwise grows the arrays and inserts there.
 */
package unnamed;

import java.util.Arrays;

public final class SparseArrayMap implements Cloneable {
    public int[] keys;
    public int size;
    public Object[] values;

    public SparseArrayMap() {
        // Picks the smallest (1 << exponent) - 12 that is at least 40: exponent 4 gives 4, 5 gives
        // 20 and 6 gives 52. Capacity is therefore 52, and each array gets 52 / 4 = 13 slots.
        int capacity = 40;
        int exponent = 4;
        while (true) {
            if (exponent >= 32) {
                break;
            }
            int candidate = (1 << exponent) - 12;
            if (40 <= candidate) {
                capacity = candidate;
                break;
            } else {
                exponent++;
            }
        }
        int length = capacity / 4;
        this.keys = new int[length];
        this.values = new Object[length];
    }

    /**
     * Cloning the arrays gives the copy its own keys and values arrays, but the stored value
     * objects are shared with the original.
     */
    public final Object clone() throws CloneNotSupportedException {
        SparseArrayMap map = (SparseArrayMap) super.clone();
        map.keys = (int[]) this.keys.clone();
        map.values = (Object[]) this.values.clone();
        return map;
    }

    public final Object get(int i) {
        int index = ia1.e(this.size, i, this.keys);
        // A found slot holding the ld.j marker is reported as absent, just like a missing key.
        if (index < 0 || this.values[index] == ld.j) {
            return null;
        }
        return this.values[index];
    }

    public final void put(int i, Object obj) {
        Object[] currentValues;
        int[] currentKeys = this.keys;
        int found = ia1.e(this.size, i, currentKeys);
        if (found >= 0) {
            this.values[found] = obj;
            return;
        }
        // The complement of the negative search result gives the insertion index, for example
        // found -3 gives index 2.
        int index = ~found;
        int currentSize = this.size;
        // Reuse a deleted slot at the insertion point, otherwise shift entries (growing if full).
        if (index >= currentSize || (currentValues = this.values)[index] != ld.j) {
            if (currentSize >= currentKeys.length) {
                // Growth uses the same sizing rule as the constructor: with size 13, capacity 56
                // skips 52 (exponent 6) and takes 116 (exponent 7), giving 29 slots.
                int capacity = (currentSize + 1) * 4;
                int exponent = 4;
                while (true) {
                    if (exponent >= 32) {
                        break;
                    }
                    int candidate = (1 << exponent) - 12;
                    if (capacity <= candidate) {
                        capacity = candidate;
                        break;
                    }
                    exponent++;
                }
                int newLength = capacity / 4;
                this.keys = Arrays.copyOf(this.keys, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int sizeNow = this.size;
            // When the new entry goes before the end, ld.f and ld.h are applied to the key and
            // value arrays from index to index + 1 before the new pair is written at index.
            if (sizeNow - index != 0) {
                int[] keyArray = this.keys;
                int next = index + 1;
                ld.f(next, index, keyArray, keyArray, sizeNow);
                Object[] valueArray = this.values;
                ld.h(valueArray, next, valueArray, index, this.size);
            }
            this.keys[index] = i;
            this.values[index] = obj;
            this.size++;
            return;
        }
        // Reusing a marked slot at the insertion index leaves size unchanged.
        this.keys[index] = i;
        currentValues[index] = obj;
    }

    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object obj = this.values[i];
            // Printing "(this Map)" for self-references avoids infinite recursion when the map
            // contains itself.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
