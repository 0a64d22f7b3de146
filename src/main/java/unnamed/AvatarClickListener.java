/*
 * Routes a view click to one of two static AvatarAdapter handlers, passing the captured adapter,
 * the captured avatar and the clicked view. The mode fixed at construction picks which handler
 * runs.
 */
package unnamed;

import android.view.View;

import com.zalderio.live.mall.Avatar;
import com.zalderio.live.mall.AvatarAdapter;

public final class AvatarClickListener implements View.OnClickListener {
    public final AvatarAdapter adapter;
    public final Avatar avatar;
    public final int mode;

    public AvatarClickListener(AvatarAdapter adapter, Avatar avatar, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.avatar = avatar;
    }

    @Override
    public final void onClick(View view) {
        Avatar a = this.avatar;
        AvatarAdapter ada = this.adapter;

        // Mode 0 selects the buy-now handler; every other value, negatives included, falls through
        // to the send handler.
        switch (this.mode) {
            case 0:
                AvatarAdapter.onBuyNowClick(ada, a, view);
                break;
            default:
                AvatarAdapter.onSendAvatarClick(ada, a, view);
                break;
        }
    }
}
