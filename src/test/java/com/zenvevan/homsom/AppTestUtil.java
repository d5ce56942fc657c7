/*
 * Helpers the Robolectric tests share: waiting on the main looper for asynchronous answers,
 * opening the activity another one started, tapping past the double-tap guard, and approving or
 * rejecting through the remark dialog. Others count and alter what the test server receives and
 * answers, lay out list rows, and pause the screens behind the front one. DataCopy and
 * changeAnswer both work through the booking.data system property, so copy must run in a test
 * before any answer is changed.
 */
package com.zenvevan.homsom;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.module.PickerSteps;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: wait for answers of the booking-server stand-in, and open the screen
 * that a screen started, as the system would.
 */
public final class AppTestUtil {

    private AppTestUtil() {
    }

    /**
     * Runs the main looper until the condition holds (requests run on RxJava's io threads and
     * come back to the main thread); fails after 10 seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time because the background request threads run in real
        // time, and idling the looper does not advance them.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs any results already posted back to the main thread, so the
            // condition sees them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // Sleeping gives the background threads time before the next idle; a condition
                // that already holds returns on the first pass without sleeping.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Creates, starts and resumes the activity that the given one started last.
     */
    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be opened only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the unexpected intent, or null, in the message rather than building the wrong
        // screen.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Taps the view a second after the previous tap, as a user would (past the double-tap guard).
     */
    public static void tap(View view) {
        // Advancing the clock one second before each tap keeps ClickDelayUtils from dropping the
        // tap as a quick repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Taps an approve or reject button, writes the remark into the remark dialog it opens and
     * confirms; waits until the API path has been asked once more (the decision sent, or the
     * handled order loaded again).
     */
    public static void decide(View button, String remark, String path) {
        tap(button);
        AlertEditDialog dialog = PickerSteps.shown(AlertEditDialog.class);
        ((EditText) dialog.findViewById(R.id.et_content)).setText(remark);
        // Counting before the confirm tap lets the wait tell the new request apart from earlier
        // ones to the same path.
        long asked = sent(path);
        tap(dialog.findViewById(R.id.tv_right));
        waitUntil(() -> sent(path) > asked);
        // Requires exactly one more request, so a confirm that sends twice fails here.
        assertEquals(asked + 1, sent(path));
    }

    /**
     * Hands a failed answer with that error code to the observer every request uses, as a request
     * answered so would.
     */
    public static void answer(int errorCode, String message) {
        // Only a code and a message are set, so the observer takes its failed branch.
        BaseResp<Object> resp = new BaseResp<>();
        resp.setErrorCode(errorCode);
        resp.setErrMsg(message);
        // The empty callbacks leave only what BaseObserver itself does for the code to be
        // observed, such as posting a globally handled code.
        new BaseObserver<Object>() {
            @Override
            protected void onSuccess(BaseResp<Object> resp) {
            }

            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) {
            }
        }.onNext(resp);
        // Runs whatever the handling posted to the main thread, such as a dialog or a screen
        // change, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * How many requests to the API path the booking-server stand-in has received.
     */
    public static long sent(String path) {
        // Counts every recorded request whose path equals this one exactly, over the server's
        // whole record.
        return TestHSApplication.server.requests().stream().filter(r -> r.getPath().equals(path)).count();
    }

    /**
     * The view of a list's row, laying the list out first where its screen has not yet (a list
     * inside a scroll view, or rows not rebound since a data change).
     */
    public static View row(RecyclerView list, int position) {
        // Lets a frame pass, so that the list binds its rows again after a data change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (list.findViewHolderForAdapterPosition(position) == null || list.hasPendingAdapterUpdates()
                || list.isLayoutRequested()) {
            // Measures at 1080 px wide with unbounded height, so rows beyond a screen's height can
            // be bound as well.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A copy of the booking-server stand-in's data for one test, where the test may change answers
     * (see {@link #changeAnswer}); after the test the stand-in answers from its own data again.
     */
    public static class DataCopy extends TemporaryFolder {

        /**
         * Copies the data and makes the stand-in answer from the copy.
         */
        public void copy() throws IOException {
            // Resolved from the working directory, so the tests must run from the module that
            // holds stubs/server/data.
            Path source = new File("stubs/server/data").toPath();
            try (Stream<Path> files = Files.walk(source)) {
                // Files.walk lists each directory before its contents, so a directory exists
                // before files are copied into it. The source root itself maps onto the temporary
                // root.
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = getRoot().toPath().resolve(source.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // Setting the property last means it never names a half-copied directory.
            System.setProperty("booking.data", getRoot().getPath());
        }

        @Override
        protected void after() {
            // The property is cleared before the folder is deleted, so the server no longer points
            // at files that are about to go.
            System.clearProperty("booking.data");
            super.after();
        }
    }

    /**
     * Changes the answer of an API path in the data copy the stand-in answers from (see
     * {@link DataCopy}).
     */
    public static void changeAnswer(String path, Consumer<JsonObject> change) throws IOException {
        // Reads booking.data, so copy must have run in this test. A path such as Pay/PayStart maps
        // to Pay/PayStart.json under the copy.
        Path file = new File(System.getProperty("booking.data"), path + ".json").toPath();
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(answer);
        // The whole answer is written back as compact UTF-8 JSON.
        Files.write(file, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Makes the stand-in refuse an API path with that error code and message, as the server
     * answers a request on data that went stale.
     */
    public static void refuse(String path, int errorCode, String message) throws IOException {
        changeAnswer(path, answer -> {
            // These are the envelope fields that mark an answer as failed and carry the code and
            // message BaseObserver reports.
            answer.addProperty("IsSuccess", false);
            answer.addProperty("ErrorCode", errorCode);
            answer.addProperty("ErrMsg", message);
        });
    }

    /**
     * Pauses every resumed screen but the front one (all of them when it is null), as the system
     * does with the screens another opened over (the test steps open each screen without pausing
     * the one before), and returns the screens paused.
     */
    public static List<Activity> toFront(Activity front) {
        // Copied so that removing the front screen does not touch the registry's own collection.
        List<Activity> below = new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
        // remove(null) removes nothing, which is why a null front pauses every resumed screen.
        below.remove(front);
        for (Activity activity : below) {
            // callActivityOnPause moves each screen to PAUSED, as the system would when another
            // screen opens over it.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        }
        return below;
    }
}
