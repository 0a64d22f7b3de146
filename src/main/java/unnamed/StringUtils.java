/*
 * Static helpers that read an EditText's text, pick a string from a JSONObject through a chain of
 * fallback keys, and join strings together. Several public names forward to one shared
 * implementation, so their behaviour is identical and only textOf and optFirstString hold logic.
 */
package unnamed;

import android.widget.EditText;

import org.json.JSONObject;

/** Instruction sequences R8 outlined from the app's classes. */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Throws NullPointerException for a null EditText; getText and h both delegate here.
     */
    public static String textOf(EditText editText) {
        return editText.getText().toString();
    }

    public static String getText(EditText editText) {
        return textOf(editText);
    }

    public static String h(EditText editText) {
        return textOf(editText);
    }

    /** The value of key d, else of key c, else of key a, else fallback b. */
    public static String optFirstString(JSONObject o, String a, String b, String c, String d) {
        // All three lookups run, innermost first; for {"c":"x"} with a="a", b="none", c="c",
        // d="d", the inner call gives "none", the middle gives "x", and the outer keeps "x"
        // because d is absent.
        return o.optString(d, o.optString(c, o.optString(a, b)));
    }

    /**
     * This method, optStringAny, getFirstValue and optStringWithFallbacks forward their arguments
     * in the same order, so b stays the fallback value and is never a key.
     */
    public static String getStringByKeys(JSONObject o, String a, String b, String c, String d) {
        return optFirstString(o, a, b, c, d);
    }

    public static String optStringAny(JSONObject o, String a, String b, String c, String d) {
        return optFirstString(o, a, b, c, d);
    }

    public static String getFirstValue(JSONObject o, String a, String b, String c, String d) {
        return optFirstString(o, a, b, c, d);
    }

    public static String optStringWithFallbacks(JSONObject o, String a, String b, String c, String d) {
        return optFirstString(o, a, b, c, d);
    }

    public static String j(String a, String b) {
        return a + b;
    }

    public static String buildEmail(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the same builder it was given, so callers can keep chaining on it.
     */
    public static StringBuilder appendAll(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }
}
