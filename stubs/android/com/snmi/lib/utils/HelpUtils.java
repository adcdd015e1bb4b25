/*
 * Stand-in for the maker's SDK helpers (task centre, ads and eye-care reminder are not available
 * here): the task guide and the top message ad show nothing; the VIP entry opens the VIP stand-in.
 */
package com.snmi.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.snmi.login.ui.activity.VipActivity;

public class HelpUtils {

    public static void showTaskGuide(Activity activity, OnTopBottomClick onTopBottomClick) {
    }

    public static void showProtectEyes(Activity activity) {
    }

    public static void showTopMessageAd(Activity activity, ViewGroup container) {
    }

    public static void onVipClick(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    public interface OnTopBottomClick {
        void onTopClick();

        void onBottomClick();

        void onShow();
    }
}
