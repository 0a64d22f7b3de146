/*
 * Packs many different deferred tasks into one Runnable: a kind number and three untyped arguments
 * are fixed at construction, and run() switches on the kind, casts the arguments to the types that
 * task needs and performs it. Most kinds just forward to a static method of a screen or adapter.
 * The rest do their work inline: releasing an audio track, completing auth requests, scheduling an
 * event through a named backend, starting an emoji metadata load, refreshing a playback period
 * queue, syncing a surface and reporting a finished work runner. A kind paired with arguments of
 * the wrong types fails only when run() casts them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.window.SurfaceSyncGroup;

import com.zalderio.live.GetStartedScreen;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostAdapter;
import com.zalderio.live.liveroom.JoinLiveRoom;
import com.zalderio.live.liveroom.LiveRoom;
import com.zalderio.live.liveroom.VideoRoom.Host;
import com.zalderio.live.liveroom.VideoRoom.VideoAudince;
import com.zalderio.live.post.MypostsFragment;
import com.zalderio.live.post.Post;
import com.zalderio.live.post.PostAdapter;
import com.zalderio.live.profilesection.EditProfile;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.opensource.svgaplayer.SVGAImageView;

import io.agora.rtc2.ChannelMediaOptions;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs with the three arguments.
    public final int kind;
    /**
     * The three arguments; what each one holds depends on kind, and its type is checked only by
     * the cast in run().
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Kind-3 task: the scheduler, the event context and the event become the first, second and
     * third arguments.
     */
    public DispatchRunnable(EventScheduler scheduler, EventContext eventContext, ProxyDispatcher proxyDispatcher, Event event) {
        kind = 3;
        firstArg = scheduler;
        secondArg = eventContext;
        thirdArg = event;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = thirdArg;
        Object second = secondArg;
        Object first = firstArg;
        switch (kind) {
            // Cases 0, 5, 7 to 15, 17 to 20, 23, 26, 27 and the default only forward the
            // arguments, in order, to a static method.
            case 0:
                AudioCohostAdapter.clearReactionForUser((AudioCohostAdapter) first, (String) second, (String) third);
                return;
            case 1:
                AudioTrack audioTrack = (AudioTrack) first;
                Handler handler = (Handler) second;
                ReleaseListener releaseListener = (ReleaseListener) third;
                try {
                    // Flush and release run inside try so that the finally block's listener post
                    // and count bookkeeping happen even if either call throws.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Posting is skipped when the handler's looper thread has ended, since a dead
                    // looper would never run the task.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ListenerTask(releaseListener, 11));
                    }
                    // The pending count is shared by every release task; whichever task takes it
                    // to zero shuts the executor down and clears the field, so it no longer points
                    // to a shut-down executor.
                    synchronized (AudioTrackReleaser.releaseLock) {
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            ExecutorService releaseExecutor = AudioTrackReleaser.releaseExecutor;
                            releaseExecutor.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
                return;
            case 2:
                AuthResultHandler authResultHandler = (AuthResultHandler) first;
                AuthRequest authRequest = (AuthRequest) second;
                Bundle bundle = (Bundle) third;
                try {
                    // On success complete gets the bundle and a null error; on AuthException it
                    // gets a null bundle and the exception, so each of these paths calls complete
                    // once.
                    authResultHandler.handleResult(authRequest, bundle);
                    authResultHandler.complete(authRequest, bundle, null);
                    return;
                } catch (AuthException e) {
                    authResultHandler.complete(authRequest, null, e);
                    return;
                }
            case 3:
                EventScheduler scheduler = (EventScheduler) first;
                EventContext eventContext = (EventContext) second;
                String backendName = eventContext.backendName;
                Event event = (Event) third;
                Logger logger = EventScheduler.logger;
                try {
                    // The backend is looked up by the context's backend name; a found one must be
                    // a DecoratingBackend, and the decorated event goes through guard.runCritical
                    // inside a kind-1 MultiCallback.
                    Backend backend = scheduler.backendRegistry.get(backendName);
                    if (backend != null) {
                        scheduler.guard.runCritical(new MultiCallback(scheduler, eventContext, ((DecoratingBackend) backend).decorate(event), 1));
                        return;
                    } else {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            case 4:
                TransitionEffects transitionEffects = (TransitionEffects) first;
                View view = (View) second;
                EffectInfo effectInfo = (EffectInfo) third;
                // The view transition on the container ends first, and only then is the effect
                // marked complete.
                transitionEffects.container.endViewTransition(view);
                effectInfo.complete();
                return;
            case 5:
                EditProfile.onUploadFailed((EditProfile) first, (AlertDialog) second, (Exception) third);
                return;
            case 6:
                EmojiLoaderTask loaderTask = (EmojiLoaderTask) first;
                LoadCallback loadCallback = (LoadCallback) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    EmojiConfig config = EmojiConfigFactory.create(loaderTask.context);
                    // A null config throws straight into the catch below, so the callback hears of
                    // the failure and the pool is shut down like any other error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontLoader = (FontMetadataLoader) config.metadataLoader;
                    // The pool is handed to the font loader under its lock before load starts, and
                    // the callback is wrapped with the same pool.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = threadPoolExecutor;
                    }
                    ((MetadataLoader) config.metadataLoader).load(new ExecutorLoadCallback(loadCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 7:
                EnhancedIntentService.a((EnhancedIntentService) first, (Intent) second, (TaskCompletionSource) third);
                return;
            case 8:
                GetStartedScreen.onCheckAccountNetworkError((GetStartedScreen) first, (ProgressDialog) second, (Exception) third);
                return;
            case 9:
                Host.bindImages((Host) first, (ImageView) second, (List) third);
                return;
            case 10:
                Host.onRequestError((Host) first, (ProgressDialog) second, (Exception) third);
                return;
            case 11:
                Host.joinChannel((Host) first, (String) second, (ChannelMediaOptions) third);
                return;
            case 12:
                JoinLiveRoom.joinChannel((JoinLiveRoom) first, (String) second, (ChannelMediaOptions) third);
                return;
            case 13:
                JoinLiveRoom.bindImages((JoinLiveRoom) first, (ImageView) second, (List) third);
                return;
            case 14:
                JoinLiveRoom.handleMessage((JoinLiveRoom) first, (String) second, (String) third);
                return;
            case 15:
                JoinLiveRoom.onRequestError((JoinLiveRoom) first, (ProgressDialog) second, (Exception) third);
                return;
            case 16:
                AtomicBoolean cancelled = (AtomicBoolean) first;
                ResultCallback resultCallback = (ResultCallback) second;
                Action action = (Action) third;
                // When the cancelled flag is already set, neither the action nor either callback
                // runs; otherwise onSuccess gets null or onFailure gets whatever the action threw.
                if (!cancelled.get()) {
                    try {
                        action.invoke();
                        resultCallback.onSuccess(null);
                        return;
                    } catch (Throwable th) {
                        resultCallback.onFailure(th);
                        return;
                    }
                }
                return;
            case 17:
                LiveRoom.onRequestError((LiveRoom) first, (ProgressDialog) second, (Exception) third);
                return;
            case 18:
                LiveRoom.bindImages((LiveRoom) first, (ImageView) second, (List) third);
                return;
            case 19:
                MediaImage.loadSvgaStaticFromFileOnActivity((Activity) first, (SVGAImageView) second, (File) third);
                return;
            case 20:
                MediaImage.loadSvgaStaticFromFileCompat((Context) first, (SVGAImageView) second, (File) third);
                return;
            case 21:
                PeriodQueueOwner queueOwner = (PeriodQueueOwner) first;
                PeriodListSource listSource = (PeriodListSource) second;
                PeriodId readingPeriod = (PeriodId) third;
                PlaybackAnalytics analytics = queueOwner.analytics;
                SnapshotList periods = listSource.getPeriods();
                PeriodQueueTracker tracker = analytics.queueTracker;
                PlaybackControl player = analytics.player;
                // The queue is replaced by a copy of the period list; only a non-empty list moves
                // the playing and reading periods, for example periods [A, B] with reading period
                // B gives playing A and reading B, while an empty list keeps both old values.
                tracker.queue = FrozenList.copyOf(periods);
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) periods.get(0);
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is computed only when none is set yet, and the timelines are
                // refreshed from the player either way.
                if (((PeriodId) tracker.currentPeriod) == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (FrozenList) tracker.queue, (PeriodId) tracker.playingPeriod, (PeriodInfo) tracker.period);
                }
                tracker.updateTimelines(((PlayerImpl) player).getCurrentTimeline());
                return;
            case 22:
                EventForwarder forwarder = (EventForwarder) first;
                Pair pair = (Pair) second;
                MediaLoadInfo loadInfo = (MediaLoadInfo) third;
                ((PlaybackAnalytics) forwarder.source.analyticsListener).onMediaEvent((Integer) pair.first, (PeriodId) pair.second, loadInfo);
                return;
            case 23:
                MypostsFragment.parsePostsAndDismiss((MypostsFragment) first, (String) second, (ProgressDialog) third);
                return;
            case 24:
                TokenResultHandler tokenResultHandler = (TokenResultHandler) first;
                AuthRequest tokenRequest = (AuthRequest) second;
                Bundle tokenBundle = (Bundle) third;
                try {
                    // An AuthServiceException is reported with its error type, message and error
                    // code as a string; any other AuthException with only its message and null
                    // type and code.
                    tokenResultHandler.handleResult(tokenRequest, tokenBundle);
                    tokenResultHandler.onSuccess(tokenRequest, tokenBundle);
                    return;
                } catch (AuthServiceException e) {
                    AuthError authError = e.error;
                    tokenResultHandler.onFailure(tokenRequest, authError.errorType, authError.getErrorMessage(), String.valueOf(authError.errorCode));
                    return;
                } catch (AuthException e) {
                    tokenResultHandler.onFailure(tokenRequest, null, e.getMessage(), null);
                    return;
                }
            case 25:
                SurfaceSyncHelper syncHelper = (SurfaceSyncHelper) first;
                SurfaceView surfaceView = (SurfaceView) second;
                FrameTask frameTask = (FrameTask) third;
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // Without a root surface control the case does nothing, so the frame task is not
                // run either.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = SurfaceSyncCompat.newSyncGroup();
                    syncHelper.syncGroup = syncGroup;
                    // The new sync group is kept on the helper, and checkState requires adding the
                    // root surface control to succeed before the frame task runs and a fresh
                    // transaction is applied on draw.
                    Checks.checkState(syncGroup.add(rootSurfaceControl, new TaskRunnable(25)));
                    frameTask.run();
                    SurfaceControlCompat.applyTransactionOnDraw(rootSurfaceControl, TransactionFactory.create());
                    return;
                }
                return;
            case 26:
                PostAdapter.onFollowerError((PostAdapter) first, (ProgressDialog) second, (Exception) third);
                return;
            case 27:
                PostAdapter.sendLikeRequest((PostAdapter) first, (Post) second, (TextView) third);
                return;
            case 28:
                WorkProcessor processor = (WorkProcessor) first;
                FutureHolder futureHolder = (FutureHolder) second;
                WorkRunner runner = (WorkRunner) third;
                // The result stays true when waiting on the future is interrupted or the future
                // failed.
                boolean result = true;
                try {
                    result = ((Boolean) futureHolder.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (processor.lock) {
                    WorkId workId = WorkIds.idOf(runner.spec);
                    String specId = workId.specId;
                    // The runner is removed only if it is still the one registered for its spec
                    // id, so a different runner registered under the same id stays in place.
                    if (processor.getRunner(specId) == runner) {
                        processor.removeRunner(specId);
                    }
                    WorkLog.get();
                    // Every listener is told the work id and result while the processor lock is
                    // still held.
                    int size = processor.listeners.size();
                    for (int index = 0; index < size; index++) {
                        ((WorkListener) processor.listeners.get(index)).onExecuted(workId, result);
                    }
                }
                return;
            default:
                // Every kind not matched above, 29 or higher or negative, ends up here.
                VideoAudince.onRequestError((VideoAudince) first, (ProgressDialog) second, (Exception) third);
                return;
        }
    }

    /**
     * General constructor: i picks the case in run(), and the three objects must have the types
     * that case casts to.
     */
    public DispatchRunnable(Object first, Object second, Object third, int i) {
        kind = i;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
    }
}
