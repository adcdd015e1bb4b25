/*
 * Stand-in for AutoSize (not available here): no density conversion, screens use the device density.
 */
package me.jessyan.autosize;

import android.app.Activity;

public class AutoSize {

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
