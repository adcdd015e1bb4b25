/*
 * Stand-in for the maker's feedback SDK customer-service hook (not available here).
 */
package com.snmi.snmi_sugg.Interface;

import android.app.Activity;

public interface KfInterface {
    void showDialog(Activity activity);
}
