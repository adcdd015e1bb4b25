/*
 * Keeps the application object as a static context and initialises utilcode's Utils in onCreate;
 * getAppContext returns null until onCreate has run.
 */
package com.example.a14409.overtimerecord;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MyApplication extends Application {

    private static Context appContext;
    public static boolean goToMain;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
