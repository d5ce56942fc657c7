/*
 * Alias and tags sit in static fields shared by all callers; the Context and sequence arguments
 * are ignored here, unlike the SDK, which sends each change to its server.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK, which no registry here serves: the alias and tags this device is
 * pushed to. No network is reached: they are kept in memory (getAlias, getTags), and no push
 * arrives. The sequence numbers tell the real service's result callbacks apart; there are none
 * here.
 */
public class JPushInterface {

    private static String alias;
    private static final Set<String> tags = new HashSet<>();

    private JPushInterface() {
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * Replaces all tags with the given ones.
     */
    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.clear();
        JPushInterface.tags.addAll(tags);
    }

    /**
     * Removes all tags.
     */
    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    /**
     * Removes the app's notifications from the status bar; besides pushes the app shows only a
     * foreground service's, which stays.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * The alias set, or null.
     */
    public static synchronized String getAlias() {
        return alias;
    }

    /**
     * A copy of the tags set.
     */
    public static synchronized Set<String> getTags() {
        return new HashSet<>(tags);
    }
}
