/*
 * Declares a single refresh callback that takes no arguments.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
