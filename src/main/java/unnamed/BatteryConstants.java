/*
 * Defines a zero flags constant, and loading the class also passes a fixed tag name to
 * LogTags.withPrefix.
 */
package unnamed;

public abstract class BatteryConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        LogTags.withPrefix("BatteryNotLowTracker");
    }
}
