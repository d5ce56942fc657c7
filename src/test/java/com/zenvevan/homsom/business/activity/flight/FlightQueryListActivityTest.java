/*
 * Runs a one-way search through the shared steps and checks the flight list against the test
 * server's answers. The first test reads the adapter and the header rows. The second drives the
 * price sort and the filter dialog. Their requests go to flight/filtFlights and carry both the
 * first search's key and the current sort, so a filter applied after sorting keeps that sort.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.flight.FlightInfoEntity;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightFilterConditionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.flight.FlightSteps.flights;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The flight list, its travel tip, price sorting and filters.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightQueryListActivityTest {

    @Test
    public void listShowsTheRouteFlightsWithTheirTravelTip() {
        FlightQueryListActivity list = FlightSteps.searchOneWay();

        // Three flights come back for the route, with MU5101 listed first.
        assertEquals(3, flights(list).getCount());
        assertEquals("MU5101", ((FlightInfoEntity) flights(list).getItem(0)).getFlightNo());
        assertTrue(server.lastBody("flight/getFlightList").contains("\"PEK\""));
        // Date strip and travel tip sit above the flights.
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_flights)).getHeaderViewsCount());
        assertTrue(text(list.getWindow().getDecorView(), R.id.tv_cabin_total).contains("3"));
        ListView rows = list.findViewById(R.id.lv_flights);
        // The ListView's adapter counts the two header rows, so position getHeaderViewsCount() is
        // the first flight's row. Building it standalone checks that its text is bound with no
        // unfilled field.
        String flight = text(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), R.id.tv_flight_info);
        assertTrue(flight, flight.contains("MU5101") && !flight.contains("null"));
    }

    @Test
    public void priceSortTogglesAndFiltersKeepTheSearchKey() {
        FlightQueryListActivity list = FlightSteps.searchOneWay();

        // The first flight before sorting is kept, so the wait below can tell when the sorted
        // answer has replaced the list.
        Object shown = flights(list).getItem(0);
        click(list.findViewById(R.id.ll_price));
        // Waits for the sorted answer to be shown, not only for its request to reach the stand-in.
        waitUntil(() -> flights(list).getCount() == 3 && flights(list).getItem(0) != shown);
        // The first price tap asks for sort 4 and puts CA1858 first; the second tap asks for sort
        // 5.
        assertTrue(server.lastBody("flight/filtFlights").contains("\"Sort\":4"));
        assertTrue(server.lastBody("flight/filtFlights").contains("\"SearchKey\":\"SK20261214SHAPEK\""));
        assertEquals("CA1858", ((FlightInfoEntity) flights(list).getItem(0)).getFlightNo());
        click(list.findViewById(R.id.ll_price));
        // Only the request is waited on here, because the checks that follow read requests, not
        // rows.
        waitUntil(() -> server.lastBody("flight/filtFlights").contains("\"Sort\":5"));

        click(list.findViewById(R.id.ll_screen));
        FlightFilterConditionDialog dialog = shown(FlightFilterConditionDialog.class);
        RecyclerView values = dialog.findViewById(R.id.rv_menu_value);
        // The value at position 2 of the dialog's value list becomes SelectedValues CA in the
        // filter request.
        click(values.findViewHolderForAdapterPosition(2).itemView);
        click(dialog.findViewById(R.id.tv_sure));
        waitUntil(() -> server.lastBody("flight/filtFlights").contains("\"SelectedValues\":[\"CA\"]"));
        // The sort chosen before filtering goes with the filter request, still 5.
        assertTrue(server.lastBody("flight/filtFlights").contains("\"Sort\":5"));
    }
}
