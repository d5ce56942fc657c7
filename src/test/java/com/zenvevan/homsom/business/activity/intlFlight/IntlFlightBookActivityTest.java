/*
 * Tests the international flight booking screen opened from the fares with IntlFlightSteps, and
 * the certificate expiry check behind it. The first test books one adult, reads the duplicate
 * check and the saved order on the test server, then reads the submit intent. The second test
 * stores two travellers in Hawk before the booking opens and checks the warning that holds back
 * the save. The last test calls judgeCertificateExpired on order parameters built directly,
 * without any screen, to pin down the half-year bound.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.widget.AlertDialog;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightSubmitBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightOrderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;

import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking the chosen fare for the traveller picked on the search screen, and the check of
 * certificates that expire before or soon after departure.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightBookActivityTest {

    @Test
    public void bookingSavesTheOrderAndOpensItsConfirmation() {
        IntlFlightBookActivity book = IntlFlightSteps.openBooking(IntlFlightSteps.openFares());
        // One adult: fare 2200 + tax 650 + service 80.
        assertEquals("2930", text(book.getWindow().getDecorView(), R.id.tv_total_price).replace("￥", ""));

        click(book.findViewById(R.id.tv_next));
        // Once the next screen has started, both the duplicate check and the save have been sent,
        // so one wait covers reading both bodies.
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        assertTrue(server.lastBody("intlflight/checkOrderRepeat").contains("\"SelectedFareInfoID\":\"FARE-MU523-Y\""));
        String order = server.lastBody("intlflight/saveIntlOrder");
        // The order lists both legs' segment IDs in order, pays with type 1 and has the same total
        // of 2930 that the screen shows.
        assertTrue(order, order.contains("\"SelectedSegmentIDs\":[\"SEG-MU523\",\"SEG-NH920\"]")
                && order.contains("\"PayType\":1") && order.contains("\"TotalPrice\":2930") && order.contains("\"Name\":\"张伟\""));

        Intent submit = shadowOf(book).getNextStartedActivity();
        assertEquals(IntlFlightSubmitActivity.class.getName(), submit.getComponent().getClassName());
        IntlFlightSubmitBean bean = JSONTools.jsonToBean(submit.getStringExtra("intlFlightSubmitInfo"), IntlFlightSubmitBean.class);
        // The submit info travels as JSON text and is parsed back, and the booking closes once it
        // has handed over.
        assertEquals("[IO20261214001]", bean.getOrderIDs().toString());
        assertTrue(book.isFinishing());
    }

    @Test
    public void certificatesExpiringSoonAreNamedAndBookingGoesOnWhenConfirmed() {
        IntlFlightQueryDetailsActivity fares = IntlFlightSteps.openFares();
        // The travellers chosen on the search screen: one passport runs out 100 days after
        // departure, the other in over a year.
        Hawk.put("BeforeTravelerList", Arrays.asList(traveler("李娜", LocalDate.now().plusDays(101)),
                traveler("王强", LocalDate.now().plusDays(400))));
        IntlFlightBookActivity book = IntlFlightSteps.openBooking(fares);

        long saved = sent("intlflight/saveIntlOrder");
        click(book.findViewById(R.id.tv_next));
        // The warning shows at once, and the unchanged save count below confirms that nothing has
        // been saved yet.
        AlertDialog alert = shown(AlertDialog.class);
        String info = text(alert.getWindow().getDecorView(), com.lib.app.core.R.id.tv_content);
        // The passport 100 days past departure falls inside the half-year window and is named; the
        // one valid for over a year is not.
        assertTrue(info, info.contains("李娜") && !info.contains("王强"));
        assertEquals(saved, sent("intlflight/saveIntlOrder"));
        // Confirming the warning goes on with the booking.
        click(alert.findViewById(com.lib.app.core.R.id.tv_right));
        waitUntil(() -> sent("intlflight/saveIntlOrder") == saved + 1);
        // The saved order still carries the traveller whose passport was not flagged.
        assertTrue(server.lastBody("intlflight/saveIntlOrder").contains("\"Name\":\"王强\""));
    }

    @Test
    public void certificateCheckCountsHalfAYearFromDeparture() {
        // Departure is 30 days out, so every date below is judged only by its distance from
        // departure.
        LocalDate departure = LocalDate.now().plusDays(30);
        QueryIntlBean query = new QueryIntlBean(0, Collections.singletonList(new QuerySegmentBaseBean(1,
                departure.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                IntlFlightSteps.city("SHA", "上海", 1), IntlFlightSteps.city("TYO", "东京", 2))));
        IntlFlightOrderParams order = new IntlFlightOrderParams(query, false);
        TravelerEntity idCard = traveler("张伟", departure);
        // Changing the type from the helper's 2 to 1 keeps this traveller out of the result, even
        // though the date equals departure day.
        idCard.getCredential().setCredentialType(1);
        order.setPassengers(Arrays.asList(traveler("过期", departure.minusDays(1)), traveler("当天", departure),
                traveler("半年", departure.plusDays(180)), traveler("半年后", departure.plusDays(181)), idCard), null);

        // Worked bounds: one day before departure, departure day itself and 180 days after are all
        // flagged, 181 days after is the first date that passes, and the type 1 credential is
        // never flagged.
        assertEquals(Arrays.asList("过期", "当天", "半年"), order.judgeCertificateExpired());
    }

    /**
     * A traveller with a passport valid until that day.
     */
    private static TravelerEntity traveler(String name, LocalDate effective) {
        // Every traveller shares the same fields except the name, which also forms the ID, and the
        // effective date, which LocalDate.toString writes as yyyy-MM-dd.
        return JSONTools.jsonToBean("{\"ID\":\"E-" + name + "\",\"UpType\":1,\"Name\":\"" + name + "\",\"FirstName\":\"NA\","
                + "\"LastName\":\"LI\",\"Gender\":false,\"Birthday\":\"1990-03-08\",\"Mobile\":\"13900139000\","
                + "\"Nation\":{\"Code\":\"CN\",\"Name\":\"中国\"},\"Credential\":{\"CredentialType\":2,"
                + "\"CredentialName\":\"护照\",\"CredentialNo\":\"E12345678\",\"EffectiveDate\":\"" + effective + "\"}}",
                TravelerEntity.class);
    }
}
