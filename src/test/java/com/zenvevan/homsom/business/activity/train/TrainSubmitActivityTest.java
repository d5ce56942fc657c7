/*
 * Books through TrainSteps up to the submit screen, taps submit, confirms the alert and inspects
 * the next started intent. With the default booking answer the button reads submit order, and the
 * order goes to SuccessActivity with the saved order id. With the booking answer's PayTypes
 * replaced by a single 2, the button reads submit and pay, and the saved order opens
 * WXPayEntryActivity with business type, order id and total price. The self-paid test calls
 * data.copy() before AppTestUtil.changeAnswer edits the answer.
 */
package com.zenvevan.homsom.business.activity.train;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.SuccessActivity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Submitting a train order saves it and shows the success page, or the payment screen
 * when the traveler pays himself and no approval is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainSubmitActivityTest {

    /**
     * Used only by the test that calls data.copy(), which it does before changing an answer.
     */
    @Rule
    public DataCopy data = new DataCopy();

    @Test
    public void companyPaidOrderIsSavedAndSucceeds() {
        TrainSubmitActivity submit = TrainSteps.openSubmit(TrainSteps.openBook());
        assertEquals(submit.getString(R.string.submit_order), text(submit.getWindow().getDecorView(), R.id.tv_submit));

        // The started intent's component shows which screen follows the save.
        Intent next = submitAndConfirm(submit);
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        BookSuccessBean success = (BookSuccessBean) next.getSerializableExtra("bookSuccess");
        assertEquals("T2026121400001", success.getOrderID());
        String body = TestHSApplication.server.lastBody("train/saveOrder");
        // The saved order names the booked train and the traveler.
        assertTrue(body, body.contains("G7002") && body.contains("张伟"));
        assertTrue(submit.isFinishing());
    }

    @Test
    public void selfPaidOrderGoesToPayment() throws Exception {
        data.copy();
        // Replaces PayTypes in the booking init answer before any screen opens, so the booking
        // screen reads the changed answer.
        AppTestUtil.changeAnswer("train/getTrainBookInitInfo", answer -> {
            JsonArray personal = new JsonArray();
            personal.add(2);
            answer.getAsJsonObject("ResultData").add("PayTypes", personal);
        });
        TrainSubmitActivity submit = TrainSteps.openSubmit(TrainSteps.openBook());
        assertEquals(submit.getString(R.string.submit_and_pay), text(submit.getWindow().getDecorView(), R.id.tv_submit));

        Intent next = submitAndConfirm(submit);
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("businessType", 0));
        assertEquals("T2026121400001", next.getStringExtra("orderID"));
        // The total price is a double extra, so it is compared with a 0.001 tolerance.
        assertEquals(149.5, next.getDoubleExtra("totalPrice", 0), 0.001);
    }

    /**
     * Taps submit, confirms, and returns the screen the saved order opened.
     */
    private static Intent submitAndConfirm(TrainSubmitActivity submit) {
        tap(submit.findViewById(R.id.tv_submit));
        shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right).performClick();
        // Waiting on isFinishing makes sure the save answer was handled before the started
        // activity is read; getNextStartedActivity also removes it from the queue.
        waitUntil(submit::isFinishing);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
