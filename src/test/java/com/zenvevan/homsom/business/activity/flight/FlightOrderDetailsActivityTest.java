/*
 * Opens flight order details through FlightOrderSteps and drives the order's buttons and approval
 * flow, checking the screens started, the dialogs shown and the request bodies sent. A request to
 * a path is confirmed by reading its send count before a tap and waiting until the count grows,
 * and then the last body sent to that path is read. With argument 0 the screen shows the order
 * buttons and hides the approval buttons; with argument 1 it is the other way round. The last test
 * adds a lowest-price flight that has airport names but no terminals, and then searches all the
 * text on screen.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonParser;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil.DataCopy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.decide;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details of a flight order, opened through the order-details route: the booker
 * pays, cancels and reminds the approver; the approver decides.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderDetailsActivityTest {

    @Rule
    public DataCopy data = new DataCopy();

    @Test
    public void bookerPaysCancelsAndRemindsTheApprover() {
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        assertEquals("已出票", ((TextView) details.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ll_vetting_btn).getVisibility());

        tap(details.findViewById(R.id.tv_to_pay));
        // The payment screen is read from the application's shadow, together with its order ID,
        // business type and exact total.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("F202612140021", pay.getStringExtra("orderID"));
        assertEquals(1, pay.getIntExtra("businessType", 0));
        assertEquals(1520, pay.getDoubleExtra("totalPrice", 0), 0);

        tap(details.findViewById(R.id.tv_cancel_order));
        // Read before confirming, because the reload after a cancel is what the test waits for.
        long loads = sent("flight/getOrderDetail");
        // The right button of the confirmation dialog carries out the cancel.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // A cancelled order reloads its details.
        waitUntil(() -> sent("flight/getOrderDetail") > loads);
        // The cancel body holds only the order's travel ID.
        assertEquals("{\"TravelID\":\"F202612140021\"}", server.lastBody("flight/cancelOrder"));

        // The approval flow names the passengers; the node being approved can be reminded.
        tap(details.findViewById(R.id.ll_vetting_container));
        Dialog flow = ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.opportunity_person) + ": 张伟 王芳", ((TextView) flow.findViewById(R.id.tv_passport)).getText().toString());
        // Row 1 of the approval list is the node that shows the remind button.
        View remind = row(flow.findViewById(R.id.rv_approval), 1).findViewById(R.id.tv_re_vetting);
        assertEquals(View.VISIBLE, remind.getVisibility());
        long reminders = sent("vetting/reSendVettingMessage");
        tap(remind);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitUntil(() -> sent("vetting/reSendVettingMessage") > reminders);
        // The reminder names the order, the node's up ID and the business type.
        assertEquals("{\"ID\":\"F202612140021\",\"UpIds\":[\"20017\"],\"BusinessType\":2,\"isVettingDetails\":false}",
                server.lastBody("vetting/reSendVettingMessage"));
    }

    @Test
    public void approverApprovesWithARemark() {
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(1);
        assertEquals(View.GONE, details.findViewById(R.id.ll_order_btn).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_vetting_btn).getVisibility());

        decide(details.findViewById(R.id.tv_vetting_pass), "同意出差", "flight/getOrderDetail");
        // Passing sends VettingContent 1, with the remark as VettingMemo and the node and instance
        // of the approval.
        assertEquals("{\"ID\":\"F202612140021\",\"InstanceID\":\"5012\",\"TemplateNodeID\":\"31\",\"VettingContent\":1,"
                + "\"VettingMemo\":\"同意出差\",\"BusinessType\":2}", server.lastBody("vetting/vettingHandleOrder"));
    }

    @Test
    public void theLowestPriceFlightWithoutTerminalsShowsItsAirports() throws IOException {
        data.copy();
        // The added lowest-price flight has names for both airports and no terminal fields.
        changeAnswer("flight/getOrderDetail", answer -> answer.getAsJsonObject("ResultData").getAsJsonArray("Segments")
                .get(0).getAsJsonObject().add("LowestPrice", JsonParser.parseString("{\"FlightNo\":\"FM9101\",\"DepartDate\":\"{{date+1}} 07:30\","
                        + "\"ArrivalDate\":\"{{date+1}} 09:45\",\"DepartAirportName\":\"上海浦东国际机场\",\"ArrivalAirportName\":\"北京大兴国际机场\"}")));
        StringBuilder shown = new StringBuilder();
        // Gathers the text shown in the whole window into a single string.
        FlightOrderSteps.collect(FlightOrderSteps.openOrderDetails(0).getWindow().getDecorView(), shown);
        // Each name stands alone, with nothing glued to it.
        assertTrue(shown.toString(), shown.toString().contains(" 上海浦东国际机场 "));
        assertTrue(shown.toString(), shown.toString().contains(" 北京大兴国际机场 "));
    }
}
