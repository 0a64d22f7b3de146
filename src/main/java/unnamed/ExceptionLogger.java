package unnamed;

/** Throw helper R8 outlined: wraps a checked exception thrown inside a lambda. */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void report(Throwable e) {
        throw new RuntimeException(e);
    }
}
