package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.View;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests of a booked domestic flight: its order details, from which seats,
 * refunds and changes start.
 */
final class FlightOrderSteps {

    private FlightOrderSteps() {
    }

    /**
     * Opens the details of order F202612140021 through the order-details route, as the order list
     * and the approval list do (from type 0 as the booker, 1 as the approver), and waits until
     * they have loaded.
     */
    static FlightOrderDetailsActivity openOrderDetails(int fromType) {
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        ARouterCenter.toFlightOrderDetails(fromType, "F202612140021", 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FlightOrderDetailsActivity details = Robolectric.buildActivity(FlightOrderDetailsActivity.class, intent).setup().get();
        waitUntil(() -> details.findViewById(R.id.rl_container).getVisibility() == View.VISIBLE);
        return details;
    }
}
