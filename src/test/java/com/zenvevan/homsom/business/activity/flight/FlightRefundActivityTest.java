/*
 * Refunds tickets of order F202612140021. openRefund reaches the refund screen through
 * FlightOrderSteps.openOrderDetails and the details' refund button. The tests then pick tickets,
 * reasons, refund type and message switches. confirmRefund sends the refund and returns the body
 * the test server recorded for flight/saveRefundOrder. The price panel is read as text through
 * FlightOrderSteps.collect. Comparing the number of dialogs shown tells whether a confirm tap was
 * refused before any dialog opened.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.user.ContactEditDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.flight.FlightOrderSteps.collect;
import static com.zenvevan.homsom.business.activity.flight.FlightOrderSteps.pickReason;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refunding tickets of a booked flight, from the order details.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightRefundActivityTest {

    /**
     * Opens the refund screen from the order details' refund button and waits for its data.
     */
    private static FlightRefundActivity openRefund() {
        // fromType 0 opens the details as the booker.
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        tap(details.findViewById(R.id.tv_refund));
        FlightRefundActivity refund = openNext(details, FlightRefundActivity.class);
        waitUntil(() -> refund.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        return refund;
    }

    /**
     * Confirms the refund, waits until the screen closes and returns the refund request's body.
     */
    private static String confirmRefund(FlightRefundActivity refund) {
        tap(refund.findViewById(R.id.tv_confirm_refund));
        // The confirm button opens a dialog, and its right button sends the refund.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // The screen closing marks the end of the refund flow, so the body is read only after
        // that.
        waitUntil(refund::isFinishing);
        return server.lastBody("flight/saveRefundOrder");
    }

    /**
     * Finds a view inside one passenger row. In the test data, position 0 is 张伟 and position 1 is
     * 王芳.
     */
    private static View passenger(FlightRefundActivity refund, int position, int id) {
        return row(refund.findViewById(R.id.rv_passenger), position).findViewById(id);
    }

    /**
     * The texts of the price panel's rows, joined by spaces.
     */
    private static String prices(FlightRefundActivity refund) {
        StringBuilder text = new StringBuilder();
        collect(refund.findViewById(R.id.ll_price_show_container), text);
        // trim drops the space that collect appends after the last text, so the expected strings
        // have no trailing space.
        return text.toString().trim();
    }

    @Test
    public void selectedTicketIsRefundedWithItsReason() {
        FlightRefundActivity refund = openRefund();
        String init = server.lastBody("flight/getFlightRefundInitInfo");
        // The init request must carry both the order ID and the PNR. The body is the message, so a
        // failure shows it whole.
        assertTrue(init, init.contains("\"ItktID\":\"F202612140021\"") && init.contains("\"PnrID\":\"P7001\""));

        tap(passenger(refund, 0, R.id.ll_select_contaienr));
        // Reason position 1 is 行程改变, as the label check below confirms.
        pickReason(refund.findViewById(R.id.ll_refund_reason_container), 1);
        assertEquals("行程改变", ((TextView) refund.findViewById(R.id.tv_refund_reason)).getText().toString());
        // The contact's mobile, corrected on the contact editor, goes with the refund.
        tap(row(refund.findViewById(R.id.rv_contact), 0).findViewById(R.id.ll_contact_info));
        // The contact editor is started for a result, so its intent is taken from the refund
        // activity's shadow, not the application's.
        Intent edit = shadowOf(refund).getNextStartedActivityForResult().intent;
        ContactEditDetailsActivity contact = Robolectric.buildActivity(ContactEditDetailsActivity.class, edit).setup().get();
        ((TextView) contact.findViewById(R.id.et_phone)).setText("13900002222");
        tap(contact.findViewById(R.id.tv_save));
        // The editor is built as a separate activity, so its result code and intent are handed to
        // the refund screen by hand.
        shadowOf(refund).receiveResult(edit, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
        assertEquals("13900002222", ((TextView) row(refund.findViewById(R.id.rv_contact), 0).findViewById(R.id.tv_phone)).getText().toString());
        String body = confirmRefund(refund);
        // Only the start and end of the body are checked, which leaves the rest of the contact
        // entry and the middle fields free.
        assertTrue(body, body.startsWith("{\"ItktID\":\"F202612140021\",\"PnrID\":\"P7001\",\"RecordNumber\":\"RN20261214007\","
                + "\"RefundType\":0,\"RefundReason\":\"行程改变\",\"AppointVettingPersonID\":\"\",\"AppointVettingPersonName\":\"\","
                + "\"ContactList\":[{\"Name\":\"张伟\",\"Mobile\":\"13900002222\""));
        // RefundPrice 612 and ServicePrice 20 are the same fees the price panel shows for this
        // ticket in the next test.
        assertTrue(body, body.endsWith("\"TicketList\":[{\"PassengerID\":\"PS5001\",\"Name\":\"张伟\",\"TicketNo\":\"999-2345678901\","
                + "\"RefundPrice\":612.0,\"Mobile\":\"13817245620\",\"Email\":\"zhangwei@hdjm.com.cn\",\"ServicePrice\":20.0,"
                + "\"IsSendRefundSms\":true,\"IsSendRefundEmail\":true,\"IsSendRefundWechat\":true}]}"));
        // Checks that the refund order list is the next screen started after the refund.
        openNext(refund, FlightRefundOrderListActivity.class);
    }

    @Test
    public void onlyRefundableTicketsWithAReasonGoAndInvoluntaryRefundsCostNothing() {
        FlightRefundActivity refund = openRefund();
        // The shown dialog count is kept, so an unchanged count later proves that a confirm tap
        // opened no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // 王芳 has checked in: her ticket cannot be picked, and nothing picked cannot be sent.
        tap(passenger(refund, 1, R.id.ll_select_contaienr));
        tap(refund.findViewById(R.id.tv_confirm_refund));
        // No ticket could be picked, so the confirm tap shows nothing and both totals stay at ￥0.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(refund.getString(R.string.refund_price) + " ￥0 " + refund.getString(R.string.service) + " ￥0", prices(refund));

        // The refund fee and the service fee count for each ticket picked.
        tap(passenger(refund, 0, R.id.ll_select_contaienr));
        assertEquals("￥612", ((TextView) passenger(refund, 0, R.id.tv_change_price)).getText().toString());
        // With one ticket picked, the panel shows that ticket's 612 refund fee and 20 service fee.
        assertEquals(refund.getString(R.string.refund_price) + " ￥612 " + refund.getString(R.string.service) + " ￥20", prices(refund));

        // An involuntary refund costs no refund fee.
        tap(refund.findViewById(R.id.ll_involuntary_refund));
        // Switching to involuntary zeroes the row's refund fee, while the ￥20 service fee stays.
        assertEquals("￥0", ((TextView) passenger(refund, 0, R.id.tv_change_price)).getText().toString());
        assertEquals(refund.getString(R.string.refund_price) + " ￥0 " + refund.getString(R.string.service) + " ￥20", prices(refund));

        // The company asks for a reason.
        tap(refund.findViewById(R.id.tv_confirm_refund));
        // A ticket is now picked, but without a reason the confirm tap is still refused.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        pickReason(refund.findViewById(R.id.ll_refund_reason_container), 2);
        String body = confirmRefund(refund);
        // RefundType 1 marks the involuntary refund with reason position 2. RefundPrice is 0.0,
        // and 王芳's PS5002 must be absent.
        assertTrue(body, body.contains("\"RefundType\":1,\"RefundReason\":\"航班延误或取消\"")
                && body.contains("\"PassengerID\":\"PS5001\",\"Name\":\"张伟\",\"TicketNo\":\"999-2345678901\",\"RefundPrice\":0.0,")
                && !body.contains("PS5002"));
    }

    @Test
    public void aRecycledRowKeepsEachPassengersMessageChoice() {
        FlightRefundActivity refund = openRefund();
        tap(passenger(refund, 0, R.id.ll_select_contaienr));
        // Selects 张伟 and turns off his SMS switch, which starts out on.
        tap(passenger(refund, 0, R.id.sw_IsRefundSms));
        // Scrolling binds 张伟's row to 王芳 and back.
        RecyclerView list = refund.findViewById(R.id.rv_passenger);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Binding the same holder to position 1 and back to 0 mimics recycling. The switch state
        // must come from each passenger's data for the choice to survive.
        list.getAdapter().onBindViewHolder(holder, 1);
        list.getAdapter().onBindViewHolder(holder, 0);
        pickReason(refund.findViewById(R.id.ll_refund_reason_container), 1);
        String body = confirmRefund(refund);
        // The toggled SMS flag stays false, while email keeps its default true.
        assertTrue(body, body.contains("\"Name\":\"张伟\",\"TicketNo\":\"999-2345678901\"")
                && body.contains("\"IsSendRefundSms\":false,\"IsSendRefundEmail\":true"));
    }
}
