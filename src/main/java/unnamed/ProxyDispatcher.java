/*
 * Acts as one adapter for many unrelated callback interfaces, choosing its behaviour per method
 * from an int kind. Some methods switch on kind and others ignore it, forwarding to app screens or
 * library code; preset shared instances exist for kinds 3 to 7. Static helpers build a message and
 * throw an exception. Two of them throw checked IO exceptions through rethrowUnchecked, so callers
 * need no throws clause.
 */
package unnamed;

import android.view.View;

import com.zalderio.live.Chat.Support.Support;
import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.Verify.Verify;
import com.zalderio.live.ViewUser;
import com.zalderio.live.diamondsaler.TransferBallance;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostAdapter;
import com.zalderio.live.liveroom.VideoRoom.VideoAudince;
import com.zalderio.live.profilesection.ViewProfile;
import com.google.android.gms.internal.play_billing.zzgc;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ProxyDispatcher implements WindowInsetsListener2, ValueFunction, ErrorResponseListener, StageFactory, TabConfigurer, AudioCohostAdapter.AudioCohostClickListener, DispatchCallback {
    /**
     * Shared instances for kinds 3 to 7; other kinds are created through the public constructor.
     */
    public static final ProxyDispatcher kindThree = new ProxyDispatcher(3);
    public static final ProxyDispatcher kindFour = new ProxyDispatcher(4);
    public static final ProxyDispatcher kindFive = new ProxyDispatcher(5);
    public static final ProxyDispatcher kindSix = new ProxyDispatcher(6);
    public static final ProxyDispatcher kindSeven = new ProxyDispatcher(7);
    public final int kind;

    public ProxyDispatcher(int kind) {
        this.kind = kind;
    }

    public static void throwWriteFailed(int character, int index) {
        // The character is printed as a char, so 65 shows as A.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) character + " at index " + index);
    }

    public static void throwUtf8LengthOverflow(long length) {
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(Object first, Object second, int third, Object fourth, int fifth) {
        // Arguments are joined with no separators, so a, b, 1, c, 2 gives the message ab1c2.
        String message = "" + first + second + third + fourth + fifth;
        throw new IllegalArgumentException(message);
    }

    public static void throwIoException(Object detail, String prefix) {
        try {
            // The checked IOException is caught at once and rethrown unchanged through
            // rethrowUnchecked, so it reaches the caller as an IOException without any
            // declaration.
            throw new IOException(new StringBuilder(prefix).append(detail).toString());
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is never reached; it only lets the
            // statement type-check.
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwSecurityException(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void throwIllegalArgumentConcat(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwFormattedIndexOutOfBounds(String format, Object[] args) {
        String message = String.format(format, args);
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwIllegalState(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwLengthTooLarge(int first, int second) {
        // The two numbers are joined with no separator, so 12 and 3 give Length too large: 123.
        String message = "Length too large: " + first + second;
        throw new IllegalArgumentException(message);
    }

    public static void throwFileNotFound(Object detail, String prefix) {
        try {
            throw new FileNotFoundException(new StringBuilder(prefix).append(detail).toString());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwBillingError(String message) throws zzgc {
        throw new zzgc(message);
    }

    @Override
    public WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper windowInsets) {
        // Kinds 0, 2, 17, 19 and 20 go to their own screens; every other kind, including 3 to 7,
        // falls through to the web-to-app handler.
        switch (this.kind) {
            case 0:
                return Support.applyWindowInsets(view, windowInsets);
            case 2:
                return TransferBallance.applyInsets(view, windowInsets);
            case 17:
                return VideoAudince.applyWindowInsets(view, windowInsets);
            case 19:
                return ViewProfile.onApplyWindowInsets(view, windowInsets);
            case 20:
                return ViewUser.applyWindowInsets(view, windowInsets);
            default:
                return WebToApp.applyWindowInsets(view, windowInsets);
        }
    }

    @Override
    public void onErrorResponse(RequestFailure failure) {
        // Ignores kind: every instance sends errors to the same user-data logger.
        ViewUser.logUserDataError(failure);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 1 unwraps a holder's payload; any other kind treats the input as a byte array, and
        // a different input fails with ClassCastException.
        switch (this.kind) {
            case 1:
                return ((ValueHolder) obj).payload;
            default:
                return TransportClientModule.b((byte[]) obj);
        }
    }

    @Override
    public ParseStage[] createStages() {
        switch (this.kind) {
            case 10:
                // Kind 10 builds a transport stream parser with a zero time offset, an empty
                // reader-factory list and unsupported subtitles.
                TimeOffsetAdjuster adjuster = new TimeOffsetAdjuster(0L);
                FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                ArrayFixedList emptyList = ArrayFixedList.EMPTY;
                PayloadReaderFactory readerFactory = new PayloadReaderFactory(emptyList);
                SubtitleParserFactory subtitleFactory = SubtitleParserFactories.UNSUPPORTED;
                return new ParseStage[]{new TransportStreamParser(1, subtitleFactory, adjuster, readerFactory)};
            default:
                // Every other kind yields a single default stream parser.
                return new ParseStage[]{new DefaultStreamParser()};
        }
    }

    @Override
    public void handleTab(TabTextSetter tab, int position) {
        // Ignores kind; every instance configures tabs the same way.
        Verify.configureTab(tab, position);
    }

    @Override
    public void onRemoveCohost(String str) {
        VideoAudince.removeCohost(str);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type.
        throw (T) thrown;
    }
}
