/*
 * Context element that ties a value to a ThreadLocal, keyed by a key built from that ThreadLocal.
 * It behaves as a one-element context. Lookup and removal match only its own key, fold applies the
 * operation once, and plus hands the combining to CommonUtils.
 */
package unnamed;

public final class ThreadLocalContextElement implements ContextElement {
    public final ThreadLocalContextKey key;
    public final ThreadLocal threadLocal;
    public final Object value;

    public ThreadLocalContextElement(ContextValue contextValue, ThreadLocal threadLocal) {
        this.value = contextValue;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalContextKey(threadLocal);
    }

    @Override
    public final Object fold(Object obj, FoldOperation operation) {
        // With a single element, the operation runs once with the accumulator and this element.
        return operation.invoke(obj, this);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        // Returns itself only for its own key; any other key yields null.
        if (this.key.equals(contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ContextChain minusKey(ContextKey contextKey) {
        // Removing its own key leaves the empty context; any other key leaves this element as it
        // is.
        return this.key.equals(contextKey) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return CommonUtils.plusContext(this, context);
    }

    @Override
    public final String toString() {
        ThreadLocal threadLocal = this.threadLocal;
        Object obj = this.value;
        return "ThreadLocal(value=" + obj + ", threadLocal = " + threadLocal + ")";
    }
}
