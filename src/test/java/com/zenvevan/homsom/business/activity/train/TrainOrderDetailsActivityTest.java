/*
 * Opens a train order's details through TrainSteps and checks the buttons shown, the extras given
 * to the pay screen, cancelling, and an approver's decision. Order 0 opens as an ordinary order
 * showing the order buttons. Order 1 opens as an approval, which shows the approval buttons and
 * hides the order buttons. Both cancelling and approving load the details again, so each test
 * waits for one more details request before reading what the server received.
 */
package com.zenvevan.homsom.business.activity.train;

import android.content.Intent;
import android.view.View;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;
import com.zenvevan.homsom.app.TestHSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.decide;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The train order's details, opened through the order-details route, with payment,
 * cancelling, and approving when opened from an approval.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderDetailsActivityTest {

    @Test
    public void detailsOfferPaymentAndCancel() {
        TrainOrderDetailsActivity details = TrainSteps.openOrderDetails(0);
        View page = details.getWindow().getDecorView();
        assertEquals("已出票", text(page, R.id.tv_order_state));
        assertEquals("G7002", text(page, R.id.tv_train_code));
        // Without an approval, the approval buttons are hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_vetting_btn).getVisibility());

        tap(details.findViewById(R.id.tv_to_pay));
        // The pay tap starts the pay screen, which is read from the application's started
        // activities together with its business type, order id and total.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(10, pay.getIntExtra("businessType", 0));
        assertEquals("T2026121400001", pay.getStringExtra("orderID"));
        assertEquals(149.5, pay.getDoubleExtra("totalPrice", 0), 0.001);

        // The details request count before cancelling, so the reload is counted as exactly one
        // more request.
        long loads = sent("train/getTrainOrderDetail");
        tap(details.findViewById(R.id.tv_cancel_order));
        shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right).performClick();
        // A cancelled order is loaded again.
        waitUntil(() -> sent("train/getTrainOrderDetail") == loads + 1);
        // The cancel body holds only the order id.
        assertEquals("{\"orderID\":\"T2026121400001\"}", TestHSApplication.server.lastBody("train/cancelOrder"));
    }

    @Test
    public void approverPassesTheOrder() {
        TrainOrderDetailsActivity details = TrainSteps.openOrderDetails(1);
        // When opened from an approval, the approval buttons show and the order buttons are
        // hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_vetting_btn).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_order_btn).getVisibility());

        // A handled order is loaded again.
        decide(details.findViewById(R.id.tv_vetting_pass), "同意", "train/getTrainOrderDetail");
        // decide has tapped pass with its memo and waited for the reload. The approval body must
        // carry the instance, the node, pass as content 1, the memo and business type 9.
        String body = TestHSApplication.server.lastBody("vetting/vettingHandleOrder");
        assertTrue(body, body.contains("\"InstanceID\":\"I3001\"") && body.contains("\"TemplateNodeID\":\"N2001\"")
                && body.contains("\"VettingContent\":1") && body.contains("\"VettingMemo\":\"同意\"")
                && body.contains("\"BusinessType\":9"));
    }
}
