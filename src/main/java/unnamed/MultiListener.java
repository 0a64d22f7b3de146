/*
 * Serves as a shared adapter that implements many listener and callback interfaces by forwarding
 * each call to a static helper or method on the stored target. The target is cast to the type each
 * method expects. Methods with a switch use the type field to choose between handlers, and the
 * rest ignore type. A mismatched target therefore fails with ClassCastException on first use. Some
 * methods do real work inline: a database cleanup transaction, rich-content input handling and
 * caching of window-inset values with change notification.
 */
package unnamed;

import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.credentials.playservices.HiddenActivity;

import com.zalderio.live.Emjis.ReactionManager;
import com.zalderio.live.MainActivity;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.language.Langaguge;
import com.zalderio.live.language.LanguageAdapter;
import com.zalderio.live.language.LanguageModel;
import com.zalderio.live.liveroom.RoomShareSheet;
import com.zalderio.live.vip.Vip;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiListener implements OnSuccessListener, lj3, k60, LanguageAdapter.OnLanguageClickListener, e5, nh2, y42, p11, ProgramaticContextualTriggers.Listener, Deferred.DeferredHandler, a03, cy2, gt, j60, MetricsLoggerClient.EngagementMetricsLoggerInterface, tj3, uk3 {

    /**
     * Holds the receiver for every callback; its runtime type must match the cast in whichever
     * method is invoked.
     */
    public final Object target;
    public final int type;

    public MultiListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public int a(Object obj) {
        y21 viewHolder = (y21) target;
        r42 candidate = (r42) obj;
        String id = candidate.b;
        if (!id.equals(viewHolder.n) && !id.equals(z42.b(viewHolder))) {
            return 0;
        }
        return (candidate.c(viewHolder, false) && candidate.d(viewHolder)) ? 1 : 0;
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        // Type 4 updates contextual triggers, type 5 processes a campaign fetch, and any other
        // type passes obj to wi1.b, each with its own cast of obj.
        switch (this.type) {
            case 4:
                ((AnalyticsEventsManager) target).updateContextualTriggers((vw0) obj);
                break;
            case 5:
                ((TestDeviceHelper) target).processCampaignFetch((vw0) obj);
                break;
            default:
                ((wi1) target).b((ja0) obj);
                break;
        }
    }

    @Override
    public void b(pk3 tab, int position) {
        Vip.populateTabTitle((rn1) target, tab, position);
    }

    @Override
    public Object c() {
        Object target = this.target;
        switch (this.type) {
            // Both statements run in one transaction, and endTransaction in the finally block
            // rolls back unless setTransactionSuccessful was reached. Dropped-event rows are
            // therefore cleared and the upload time is recorded together or not at all.
            case 26:
                a33 store = ((tt3) target).i;
                SQLiteDatabase database = store.k();

                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            default:
                // Default branch: each element of the iterable returned by C(new fb2(24)) is
                // passed to J with 1 and false, and null is returned.
                g51 source = (g51) target;
                Iterator it = ((Iterable) ((a33) source.c).C(new fb2(24))).iterator();
                while (it.hasNext()) {
                    ((ji1) source.d).J((jj) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public void d(long time, vj2 value) {
        m73 holder = (m73) target;
        switch (type) {
            // Type 21 forwards the time, value and holder field c to tb.b, and every other type
            // forwards them to tb.c.
            case 21:
                tb.b(time, value, holder.c);
                break;
            default:
                tb.c(time, value, holder.c);
                break;
        }
    }

    public boolean e(a23 inputContent, int flags, Bundle opts) {
        u9 view = (u9) target;
        // The flag bit 1 path applies only from API 25. If g() throws, the method returns false
        // before any content is delivered.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((uk1) inputContent.b).g();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelableValue = (Parcelable) ((uk1) inputContent.b).r();
            // Copies opts, or starts an empty Bundle when opts is null, so the caller's bundle is
            // not modified when the extra is added.
            Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelableValue);
            opts = bundle;
        }

        uk1 uk = (uk1) inputContent.b;
        ClipData clip = new ClipData(uk.p(), new ClipData.Item(uk.e()));
        s60 builder;
        // From API 31 the a23 builder is used; below that a t60 is filled by hand with the clip
        // and the value 2 in its b and c fields.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new a23(clip, 2);
        } else {
            t60 legacy = new t60(0);
            builder = legacy;
            legacy.b = clip;
            legacy.c = 2;
        }
        builder.e(uk.h());
        builder.setExtras(opts);
        // Returns true only when yx3.j returns null for the built payload.
        return yx3.j(view, builder.build()) == null;

    }

    @Override
    public void f(Object obj) {
        Object target = this.target;
        // Type 9 invokes the v70 target with obj cast to d5, and any other type treats obj as the
        // Boolean result for MainActivity's audio-permission handler.
        switch (this.type) {
            case 9:
                ((v70) target).invoke((d5) obj);
                break;
            default:
                MainActivity.onRecordAudioPermissionResult((MainActivity) target, (Boolean) obj);
                break;
        }
    }

    @Override
    public void handle(Provider provider) {
        ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) target, provider);
    }

    @Override
    public void logEvent(byte[] bytes) {
        d00 transport = (d00) target;
        TransportClientModule.a(transport, bytes);
    }


    @Override
    public p34 n(View v, p34 insets) {
        Object target = this.target;
        switch (this.type) {
        // Type 11 applies bottom-navigation insets, type 20 applies the room share sheet's insets,
        // and the default branch caches inset values.
        case 11:
            return MainActivity.applyBottomNavInsets((View) target, v, insets);
        case 20:
            return RoomShareSheet.applyWindowInsets((RoomShareSheet) target, v, insets);
        default:
            yj3 args = (yj3) target;
            ArrayList arrayList = args.b;
            m34 impl = insets.a;
            // Each xk1 combines the 519 and 64 values from the inset implementation, using f for
            // the first and g for the second.
            xk1 first = xk1.b(impl.f(519), impl.f(64));
            xk1 second = xk1.b(impl.g(519), impl.g(64));
            boolean firstEquals = first.equals(args.c);
            boolean secondEquals = second.equals(args.d);
            // Callbacks run only when at least one cached value changed, so repeated identical
            // insets cause no updates. The list is walked from last to first, and each callback
            // receives both values before its c() call. The insets are returned unchanged either
            // way.
            if (!firstEquals || !secondEquals) {
                args.c = first;
                args.d = second;
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    bs2 callback = (bs2) arrayList.get(size);
                    callback.c = first;
                    callback.d = second;
                    callback.c();
                }
            }
            return insets;
            }
        }

    @Override
    public void onCancel() {
        ((he3) target).a();
    }

    @Override
    public void onErrorResponse(o04 error) {
        ReactionManager.onReactionsFailed((ProgressBar) target, error);
    }

    @Override
    public void onEventTrigger(String trigger) {
        ProgrammaticContextualTriggerFlowableModule.a((v01) target, trigger);
    }

    @Override
    public void onLanguageClick(LanguageModel languageModel) {
        Langaguge.handleLanguageSelected((Langaguge) target, languageModel);
    }

    @Override
    public void onRefresh() {
        HomeFragment.onRefreshRequested((HomeFragment) target);
    }

    @Override
    public void onSuccess(Object obj) {
        // Reads HiddenActivity.c before delegating; the value has no effect on the result.
        int i = HiddenActivity.c;
        ((ge1) target).invoke(obj);
    }

    @Override
    public void subscribe(v01 emitter) {
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) target, (j01) emitter);
    }
}
