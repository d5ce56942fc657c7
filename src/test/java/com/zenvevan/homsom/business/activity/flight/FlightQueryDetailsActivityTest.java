package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.permissions.BookPermissionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 22: the cabins of one flight; booking a cabin with seats left goes on to the booking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightQueryDetailsActivityTest {

    @Test
    public void bookingACabinWithSeatsLeftOpensTheBookingScreen() {
        BookPermissionBean permission = new BookPermissionBean(null);
        permission.setEnableBookFlight(true);
        Hawk.put("BookPermission", permission);
        FlightQueryListActivity list = FlightSteps.searchOneWay();
        ListView flights = list.findViewById(R.id.lv_flights);
        // A user's tap, later than the double-tap guard allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        flights.performItemClick(null, flights.getHeaderViewsCount() + 1, 0);

        FlightQueryDetailsActivity details = openNext(list, FlightQueryDetailsActivity.class);
        RecyclerView cabins = details.findViewById(R.id.rv_cabins);
        waitUntil(() -> cabins.getAdapter() != null && cabins.getAdapter().getItemCount() > 3);
        assertTrue(server.lastBody("flight/getCabins/v2").contains("\"FlightNo\":\"CA1858\""));
        // Economy and business cabins both present: the class tabs show.
        assertEquals(details.getString(R.string.business_class), ((RadioButton) details.findViewById(R.id.rb_first_class)).getText().toString());

        // The cabin list gets no height of its own in the host's small screen: lay it out, then
        // tap (later than the double-tap guard allows) before any other layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cabins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cabins.layout(0, 0, 1080, 1920);
        cabins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_book).performClick();
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(FlightBookActivity.class.getName(), book.getComponent().getClassName());
        QueryFlightBean query = Hawk.get("FlightQuery");
        assertEquals("CA1858", query.getQuerySegment(1).getSelectedFlight().getFlightNo());
        assertEquals("C1", query.getQuerySegment(1).getSelectedFlight().getCabinID());
    }
}
