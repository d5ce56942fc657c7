/*
 * Checks how the app handles a booking init call that the test server refuses with code 503. The
 * booking screen opens on top of a hotel's details, and confirming the warning must close only the
 * booking and send exactly one more details request. data.copy runs before refuse and before any
 * screen opens.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.widget.ExpandableListView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.AppTestUtil.DataCopy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.refuse;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.toFront;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Code 503: a booking told that its hotel data is stale closes, and the hotel's rooms are
 * asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelStaleTest {

    @Rule
    public DataCopy data = new DataCopy();

    @Test
    public void staleHotelAnswerClosesTheBookingAndReloadsTheRooms() throws IOException {
        data.copy();
        refuse("hotel/getBookInitInfo", 503, "酒店信息已过期，请重新查询");
        HotelQueryDetailsActivity details = HotelQueryDetailsActivityTest.openFirstHotel();
        // Taken after the details have loaded, so the count covers only the reload that the stale
        // answer triggers.
        long asked = sent("hotel/getHotelDetail");
        ExpandableListView rooms = details.findViewById(R.id.ex_hotel_view);
        tap(rooms.getExpandableListAdapter().getChildView(0, 0, false, null, rooms).findViewById(R.id.ll_hotel_book));
        // The screens under the booking screen are paused, as the system does when it opens.
        toFront(null);
        HotelBookActivity book = openNext(details, HotelBookActivity.class);

        waitUntil(() -> HotelSteps.isShown(AlertWarnDialog.class));
        // Confirming the warning is what closes the booking; until then both screens stay as they
        // were.
        click(shown(AlertWarnDialog.class).findViewById(com.lib.app.core.R.id.confirm));
        assertTrue(book.isFinishing());
        // Only the booking closes; the details it came from stay open.
        assertFalse(details.isFinishing());
        waitUntil(() -> sent("hotel/getHotelDetail") > asked);
        // Exactly one reload is allowed, because a second request would mean the stale answer was
        // handled twice.
        assertEquals(asked + 1, sent("hotel/getHotelDetail"));
    }
}
