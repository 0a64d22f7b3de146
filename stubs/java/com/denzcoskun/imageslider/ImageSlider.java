// Stand-in for com.denzcoskun.imageslider.ImageSlider (ImageSlideshow 0.1; not served at any version
// here). A small working slider: it shows one slide at a time (loaded with Glide), moves to the next
// slide every period after startSliding() (as the library, no automatic cycling otherwise) while it is
// attached to a window, and reports taps to the ItemClickListener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends RelativeLayout {
    private long period = 1000;
    private boolean sliding;
    private final ImageView image;
    private final List<SlideModel> slides = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                show((current + 1) % slides.size());
            }
            schedule();
        }
    };

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        // The XML attributes are not read here, so the library's layout attributes such as its
        // period or auto-cycle have no effect.
        super(context, attrs, defStyleAttr);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> {
            if (itemClickListener != null && !slides.isEmpty()) {
                itemClickListener.onItemSelected(current);
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
        slides.clear();
        slides.addAll(imageList);
        show(0);
        schedule();
    }

    /**
     * The animation type is ignored and slides change with no transition, unlike the library,
     * which sets a page animation for it.
     */
    public void setSlideAnimation(AnimationTypes animationType) {
    }

    public void startSliding(long changeablePeriod) {
        period = changeablePeriod;
        sliding = true;
        schedule();
    }

    public void stopSliding() {
        sliding = false;
        removeCallbacks(next);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void show(int position) {
        current = position;
        if (slides.isEmpty()) {
            image.setImageDrawable(null);
            return;
        }
        SlideModel slide = slides.get(position);
        image.setScaleType(slide.getScaleType() == ScaleTypes.FIT
                ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        // Only the image is shown, while the library also draws the slide's title and page
        // indicator dots.
        Glide.with(this).load(slide.getImageUrl()).into(image);
    }

    private void schedule() {
        removeCallbacks(next);
        if (sliding && slides.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, period);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
