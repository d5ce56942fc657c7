/*
 * Takes a rate through booking to the submit screen with the booking test's helpers, then submits
 * and follows where the app goes next. Both tests confirm the submit dialog and wait for an
 * activity started from the application, which is where the next screen's intent appears. The
 * second test first changes the approval check's answer, so data.copy must come before
 * changeAnswer and before any screen opens.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.SuccessActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The submit screen saves the booked order; an order waiting for approval goes to the
 * success page, one paid personally without approval to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSubmitActivityTest {

    @Rule
    public DataCopy data = new DataCopy();

    @Test
    public void submitSavesTheOrderAndShowsTheSuccessPage() throws Exception {
        HotelBookActivity book = HotelBookActivityTest.bookFirstRate();
        HotelSubmitActivity submit = HotelBookActivityTest.toSubmit(book);
        assertEquals("上海外滩华尔道夫酒店", text(submit.getWindow().getDecorView(), R.id.tv_hotel_name));

        // Counted before submitting, so the wait below sees the save that this tap causes.
        long saved = sent("hotel/saveOrder");
        tap(submit.findViewById(R.id.tv_submit));
        // Submitting asks for confirmation first, and its right button goes ahead.
        tap(shown(AlertDialog.class).findViewById(R.id.tv_right));
        waitUntil(() -> sent("hotel/saveOrder") > saved);
        // The next screen is started from the application rather than from the submit activity, so
        // the application's queue is the one polled.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        JSONObject order = new JSONObject(TestHSApplication.server.lastBody("hotel/saveOrder"));
        assertEquals("20:00", order.getString("ArrivalTime"));
    }

    @Test
    public void personalPaymentWithoutApprovalGoesToPay() throws Exception {
        data.copy();
        // Edits the JSON answer for hotel/checkVetting in place; only the IsNeedVetting flag under
        // ResultData changes, and it becomes false.
        changeAnswer("hotel/checkVetting", answer -> answer.getAsJsonObject("ResultData").addProperty("IsNeedVetting", false));
        HotelSubmitActivity submit = HotelBookActivityTest.toSubmit(HotelBookActivityTest.bookFirstRate());

        tap(submit.findViewById(R.id.tv_submit));
        tap(shown(AlertDialog.class).findViewById(R.id.tv_right));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The payment screen receives the saved order's ID and its total of 1410, compared within
        // 0.001.
        assertEquals("HO20261214001", pay.getStringExtra("orderID"));
        assertEquals(1410.0, pay.getDoubleExtra("totalPrice", 0), 0.001);
    }
}
