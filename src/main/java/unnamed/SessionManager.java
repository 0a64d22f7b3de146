/*
 * Holds the setup state for a set of sessions keyed by int. The constructor copies the context,
 * callbacks, allocator, analytics clock and latency flag from a config. It also creates the queue,
 * the session map, the buffer and the listener set. Finally it sets the timing and session markers
 * to their starting values.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SessionManager {
    public static final ConfigFactory DEFAULT_CONFIG = new ConfigFactory(1);
    public final SessionAllocator allocator;
    public final SessionCallbacks callbacks;
    public SessionController controller;
    public final long delayUs;
    public int inactiveSessionKey;
    public final boolean lowLatency;
    public SessionQueue queue;
    public final Context context;
    /**
     * SparseArray maps int keys to entries without boxing the keys.
     */
    public final SparseArray sessions;
    public final AnalyticsClock analytics;
    public final SessionBuffer buffer;
    /**
     * CopyOnWriteArraySet lets listeners be iterated while others are added or removed, with no
     * external locking.
     */
    public final CopyOnWriteArraySet listeners;
    public long lastTimeUs;
    public int activeSessionKey;
    public int targetExceededCount;
    public Pair pendingParameters;

    public SessionManager(SessionConfig config) {
        this.context = config.context;
        this.queue = new SessionQueue(7, false);
        SessionCallbacks sessionCallbacks = config.callbacks;
        // getClass throws NullPointerException when the config has no callbacks, before they are
        // stored.
        sessionCallbacks.getClass();
        this.callbacks = sessionCallbacks;
        this.sessions = new SparseArray<>();
        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
        ArrayFixedList emptyList = ArrayFixedList.EMPTY;
        this.lowLatency = config.lowLatency;
        this.allocator = config.allocator;
        long j = config.thresholdUs;
        // The threshold is stored negated, unless it equals -9223372036854775807, which is kept as
        // it is. A threshold of 500000 gives delayUs -500000.
        this.delayUs = j != -9223372036854775807L ? -j : -9223372036854775807L;
        this.analytics = config.analytics;
        this.buffer = new SessionBuffer(config.frameSource, this.analytics, this.allocator);
        this.listeners = new CopyOnWriteArraySet<>();
        PtsEstimator estimator = new PtsEstimator();
        new PtsCorrector(estimator);
        // lastTimeUs starts at the same value that the threshold check above leaves un-negated.
        this.lastTimeUs = -9223372036854775807L;
        this.activeSessionKey = -1;
        this.targetExceededCount = 0;
    }
}
