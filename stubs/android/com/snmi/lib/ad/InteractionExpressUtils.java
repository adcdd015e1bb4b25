/*
 * Stand-in for the maker's once-a-day pop-up ad SDK (ads are not available here): shows no ad.
 */
package com.snmi.lib.ad;

import android.app.Activity;

public class InteractionExpressUtils {

    public static void showExpressAdByDay(Activity activity, int width, int height, boolean byDay) {
    }
}
