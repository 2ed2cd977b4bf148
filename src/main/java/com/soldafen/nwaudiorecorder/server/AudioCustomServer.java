/*
 * Foreground service with no binding. Each start request creates the low-importance channel on
 * Android O and later, builds an ongoing notification and moves the service to the foreground.
 * Destroying it removes that notification.
 */
package com.soldafen.nwaudiorecorder.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.soldafen.nwaudiorecorder.R;

/**
 * Foreground service kept while the recorder is prepared, so capture goes on with the screen in the background.
 */
public class AudioCustomServer extends Service {
    private static final String CHANNEL_ID = "audio_recorder";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Creating a channel with an id that already exists does not add a second channel, so
        // repeated starts do no harm.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
        // This runs on every start, so the service is in the foreground whichever start request
        // arrives first.
        startForeground(NOTIFICATION_ID, notification);
        // If the process is killed, the system does not recreate the service; a new start is
        // needed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only started and stopped.
        return null;
    }
}
