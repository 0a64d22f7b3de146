/*
 * Measures a RecyclerView that keeps back part of the height its parent offers, shrinking an
 * at-most height limit before normal measuring.
 */
package com.zalderio.live.liveroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SeatRecyclerView extends RecyclerView {
    public SeatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int height = View.MeasureSpec.getSize(heightSpec);
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST && height > 0) {
            int density = (int) (128f * getResources().getDisplayMetrics().density);
            // The gap is 128 dp but never more than a third of the limit. At 900 px and density 3,
            // 384 is capped to 300, leaving 600 px. Exact and unbounded specs pass through
            // unchanged.
            int guard = Math.min(density, height / 3);
            heightSpec = View.MeasureSpec.makeMeasureSpec(height - guard, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
