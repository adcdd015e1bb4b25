/*
 * Saves a bitmap to a fixed cache file and hands it to WeChat's chat or moments share screen,
 * after first checking that the app is installed.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.example.a14409.overtimerecord.MyApplication;

import java.io.File;

/**
 * Shares an image to WeChat through the system share intent.
 */
public class MyShareUtils {

    /** scene 0: a chat, 1: moments. The bitmap is written out before this returns. */
    public static void shareWxImage(Bitmap bitmap, int scene) {
        Context context = MyApplication.getAppContext();
        // Without the package installed, the user gets a toast and nothing is written or started.
        if (!ServiceUtils.checkApkInstalled(context, "com.tencent.mm")) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // The fixed name means each share overwrites the previous image.
        File file = new File(context.getCacheDir(), "share_wx.png");
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, false);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mm",
                scene == 0 ? "com.tencent.mm.ui.tools.ShareImgUI" : "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
        // The read permission lets the receiving app open the file URI; NEW_TASK is needed because
        // the application context has no task of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
