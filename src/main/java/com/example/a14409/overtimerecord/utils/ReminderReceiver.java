/*
 * Handles two kinds of broadcast. An action equal to the package name posts a reminder
 * notification on the "remind" channel, which opens the launcher screen. com.root or a com.remind
 * action starts MainActivity, and a com.remind action also passes the page to show under "from".
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;

/**
 * The daily alarm (action = package name) posts the reminder; the menu notification's buttons
 * (com.remind1..5) and body (com.root) open the home screen, the buttons with the page to show.
 */
public class ReminderReceiver extends BroadcastReceiver {

    /**
     * A fixed id, so each new reminder replaces the one still shown instead of stacking.
     */
    public static final int REMIND_NOTIFY_ID = 2;
    /**
     * Indexed by the digit after com.remind, minus one.
     */
    private static final String[] FROM = {"overtime", "hour", "calendar", "weekreport", "statistics"};

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (context.getPackageName().equals(action)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a channel is required; creating one that already exists leaves it
                // as it is.
                manager.createNotificationChannel(new NotificationChannel("remind", "加班提醒", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // FLAG_UPDATE_CURRENT refreshes the extras of a pending intent already held under
            // request code 7.
            PendingIntent pi = PendingIntent.getActivity(context, 7, open, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(context, "remind")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("加班提醒")
                    .setContentText("今天加班了吗？记得记录哦")
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .build();
            manager.notify(REMIND_NOTIFY_ID, notification);
        } else if ("com.root".equals(action) || (action != null && action.startsWith("com.remind"))) {
            Intent main = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!"com.root".equals(action)) {
                // For example, com.remind3 gives 3, index 2, and the page "calendar".
                main.putExtra("from", FROM[Integer.parseInt(action.substring("com.remind".length())) - 1]);
            }
            context.startActivity(main);
        }
    }
}
