/*
 * Lays out a comment bubble that can switch to a framed look. When framed, measuring runs twice:
 * first with only side padding to learn the text height, then again with top and bottom padding
 * derived from that height. Layout then stretches the background 25% wider around its centre.
 * setFramed asks for a new measure and layout only when the flag actually changes.
 */
package com.zalderio.live.liveroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalderio.live.R;

public class CommentBubbleLayout extends FrameLayout {
    private boolean framed;

    public CommentBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        View background = findViewById(R.id.commentBubbleBg);
        if (background != null) {
            background.setPivotX(getWidth() / 2f);
            background.setScaleX(framed ? 1.25f : 1f);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = findViewById(R.id.commentContent);
        if (!framed || content == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1000 px gives 60 px of padding on the start side and 80 px on the
        // end side.
        int sideInset = Math.round(width * 0.06f);
        int textEnd = Math.round(width * 0.08f);
        content.setPadding(sideInset, 0, textEnd, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int textHeight = content.getMeasuredHeight();
        // With text 200 px tall and density 2, needed is 50 and the fixed part is 8, so 58 px goes
        // above and below.
        int needed = (int) Math.ceil(textHeight / 4f);
        int density = Math.round(4f * getResources().getDisplayMetrics().density);
        int padding = needed + density;
        content.setPadding(sideInset, padding, textEnd, padding);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFramed(boolean framed) {
        if (this.framed != framed) {
            this.framed = framed;
            requestLayout();
        }
    }
}
