/*
 * A dialog telling the user that notifications are off. Its open button tries the system
 * notification settings for this app and then closes; its close button only closes.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.example.a14409.overtimerecord.R;

/**
 * Tells the user that notifications are off and offers the app's notification settings.
 */
public class NotificationDialog extends Dialog {

    public NotificationDialog(Context context) {
        super(context, R.style.custom_dialog_sdk);
        setContentView(R.layout.dialog_notification);
        findViewById(R.id.bt_notify_open).setOnClickListener(v -> {
            openNotificationSettings();
            // Dismissed after the launch attempt, whether or not a settings screen opened.
            dismiss();
        });
        findViewById(R.id.bt_notify_close).setOnClickListener(v -> dismiss());
    }

    private void openNotificationSettings() {
        Context context = getContext();
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package and uid are sent under the platform extra keys and again under the plain
            // app_package and app_uid keys.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Notification.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the first launch falls back to the app's general details screen,
            // addressed by a package: URI; this second launch is not wrapped in a try.
            Intent intent2 = new Intent();
            intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent2.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent2);
        }
    }
}
