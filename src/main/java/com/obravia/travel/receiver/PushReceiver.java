/*
 * Builds a notification on each broadcast, with the intent's "alarm_message" extra as its text and
 * the app's name as its title. Tapping it opens the app's launch activity. On Android 8.0 and
 * later the channel is created first, because notifications there need one. The fixed
 * NOTIFICATION_ID makes each new reminder replace the one before.
 */
package com.obravia.travel.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import photo.travel.editor.traveldiscovery.R;

/**
 * The home screen's reminder: when the alarm fires, shows a notification with the "alarm_message"
 * text that opens the app.
 */
public class PushReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";
    public static final int NOTIFICATION_ID = 12345;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating the channel on every broadcast is harmless, because creating a channel with an
        // existing id does not reset what the user set for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on, and
        // FLAG_UPDATE_CURRENT refreshes an existing one with request code 0.
        PendingIntent content = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("alarm_message"))
                .setContentIntent(content)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, notification.build());
    }
}
