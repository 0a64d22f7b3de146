/*
 * Mutable record of a type code, payload, tag, index and count. Both constructors set index to -1,
 * and the type-only one leaves payload null.
 */
package unnamed;

public final class ValueHolder {
    public int count = 0;
    public int type;
    public Object payload;
    public String tag;
    public int index;

    public ValueHolder(int type, Object payload) {
        this.index = -1;
        this.type = type;
        this.payload = payload;
    }

    public ValueHolder(int type) {
        this.index = -1;
        this.type = type;
    }

}
