/*
 * Starts at an existing order's details, taps change, and follows the change through the search
 * list, a train's seats and the change screen to the submit request. The change tap keeps the
 * order's train code and order id in Hawk. The later search, init and submit requests are then
 * checked to carry them. Confirming the change in its dialog closes the change screen along with
 * the list and train screens opened for it.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.train.TrainSteps.trains;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Changing a ticket from the order's details: the route's trains are searched as a
 * change, and the chosen train's seat is submitted for the chosen ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainChangeActivityTest {

    @Test
    public void changesTheTicketToTheChosenTrain() {
        TrainOrderDetailsActivity details = TrainSteps.openOrderDetails(0);
        tap(details.findViewById(R.id.tv_change));
        // The change tap stores the old train and the order in Hawk before the list opens.
        assertEquals("G7002", Hawk.get("TrainChangeTrainCode"));
        assertEquals("T2026121400001", Hawk.get("TrainChangeOrderID"));
        TrainQueryListActivity list = openNext(details, TrainQueryListActivity.class);
        waitUntil(() -> trains(list).getCount() > 0);
        String query = TestHSApplication.server.lastBody("train/getTrainRouteList");
        // The search is flagged as a change and departs from the order's own station.
        assertTrue(query, query.contains("\"DepartStationCode\":\"AOH\"") && query.contains("\"IsChangeOrder\":true"));
        // The order allows another arrival station; no travel standard for a change.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_change_arrive_city).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_standard).getVisibility());

        // Index 1 picks the second train, whose code the init request then carries alongside the
        // order's old train.
        TrainQueryDetailsActivity train = TrainSteps.openTrain(list, 1);
        tap(row(train.findViewById(R.id.rv_seats), 0).findViewById(R.id.tv_book));
        TrainChangeActivity change = openNext(train, TrainChangeActivity.class);
        RecyclerView tickets = change.findViewById(R.id.rv_passenger);
        waitUntil(() -> tickets.getAdapter().getItemCount() == 1);
        String init = TestHSApplication.server.lastBody("train/getChangeInitInfo");
        assertTrue(init, init.contains("T2026121400001") && init.contains("G7002") && init.contains("D3002"));

        // Selecting the single ticket row chooses the ticket to change before confirming.
        tap(row(tickets, 0));
        tap(change.findViewById(R.id.tv_confirm_change));
        // The right button of the confirm dialog sends the change.
        shown(AlertDialog.class).findViewById(com.lib.app.core.R.id.tv_right).performClick();
        waitUntil(change::isFinishing);
        // The body names the chosen ticket, the new train and operate type 1.
        String body = TestHSApplication.server.lastBody("train/submitChange");
        assertTrue(body, body.contains("\"TicketIds\":[\"TK2026121400001\"]") && body.contains("D3002")
                && body.contains("\"OperateType\":1"));
        // The searched list and train close with it.
        assertTrue(list.isFinishing() && train.isFinishing());
    }
}
