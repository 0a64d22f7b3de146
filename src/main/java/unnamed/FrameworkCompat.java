/*
 * Gathers thin static wrappers over Android framework calls. They cover picture-in-picture, job
 * scheduling constraints, broadcast receiver registration and text font variation settings. Each
 * wrapper passes its arguments straight to one platform method and adds no logic.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.TextPaint;

import com.zalderio.live.liveroom.VideoRoom.VideoAudince;

public abstract class FrameworkCompat {
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static Intent registerFilter(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered, and the platform returns the current sticky
        // broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static void setSourceRectHint(PictureInPictureParams.Builder builder, Rect rect) {
        builder.setSourceRectHint(rect);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void registerReceiver(Context context, BillingReceiver receiver, IntentFilter filter, int exported) {
        // The int goes to the platform as the receiver registration flags.
        context.registerReceiver(receiver, filter, exported);
    }

    public static void setFontVariation(TextPaint textPaint, String str) {
        textPaint.setFontVariationSettings(str);
    }

    public static void enterPictureInPicture(VideoAudince videoAudince, PictureInPictureParams pictureInPictureParams) {
        videoAudince.enterPictureInPictureMode(pictureInPictureParams);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void registerPermissionReceiver(Context context, BillingReceiver receiver, IntentFilter intentFilter, int i) {
        // Only broadcasters that hold the named Play Billing permission can deliver to this
        // receiver. The null handler makes it run on the main thread.
        context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
    }
}
