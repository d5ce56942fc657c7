/*
 * Opens the train order list from the main screen's me tab, then checks the list request, each
 * row's state and pay button, and what a row's taps start or send. A token is stored in Hawk and
 * the permissions are cleared before the main screen is built. The same first row is reused for
 * the details, pay and cancel checks. Cancelling reloads the list, and the pending tab is checked
 * after that.
 */
package com.zenvevan.homsom.business.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.orhanobut.hawk.Hawk;
import com.soldelio.homsomLive.wxapi.WXPayEntryActivity;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The train order list, opened from the "me" tab, by status tab, with the order's
 * details, payment and cancelling from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderListActivityTest {

    @Test
    public void listsOrdersAndActsOnThem() {
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        HSApplication.setPermissionsInfo(null);
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        tap(main.findViewById(R.id.main_rb_bottom_me));
        // The menu view may not exist yet when the tab is tapped, so the wait checks it for null
        // before counting its seven entries.
        waitUntil(() -> main.findViewById(R.id.rv_order_menu) != null
                && ((RecyclerView) main.findViewById(R.id.rv_order_menu)).getAdapter().getItemCount() == 7);
        RecyclerView menu = main.findViewById(R.id.rv_order_menu);
        // Row 4 of the seven is the train entry, as its label confirms.
        View trainOrders = row(menu, 4);
        assertEquals(main.getString(R.string.train), text(trainOrders, R.id.tv_menu));
        tap(trainOrders);
        TrainOrderListActivity list = openNext(main, TrainOrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.rv_train_order);
        waitUntil(() -> orders.getAdapter().getItemCount() >= 2);
        // The first load asks for page 1 of 30 orders, with travel type 0 and status 0.
        String body = TestHSApplication.server.lastBody("train/getTrainOrderList/v2");
        assertTrue(body, body.contains("\"PageIndex\":1") && body.contains("\"PageSize\":30")
                && body.contains("\"TravelType\":0") && body.contains("\"Status\":0"));
        View first = row(orders, 0);
        assertEquals("待支付", text(first, R.id.tv_state));
        // Only the unpaid first row shows its pay button, and the second row hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, row(orders, 1).findViewById(R.id.tv_pay).getVisibility());

        // Tapping the row's container starts the details screen with that order's id.
        tap(first.findViewById(R.id.ll_container));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrainOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("T2026121400001", details.getStringExtra("orderID"));

        // Paying from the row gives the same pay screen, business type and total as the details
        // screen.
        tap(first.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(10, pay.getIntExtra("businessType", 0));
        assertEquals(149.5, pay.getDoubleExtra("totalPrice", 0), 0.001);

        // The list request count before cancelling, because a confirmed cancel reloads the list
        // exactly once.
        long loads = sent("train/getTrainOrderList/v2");
        tap(first.findViewById(R.id.tv_cancel));
        shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right).performClick();
        waitUntil(() -> sent("train/getTrainOrderList/v2") == loads + 1);
        assertEquals("{\"orderID\":\"T2026121400001\"}", TestHSApplication.server.lastBody("train/cancelOrder"));

        // The pending tab asks for its own status.
        tap(list.findViewById(R.id.rb_order_pending));
        // Status 1 in the latest list request shows that the pending tab has made its own request.
        waitUntil(() -> TestHSApplication.server.lastBody("train/getTrainOrderList/v2").contains("\"Status\":1"));
        assertTrue(((RadioButton) list.findViewById(R.id.rb_order_pending)).isChecked());
    }
}
