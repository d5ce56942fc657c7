/*
 * A single process-wide registry of activities: BaseMVPActivity adds itself in onCreate and
 * removes itself in onDestroy. finish only asks an activity to close, and the entry leaves the
 * list when that activity's onDestroy runs. Each finishing method therefore loops over a copy of
 * the list, so removals can never disturb the iteration.
 */
package com.lib.app.core.base.application;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.lib.app.core.constant.CoreConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the open activities in start order, so flows can close parts of the stack.
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    /**
     * Duplicates are kept. remove drops only the first match, so an activity added twice needs two
     * onDestroy calls to leave the list.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void onDestroy(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the given classes.
     */
    public void removeActivity(Class<?>... classes) {
        List<Class<?>> list = Arrays.asList(classes);
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches exact classes only, so a subclass of a listed class is not finished.
            if (list.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity except the home screen, the one CoreConfig names.
     */
    public void removeActivityToHome(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares the fully qualified class name with CoreConfig.MainActivity; the context
            // argument is not used.
            if (!activity.getClass().getName().equals(CoreConfig.MainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity except those of the home class.
     */
    public void removeActivityToHome(Context context, Class<?> home) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares classes by identity, so subclasses of home are finished too.
            if (activity.getClass() != home) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except the given one, which finishes itself when it is done
     * (the login screen clears the others this way when it opens).
     */
    public void removeAllActivity(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares references. A null context, as exitApp passes, finishes every activity.
            if (activity != context) {
                activity.finish();
            }
        }
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exitApp() {
        removeAllActivity(null);
        // The process is killed right after the finish requests, so the activities' onDestroy may
        // never run.
        Process.killProcess(Process.myPid());
    }
}
