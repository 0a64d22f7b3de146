/*
 * Declares the three tab callbacks for selected, unselected and reselected.
 */
package unnamed;

public interface TabSelectionListener {
    void onTabReselected(TabTextSetter tab);

    void onTabSelected(TabTextSetter tab);

    void onTabUnselected(TabTextSetter tab);
}
