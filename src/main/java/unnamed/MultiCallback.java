/*
 * One class serves as several single-method callbacks, each reading three captured objects whose
 * types depend on the method and, for several methods, on kind. Its largest part backs an SQLite
 * event store. In apply, kind 8 writes an event with its context row, payload chunks and metadata;
 * kind 9 turns cursor rows back into persisted events, reassembling chunked payloads; other kinds
 * turn dropped-event counts into a ClientMetrics report. storeEvent builds a kind-8 instance, runs
 * it in the store's transaction, then schedules work. The remaining methods forward to app and
 * Firebase handlers.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.Emjis.ReactionAdapter;
import com.zalderio.live.Emjis.ReactionManager;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.mall.EnteryEffectAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Constructor argument order (store, input, context, kind) matters, because each method casts the
 * three fields to different types. A mismatched instance fails with ClassCastException.
 */
public final class MultiCallback implements AuthSessionManager.SessionCallback, GroupItemFactory, GuardedWork, ResponseListener, FutureResolver, OnSuccessListener, StoreFunction {

    // Selects which of the callback bodies runs
    public final int kind;

    // Captured objects
    public final Object store;
    public final Object input;
    public final Object context;

    public MultiCallback(Object store, Object input, Object context, int kind) {
        this.kind    = kind;
        this.store   = store;
        this.input   = input;
        this.context = context;
    }

    /**
     * dbInput is an SQLiteDatabase for kind 8 and a Cursor for every other kind. The result also
     * varies: the new event id or -1 for kind 8, null for kind 9, and a ClientMetrics otherwise.
     */
    @Override
    public Object apply(Object dbInput) {
        DropReason CACHE_FULL = DropReason.CACHE_FULL;

        switch (this.kind) {
            case 8:
                EventStore store0 = (EventStore) this.store;
                EventRecord event = (EventRecord) this.input;
                EncodedPayload payload = event.payload;
                String transportName = event.transportName;
                TransportContextInfo backendRequest = (TransportContextInfo) this.context;
                SQLiteDatabase db = (SQLiteDatabase) dbInput;

                // Database size is page_count times page_size. For example, 2,000 pages of 4,096
                // bytes gives 8,192,000 bytes, which is compared with the configured maximum.
                long totalPages = store0.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long totalBytes = store0.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();

                StoreConfig config = store0.config;

                // At or above the limit, one drop is recorded as CACHE_FULL for this transport and
                // -1 is returned before any row is inserted.
                if (totalPages * totalBytes >= config.maxStorageBytes) {
                    // Drop if max db size reached
                    store0.recordDropped(1L, CACHE_FULL, transportName);
                    return -1L;
                }

                // Reuses the transport_contexts row that matches this backend request. When none
                // exists, a new row is inserted with next_request_ms 0 and the priority mapped to
                // its stored integer; extras are Base64-encoded and stored only when present.
                Long maybeContextId = EventStore.findContextId(db, backendRequest);
                long ctxId;
                if (maybeContextId == null) {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", backendRequest.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(backendRequest.priority)));
                    contextValues.put("next_request_ms", 0);
                    if (backendRequest.extras != null) {
                        contextValues.put("extras", Base64.encodeToString(backendRequest.extras, 0));
                    }
                    ctxId = db.insert("transport_contexts", null, contextValues);
                } else {
                    ctxId = maybeContextId.longValue();
                }

                int inlineThreshold = config.maxBlobBytesPerRow;
                byte[] bytes = payload.bytes;
                // Payloads up to maxBlobBytesPerRow bytes are stored in the events row itself.
                // Larger ones leave an empty array there and are written to event_payloads in
                // chunks.
                boolean fitsInline = bytes.length <= inlineThreshold;

                ContentValues values = new ContentValues();
                values.put("context_id", Long.valueOf(ctxId));
                values.put("transport_name", transportName);
                values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                values.put("payload_encoding", payload.encoding.name);
                values.put("code", event.code);
                values.put("num_attempts", 0);
                values.put("inline", Boolean.valueOf(fitsInline));
                // Readers check the inline flag, not the blob, to decide whether to fetch chunks.
                values.put("payload", fitsInline ? bytes : new byte[0]);

                long eventId = db.insert("events", null, values);

                if (!fitsInline) {
                    // The chunk count rounds up. For example, 2,500 bytes with a 1,000-byte
                    // threshold gives 3 parts covering 0-1000, 1000-2000 and 2000-2500, numbered 1
                    // to 3, so ordering by sequence_num rebuilds the payload.
                    int totalParts = (int) Math.ceil((double) bytes.length / (double) inlineThreshold);

                    for (int i = 1; i <= totalParts; i++) {
                        int from = (i - 1) * inlineThreshold;
                        int to = Math.min(i * inlineThreshold, bytes.length);
                        byte[] chunk = Arrays.copyOfRange(bytes, from, to);

                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(i));
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }

                // Each metadata entry becomes one event_metadata row tied to the new event id,
                // with its key and value cast to String.
                Map map = Collections.unmodifiableMap(event.metadata);
                for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iter.next();

                    ContentValues metaValues = new ContentValues();
                    metaValues.put("event_id", Long.valueOf(eventId));
                    metaValues.put("name", (String) entry.getKey());
                    metaValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metaValues);
                }

                return Long.valueOf(eventId);

            // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
            // encoding name, 5 inline payload, 6 code, 7 inline flag. The query that produced the
            // cursor must select them in this order.
            case 9:
                EventStore st1 = (EventStore) this.store;
                ArrayList out = (ArrayList) this.input;
                TransportContextInfo ctx = (TransportContextInfo) this.context;

                Cursor cursor;
                for (cursor = (Cursor) dbInput; cursor.moveToNext(); ) {
                    long eid = cursor.getLong(0);
                    boolean inlineFlag = cursor.getInt(7) != 0;

                    EventRecordBuilder eventBuilder = new EventRecordBuilder();
                    eventBuilder.metadata = new HashMap();
                    String tName = cursor.getString(1);
                    // A null transport name reports an error and stops the loop. Rows after it are
                    // not read, while events already added stay in out.
                    if (tName == null) {
                        ErrorReporter.reportNull("Null transportName");
                        break;
                    }
                    eventBuilder.transportName = tName;
                    eventBuilder.eventMillis = cursor.getLong(2);
                    eventBuilder.uptimeMillis = cursor.getLong(3);

                    if (inlineFlag) {
                        String encName = cursor.getString(4);
                        // A null encoding name falls back to EventStore.DEFAULT_ENCODING; the same
                        // rule applies to chunked payloads below.
                        PayloadEncoding enc = (encName == null) ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encName);
                        byte[] rawBytes = cursor.getBlob(5);
                        eventBuilder.payload = new EncodedPayload(enc, rawBytes);
                    } else {
                        String encName2 = cursor.getString(4);
                        PayloadEncoding enc2 = (encName2 == null) ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encName2);

                        SQLiteDatabase db2 = st1.getDb();
                        // Chunks are fetched ordered by sequence_num, so joining them in cursor
                        // order restores the original bytes.
                        Cursor partsCursor = db2.query(
                                "event_payloads",
                                new String[]{"bytes"},
                                "event_id = ?",
                                new String[]{String.valueOf(eid)},
                                null,
                                null,
                                "sequence_num"
                        );

                        try {
                            ArrayList parts = new ArrayList();
                            int totalLen = 0;

                            // The first pass collects the parts and sums their lengths, so the
                            // merged array can be sized exactly before copying. With no chunk rows
                            // the payload is an empty array.
                            while (partsCursor.moveToNext()) {
                                byte[] part = partsCursor.getBlob(0);
                                parts.add(part);
                                totalLen += part.length;
                            }

                            byte[] merged = new byte[totalLen];
                            int offset = 0;
                            for (int i = 0; i < parts.size(); i++) {
                                byte[] part2 = (byte[]) parts.get(i);
                                System.arraycopy(part2, 0, merged, offset, part2.length);
                                offset += part2.length;
                            }

                            eventBuilder.payload = new EncodedPayload(enc2, merged);
                        } finally {
                            // Closing in finally releases the chunk cursor even when a read
                            // throws.
                            partsCursor.close();
                        }
                    }

                    // The code column is optional; when it is null the builder's code is left
                    // unset.
                    if (!cursor.isNull(6)) {
                        eventBuilder.code = Integer.valueOf(cursor.getInt(6));
                    }

                    EventRecord reconstructed = eventBuilder.build();
                    // Each result pairs the row id and the captured transport context with the
                    // rebuilt event. Results are collected in out, and the method returns null.
                    out.add(new PersistedEventRecord(eid, ctx, reconstructed));
                }
                return null;

            // Each cursor row gives a transport name, a reason id and a dropped count. Counts are
            // grouped per transport name in targetMap, then each group becomes one
            // SourceDropMetrics in the holder's droppedSources list.
            default:
                EventStore st2 = (EventStore) this.store;
                HashMap targetMap = (HashMap) this.input;
                MetricsBuilder holder = (MetricsBuilder) this.context;

                ArrayList eventList = (ArrayList) holder.droppedSources;
                Cursor c2 = (Cursor) dbInput;

                while (c2.moveToNext()) {
                    String transportNameLocal = c2.getString(0);
                    int reasonId = c2.getInt(1);

                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // Ids 1 to 6 map to fixed reasons. Id 0 and any unknown id give
                    // REASON_UNKNOWN, and unknown ids are also logged.
                    if (reasonId != 0) {
                        if (reasonId == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonId == 2) {
                            reason = CACHE_FULL;
                        } else if (reasonId == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonId == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonId == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonId == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            LogHelper.log(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    Integer.valueOf(reasonId)
                            );
                        }
                    }

                    long droppedCount = c2.getLong(2);

                    // Repeated transport names append to the same list. For example, two rows for
                    // one name yield one SourceDropMetrics holding two counts.
                    if (!targetMap.containsKey(transportNameLocal)) {
                        targetMap.put(transportNameLocal, new ArrayList());
                    }

                    ((List) targetMap.get(transportNameLocal)).add(new DroppedEventCount(droppedCount, reason));
                }

                // HashMap iteration order decides the order of SourceDropMetrics entries in the
                // report.
                for (Map.Entry e : (Set<Map.Entry>) targetMap.entrySet()) {
                    int initFlag = SourceDropMetrics.INIT_FLAG;
                    new ArrayList();
                    eventList.add(new SourceDropMetrics((String) e.getKey(), Collections.unmodifiableList((List) e.getValue())));
                }

                TimeWindow metricsFromDb;
                long nowMs = st2.clock.getTime();

                SQLiteDatabase db0 = st2.getDb();
                // Reads the single global_log_event_state row in its own transaction, and the
                // window runs from the stored last upload time to now. The result of moveToNext is
                // not checked, so the row must exist.
                db0.beginTransaction();
                try {
                    Cursor stateCursor = db0.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]
                    );
                    try {
                        stateCursor.moveToNext();
                        long lastMetricsUploadMs = stateCursor.getLong(0);
                        metricsFromDb = new TimeWindow(lastMetricsUploadMs, nowMs);
                    } finally {
                        stateCursor.close();
                    }
                    db0.setTransactionSuccessful();
                } finally {
                    db0.endTransaction();
                }

                holder.window = metricsFromDb;

                long pages = st2.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = st2.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();

                // Storage metrics pair the current size with StoreConfig.DEFAULT's maximum.
                long maxSize = StoreConfig.DEFAULT.maxStorageBytes;

                StorageMetrics metrics = new StorageMetrics(pages * pageSize, maxSize);
                holder.globalMetrics = new GlobalMetrics(metrics);
                // The app namespace comes from the store's package-name supplier.
                holder.appNamespace = (String) st2.packageNameSupplier.get();

                return new ClientMetrics(
                        (TimeWindow) holder.window,
                        Collections.unmodifiableList(eventList),
                        (GlobalMetrics) holder.globalMetrics,
                        (String) holder.appNamespace
                );
        }
    }

    /**
     * Builds one GroupItem per index of second, pairing index i with batchRequest[i] and with n
     * and the captured strategy, key and version. batchRequest needs at least second.length
     * entries.
     */
    @Override
    public ItemList buildBatch(int n, ItemGroup second, int[] batchRequest) {
        SelectionParams strategy = (SelectionParams) this.store;
        String key = (String) this.input;
        String version = (String) this.context;

        ListBuilder builder = ImmutableItems.builder();

        for (int i = 0; i < second.length; i++) {
            int requestIndex = batchRequest[i];

            GroupItem runnable = new GroupItem(
                    n,
                    second,
                    i,
                    strategy,
                    requestIndex,
                    key,
                    version
            );

            builder.add(runnable);
        }

        return builder.build();
    }

    /**
     * Writes the event through a kind-8 instance inside eventStore.inTransaction, then schedules
     * this transport context with arguments 1 and false. The returned id, including -1 for a full
     * store, is not used, and scheduling happens either way.
     */
    @Override
    public Object storeEvent() {
        EventScheduler scheduler = (EventScheduler) this.store;
        TransportContextInfo transportContext = (TransportContextInfo) this.input;
        EventRecord event = (EventRecord) this.context;

        EventStore eventStore = scheduler.eventStore;

        EventPriority priority = transportContext.priority;

        if (Log.isLoggable(LogHelper.tag("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(priority);
        }

        Long eventId = (Long) eventStore.inTransaction(new MultiCallback(eventStore, event, transportContext, 8));

        scheduler.workScheduler.schedule(transportContext, 1, false);

        return null;
    }

    /**
     * When the completer has a cancellation future, a SwitchRunnable built from the context's
     * current job is added to it as a listener and run on InlineExecutor. Async work then starts
     * in a scope derived from the context, with the transform wrapped in a CoroutineStep that
     * holds the completer.
     */
    @Override
    public Object runAsync(FutureCompleter scopeHolder) {
        ExecutionContext source = (ExecutionContext) this.store;
        StartMode receiverHolder = (StartMode) this.input;
        SuspendBlock transform = (SuspendBlock) this.context;

        CoroutineJob oldJob = (CoroutineJob) source.get(JobKey.INSTANCE);

        SwitchRunnable cancellationListener = new SwitchRunnable(oldJob, 8);

        ListenableResult cancellable = scopeHolder.cancellationFuture;
        if (cancellable != null) {
            cancellable.addListener(cancellationListener, InlineExecutor.INSTANCE);
        }

        ExecutionContext scopeContext = Coroutines.scopeOf(source);
        return Coroutines.async(scopeContext, null, receiverHolder, new CoroutineStep(transform, scopeHolder, null, 4), 1);
    }

    /**
     * Forwards the session result, together with the captured login callback, payload and
     * follow-up runnable, to AuthSessionManager.runAfterPreviousLogout.
     */
    @Override
    public void onComplete(boolean completed, boolean flag, String message) {
        AuthSessionManager.runAfterPreviousLogout(
                (AuthSessionManager.LoginCallback) this.store,
                (JsonPayload) this.input,
                (Runnable) this.context,
                completed,
                flag,
                message
        );
    }

    /**
     * Kind 3 treats the response as a String and passes it with the captured adapter, text field
     * and list to the entry-effect handler. Any other kind treats it as a JsonPayload for the
     * reactions parser, with the captured progress bar, list and click listener.
     */
    @Override
    public void onResponse(Object p) {
        int k = this.kind;

        Object ctxInput = this.context;
        Object storeVal = this.store;
        Object objVal = this.input;

        switch (k) {
            case 3:
                EnteryEffectAdapter.onUsersFetched(
                        (EnteryEffectAdapter) storeVal,
                        (EditText) objVal,
                        (RecyclerView) ctxInput,
                        (String) p
                );
                break;

            default:
                ReactionManager.parseReactionsResponse(
                        (ProgressBar) storeVal,
                        (RecyclerView) objVal,
                        (ReactionAdapter.OnReactionClickListener) ctxInput,
                        (JsonPayload) p
                );
                break;
        }
    }

    /**
     * Kind 5 passes the captured message, an error reason and the success value as a String to
     * MetricsLoggerClient.b. Any other kind passes a dismiss type instead, to
     * MetricsLoggerClient.a.
     */
    @Override
    public void onSuccess(Object p) {
        switch (this.kind) {
            case 5:
                MetricsLoggerClient.b(
                        (MetricsLoggerClient) this.store,
                        (InAppMessage) this.input,
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.context,
                        (String) p
                );
                break;

            default:
                MetricsLoggerClient.a(
                        (MetricsLoggerClient) this.store,
                        (InAppMessage) this.input,
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.context,
                        (String) p
                );
                break;
        }
    }
}
