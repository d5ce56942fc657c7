/*
 * Walks the shared booking steps to the confirmation screen, opens the first passenger's details,
 * then submits the order. It checks the requests the test server recorded and the success page
 * that follows. The submit button shows the plain submit text here, unlike the pay-type path in
 * the payment test.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.activity.SuccessActivity;
import com.zenvevan.homsom.business.activity.user.OrderPassengerDetailsActivity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming a company-paid flight order submits it and opens the booking success page;
 * a passenger row shows the passenger's details.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSubmitActivityTest {

    @Test
    public void submittingTheOrderOpensTheSuccessPage() {
        FlightSubmitActivity submit = FlightSteps.confirm(FlightSteps.openBooking());
        assertEquals(submit.getString(R.string.submit_order), text(submit.getWindow().getDecorView(), R.id.tv_submit));

        // The credential number shown on the passenger page is the one the repeat-booking check
        // must carry later.
        click(row(submit.findViewById(R.id.rv_passenger), 0).findViewById(R.id.ll_container));
        OrderPassengerDetailsActivity passenger = openNext(submit, OrderPassengerDetailsActivity.class);
        assertEquals("310104198506123017", text(passenger.getWindow().getDecorView(), R.id.tv_credential_no));

        click(submit.findViewById(R.id.tv_submit));
        // Submitting first asks for confirmation, and the AlertDialog's right button goes ahead.
        click(shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right));
        waitUntil(submit::isFinishing);
        // The repeat-booking check carries the passenger's credential number. The booking body
        // must equal exactly the JSON the screen was started with in its orderParams extra.
        assertTrue(server.lastBody("flight/checkRepeatBooking").contains("\"CredentialNo\":\"310104198506123017\""));
        assertEquals(submit.getIntent().getStringExtra("orderParams"), server.lastBody("flight/submitBooking"));
        // The success page receives a BookSuccessBean holding the order id and the booked
        // passenger's name.
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        BookSuccessBean bean = (BookSuccessBean) success.getSerializableExtra("bookSuccess");
        assertEquals("F2612140001", bean.getOrderID());
        assertEquals("张伟", bean.getName());
    }
}
