/*
 * Stand-in for the maker's customer-service dialog (customer service is not available here): a
 * plain dialog that says so.
 */
package com.snmi.login.ui.view;

import android.app.Activity;
import android.app.AlertDialog;

public class AdvisoryKfDialog {

    public AdvisoryKfDialog(Activity activity, String kfNumber) {
    }

    public void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage("暂不支持在线客服")
                .setPositiveButton("确定", null)
                .show();
    }
}
