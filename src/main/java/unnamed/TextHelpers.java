package unnamed;

import android.widget.EditText;

/** The same outline as StringUtils.textOf. */
public final class TextHelpers {

    private TextHelpers() {
    }

    public static String textOf(EditText editText) {
        return StringUtils.textOf(editText);
    }
}
