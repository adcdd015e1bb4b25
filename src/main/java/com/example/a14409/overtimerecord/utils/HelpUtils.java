package com.example.a14409.overtimerecord.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;
import com.snmi.login.ui.utils.SharedPUtils;

/**
 * Applies the VIP answer to the VIP-only settings.
 */
public class HelpUtils {

    /** Clean mode is for VIP users only: without VIP it is switched off. */
    public static void setVip(Context context) {
        if (!SharedPUtils.getIsVip(context)) {
            SPStaticUtils.put("clean_mode_open", false);
        }
    }
}
