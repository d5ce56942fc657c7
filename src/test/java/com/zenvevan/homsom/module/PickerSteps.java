/*
 * Static helpers for tests that reach the pickers from the flight query form. click and shown work
 * as a pair: a tap made a second of looper time after the last one, with the looper drained
 * afterwards, then a search of Robolectric's shown dialogs for the one it opened. cityRow and
 * dayCell find a row by its adapter data, scroll to it and idle the looper so RecyclerView binds
 * it, then return its item view for the next click.
 */
package com.zenvevan.homsom.module;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.flight.FlightQueryActivity;
import com.zenvevan.homsom.business.activity.flight.fragment.FlightFragment;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.calendar.model.CalendarEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the picker tests: the flight query screen that opens the pickers, taps, and the
 * dialog a tap showed.
 */
public final class PickerSteps {

    private PickerSteps() {
    }

    /**
     * Opens the flight query screen as the home tab starts it (no booking restriction) and
     * returns its one-way/round-trip form.
     */
    public static FlightFragment openFlightQuery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightQueryActivity.class)
                .putExtra("bookType", 0);
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are added before the loop looks for them.
        FlightQueryActivity activity = Robolectric.buildActivity(FlightQueryActivity.class, intent).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FlightFragment) {
                return (FlightFragment) f;
            }
        }
        throw new AssertionError("no FlightFragment");
    }

    /**
     * Taps the view as a user would: later than the app's double-tap guard allows.
     */
    public static void click(View view) {
        // Under the paused main looper this also moves the clock on by a second, so two clicks in
        // a row are still a second apart to the app; idle() afterwards runs what the click posted,
        // such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last shown dialog of that type (the screen's loading dialogs may come after it).
     */
    public static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first and only dialogs still showing, so a loading dialog of another type shown
        // later, or an earlier dismissed picker, is passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * The row of the city picker's list whose city shows the given name, scrolled into view.
     */
    public static View cityRow(RecyclerView list, String name) {
        List<?> items = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            CityEntity city = ((CityMultiEntity) items.get(i)).getCityEntity();
            // Rows whose entity has no city are skipped, and the first match wins: a city listed
            // in several groups yields its first row.
            if (city != null && name.equals(city.getDisplayName())) {
                list.scrollToPosition(i);
                // The scroll only takes effect on layout; idling lets RecyclerView bind the row,
                // else findViewHolderForAdapterPosition returns null and reading itemView throws.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /**
     * The calendar's day cell of today plus the given offset, scrolled into view.
     */
    public static View dayCell(Dialog dialog, long offset) {
        RecyclerView list = dialog.findViewById(R.id.rv_calendar);
        // An offset of 3 * 86400000 gives the yyyyMMdd key of the day three days after now.
        int ymd = DateUtils.convertToIntYMD(System.currentTimeMillis() + offset);
        List<?> days = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < days.size(); i++) {
            CalendarEntity day = (CalendarEntity) days.get(i);
            // Header entries are skipped even if their key matches, so only a day cell is
            // returned.
            if (!day.isHeader && day.getTimeYMD() == ymd) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no cell for " + ymd);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
