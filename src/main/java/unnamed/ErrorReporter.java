package unnamed;

/** The throw helper R8 outlined from the view bindings: each call throws. */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new NullPointerException(message);
    }
}
