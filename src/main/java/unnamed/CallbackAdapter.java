/*
 * Implements several single-method callback interfaces in one class and uses the kind field, fixed
 * at construction, to pick the behaviour behind each one. Each method tests for one or two
 * specific kind values, and any other kind falls through to that method's default branch. As a
 * result, a mismatched kind silently runs the alternate handler instead of failing. The static
 * throw helpers build an IllegalStateException or RuntimeException message from a prefix plus an
 * object's string form.
 */
package unnamed;

import android.view.View;

import com.zalderio.live.Deposit.Deposite;
import com.zalderio.live.Deposit.DiamondFragment;
import com.zalderio.live.diamondsaler.DiamondSaler;
import com.zalderio.live.diamondsaler.EnterPin;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class CallbackAdapter
        implements zt1,
                   uk3,
                   nh2,
                   k60,
                   v3,
                   e71 {
    /**
     * Selects the branch in every switch below; it is never changed after construction, so one
     * instance always behaves the same way.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Never returns normally; a null obj is rendered as "null" by String.valueOf, so the message
     * is still built.
     */
    public static void throwWith(Object obj, String prefix) {
        throw new IllegalStateException(prefix.concat(String.valueOf(obj)));
    }

    /**
     * Both objects are appended in order after the prefix, for example prefix "x=" with 1 and 2
     * gives "x=12".
     */
    public static void throwWithPair(String prefix, Object obj1, Object obj2) {
        throw new IllegalStateException(prefix.concat(String.valueOf(obj1)).concat(String.valueOf(obj2)));
    }

    /**
     * Mutates the caller's builder by appending before throwing, so the builder's contents change
     * even though the method never returns.
     */
    public static void throwFromBuilder(StringBuilder sb, Object obj) {
        sb.append(String.valueOf(obj));
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntime(Object obj, String prefix) {
        throw new RuntimeException(prefix.concat(String.valueOf(obj)));
    }

    // Looks up an optional media3 extractor by reflection; returns null when the FLAC library is unavailable.
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Any kind other than 13 skips the availability check and returns the no-argument MIDI
        // constructor, while the FLAC constructor takes a single int. Reflection failures, such as
        // a missing class, propagate to the caller as the declared checked exceptions.
        switch (this.kind) {
            case 13:
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                  return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(tu0.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(tu0.class).getConstructor(new Class[0]);
    }
        }


    @Override
    public void accept(Object t) {
        Throwable th = (Throwable) t;
        // Kind 21 hands the throwable to DisplayCallbacksImpl.b, and every other kind hands it to
        // DisplayCallbacksImpl.c.
        switch (this.kind) {

            case 21:
                DisplayCallbacksImpl.b(th);
                break;
            default:
                DisplayCallbacksImpl.c(th);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Ignores kind, and the cast throws ClassCastException if obj is not an ak3.
        return new he0((ak3) obj);
    }

    @Override
    public void b(pk3 tab, int i) {
        // Kind 15 sets the title through Deposite, and any other kind configures the tab through
        // DiamondFragment.
        switch (this.kind) {

            case 15:
                Deposite.setTabTitle(tab, i);
                break;
            default:
                DiamondFragment.configureTab(tab, i);
                break;
        }
    }

    @Override
    public void invoke(Object p0) {
        x52 value = (x52) p0;
        // Every branch only calls getClass, which by the language throws NullPointerException for
        // a null value. This method therefore acts as a null check whatever the kind.
        switch (this.kind) {


            case 0:
            {

                value.getClass();
                break;
            }
            case 1:
            {


                value.getClass();
                break;
            }

            case 2: {

                value.getClass();
                break;
            }

            case 3: {

                value.getClass();
                break;
            }

            case 4: {

                value.getClass();
                break;
            }

            case 5: {

                value.getClass();
                break;
            }

            case 6: {

                value.getClass();
                break;
            }

            case 7: {

                value.getClass();
                break;
            }

            case 8: {

                value.getClass();
                break;
            }

            case 9: {

                value.getClass();
                break;
            }

            case 10: {

                value.getClass();
                break;
            }

            case 11: {

                value.getClass();
                break;
            }

            default: {

                value.getClass();
                break;

            }

        }
    }

    @Override
    public p34 n(View view, p34 insets) {
        // Kind 18 uses DiamondSaler's inset handling, otherwise EnterPin's, and the returned p34
        // is whatever that handler returns.
        switch (this.kind) {
            case 18:
                return DiamondSaler.applyWindowInsets(view, insets);
            default:
                return EnterPin.applyWindowInsets(view, insets);

        }
    }

    @Override
    public void run() {
        // Kind 22 calls DisplayCallbacksImpl.a, and every other kind calls DisplayCallbacksImpl.k.
        switch (this.kind) {
            case 22:
                DisplayCallbacksImpl.a();
                break;
            default:
                DisplayCallbacksImpl.k();
                break;
        }
    }
}
