/*
 * Runs the car order details screen under Robolectric, starting it from the intent that the router
 * helper puts on the application's list of started activities. The test waits for the details
 * response to be shown and checks the bound fields. It then follows three actions in order: the
 * tracking link, the pay button and the cancel dialog. The test application's server records each
 * request body by path, so every request check reads the last body sent to that path. Each tap's
 * started intent is taken from the same shadow application queue, so the order of taps and reads
 * must match.
 */
package com.zenvevan.homsom.business.activity.car;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.widget.AlertDialog;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.start.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details of a car order opened from the order list: its ride, driver, tracking
 * page, payment and cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class CarOrderDetailsActivityTest {

    @Test
    public void orderShowsItsRideAndIsPaidOrCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is taken from the router's own start, not built by hand, so its extras are
        // the ones the real entry path sets.
        ARouterCenter.toCarOrderDetails(0, "CO2027011500012", 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CarOrderDetailsActivity details = Robolectric.buildActivity(CarOrderDetailsActivity.class, intent).setup().get();
        View screen = details.getWindow().getDecorView();
        assertEquals(details.getString(R.string.order_details_business), text(screen, R.id.tv_title));
        // The container turns visible only once the details response is bound; the text checks
        // below would read empty views without this wait.
        waitUntil(() -> details.findViewById(R.id.rl_container).getVisibility() == View.VISIBLE);
        assertEquals("{\"orderID\":\"CO2027011500012\"}", TestHSApplication.server.lastBody("car/Order/OrderDetail"));
        assertEquals("待支付", text(screen, R.id.tv_order_state));
        assertEquals("经济型", text(screen, R.id.tv_car_type));
        assertEquals("东方明珠", text(screen, R.id.tv_to_adress));
        assertEquals("李师傅", text(screen, R.id.tv_driver_name));
        assertEquals(details.getString(R.string.estimate), text(screen, R.id.tv_price_title));

        click(details.findViewById(R.id.tv_car_trajectory));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The tracking page is keyed by the ride number from the response, not by the order ID
        // sent in the request, so the two values differ.
        assertTrue(web.getStringExtra("url").endsWith("car_track.html?orderNo=YC2027011500012"));

        click(details.findViewById(R.id.tv_to_pay));
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives a business type and the order total; the total is a double,
        // so it is compared with a small tolerance.
        assertEquals(14, pay.getIntExtra("businessType", -1));
        assertEquals(84.0, pay.getDoubleExtra("totalPrice", 0), 0.001);

        // A cancelled order is loaded again to show its new state.
        long loads = sent("car/Order/OrderDetail");
        click(details.findViewById(R.id.tv_cancel_order));
        // Only the dialog's right button sends the cancel; closing the dialog another way would
        // leave the wait below running until it times out.
        click(shown(AlertDialog.class).findViewById(R.id.tv_right));
        waitUntil(() -> sent("car/Order/OrderDetail") == loads + 1);
        // The cancel body uses the same key and ID as the details request.
        assertEquals("{\"orderID\":\"CO2027011500012\"}", TestHSApplication.server.lastBody("car/Order/OrderCancel"));
    }
}
