package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * Layout helpers for the fragments' title rows.
 */
public class ViewUtils {

    /** Moves the title row below the status bar when the window draws behind it. */
    public static void configTitle(View root) {
        Context context = root.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity
                && (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + BarUtils.getStatusBarHeight(),
                    root.getPaddingRight(), root.getPaddingBottom());
        }
    }
}
