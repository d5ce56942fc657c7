/*
 * Drives the hotel order list, domestic and international. openOrders builds the list activity
 * directly with the isInternational extra and waits for its first rows. Each test then taps rows
 * or types in the name box, and checks the intents started or the request bodies the test server
 * recorded. The international test calls data.copy() before changeAnswer rewrites the canned
 * international list answer.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.app.TestHSApplication;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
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
 * The hotel order lists of the "me" tab, domestic and international; a row opens its
 * details, pays, or is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderListActivityTest {

    /**
     * JUnit applies rules only through public fields, which is why this one is public.
     */
    @Rule
    public DataCopy data = new DataCopy();

    /**
     * Opens the order list as the "me" tab's hotel (21) or international hotel (41) row does and
     * waits for its orders.
     */
    static HotelOrderListActivity openOrders(boolean international) {
        // false opens the domestic list. true opens the international one, whose title, endpoint
        // and pay type differ.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelOrderListActivity.class)
                .putExtra("isInternational", international);
        HotelOrderListActivity list = Robolectric.buildActivity(HotelOrderListActivity.class, intent).setup().get();
        RecyclerView orders = list.findViewById(R.id.rv_hotel_order);
        // Returns only after at least one order is in the adapter, so later row lookups find
        // laid-out rows.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() > 0);
        return list;
    }

    /**
     * Each call takes the next started intent, so consecutive calls return intents in the order
     * they were started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ordersOpenTheirDetailsPayAndCancel() throws Exception {
        HotelOrderListActivity list = openOrders(false);
        RecyclerView orders = list.findViewById(R.id.rv_hotel_order);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size());
        // text reads the label of the given id inside row 0, the first domestic order.
        assertEquals("上海外滩华尔道夫酒店", text(row(orders, 0), R.id.tv_hotel_name));

        tap(row(orders, 0).findViewById(R.id.ll_container));
        Intent details = started();
        assertEquals(HotelOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("HO20261214001", details.getStringExtra("orderID"));

        tap(row(orders, 0).findViewById(R.id.tv_pay));
        Intent pay = started();
        // totalPrice is compared with a tolerance of 0.001. businessType 2 is the domestic value,
        // against 11 for the international pay below.
        assertEquals(1410.0, pay.getDoubleExtra("totalPrice", 0), 0.001);
        assertEquals(2, pay.getIntExtra("businessType", 0));

        // Cancelling reloads the list, so this count lets the wait below end once the reload has
        // gone out.
        long asked = sent("hotel/getOrderList/v2");
        tap(row(orders, 0).findViewById(R.id.tv_cancel));
        // tv_right of the shown alert confirms the cancel.
        tap(shown(AlertDialog.class).findViewById(R.id.tv_right));
        waitUntil(() -> sent("hotel/getOrderList/v2") > asked);
        // The cancel body is parsed as JSON, so only its orderID field is checked, whatever else
        // it carries.
        assertEquals("HO20261214001", new JSONObject(TestHSApplication.server.lastBody("hotel/cancelOrder")).getString("orderID"));
    }

    @Test
    public void aTypedGuestNameFiltersTheList() throws InterruptedException {
        HotelOrderListActivity list = openOrders(false);
        // The box's 800 ms debounce drops the first value it lets through (the empty text of the
        // opening), so the user types later.
        Thread.sleep(1500);
        // Counting after the pause means only the typed name can end the wait.
        long loads = sent("hotel/getOrderList/v2");
        ((EditText) list.findViewById(R.id.et_name)).setText("张伟");
        waitUntil(() -> sent("hotel/getOrderList/v2") > loads);
        assertTrue(TestHSApplication.server.lastBody("hotel/getOrderList/v2").contains("\"Name\":\"张伟\""));
    }

    @Test
    public void internationalOrdersComeFromTheirOwnListAndPayAsInternational() throws Exception {
        data.copy();
        // Setting IsAllowPay on the first international order's PageBtnInfo makes row 0 offer the
        // pay button that is tapped below.
        changeAnswer("intlhotel/getIntlOrderList/v2", answer -> answer.getAsJsonObject("ResultData").getAsJsonArray("Orders")
                .get(0).getAsJsonObject().getAsJsonObject("PageBtnInfo").addProperty("IsAllowPay", true));
        HotelOrderListActivity list = openOrders(true);
        // The action bar's title shows the international list, taken from the library's own
        // resource IDs.
        assertEquals(list.getString(R.string.intl_hotel_order),
                ((TextView) list.findViewById(com.lib.app.core.R.id.tv_actionbar_title)).getText().toString());
        RecyclerView orders = list.findViewById(R.id.rv_hotel_order);
        assertEquals("东京银座三井花园酒店", text(row(orders, 0), R.id.tv_hotel_name));
        tap(row(orders, 0).findViewById(R.id.ll_container));
        assertTrue(started().getBooleanExtra("isInternational", false));
        tap(row(orders, 0).findViewById(R.id.tv_pay));
        // International orders pay with businessType 11, not the domestic 2.
        assertEquals(11, started().getIntExtra("businessType", 0));
    }
}
