/*
 * Stand-in for the maker's task-centre helpers (rewards are not available here): no reward video
 * is fetched.
 */
package com.snmi.sm_fl.utils;

import android.app.Activity;

public class HelpUtils {

    public static void getHttpSMRewardVideo(Activity activity) {
    }
}
