package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Shows the time left as "mm:ss" in the text view, then the claim label "领取".
 */
public class CountDownUtils extends CountDownTimer {

    private final TextView textView;

    public CountDownUtils(TextView textView, long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        textView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        textView.setText("领取");
    }
}
