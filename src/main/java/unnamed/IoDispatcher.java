/*
 * A single shared dispatcher that hands both normal and yielding dispatch to a parallelism-limited
 * view of IoScheduler.instance, and also acts as a plain Executor. The static block computes that
 * view once, and close always throws, so this shared dispatcher cannot be shut down.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();
    public static final Dispatcher ioDispatcher;

    static {
        IoScheduler onDefaultDispatcher = IoScheduler.instance;
            // The default is the larger of 64 and the processor count, for example 64 on 8 cores
            // and 128 on 128 cores, and is passed with the property name to readInt.
            int parallelism = SystemProps.processorCount;
            int systemProp = PropertyReader.readInt(64 >= parallelism ? 64 : parallelism, 12, "kotlinx.coroutines.io.parallelism");

        ioDispatcher = onDefaultDispatcher.withParallelism(systemProp);
    }

    @Override
    public final void dispatch(DispatchContext coroutineContext, Runnable runnable) {
        ioDispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(DispatchContext coroutineContext, Runnable runnable) {
        ioDispatcher.dispatchYield(coroutineContext, runnable);
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        // Plain Executor calls carry no coroutine context, so the empty context is used.
        dispatch(EmptyDispatchContext.instance, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
