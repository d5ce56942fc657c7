package com.zenvevan.homsom.business.activity.flight;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 26: the details of a flight order, opened through the order-details route.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderDetailsActivityTest {

    @Test
    public void bookerSeesTheOrderAndCancelsIt() {
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        assertEquals("已出票", ((TextView) details.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cancel_order).getVisibility());

        tap(details.findViewById(R.id.tv_cancel_order));
        Dialog dialog = ShadowDialog.getLatestDialog();
        long loads = sent("flight/getOrderDetail");
        tap(dialog.findViewById(R.id.tv_right));
        waitUntil(() -> sent("flight/getOrderDetail") > loads);
        assertEquals("{\"TravelID\":\"F202612140021\"}", server.lastBody("flight/cancelOrder"));
    }
}
