/*
 * Promotes the service to the foreground with a persistent notification each time it is started,
 * and asks the system to restart it if killed; binding returns no interface.
 */
package com.example.a14409.overtimerecord.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.a14409.overtimerecord.R;

/**
 * Keeps the app running in the foreground so the daily reminder arrives.
 */
public class RemindService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from Android 8.0, where the notification below must
        // name one, so "service" is created first at minimum importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("service", "后台运行", NotificationManager.IMPORTANCE_MIN));
        }
        startForeground(1, new NotificationCompat.Builder(this, "service")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("加班记录")
                .setContentText("加班提醒运行中")
                .build());
        // START_STICKY makes the system recreate the service after killing it, calling this method
        // again with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
