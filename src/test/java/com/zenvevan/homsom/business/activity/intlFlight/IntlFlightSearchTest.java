/*
 * Tests the international searches started from the flight query screen. The round-trip test
 * follows one search through two list screens. The first request carries both legs and asks for
 * segment 1. Picking a flight reopens the list for segment 2 with that choice, and picking again
 * opens the fares screen with both choices stored in Hawk under IntlFlightQueryInfo. The
 * multi-city test stores two legs in Hawk under QueryMulti before the query screen is built,
 * searches from the multi-city tab, and checks that the first list request carries every leg.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.flight.FlightQueryActivity;
import com.zenvevan.homsom.business.activity.flight.fragment.IntlMultiFragment;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.city;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.flights;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.opened;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.pick;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.openFlightQuery;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An international round trip is searched leg by leg, the list reopening itself for the
 * return leg, and the fares open after the last leg; a multi-city trip is searched with all its
 * legs.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightSearchTest {

    @Test
    public void roundTripListsEachLegThenOpensTheFares() {
        IntlFlightQueryListActivity go = IntlFlightSteps.searchRoundTrip();

        assertEquals(3, flights(go).getCount());
        String body = server.lastBody("intlflight/list");
        // The request lists both legs by their airport codes. The body is the failure message, so
        // a mismatch shows the whole request.
        assertTrue(body, body.contains("{\"DepartureTime\":\"") && body.contains("\"DepartureAirportCode\":\"SHA\",\"ArrivalAirPortCode\":\"TYO\""));
        assertTrue(body, body.contains("\"DepartureAirportCode\":\"TYO\",\"ArrivalAirPortCode\":\"SHA\""));
        // Segment index 1 asks for the first leg's flights, even though both legs are sent.
        assertTrue(body, body.contains("\"RequestSegmentIndex\":1"));
        // tv_index shows which leg this list is for.
        assertEquals("1", text(go.getWindow().getDecorView(), R.id.tv_index));

        pick(go, 0);
        // Picking a flight opens a new list screen rather than refreshing this one; opened waits
        // for that screen's flights.
        IntlFlightQueryListActivity back = opened(openNext(go, IntlFlightQueryListActivity.class));
        body = server.lastBody("intlflight/list");
        // The second request asks for leg 2 and carries the flight picked for leg 1.
        assertTrue(body, body.contains("\"RequestSegmentIndex\":2") && body.contains("\"SelectedSegmentIDs\":[\"SEG-MU523\"]"));
        assertEquals("2", text(back.getWindow().getDecorView(), R.id.tv_index));

        // Row 1 of the return list is the flight with segment ID SEG-NH920, as the stored IDs
        // below show.
        pick(back, 1);
        openNext(back, IntlFlightQueryDetailsActivity.class);
        QueryIntlBean query = Hawk.get("IntlFlightQueryInfo");
        // A round trip stores segment type 1; the multi-city test expects 2.
        assertEquals(1, query.getSegmentType());
        assertEquals("[SEG-MU523, SEG-NH920]", query.getSelectedSegmentIDs().toString());
    }

    @Test
    public void multiCityTripSearchesItsFirstLegWithEveryLeg() {
        // One day in milliseconds, so the legs leave one and four days after now and stay in the
        // future.
        long day = 86_400_000L;
        // Stored before the query screen is opened, so the multi-city tab starts with these two
        // legs.
        Hawk.put("QueryMulti", Arrays.asList(
                new QuerySegmentBaseBean(1, System.currentTimeMillis() + day, city("SHA", "上海", 1), city("TYO", "东京", 2)),
                new QuerySegmentBaseBean(2, System.currentTimeMillis() + 4 * day, city("TYO", "东京", 2), city("SEL", "首尔", 2))));
        FlightQueryActivity query = (FlightQueryActivity) openFlightQuery().getActivity();
        ((TabLayout) query.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        // Finds the multi-city fragment by type among the activity's fragments; get() throws if
        // selecting the tab did not add it.
        IntlMultiFragment multi = (IntlMultiFragment) query.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntlMultiFragment).findFirst().get();
        RecyclerView quick = multi.getView().findViewById(R.id.rv_quick_traveler);
        // Waits for the cabin text and for more than one quick traveller row, the same readiness
        // check searchRoundTrip makes before a traveller can be picked.
        waitUntil(() -> !text(multi.getView(), R.id.tv_cabin_domestic).isEmpty() && quick.getAdapter().getItemCount() > 1);
        // Picks the first traveller, which the request below expects to be sent as an adult count
        // of 1.
        click(row(quick, 0));
        click(multi.getView().findViewById(R.id.tv_search));

        IntlFlightQueryListActivity list = opened(openNext(query, IntlFlightQueryListActivity.class));
        String body = server.lastBody("intlflight/list");
        assertTrue(body, body.contains("\"DepartureAirportCode\":\"SHA\",\"ArrivalAirPortCode\":\"TYO\"")
                && body.contains("\"DepartureAirportCode\":\"TYO\",\"ArrivalAirPortCode\":\"SEL\"")
                && body.contains("\"AdultCount\":1"));
        assertEquals(2, Hawk.<QueryIntlBean>get("IntlFlightQueryInfo").getSegmentType());
        // The price column title uses the multi-city with-tax string.
        assertEquals(list.getString(R.string.multi_path_included_tax), text(list.getWindow().getDecorView(), R.id.tv_price_title));
    }
}
