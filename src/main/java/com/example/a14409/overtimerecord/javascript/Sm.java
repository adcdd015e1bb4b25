package com.example.a14409.overtimerecord.javascript;

import android.webkit.JavascriptInterface;

import com.example.a14409.overtimerecord.utils.UserUtils;

/**
 * The bridge WebviewActivity hands to its pages as "sm".
 */
public class Sm {

    @JavascriptInterface
    public String getUserId() {
        return UserUtils.getUserId();
    }
}
