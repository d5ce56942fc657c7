/*
 * Covers the refund order list opened from the me tab, the refund details it leads to, and details
 * opened directly through the router as approver or booker. Cancels and decisions are checked by
 * counting requests before the tap, waiting for the reloads, then reading the last request body.
 * One test changes the refund-details answer into a failure, calling data.copy() before
 * changeAnswer, to show where the title comes from when the details never load.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil.DataCopy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.decide;
import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight refund orders of the "me" tab and the details of one refund.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightRefundOrderListActivityTest {

    /**
     * A test that changes a server answer calls data.copy() first.
     */
    @Rule
    public DataCopy data = new DataCopy();

    /**
     * Opens the refund details the route opens, and waits until they have loaded.
     */
    private static FlightRefundOrderDetailsActivity openDetails(Intent intent) {
        // The router only starts the activity, so the intent is built into it here; rl_container
        // shows once the details have loaded.
        FlightRefundOrderDetailsActivity details = Robolectric.buildActivity(FlightRefundOrderDetailsActivity.class, intent).setup().get();
        waitUntil(() -> details.findViewById(R.id.rl_container).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void refundOrdersOpenTheirDetailsWhereARefundIsCancelled() {
        // Type 13 picks the refund orders entry of the menu.
        FlightRefundOrderListActivity list = FlightOrderSteps.openOrders(13, FlightRefundOrderListActivity.class, R.id.rv_flight_refund_order);
        RecyclerView refunds = list.findViewById(R.id.rv_flight_refund_order);
        // The refund waiting for approval can be cancelled; the finished one shows its amount.
        assertEquals(View.VISIBLE, row(refunds, 0).findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, row(refunds, 1).findViewById(R.id.tv_cancel).getVisibility());
        // Row 1's total shows as ￥1046, without decimals.
        assertEquals("￥1046", ((TextView) row(refunds, 1).findViewById(R.id.tv_total_price)).getText().toString());

        tap(row(refunds, 0).findViewById(R.id.ll_container));
        FlightRefundOrderDetailsActivity details = openDetails(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The details request names row 0's refund under the key ID.
        assertEquals("{\"ID\":\"R202612140003\"}", server.lastBody("flight/getRefundOrderDetail"));
        assertEquals(details.getString(R.string.refund_order_details_business), ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // Opened from the list, the details show the booker view with no approval buttons.
        assertEquals(View.GONE, details.findViewById(R.id.ll_vetting_btn).getVisibility());

        // A cancel reloads the details and the list behind them.
        long lists = sent("flight/getRefundOrderList/v2");
        // Both counts are read before cancelling, because the wait needs both the details and the
        // list behind them to reload.
        long loads = sent("flight/getRefundOrderDetail");
        tap(details.findViewById(R.id.tv_cancel_order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitUntil(() -> sent("flight/getRefundOrderDetail") > loads && sent("flight/getRefundOrderList/v2") > lists);
        // The cancel request uses the lower-case key id, unlike the details request's ID.
        assertEquals("{\"id\":\"R202612140003\"}", server.lastBody("flight/cancelRefundOrder"));
    }

    @Test
    public void approverDecidesOnARefundAndTheRouteNamesItsTravelType() throws IOException {
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        // From type 1 opens the approver view; the third argument is the travel type handed to the
        // screen, 0 here and 1 further down.
        ARouterCenter.toFlightRefundDetails(1, "R202612140003", 0);
        FlightRefundOrderDetailsActivity details = openDetails(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.GONE, details.findViewById(R.id.ll_order_btn).getVisibility());
        // decide taps reject, enters the remark and waits for the details to reload.
        // VettingContent 0 marks the rejection, and BusinessType 11 is the refund's, where the
        // flight order used 2.
        decide(details.findViewById(R.id.tv_vetting_reject), "请改签", "flight/getRefundOrderDetail");
        assertEquals("{\"ID\":\"R202612140003\",\"InstanceID\":\"6021\",\"TemplateNodeID\":\"41\",\"VettingContent\":0,"
                + "\"VettingMemo\":\"请改签\",\"BusinessType\":11}", server.lastBody("vetting/vettingHandleOrder"));

        // Before (or without) the details, the title names the travel type the route was given.
        data.copy();
        // The details answer is made to fail, so the title can only come from the travel type the
        // route passed.
        changeAnswer("flight/getRefundOrderDetail", answer -> {
            answer.addProperty("IsSuccess", false);
            answer.addProperty("ErrMsg", "退票单不存在");
        });
        ARouterCenter.toFlightRefundDetails(0, "R202612140003", 1);
        FlightRefundOrderDetailsActivity unloaded = Robolectric.buildActivity(FlightRefundOrderDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The error message reaching a toast shows the load has finished and failed.
        waitUntil(() -> "退票单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Travel type 1 gives the private refund title.
        assertEquals(unloaded.getString(R.string.refund_order_details_private), ((TextView) unloaded.findViewById(R.id.tv_title)).getText().toString());
    }
}
