/*
 * Puts the text on the system clipboard as plain text labelled "text", replacing the previous
 * clip, through the application context.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.example.a14409.overtimerecord.MyApplication;

public class ClipboardUtils {

    public static void copyText(String text) {
        ClipboardManager manager = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
