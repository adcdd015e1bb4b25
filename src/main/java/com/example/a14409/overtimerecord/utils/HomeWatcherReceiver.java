package com.example.a14409.overtimerecord.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.snmi.baselibrary.utils.ApiUtils;

/**
 * Hears the system dialogs being closed (Intent.ACTION_CLOSE_SYSTEM_DIALOGS) and reports a press
 * of the home key.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            ApiUtils.report("home_key");
        }
    }
}
