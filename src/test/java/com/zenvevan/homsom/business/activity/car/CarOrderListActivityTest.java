/*
 * Reaches the car order list the way a user does: the stored token, the main screen, the "me" tab,
 * and the car entry in its order menu. The list is checked across its status tabs, where each tab
 * switch sends one more list request with its own status code. The test counts those requests with
 * sent(...) to know when each reload has happened. It then opens details, payment and cancel from
 * the first row. The shadow application's queue of started intents and the server's last bodies
 * are read right after each tap, so the order of the steps matters.
 */
package com.zenvevan.homsom.business.activity.car;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.orhanobut.hawk.Hawk;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car orders opened from the "me" tab, by status, with their details, payment and
 * cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class CarOrderListActivityTest {

    @Test
    public void carOrdersFromTheMeTab() {
        // The token is put into Hawk storage before the main activity is built, so it is already
        // there when the screen first reads it.
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        click(main.findViewById(R.id.main_rb_bottom_me));
        RecyclerView menu = main.findViewById(R.id.rv_order_menu);
        // The order menu is filled after an asynchronous load; seven entries are expected, and the
        // label check below confirms that index 5 is the car entry.
        waitUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 7);
        View car = row(menu, 5);
        assertEquals(main.getString(R.string.car), text(car, R.id.tv_menu));
        click(car);
        CarOrderListActivity list = openNext(main, CarOrderListActivity.class);

        RecyclerView orders = list.findViewById(R.id.rv_car_order);
        // The first request is sent when the list opens; at least two rows are needed because both
        // rows are read below.
        waitUntil(() -> sent("car/Order/List") == 1 && orders.getAdapter().getItemCount() >= 2);
        String body = TestHSApplication.server.lastBody("car/Order/List");
        // The list opens on page 1 with status 0; the other tabs send other status codes.
        assertTrue(body, body.contains("\"PageIndex\":1") && body.contains("\"Status\":0"));
        View first = row(orders, 0);
        assertEquals("虹桥火车站-东方明珠", text(first, R.id.tv_route));
        assertEquals("待支付", text(first, R.id.tv_state));
        // The first row, awaiting payment, keeps its pay button (it is tapped below), while the
        // second row's pay button is hidden.
        assertEquals(View.GONE, row(orders, 1).findViewById(R.id.tv_pay).getVisibility());

        click(list.findViewById(R.id.rb_order_cancel));
        // The cancelled tab sends a second request, with status 5.
        waitUntil(() -> sent("car/Order/List") == 2);
        assertTrue(TestHSApplication.server.lastBody("car/Order/List").contains("\"Status\":5"));
        click(list.findViewById(R.id.rb_order_all));
        // Going back to the "all" tab sends a third request and rebinds the rows, so row 0 is
        // again the payable order.
        waitUntil(() -> sent("car/Order/List") == 3 && orders.getAdapter().getItemCount() >= 2);

        Application app = RuntimeEnvironment.getApplication();
        click(row(orders, 0).findViewById(R.id.ll_container));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(CarOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("CO2027011500012", details.getStringExtra("orderID"));
        // The list opens details with fromType 0, the same value the details test passes through
        // the router.
        assertEquals(0, details.getIntExtra("fromType", -1));

        click(row(orders, 0).findViewById(R.id.tv_pay));
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The payment amount comes from the row itself; it differs from the total the details
        // screen passes.
        assertEquals(79.0, pay.getDoubleExtra("totalPrice", 0), 0.001);

        click(row(orders, 0).findViewById(R.id.tv_cancel));
        click(shown(AlertDialog.class).findViewById(R.id.tv_right));
        // Confirming the cancel makes the list reload, which is its fourth request; waiting on
        // that count makes sure the cancel body and toast are already in place.
        waitUntil(() -> sent("car/Order/List") == 4);
        // The list's cancel body uses the key OrderId, while the details screen sends orderID;
        // each is checked with its own spelling.
        assertEquals("{\"OrderId\":\"CO2027011500012\"}", TestHSApplication.server.lastBody("car/Order/OrderCancel"));
        assertEquals(list.getString(R.string.show_cancel_success), ShadowToast.getTextOfLatestToast());
    }
}
