/*
 * Tests the international flight order details, reached as the order list or the approval list
 * would reach them. The private open goes through ARouterCenter, takes the intent the application
 * received, and builds the activity in steps so that the title can be read before the order
 * arrives. The booker test cancels and then submits, and each action is followed by a reload
 * counted with sent. The approver test passes the order through decide and checks the approval
 * request the server received.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.widget.AlertDialog;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.zenvevan.homsom.AppTestUtil.decide;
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
 * An international flight order's details, cancelled or submitted and paid by its booker,
 * and passed by its approver.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightOrderDetailsActivityTest {

    /**
     * Opens the order's details as a row of the order list (fromType 0) or of the approvals
     * (fromType 1) does, and waits until the order has arrived.
     */
    private static IntlFlightOrderDetailsActivity open(int fromType) {
        ARouterCenter.toIntlFlightOrderDetails(fromType, "IO20261214001", 0);
        // The route starts the screen through the application, so its intent is read from the
        // application's queue and not from an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only created so far, so the title is read before the remaining lifecycle steps.
        ActivityController<IntlFlightOrderDetailsActivity> details = Robolectric.buildActivity(IntlFlightOrderDetailsActivity.class, intent).create();
        // Until the order arrives the title follows the travel type the row handed on.
        assertEquals(details.get().getString(R.string.order_details_business), text(details.get().getWindow().getDecorView(), R.id.tv_title));
        IntlFlightOrderDetailsActivity screen = details.start().resume().visible().get();
        // The container turns visible once the order is shown, which marks the details as loaded.
        waitUntil(() -> screen.findViewById(R.id.rl_container).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void bookerSeesTheOrderAndCancelsOrSubmitsAndPays() {
        IntlFlightOrderDetailsActivity details = open(0);

        // Type in the request body follows fromType: it is 0 here and 1 for the approver below.
        assertEquals("{\"ID\":\"IO20261214001\",\"Type\":0}", server.lastBody("intlflight/orderdetail"));
        assertTrue(text(details.getWindow().getDecorView(), R.id.tv_order_no).contains("IF2612140001"));
        // One route view for each of the order's two legs.
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.ll_flight_route)).getChildCount());
        // For the booker, cancel shows while the pay and approval buttons stay hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_to_pay).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_vetting_btn).getVisibility());
        // The number of loads so far; each action below must cause exactly one more load of the
        // details.
        long loads = sent("intlflight/orderdetail");

        click(details.findViewById(R.id.tv_cancel_order));
        click(shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right));
        // Cancelling reloads the details once, so the wait expects one more load.
        waitUntil(() -> sent("intlflight/orderdetail") == loads + 1);
        assertEquals("{\"OrderID\":\"IO20261214001\"}", server.lastBody("intlflight/cancelOrder"));

        click(details.findViewById(R.id.tv_submit_pay));
        click(shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right));
        // Submitting reloads the details a second time, which is why this wait expects loads + 2.
        waitUntil(() -> sent("intlflight/orderdetail") == loads + 2);
        assertEquals("{\"OrderIDs\":[\"IO20261214001\"]}", server.lastBody("intlflight/confirmIntlOrder"));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the order's total of 2930, compared exactly.
        assertEquals(2930, pay.getDoubleExtra("totalPrice", 0), 0);
    }

    @Test
    public void approverPassesTheOrderWithAComment() {
        IntlFlightOrderDetailsActivity details = open(1);
        assertEquals("{\"ID\":\"IO20261214001\",\"Type\":1}", server.lastBody("intlflight/orderdetail"));
        // The approver sees none of the booker's order buttons.
        assertEquals(View.GONE, details.findViewById(R.id.ll_order_btn).getVisibility());

        // decide gets the pass button, the comment and the path it waits on; the comment must come
        // back below as VettingMemo.
        decide(details.findViewById(R.id.tv_vetting_pass), "同意，注意控制住宿标准", "intlflight/orderdetail");
        // The approval request names the order, its approval instance and node, and carries the
        // comment as VettingMemo.
        assertEquals("{\"ID\":\"IO20261214001\",\"InstanceID\":\"VI-20261214-017\",\"TemplateNodeID\":\"TN-302\","
                + "\"VettingContent\":1,\"VettingMemo\":\"同意，注意控制住宿标准\",\"BusinessType\":3}", server.lastBody("vetting/vettingHandleOrder"));
    }
}
