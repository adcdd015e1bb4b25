package com.example.a14409.overtimerecord.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that can count a number up from zero.
 */
public class CountNumberView extends AppCompatTextView {

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts from 0 to value in one second, showing each step through format, e.g. "%1$01.2f".
     */
    public void showNumberWithAnimation(float value, String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, value);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setText(String.format(format, (float) animation.getAnimatedValue())));
        animator.start();
    }
}
