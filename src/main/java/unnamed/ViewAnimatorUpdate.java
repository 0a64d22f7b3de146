/*
 * Animation update listener that passes each frame's animator, together with the stored view,
 * image view and four floats, to the move-animation handler of one of three screens chosen by
 * kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.zalderio.live.liveroom.JoinLiveRoom;
import com.zalderio.live.liveroom.VideoRoom.Host;
import com.zalderio.live.liveroom.VideoRoom.VideoAudince;

public final class ViewAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ImageView imageView;
    public final View view;
    public final float fromX;
    public final float fromY;
    public final float toX;
    public final float toY;

    /**
     * i picks the handler: 0 goes to Host, 1 to JoinLiveRoom, and any other value to VideoAudince.
     */
    public ViewAnimatorUpdate(ImageView imageView, View view, float f, float f2, float f3, float f4, int i) {
        kind = i;
        this.imageView = imageView;
        this.view = view;
        this.fromX = f;
        this.fromY = f2;
        this.toX = f3;
        this.toY = f4;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                // The four floats reach every handler in constructor order, followed by the image
                // view and the animator.
                Host.onMoveAnimationUpdate(view, fromX, fromY, toX, toY, imageView, valueAnimator);
                break;
            case 1:
                JoinLiveRoom.onMoveAnimationUpdate(view, fromX, fromY, toX, toY, imageView, valueAnimator);
                break;
            default:
                VideoAudince.onMoveAnimationUpdate(view, fromX, fromY, toX, toY, imageView, valueAnimator);
                break;
        }
    }

    /**
     * Shorter constructor with the image view last; it always sets kind 1, so every update goes to
     * JoinLiveRoom.
     */
    public ViewAnimatorUpdate(View view, float f, float f2, float f3, float f4, ImageView imageView) {
        kind = 1;
        this.view = view;
        this.fromX = f;
        this.fromY = f2;
        this.toX = f3;
        this.toY = f4;
        this.imageView = imageView;
    }
}
