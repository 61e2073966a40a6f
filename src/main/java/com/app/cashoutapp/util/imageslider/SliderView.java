/*
 * The handler runs on the main thread, and run reposts itself there, so auto-cycling starts when a
 * caller posts this view on getAutoCycleHandler. setSliderAdapter builds one dot per slide and
 * shows slide 0. show swaps in a fresh view from the adapter each time and recolours the dots.
 * setAutoCycleDirection sets the step that run moves by.
 */
package com.app.cashoutapp.util.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import adapters.SliderAdapter;
import indicator.IndicatorAnimationType;
import transform.SliderAnimations;

/**
 * Shows its adapter's slides one at a time with a row of dots; run() moves to the next slide and
 * posts itself again after the scroll delay. Direction 0 cycles forward, 1 backward, 2 back and forth.
 */
public class SliderView extends FrameLayout implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout dots;
    private SliderAdapter adapter;
    private View slide;
    /**
     * current is the shown index, and step is +1 or -1.
     */
    private int current, step = 1, direction, scrollTime = 2;
    private int selectedColor = Color.WHITE, unselectedColor = Color.GRAY;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    // Only the worm indicator and the simple transformation exist, so there is nothing to switch.
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
        // Direction 1 steps back; every other value steps forward, so back-and-forth mode (2)
        // starts forward.
        step = direction == 1 ? -1 : 1;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTime = seconds;
    }

    public Handler getAutoCycleHandler() {
        return handler;
    }

    public int getScrollDelay() {
        // Seconds to milliseconds: the default of 2 gives 2000 ms.
        return scrollTime * 1000;
    }

    public void setSliderAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        dots.removeAllViews();
        // 8 dp in pixels: at density 2.0 a dot is 16 px, with 8 px margins on each side and 16 px
        // above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(new View(getContext()), params);
        }
        // On an empty adapter, position 0 is not below the count, so no slide is added and no dot
        // is lit.
        show(0);
    }

    private void show(int position) {
        // Only one slide view is attached at a time; the old one is removed before the next is
        // made.
        if (slide != null) removeView(slide);
        slide = null;
        current = position;
        if (position < adapter.getCount()) {
            slide = adapter.createView(this, position);
            // Index 0 puts the slide under the dot row, so the dots stay visible on top.
            addView(slide, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == position ? selectedColor : unselectedColor);
        }
    }

    @Override
    public void run() {
        // With no adapter or fewer than two slides nothing moves, but the loop still reposts.
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            // In back-and-forth mode the step flips at an end: with count 3, current 2 and step 1,
            // 3 is not below 3, so step becomes -1 and slide 1 shows next.
            if (direction == 2 && (current + step < 0 || current + step >= count)) step = -step;
            // Adding count keeps the index non-negative when going backward: with current 0, step
            // -1 and count 3, (0 - 1 + 3) % 3 is 2.
            show((current + step + count) % count);
        }
        // The repost is unconditional, so the loop only stops when the caller removes this
        // runnable from the handler.
        handler.postDelayed(this, getScrollDelay());
    }
}
