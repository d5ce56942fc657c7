/*
 * Checks the fares screen reached through IntlFlightSteps.openFares once both round-trip legs are
 * picked. One test walks the whole path. It reads the two fares and the two leg views, checks that
 * the fare request carried both chosen segment IDs, and opens the first fare's rule dialog and
 * waits for its text. It then books the second fare and checks that the chosen fare ID was written
 * to Hawk under IntlFlightQueryInfo.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.widget.dialog.flight.SignLaggagePriceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The fares of the chosen legs, a fare's baggage and change rules, and booking a fare.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightQueryDetailsActivityTest {

    @Test
    public void faresOfBothLegsShowTheirRulesAndBookOpensTheBookingScreen() {
        IntlFlightQueryDetailsActivity fares = IntlFlightSteps.openFares();
        RecyclerView list = fares.findViewById(R.id.rv_cabins);

        assertEquals(2, list.getAdapter().getItemCount());
        // The segment container holds one child view per chosen leg, so a round trip gives two.
        assertEquals(2, ((LinearLayout) fares.findViewById(R.id.ll_segment_container)).getChildCount());
        assertTrue(server.lastBody("intlflight/getCabinMorePrice").contains("\"SelectedSegmentIDs\":[\"SEG-MU523\",\"SEG-NH920\"]"));
        // The price text carries a currency sign, which is stripped so that only the number is
        // compared.
        assertEquals("2850", text(row(list, 0), R.id.tv_price).replace("￥", ""));

        click(row(list, 0).findViewById(R.id.ll_rule));
        // The rules show in a dialog once their answer has come (not as soon as the request has gone).
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SignLaggagePriceDialog);
        waitUntil(() -> text(shown(SignLaggagePriceDialog.class).getWindow().getDecorView(), R.id.tv_cabin_rule).startsWith("退票"));
        // The rule request names the fare of the tapped first row, FARE-MU523-Y.
        assertTrue(server.lastBody("intlflight/getIntlFlightCabinRule").contains("\"SelectedFareInfoID\":\"FARE-MU523-Y\""));
        // The baggage allowance is the fare's own.
        assertEquals("23KG*2件", text(shown(SignLaggagePriceDialog.class).getWindow().getDecorView(), R.id.tv_baggage));
        // Closes the rule dialog before the second row is booked.
        shown(SignLaggagePriceDialog.class).dismiss();

        click(row(list, 1).findViewById(R.id.tv_book));
        openNext(fares, IntlFlightBookActivity.class);
        // Booking row 1 stores that row's fare, FARE-MU523-C. This shows that the stored choice
        // follows the tapped row, not the first one.
        assertEquals("FARE-MU523-C", Hawk.<QueryIntlBean>get("IntlFlightQueryInfo").getSelectedFareInfoID());
    }
}
