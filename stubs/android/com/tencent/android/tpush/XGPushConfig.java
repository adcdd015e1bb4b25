/*
 * Stand-in for the push SDK (no push service here): no badge to reset and no device token.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void resetBadgeNum(Context context) {
    }

    public static String getToken(Context context) {
        return "";
    }
}
