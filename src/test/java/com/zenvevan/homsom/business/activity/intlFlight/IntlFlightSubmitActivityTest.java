/*
 * Tests the submit screen for a booked international round trip in both of its modes. The test
 * reaches the screen through the shared fares and booking steps, confirms the order, and checks
 * what the success screen receives. It then builds the screen again from the same intent with the
 * pay-on-submission flag set, and checks that confirming leads to payment instead. The private
 * confirm helper holds the submit, confirm and wait steps that both modes share.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.widget.AlertDialog;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;
import com.zenvevan.homsom.business.activity.SuccessActivity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightSubmitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming the saved order leads to the success page, or to payment where the order is
 * paid on submission.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightSubmitActivityTest {

    @Test
    public void confirmedOrderGoesToSuccessOrToPayment() {
        IntlFlightBookActivity book = IntlFlightSteps.openBooking(IntlFlightSteps.openFares());
        click(book.findViewById(R.id.tv_next));
        // Next does not start the submit screen at once, so the test waits until a started
        // activity is queued before opening it.
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        IntlFlightSubmitActivity submit = openNext(book, IntlFlightSubmitActivity.class);
        // Without pay-on-submission, the button shows the plain submit text.
        assertEquals(submit.getString(R.string.submit_order), text(submit.getWindow().getDecorView(), R.id.tv_submit));

        BookSuccessBean success = confirm(submit, SuccessActivity.class);
        assertEquals("{\"OrderIDs\":[\"IO20261214001\"]}", server.lastBody("intlflight/confirmIntlOrder"));
        assertEquals("IO20261214001", success.getOrderID());
        // The round trip gives the success order two routes.
        assertEquals(2, success.getRouteList().size());
        assertEquals("张伟", success.getName());

        // The same order where the company lets it be paid on submission.
        IntlFlightSubmitBean bean = JSONTools.jsonToBean(submit.getIntent().getStringExtra("intlFlightSubmitInfo"), IntlFlightSubmitBean.class);
        bean.setAllowPayAndSubmit(true);
        // Copies the first screen's intent and replaces only the submit information, so the two
        // runs differ only in the flag.
        IntlFlightSubmitActivity payFirst = Robolectric.buildActivity(IntlFlightSubmitActivity.class,
                new Intent(submit.getIntent()).putExtra("intlFlightSubmitInfo", JSONTools.objectToJson(bean))).setup().get();
        assertEquals(payFirst.getString(R.string.submit_and_pay), text(payFirst.getWindow().getDecorView(), R.id.tv_submit));
        // Payment receives the order total of 2930, matched exactly.
        assertEquals(2930, confirm(payFirst, WXPayEntryActivity.class).getTotalPrice(), 0);
    }

    /**
     * Submits the order, confirms the question and returns the order handed to the next screen,
     * which must be of that type.
     */
    private static BookSuccessBean confirm(IntlFlightSubmitActivity submit, Class<?> next) {
        click(submit.findViewById(R.id.tv_submit));
        click(shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right));
        // Waits until the submit screen is finishing, which happens only after the confirm answer
        // has been handled, so the next started intent can be read.
        waitUntil(submit::isFinishing);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Both the success screen and payment receive the order as a BookSuccessBean under
        // bookSuccess.
        return (BookSuccessBean) intent.getSerializableExtra("bookSuccess");
    }
}
