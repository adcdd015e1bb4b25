package com.example.a14409.overtimerecord.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that can count a number up from zero.
 */
public class CountNumberView extends AppCompatTextView {

    /** The text the caller set last, which the count-up ends on. */
    private CharSequence last;
    private boolean counting;

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!counting) {
            last = text;
        }
    }

    /**
     * Counts from 0 to value in one second, showing each step through format, e.g. "%1$01.2f", then
     * shows the text the caller set last.
     */
    public void showNumberWithAnimation(float value, String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, value);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            counting = true;
            setText(String.format(format, (float) animation.getAnimatedValue()));
            counting = false;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(last);
            }
        });
        animator.start();
    }
}
