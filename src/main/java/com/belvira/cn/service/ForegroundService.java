/*
 * Runs as a started, unbound service whose only work is to hold a foreground notification: it
 * posts the notification in onCreate and removes it in onDestroy.
 */
package com.belvira.cn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belvira.cn.R;

/**
 * Keeps the app in the foreground while it is in the background (MyApplication starts and stops
 * it), with a quiet notification on a low-importance channel.
 */
public class ForegroundService extends Service {

    private static final String CHANNEL_ID = "foreground_service";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from Android 8.0 on, and below that the builder ignores the channel
        // id. Creating an existing channel again only updates it, so repeating this on each start
        // is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.foreground_service_channel), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.foreground_service_text))
                .build();
        // Calling this in onCreate meets Android's rule that a service started with
        // startForegroundService must go foreground soon after; the notification id must not be
        // zero.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it runs only while it is started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }
}
