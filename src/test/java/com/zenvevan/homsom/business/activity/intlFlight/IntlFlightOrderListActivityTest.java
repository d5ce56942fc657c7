/*
 * Drives the international flight order list through Robolectric: each test opens it with
 * IntlFlightSteps.openOrders, then taps tabs or row buttons and checks both the request bodies the
 * test server recorded and the screens that were started. The server's answers are fixed, so every
 * load brings the same two orders with ID IO20261214001. That is why the tests wait on request
 * counts or body contents rather than on rows that change.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.orders;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The international flight orders opened from the "me" tab, their status tabs, a row's
 * details, and cancelling or submitting and paying from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightOrderListActivityTest {

    @Test
    public void meListsTheOrdersAndARowOpensItsDetails() {
        IntlFlightOrderListActivity list = IntlFlightSteps.openOrders();
        RecyclerView rows = list.findViewById(R.id.rv_intl_flight_order);

        // Reads the adapter's data rather than its item count, because the count also includes the
        // load-more row.
        assertEquals(2, orders(list).size());
        String body = server.lastBody("intlflight/orderlist/v2");
        // The first load asks for page 1 with travel type 0 and status 0. The body is the failure
        // message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"PageIndex\":1") && body.contains("\"TravelType\":0") && body.contains("\"Status\":0"));
        assertEquals("上海-东京(往返)", text(row(rows, 0), R.id.tv_route));

        click(list.findViewById(R.id.rb_order_pending));
        // The pending tab reloads with status 1. A wait on the body alone could pass before the
        // new page reaches the adapter, so the size check is part of the wait.
        waitUntil(() -> server.lastBody("intlflight/orderlist/v2").contains("\"Status\":1") && orders(list).size() == 2);

        click(row(rows, 0).findViewById(R.id.ll_container));
        // getNextStartedActivity takes the intent off the started list, so a later call in the
        // same test sees only activities started after this one.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntlFlightOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("IO20261214001", details.getStringExtra("orderID"));
        assertEquals(0, details.getIntExtra("fromType", -1));
    }

    @Test
    public void rowCancelsOrSubmitsAndPaysItsOrder() {
        IntlFlightOrderListActivity list = IntlFlightSteps.openOrders();
        RecyclerView rows = list.findViewById(R.id.rv_intl_flight_order);
        // Counts the list loads so far. Each confirmed cancel or submit triggers exactly one
        // reload, which the waits below check as loads + 1 and then loads + 2.
        long loads = sent("intlflight/orderlist/v2");

        click(row(rows, 0).findViewById(R.id.tv_cancel));
        // Cancelling first asks a question. Tapping the dialog's right-hand button lets it go
        // ahead, and only then is the cancel request sent.
        click(shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right));
        waitUntil(() -> sent("intlflight/orderlist/v2") == loads + 1 && orders(list).size() == 2);
        assertEquals("{\"OrderID\":\"IO20261214001\"}", server.lastBody("intlflight/cancelOrder"));

        click(row(rows, 0).findViewById(R.id.tv_submit_pay));
        click(shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right));
        // Waiting for the second reload makes sure the confirm answer has been handled before the
        // payment screen's intent is read.
        waitUntil(() -> sent("intlflight/orderlist/v2") == loads + 2);
        assertEquals("{\"OrderIDs\":[\"IO20261214001\"]}", server.lastBody("intlflight/confirmIntlOrder"));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("IO20261214001", pay.getStringExtra("orderID"));
        // The total handed to payment must be exactly 2930, since the delta is 0.
        assertEquals(2930, pay.getDoubleExtra("totalPrice", 0), 0);
    }
}
