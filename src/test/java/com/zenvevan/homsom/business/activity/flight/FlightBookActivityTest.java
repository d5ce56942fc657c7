/*
 * Opens the flight booking screen through FlightSteps.openBooking and checks what it loaded from
 * the test server in TestHSApplication. It then adds the first insurance and follows the price
 * onto the confirmation screen. The recorded request bodies are matched as text, so field order
 * and number format in the JSON matter.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Booking a domestic flight with the searched traveler, the default contact and an
 * insurance, on to the confirmation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightBookActivityTest {

    @Test
    public void bookingWithInsuranceGoesOnToConfirm() {
        FlightBookActivity book = FlightSteps.openBooking();
        View screen = book.getWindow().getDecorView();

        // The booking information request carries the ID of the chosen cabin.
        assertTrue(server.lastBody("flight/loadBookingInfo").contains("\"CabinID\":\"C1\""));
        // The traveler picked before the search, without the quick list; the company's default contact.
        assertEquals(1, ((RecyclerView) book.findViewById(R.id.rv_passenger)).getAdapter().getItemCount());
        assertEquals(View.GONE, book.findViewById(R.id.rv_quick_traveler).getVisibility());
        assertEquals(1, ((RecyclerView) book.findViewById(R.id.rv_contact)).getAdapter().getItemCount());
        assertEquals("公司支付", text(screen, R.id.tv_pay));
        // Fare 680 + airport tax 50 + service fee 20.
        assertEquals("￥750", text(screen, R.id.tv_total_price));

        // Tapping the first insurance item adds its price, so 750 + 30 gives 780.
        click(((ViewGroup) book.findViewById(R.id.ll_insurance_container)).getChildAt(0));
        assertEquals("￥780", text(screen, R.id.tv_total_price));

        FlightSubmitActivity submit = FlightSteps.confirm(book);
        // Moving on sends the vetting and reason-code check, and that request carries the
        // traveler's UpID.
        assertTrue(server.lastBody("flight/checkVettingAndReasonCode").contains("\"UpID\":\"E1001\""));
        String order = submit.getIntent().getStringExtra("orderParams");
        // The order writes its total as a double, 780.0, which is the same amount as the ￥780
        // shown on screen.
        assertTrue(order.contains("\"TotalPrice\":780.0"));
        assertTrue(order.contains("\"Insurances\":[{\"ID\":101,"));
        assertTrue(order.contains("\"Contacts\":[{\"Name\":\"张伟\""));
        assertEquals("￥780", text(submit.getWindow().getDecorView(), R.id.tv_total_price));
    }
}
