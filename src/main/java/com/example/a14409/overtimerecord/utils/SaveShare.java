package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.a14409.overtimerecord.MyApplication;

/**
 * Text settings: "checking" holds the attendance split day, "checkingVersion" its server version.
 */
public class SaveShare {

    private static SharedPreferences preferences(Context context) {
        Context c = context != null ? context : MyApplication.getAppContext();
        return c.getSharedPreferences("save_share", Context.MODE_PRIVATE);
    }

    /** The stored text, "" when unset. */
    public static String getValue(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored text as a number, 1 when unset or not a number. */
    public static Double getNumberValue(Context context, String key) {
        try {
            return Double.valueOf(getValue(context, key));
        } catch (NumberFormatException e) {
            return 1d;
        }
    }
}
