/*
 * Opens a train order's details through TrainSteps, goes on to its refund screen, and checks the
 * init request, the single ticket with its seat name, the warning when no ticket is chosen and the
 * submit body after the alert is confirmed.
 */
package com.zenvevan.homsom.business.activity.train;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.TestHSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;

/**
 * Refunding a ticket of the train order from its details.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainRefundActivityTest {

    @Test
    public void refundsTheChosenTicket() {
        TrainOrderDetailsActivity details = TrainSteps.openOrderDetails(0);
        tap(details.findViewById(R.id.tv_refund));
        TrainRefundActivity refund = openNext(details, TrainRefundActivity.class);
        RecyclerView tickets = refund.findViewById(R.id.rv_passenger);
        // The tickets load after the screen opens, so the count is polled; the init request
        // carries the train code and the order id.
        waitUntil(() -> tickets.getAdapter().getItemCount() == 1);
        assertEquals("{\"TrainCode\":\"G7002\",\"OrderID\":\"T2026121400001\"}",
                TestHSApplication.server.lastBody("train/getRefundTicketInitInfo"));
        assertEquals("二等座", text(refund.getWindow().getDecorView(), R.id.tv_seat_name));

        // No ticket chosen: nothing is sent.
        tap(refund.findViewById(R.id.tv_confirm_refund));
        // The warning comes straight from the tap, so it is checked without a wait.
        assertEquals(refund.getString(R.string.show_select_refund_passenger), ShadowToast.getTextOfLatestToast());

        tap(row(tickets, 0));
        tap(refund.findViewById(R.id.tv_confirm_refund));
        // Confirming the alert sends the refund; the screen then finishes, which the next wait
        // relies on.
        shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right).performClick();
        waitUntil(refund::isFinishing);
        // Only the picked ticket's id is sent, with OperateType 0.
        assertEquals("{\"TicketIds\":[\"TK2026121400001\"],\"OperateType\":0}",
                TestHSApplication.server.lastBody("train/submitRefund"));
    }
}
