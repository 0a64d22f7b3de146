/*
 * Declares a final HolderBase subclass that adds no fields or behavior of its own.
 */
package unnamed;

public final class EmptyUnitHolder extends HolderBase {
}
