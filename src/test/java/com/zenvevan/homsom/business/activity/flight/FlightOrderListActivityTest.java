/*
 * Drives the flight order list in Robolectric against the app's test server.
 * FlightOrderSteps.openOrders reaches the list through the "me" tab's menu entry of type 11. Each
 * test then taps rows, dialogs, tabs or the name box, and checks either the intents the list
 * starts or the request bodies the server recorded. Answers arrive asynchronously, so a step that
 * triggers a request first counts what was sent to that endpoint, then waits for the count to grow
 * before reading lastBody.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight order list of the "me" tab: its rows open, cancel or pay an order, and its
 * tabs ask for the orders of their status.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderListActivityTest {

    @Test
    public void ordersOpenCancelAndFilterByStatus() {
        // openOrders returns only once the adapter holds at least one order, so the size check
        // below reads the loaded first page, not an empty list.
        FlightOrderListActivity list = FlightOrderSteps.openOrders(11, FlightOrderListActivity.class, R.id.rv_flight_order);
        RecyclerView orders = list.findViewById(R.id.rv_flight_order);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size());
        String query = server.lastBody("flight/getOrderList/v2");
        // The query is passed as the assertion message so that a failure shows the whole body.
        // Status 0 is the opening tab's filter, set against the status 3 of the complete tab
        // further down.
        assertTrue(query, query.contains("\"PageIndex\":1,\"PageSize\":30,\"TravelType\":0,\"Status\":0"));

        // One date header for the two orders of today, another for the older one; the change
        // order is tagged.
        assertEquals(View.VISIBLE, row(orders, 0).findViewById(R.id.ll_book_date).getVisibility());
        assertEquals(View.GONE, row(orders, 1).findViewById(R.id.ll_book_date).getVisibility());
        assertEquals(View.VISIBLE, row(orders, 2).findViewById(R.id.ll_book_date).getVisibility());
        // Row 1 is the change order, and its cancel button is hidden.
        assertEquals(View.GONE, row(orders, 1).findViewById(R.id.tv_cancel).getVisibility());

        // The row container starts the details screen with the order ID and fromType 0, the
        // booker's side, as FlightOrderSteps.openOrderDetails also uses.
        tap(row(orders, 0).findViewById(R.id.ll_container));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlightOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("F202612140021", details.getStringExtra("orderID"));
        assertEquals(0, details.getIntExtra("fromType", -1));

        // getNextStartedActivity takes started intents in turn, so this returns the pay screen's
        // intent rather than the details intent read above.
        tap(row(orders, 0).findViewById(R.id.tv_pay));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The delta of 0 means the total extra must be exactly 760.
        assertEquals(760, pay.getDoubleExtra("totalPrice", 0), 0);

        // Cancelling reloads the list. The count is taken before the tap so the wait below ends
        // once the reload has gone out, and only then is the cancel body read.
        long loads = sent("flight/getOrderList/v2");
        tap(row(orders, 0).findViewById(R.id.tv_cancel));
        // tv_right is the confirming button of the dialog that the cancel tap opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitUntil(() -> sent("flight/getOrderList/v2") > loads);
        assertEquals("{\"TravelID\":\"F202612140021\"}", server.lastBody("flight/cancelOrder"));

        // The "complete" tab (the fourth) asks for status 3.
        long reloads = sent("flight/getOrderList/v2");
        // Switching tabs sends a new list request, so the count taken just above tells when it has
        // gone out.
        tap(list.findViewById(R.id.rb_order_complete));
        waitUntil(() -> sent("flight/getOrderList/v2") > reloads);
        assertTrue(server.lastBody("flight/getOrderList/v2").contains("\"Status\":3"));
        // Waiting for three rows keeps the test running until the status 3 answer has been shown,
        // not just requested.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() == 3);
    }

    @Test
    public void aTypedPassengerNameFiltersTheList() throws InterruptedException {
        FlightOrderListActivity list = FlightOrderSteps.openOrders(11, FlightOrderListActivity.class, R.id.rv_flight_order);
        // The box's 800 ms debounce drops the first value it lets through (the empty text of the
        // opening), so the user types later.
        Thread.sleep(1500);
        // The count is taken after the pause, so only the request caused by typing can end the
        // wait.
        long loads = sent("flight/getOrderList/v2");
        ((EditText) list.findViewById(R.id.et_name)).setText("张伟");
        // setText fires the box's listener. The request comes once the debounce has let the new
        // text through.
        waitUntil(() -> sent("flight/getOrderList/v2") > loads);
        assertTrue(server.lastBody("flight/getOrderList/v2").contains("\"Name\":\"张伟\""));
    }
}
