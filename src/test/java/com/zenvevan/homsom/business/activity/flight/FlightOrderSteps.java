package com.zenvevan.homsom.business.activity.flight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.personal.MineSteps;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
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
     * Appends the texts of the view and all views under it, each followed by a space.
     */
    static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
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

    /**
     * Opens the "me" tab and taps the order menu entry of the type (11 flight orders, 13 flight
     * refund orders), and returns the list it opens once its first page has shown.
     */
    static <T extends Activity> T openOrders(int type, Class<T> expected, int listId) {
        MainCActy main = MineSteps.openMe();
        RecyclerView menu = MineSteps.mine(main).getView().findViewById(R.id.rv_order_menu);
        BaseQuickAdapter<?, ?> entries = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        int position = 0;
        while (((OrderMenuEntity) entries.getData().get(position)).getType() != type) {
            position++;
        }
        tap(row(menu, position));
        T list = openNext(main, expected);
        RecyclerView orders = list.findViewById(listId);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() > 0);
        return list;
    }

    /**
     * Opens the reason dialog from its row, picks the reason at that position and goes on.
     */
    static void pickReason(View reasonRow, int position) {
        tap(reasonRow);
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(row(reasons.findViewById(R.id.rv_container), position));
        tap(reasons.findViewById(R.id.tv_continue_book));
    }
}
