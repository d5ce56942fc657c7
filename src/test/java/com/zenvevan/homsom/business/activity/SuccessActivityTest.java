/*
 * Robolectric tests of the booking success page. open routes a BookSuccessBean through
 * ARouterCenter, takes the resulting intent from the application's start queue and builds the page
 * from it. The tests check the texts chosen by business type, the banner filled from the ad list
 * request, and which order list the details button opens and with which extras. They also check
 * that the page finishes afterwards.
 */
package com.zenvevan.homsom.business.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.zenvevan.homsom.business.activity.flight.FlightOrderListActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelOrderListActivity;
import com.zenvevan.homsom.business.activity.intlFlight.IntlFlightOrderListActivity;
import com.zenvevan.homsom.business.activity.train.TrainOrderListActivity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.start.WebViewActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The booking success page the paid order leads to, its banner and its order lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {

    /**
     * toBookSuccess is given no activity, so the started intent is looked for on the application's
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SuccessActivity open(BookSuccessBean bean) {
        ARouterCenter.toBookSuccess(bean);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails early if the route leads to any other screen.
        assertEquals(SuccessActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
    }

    private static String text(SuccessActivity success, int id) {
        return ((TextView) success.findViewById(id)).getText().toString();
    }

    @Test
    public void hotelOrderShowsResultAndBannerAndOpensHotelOrders() {
        // Type 2 is the hotel case: the page titles the route hotel and the traveller guest, and
        // its details button opens the hotel list.
        BookSuccessBean bean = new BookSuccessBean(2);
        bean.addOrderNo("H2612140002");
        bean.addRoute("上海虹桥宾馆 高级大床房");
        bean.setName("张伟");
        // The private flag reaches the order list as the isPrivate extra.
        bean.setPrivate(true);
        SuccessActivity success = open(bean);

        assertEquals(success.getString(R.string.book_success), text(success, R.id.tv_book_success));
        assertEquals(success.getString(R.string.hotel), text(success, R.id.tv_route_title));
        assertEquals(success.getString(R.string.guest), text(success, R.id.tv_traveler_title));
        assertEquals("张伟", text(success, R.id.tv_traveler_name));
        // One order number added gives one row in the number container.
        assertEquals(1, success.llOrderNumberContaienr.getChildCount());
        assertEquals(View.GONE, success.llOriginContaienr.getVisibility());

        // Waits for the ad list reply, which brings two banner pages.
        waitUntil(() -> success.banner.getRealCount() == 2);
        assertEquals("{\"adType\":6}", server.lastBody("ad/list"));
        assertEquals(View.VISIBLE, success.flBanner.getVisibility());
        // ViewPager2 keeps its pages in a RecyclerView as its first child; idling lays them out so
        // the current page's holder exists to be clicked.
        RecyclerView pages = (RecyclerView) success.banner.getViewPager2().getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewHolderForAdapterPosition(success.banner.getCurrentItem()).itemView.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The clicked page opens the web screen with an address under the server's host.
        assertEquals(server.hostUrl() + "/static/html/notice_1001.html", web.getStringExtra("url"));

        success.tvOrderDetails.performClick();
        Intent next = shadowOf(success).getNextStartedActivity();
        assertEquals(HotelOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPrivate", false));
        // Opening the list also finishes the success page.
        assertTrue(success.isFinishing());
    }

    @Test
    public void orderButtonPicksListByBusinessTypeAndCompleteCloses() {
        // Business type to expected list: 1 and 13 open the flight list, 6 the international
        // flight list, 10 the train list, 11 the hotel list; isInternational is true only for 11.
        Object[][] lists = {
                {1, FlightOrderListActivity.class}, {13, FlightOrderListActivity.class},
                {6, IntlFlightOrderListActivity.class}, {10, TrainOrderListActivity.class},
                {11, HotelOrderListActivity.class},
        };
        for (Object[] list : lists) {
            // open is called again for each type, so every case gets a fresh page and its own
            // start queue.
            SuccessActivity success = open(new BookSuccessBean((Integer) list[0]));
            success.tvOrderDetails.performClick();
            Intent next = shadowOf(success).getNextStartedActivity();
            assertEquals(((Class<?>) list[1]).getName(), next.getComponent().getClassName());
            assertEquals((int) list[0] == 11, next.getBooleanExtra("isInternational", false));
        }

        // A change booking (13) shows the original route block.
        SuccessActivity change = open(new BookSuccessBean(13));
        // Type 13 also switches the heading to the change-booking text.
        assertEquals(View.VISIBLE, change.llOriginContaienr.getVisibility());
        assertEquals(change.getString(R.string.book_change_success), text(change, R.id.tv_book_success));

        // A booking entered with type 1 opens no list; "complete" just closes the page.
        BookSuccessBean entered = new BookSuccessBean(1);
        // Entry type 1 makes the details button finish the page without starting any list.
        entered.setEntryType(1);
        SuccessActivity noList = open(entered);
        noList.tvOrderDetails.performClick();
        assertNull(shadowOf(noList).getNextStartedActivity());
        assertTrue(noList.isFinishing());
        SuccessActivity done = open(new BookSuccessBean(1));
        done.tvComplete.performClick();
        assertTrue(done.isFinishing());
        // Complete starts nothing and only finishes the page.
        assertNull(shadowOf(done).getNextStartedActivity());
    }
}
