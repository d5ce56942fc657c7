/*
 * Makes sure the app's low-importance notification channel exists, then hands out builders already
 * set up for it, so each notification only needs its content. On Android O and later, this
 * constructor must run before any notification from getBuilder is posted, because the channel is
 * created here.
 */
package com.lib.app.core.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Notifications on the app's own low-importance channel, e.g. the one a foreground service must
 * show from Android O on.
 */
public class NotificationUtils {

    public static final String CHANNEL_ID = "app_service";

    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
        // Channels exist only from Android O on; earlier versions go by the builder's priority
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel is left as it is, so repeated construction costs little and any
            // changes the user made to the channel are kept.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * A builder on the channel with the app icon and name; the caller adds content and builds it.
     */
    public NotificationCompat.Builder getBuilder() {
        // The icon is 0 when the app declares none; the system default icon then stands in,
        // because a notification needs a valid small icon.
        int icon = context.getApplicationInfo().icon;
        // setOngoing(true) stops the user from swiping the notification away, as with a foreground
        // service's notification.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true);
    }
}
