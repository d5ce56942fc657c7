/*
 * Opens hotel order details the way the app's router does: ARouterCenter starts an intent, and the
 * activity is built from it. The tests then tap through the approval flow, payment, cancelling and
 * an approver's pass. openOrder picks the domestic or international order id and the fromType,
 * which sets whether the screen comes from the order list or the approvals. It waits until the
 * container shows. Request counts on the test server show which calls each action made.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.widget.approval.ApprovalFlowDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.decide;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hotel order's details, with its approval flow, payment, cancelling, and the
 * approver's decision.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderDetailsActivityTest {

    /**
     * Opens the domestic or international order as its route does from the order list (fromType
     * 0) or the approvals (fromType 1), and waits for it.
     */
    private static HotelOrderDetailsActivity openOrder(boolean international, int fromType) {
        // The route's intent is taken from the application's started activities and used to build
        // the screen, so its extras are exactly what the route put in.
        ARouterCenter.toHotelOrderDetails(international, fromType, international ? "IHO20261214001" : "HO20261214001", 0);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HotelOrderDetailsActivity details = Robolectric.buildActivity(HotelOrderDetailsActivity.class, route).setup().get();
        // Waits for the container so the asserts run on a loaded order.
        waitUntil(() -> details.findViewById(R.id.rl_container).isShown());
        return details;
    }

    @Test
    public void orderShowsItsApprovalPaysAndCancels() {
        HotelOrderDetailsActivity details = openOrder(false, 0);
        assertEquals("上海外滩华尔道夫酒店", text(details.getWindow().getDecorView(), R.id.tv_hotel_name));

        tap(details.findViewById(R.id.ll_vetting_container));
        // shown fails unless the flow dialog is up. It is dismissed before the pay tap.
        shown(ApprovalFlowDialog.class).dismiss();

        tap(details.findViewById(R.id.tv_to_pay));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The domestic order pays 1410.0 under business type 2, where the international one uses
        // 11.
        assertEquals(1410.0, pay.getDoubleExtra("totalPrice", 0), 0.001);
        assertEquals(2, pay.getIntExtra("businessType", 0));

        // Both counts are taken before cancelling. The test expects one cancel request and then a
        // fresh details request.
        long loads = sent("hotel/getOrderDetail");
        long cancels = sent("hotel/cancelOrder");
        tap(details.findViewById(R.id.tv_cancel_order));
        tap(shown(AlertDialog.class).findViewById(R.id.tv_right));
        // The cancelled order is loaded again.
        waitUntil(() -> sent("hotel/getOrderDetail") > loads);
        assertEquals(cancels + 1, sent("hotel/cancelOrder"));
    }

    @Test
    public void approverPassesTheOrderWithARemark() throws Exception {
        HotelOrderDetailsActivity details = openOrder(false, 1);
        // decide is given the pass button, the remark, and the request path whose body is checked
        // next.
        decide(details.findViewById(R.id.tv_vetting_pass), "同意", "vetting/vettingHandleOrder");
        JSONObject body = new JSONObject(TestHSApplication.server.lastBody("vetting/vettingHandleOrder"));
        // The body carries 1 as the decision and 4 as the business type, along with the typed
        // remark.
        assertEquals(1, body.getInt("VettingContent"));
        assertEquals("同意", body.getString("VettingMemo"));
        assertEquals(4, body.getInt("BusinessType"));
    }

    @Test
    public void internationalOrderIsPaidAsInternational() {
        HotelOrderDetailsActivity details = openOrder(true, 0);
        tap(details.findViewById(R.id.tv_to_pay));
        // The international order sends business type 11 instead of the domestic 2.
        assertEquals(11, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("businessType", 0));
    }
}
