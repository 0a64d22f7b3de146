/*
 * Declares callbacks for a double click and for a selection, each taking an int.
 */
package unnamed;

public interface ItemClickListener {
    void doubleClick(int i);

    void onItemSelected(int i);
}
