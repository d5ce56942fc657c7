/*
 * Checks how the outbound leg list of a round-trip search reacts to price sorting and to the
 * filter dialog. Each change sends a new intlflight/filt request. The test waits on the recorded
 * body or on the shown rows before it asserts, because the answer reaches the adapter later than
 * the request leaves. The filter step also turns on the without-tax option, which changes the
 * request as well as how each row and the column title show prices.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.widget.dialog.flight.IntlFlightFilterConditionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.flights;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The international flight list's price sorting and its filters, which also switch the
 * prices to without tax.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightQueryListActivityTest {

    @Test
    public void priceSortAndFiltersQueryTheLegAgain() {
        IntlFlightQueryListActivity list = IntlFlightSteps.searchRoundTrip();

        // Keeps the current first item so the wait below can tell when the adapter holds the
        // sorted answer instead of the first search.
        Object shown = flights(list).getItem(0);
        click(list.findViewById(R.id.ll_price));
        // Waits for the sorted answer to be shown, not only for its request to reach the stand-in.
        waitUntil(() -> flights(list).getCount() == 3 && flights(list).getItem(0) != shown);
        // The first tap on price sends sort 7, and the second tap below sends 8.
        assertTrue(server.lastBody("intlflight/filt").contains("\"Sort\":7"));
        assertEquals("SEG-KE894-KE703", flights(list).getItem(0).getID());
        click(list.findViewById(R.id.ll_price));
        waitUntil(() -> server.lastBody("intlflight/filt").contains("\"Sort\":8"));

        click(list.findViewById(R.id.ll_screen));
        IntlFlightFilterConditionDialog dialog = shown(IntlFlightFilterConditionDialog.class);
        RecyclerView values = dialog.findViewById(R.id.rv_menu_value);
        // Selects the second entry of the dialog's value list, which the request check below
        // expects to be MU.
        click(row(values, 1));
        click(dialog.findViewById(R.id.ll_not_included_tax));
        click(dialog.findViewById(R.id.tv_sure));
        waitUntil(() -> server.lastBody("intlflight/filt").contains("\"SelectedValues\":[\"MU\"]")
                && flights(list).getCount() == 3);
        String body = server.lastBody("intlflight/filt");
        // The filter request still carries the last sort, 8, so filtering keeps the chosen order.
        assertTrue(body, body.contains("\"Sort\":8") && body.contains("\"IsDisplayAvgPriceWithoutTax\":true"));
        // Prices without tax, the tax beside them.
        View first = flights(list).getView(0, null, (ListView) list.findViewById(R.id.lv_flights));
        // With tax excluded the row shows 1500, and the tax text beside it contains 480.
        assertEquals("1500", text(first, R.id.tv_price));
        assertTrue(text(first, R.id.tv_tax).contains("480"));
        assertEquals(list.getString(R.string.go_back_not_included_tax), text(list.getWindow().getDecorView(), R.id.tv_price_title));
    }
}
