/*
 * Stateless shared function that returns a ValueHolder's payload field; input of any other type
 * fails its cast.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((ValueHolder) obj).payload;
    }
}
