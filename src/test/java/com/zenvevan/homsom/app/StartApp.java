/*
 * Launches the activity the manifest marks as launcher and prints every visible text in its window
 * and in any dialog still showing. On request it then clicks that dialog's confirm button. Finally
 * it builds and prints whatever activity the first one asked to start. print lists the activity
 * window first and the latest dialog's window after it, and both pass through the same depth-first
 * printTexts recursion.
 */
package com.zenvevan.homsom.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: with the booking-server stand-in that TestHSApplication starts on
 * loopback, starts the app in Robolectric from its manifest's launcher and prints what the
 * screen shows. With -Dstart.accept=true it answers the privacy dialog with "agree" and prints
 * the screen that opens next. Not part of the test run (run it by name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved by name from the launch intent's component, so whichever activity
        // the manifest names is built and taken through create, start and resume by setup().
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Boolean.getBoolean is true only when the system property holds the text true (case
        // ignored), so without the flag the dialog is left open and only the first screen is
        // printed.
        if (dialog != null && dialog.isShowing() && Boolean.getBoolean("start.accept")) {
            dialog.findViewById(com.homsom.jingsuanpan.R.id.confirm).performClick();
        }
        // getNextStartedActivity takes the intent off the shadow's queue, so a screen started at
        // launch or by the confirm click is printed once; null means nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            print(Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        // Latest dialog is checked again here, so when the confirm click closed it, the next
        // screen prints without it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  --- dialog " + dialog.getClass().getSimpleName());
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void printTexts(View view, String indent) {
        // An invisible view hides its whole subtree, so the recursion stops here and neither it
        // nor any child is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint; a hint is printed in parentheses, so an empty field with hint
            // Name prints (Name), and a view with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint() == null ? "" : "(" + text.getHint() + ")");
            if (!shown.isEmpty()) {
                // Newlines become spaces so each view's text stays on one output line.
                System.out.println(indent + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
