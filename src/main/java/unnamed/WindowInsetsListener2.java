/*
 * Callback that receives a view and its initial insets and returns a WindowInsetsData result.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener2 {
    WindowInsetsData applyInsets(View view,
            WindowInsetsData initialWindowInsets);
}
