/*
 * Holds typed references to the three Switch views and the title TextView of the
 * bottom_sheet_audio_features layout. Both inflate overloads end in bind, which looks up each
 * child by ID and builds the holder only when all four are found. getRoot returns the same root
 * LinearLayout as getRootLayout, typed as a plain View.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetAudioFeaturesBinding {
    public final LinearLayout bottomSheetLayout;
    public final Switch switchAec;
    public final Switch switchAgc;
    public final Switch switchNs;
    public final TextView tvTitle;
    /**
     * bind stores the root in both this field and bottomSheetLayout, so both refer to one object.
     */
    private final LinearLayout rootView;

    private BottomSheetAudioFeaturesBinding(LinearLayout rootView, LinearLayout bottomSheetLayout,
            Switch switchAec, Switch switchAgc, Switch switchNs,
            TextView tvTitle) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.switchAec = switchAec;
        this.switchAgc = switchAgc;
        this.switchNs = switchNs;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static BottomSheetAudioFeaturesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
        // true, parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_audio_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetAudioFeaturesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetAudioFeaturesBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException instead of reaching the report below.
        LinearLayout bottomSheetLayout = (LinearLayout) rootView;
        int id;
        // id is set before each search, and a null result breaks out of this block. The report
        // therefore names the first missing view in lookup order.
        missingId: {
            id = R.id.switch_aec;
            Switch switchAec = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (switchAec == null) {
                break missingId;
            }

            id = R.id.switch_agc;
            Switch switchAgc = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (switchAgc == null) {
                break missingId;
            }

            id = R.id.switch_ns;
            Switch switchNs = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (switchNs == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BottomSheetAudioFeaturesBinding((LinearLayout) rootView, bottomSheetLayout, switchAec,
                    switchAgc, switchNs, tvTitle);
        }
        // If report returns, bind gives null, and inflate passes that null on to its caller.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
