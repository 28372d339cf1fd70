/*
 * Posts a single status-bar notification titled with the app name whenever this receiver gets a
 * broadcast. onReceive passes the app name and launcher icon to notification(). That method builds
 * the notification and wires a tap to open MenuActivity on top of its parent stack. On Android 8
 * and later it registers the channel before posting.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {
    String[] arrSign;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onReceive(Context context, Intent pendingIntent) {
        // The incoming intent's action and extras are ignored, so every broadcast produces the
        // same notification.
        notification(context, context.getResources().getString(R.string.app_name), R.drawable.ic_launcher);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void notification(Context context, String title, int icon) {
        String CHANNEL_ID="my_channel_01";
        // On Android 8 and later the notification appears only in a channel with this id, which
        // is created below before the notification is posted.
        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setColor(context.getResources().getColor(R.color.colorPrimary))
                .setContentText(context.getResources().getString(R.string.app_name))
                .setChannelId(CHANNEL_ID);


        // Builds a synthetic back stack so pressing Back from MenuActivity goes to its declared
        // parent rather than leaving the app.
        Intent resultIntent = new Intent(context, MenuActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MenuActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms and
        // refreshes its extras instead of creating a new one each time.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's user-visible name is the notification title, here the app name.
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1001 makes each alarm replace the previous notification instead of adding
        // another.
        mNotificationManager.notify(1001, mBuilder.build());
    }
}
