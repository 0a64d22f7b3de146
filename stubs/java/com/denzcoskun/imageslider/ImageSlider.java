// Stand-in for com.denzcoskun.imageslider.ImageSlider (ImageSlideshow 0.1; not served at any version
// here). A small working slider: it shows one slide at a time (loaded with Glide), moves to the next
// slide every 3 seconds while it is attached to a window, shows its title, and reports taps to the
// ItemClickListener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends RelativeLayout {
    private static final long PERIOD = 3000;
    private final ImageView image;
    private final TextView title;
    private final List<SlideModel> slides = new ArrayList<>();
    private ScaleTypes defaultScaleType = ScaleTypes.FIT;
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
        super(context, attrs, defStyleAttr);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(title, titleParams);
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

    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        defaultScaleType = scaleType;
        setImageList(imageList);
    }

    public void setSlideAnimation(AnimationTypes animationType) {
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void startSliding(long changeablePeriod) {
        schedule();
    }

    public void stopSliding() {
        removeCallbacks(next);
    }

    private void show(int position) {
        current = position;
        if (slides.isEmpty()) {
            image.setImageDrawable(null);
            title.setText(null);
            return;
        }
        SlideModel slide = slides.get(position);
        ScaleTypes scale = slide.getScaleType() != null ? slide.getScaleType() : defaultScaleType;
        image.setScaleType(scale == ScaleTypes.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP
                : scale == ScaleTypes.CENTER_INSIDE ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
        if (slide.getImageUrl() != null) {
            Glide.with(this).load(slide.getImageUrl()).into(image);
        } else if (slide.getImagePath() != null && slide.getImagePath() != 0) {
            image.setImageResource(slide.getImagePath());
        }
        title.setText(slide.getTitle());
    }

    private void schedule() {
        removeCallbacks(next);
        if (slides.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, PERIOD);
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
