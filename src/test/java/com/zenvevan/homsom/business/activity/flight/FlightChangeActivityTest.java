package com.zenvevan.homsom.business.activity.flight;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.permissions.BookPermissionBean;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 30: changing a booked flight to another one, from the order details through the change
 * search, the cabins and the change booking.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightChangeActivityTest {

    /**
     * Opens the change screen from the order details' change button and waits for its segment.
     */
    static FlightChangeActivity openChange() {
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        tap(details.findViewById(R.id.tv_change));
        FlightChangeActivity change = openNext(details, FlightChangeActivity.class);
        waitUntil(() -> ((ViewGroup) change.findViewById(R.id.ll_flight_container)).getChildCount() == 1);
        return change;
    }

    @Test
    public void bookedFlightIsChangedToAnotherOne() {
        BookPermissionBean permission = new BookPermissionBean(null);
        permission.setEnableBookFlight(true);
        Hawk.put("BookPermission", permission);
        FlightChangeActivity change = openChange();
        // The only segment is picked at once, with tomorrow as the new date.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_go_time_container).getVisibility());

        tap(change.findViewById(R.id.tv_query));
        FlightQueryListActivity list = openNext(change, FlightQueryListActivity.class);
        waitUntil(() -> FlightSteps.flights(list).getCount() > 0);
        String tomorrow = DateUtils.forYMD(System.currentTimeMillis() + 86_400_000L);
        assertEquals("{\"ItktID\":\"F202612140021\",\"PnrID\":\"P7001\",\"DepartDate\":\"" + tomorrow + "\",\"SegmentID\":\"S9001\","
                + "\"PageSize\":30,\"PageIndex\":1,\"TravelType\":0,\"GoSelectedFlightArrivalDate\":\"\"}", server.lastBody("flight/getFlightChangeList"));

        ListView flights = list.findViewById(R.id.lv_flights);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        flights.performItemClick(null, flights.getHeaderViewsCount() + 1, 0);
        FlightQueryDetailsActivity cabins = openNext(list, FlightQueryDetailsActivity.class);
        RecyclerView rows = cabins.findViewById(R.id.rv_cabins);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
        assertTrue(server.lastBody("flight/getCabins/v2").contains("\"IsChangeOrder\":true"));
        tap(row(rows, 0).findViewById(R.id.ll_book));
        waitUntil(() -> shadowOf(cabins).peekNextStartedActivity() != null);

        FlightChangeBookActivity book = openNext(cabins, FlightChangeBookActivity.class);
        RecyclerView passengers = book.findViewById(R.id.rv_passenger);
        waitUntil(() -> passengers.getAdapter().getItemCount() == 1);
        assertTrue(server.lastBody("flight/getFlightChangeBookInitInfo").contains("\"SegmentIDList\":[\"S9001\"]"));
        tap(book.findViewById(R.id.ll_change_reason_container));
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(row(reasons.findViewById(R.id.rv_container), 1));
        tap(reasons.findViewById(R.id.tv_continue_book));
        tap(book.findViewById(R.id.tv_next));
        waitUntil(() -> sent("flight/submitBooking") == 1 && book.isFinishing());

        String order = server.lastBody("flight/submitBooking");
        assertTrue(order, order.contains("\"ChangeReason\":\"会议时间调整\"") && order.contains("\"OriginBookingID\":\"F202612140021\"")
                && order.contains("\"OriginPnrID\":\"P7001\"") && order.contains("CA1858"));
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BookSuccessBean booked = (BookSuccessBean) success.getSerializableExtra("bookSuccess");
        assertEquals("F2612140001", booked.getOrderID());
        assertEquals("张伟", booked.getName());
    }
}
