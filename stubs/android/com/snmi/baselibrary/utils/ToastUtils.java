/*
 * Stand-in for the maker's toast helper (not available here): a plain Toast.
 */
package com.snmi.baselibrary.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void allShow(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
