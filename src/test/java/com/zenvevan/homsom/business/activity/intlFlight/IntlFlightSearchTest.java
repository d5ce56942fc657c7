package com.zenvevan.homsom.business.activity.intlFlight;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.flights;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.opened;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.pick;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 31: an international round trip is searched leg by leg, the list reopening itself for the
 * return leg, and the fares open after the last leg.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightSearchTest {

    @Test
    public void roundTripListsEachLegThenOpensTheFares() {
        IntlFlightQueryListActivity go = IntlFlightSteps.searchRoundTrip();

        assertEquals(3, flights(go).getCount());
        String body = server.lastBody("intlflight/list");
        assertTrue(body, body.contains("{\"DepartureTime\":\"") && body.contains("\"DepartureAirportCode\":\"SHA\",\"ArrivalAirPortCode\":\"TYO\""));
        assertTrue(body, body.contains("\"DepartureAirportCode\":\"TYO\",\"ArrivalAirPortCode\":\"SHA\""));
        assertTrue(body, body.contains("\"RequestSegmentIndex\":1"));
        assertEquals("1", text(go.getWindow().getDecorView(), R.id.tv_index));

        pick(go, 0);
        IntlFlightQueryListActivity back = opened(openNext(go, IntlFlightQueryListActivity.class));
        body = server.lastBody("intlflight/list");
        assertTrue(body, body.contains("\"RequestSegmentIndex\":2") && body.contains("\"SelectedSegmentIDs\":[\"SEG-MU523\"]"));
        assertEquals("2", text(back.getWindow().getDecorView(), R.id.tv_index));

        pick(back, 1);
        openNext(back, IntlFlightQueryDetailsActivity.class);
        QueryIntlBean query = Hawk.get("IntlFlightQueryInfo");
        assertEquals(1, query.getSegmentType());
        assertEquals("[SEG-MU523, SEG-NH920]", query.getSelectedSegmentIDs().toString());
    }
}
