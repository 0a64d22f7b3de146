/*
 * Moves a view with the finger, keeps it vertically inside its parent, and on release either
 * throws it off screen or slides it back horizontally within the parent.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.MotionEvent;
import android.view.View;

// Lets the view be dragged; swiping it off either side hides it and stops the audio mixing.
class DraggableViewTouchListener implements View.OnTouchListener {
    final Host host;

    public DraggableViewTouchListener(Host host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        // The drag is bounded by the parent's size, so v must have a View parent; the cast runs on
        // every event.
        View parent = (View) v.getParent();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down stores the gap between the view's position and the raw finger position, and
                // resets the drag state to 0 to mark a possible tap.
                Host.setDragOffsetX(host, v.getX() - e.getRawX());
                Host.setDragOffsetY(host, v.getY() - e.getRawY());
                Host.setDragState(host, 0);
                return true;

            case MotionEvent.ACTION_MOVE:
                // X is not clamped while moving, so the view can be pulled past either side; the
                // release step uses that position to decide whether to throw it off.
                float newX = e.getRawX() + Host.getDragStartX(host);
                float newY = e.getRawY() + Host.getDragStartY(host);

                // Boundary checks
                if (newY < 0) newY = 0;
                if (newY + v.getHeight() > parent.getHeight()) {
                    newY = parent.getHeight() - v.getHeight();
                }

                v.setX(newX);
                v.setY(newY);
                Host.setDragState(host, 2);

                return true;

            case MotionEvent.ACTION_UP:
                float parentWidth = parent.getWidth();
                // The view is thrown off only when it is more than 30% of the parent width past an
                // edge. Example: a 1000 px parent gives a threshold of 300, so x below -300 goes
                // left and a right edge past 1300 goes right. Anything else is clamped into 0 to
                // (1000 minus width) over 200 ms.
                float threshold = parentWidth * 0.3f;

                if (v.getX() < -threshold) {
                    v.animate()
                            .x(-v.getWidth())
                            .alpha(0f)
                            .setDuration(300)
                            .withEndAction(() -> hideViewAndStopMixing(v))
                            .start();
                } else if (v.getX() + v.getWidth() > parentWidth + threshold) {
                    v.animate()
                            .x(parentWidth)
                            .alpha(0f)
                            .setDuration(300)
                            .withEndAction(() -> hideViewAndStopMixingAlt(v))
                            .start();
                } else {
                    float finalX = v.getX();
                    finalX = Math.max(0, Math.min(finalX, parentWidth - v.getWidth()));
                    v.animate().x(finalX).setDuration(200).start();
                }
                // Only a touch with no move event keeps state 0, so it is handed on as a click.
                if (Host.getDragState(host) == 0) {
                    v.performClick();
                }
                return true;
        }
        return false;
    }

    private void hideViewAndStopMixing(View v) {
        v.setVisibility(View.GONE);
        Host.getRtcEngine(host).stopAudioMixing();
    }

    private void hideViewAndStopMixingAlt(View v) {
        v.setVisibility(View.GONE);
        Host.getRtcEngine(host).stopAudioMixing();
    }

    static void invokeHideViewAndStopMixing(DraggableViewTouchListener listener, View view) {
        listener.hideViewAndStopMixing(view);
    }

    static void invokeHideViewAndStopMixingAlt(DraggableViewTouchListener listener, View view) {
        listener.hideViewAndStopMixingAlt(view);
    }
}
