/*
 * Named option that holds a value and a KeyUpdater, identified by its key alone. Two options with
 * equal keys are equal and hash alike whatever their values, and of() supplies the shared
 * DEFAULT_CODEC.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final MultiUpdater DEFAULT_CODEC = new MultiUpdater(13);
    public final Object value;
    public final KeyUpdater codec;
    public final String key;
    /**
     * Declared volatile so that a write from one thread is visible to other threads that read it.
     */
    public volatile byte[] encodedKey;

    public Option(String key, Object value, KeyUpdater codec) {
        // A null or empty key fails. throw null is reached only if Failures.fail returns, and it
        // then throws NullPointerException.
        if (TextUtils.isEmpty(key)) {
            Failures.fail("Must not be null or empty");
            throw null;
        }
        this.key   = key;
        this.value = value;
        this.codec = codec;
    }

    /**
     * Arguments come value first, then key, which is the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_CODEC);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Option)) {
            return false;
        }
        Option other = (Option) o;
        return this.key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAll(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
