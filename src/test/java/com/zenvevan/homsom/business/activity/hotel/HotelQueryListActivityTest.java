/*
 * Tests the domestic hotel result list reached through the shared Shanghai search. One test reads
 * the travel-tip row and the first hotel row, then checks the intent that a tap on the hotel
 * starts. The other opens the star and price dialog twice and reads each list request the server
 * received. The request count is taken before the first filter, so each wait knows how many more
 * requests to expect.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.widget.dialog.hotel.StarPriceDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The domestic hotel list shows the hotels under the city's travel tip, opens a hotel's
 * details, and asks again with the chosen stars and price range.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelQueryListActivityTest {

    @Test
    public void hotelsUnderTheTipOpenTheirDetails() {
        HotelQueryListActivity list = HotelSteps.searchShanghai();
        RecyclerView hotels = list.findViewById(R.id.rv_hotels);

        // Row 0 is the travel tip of the city.
        assertTrue(((TextView) row(hotels, 0).findViewById(R.id.tv_content)).getText().toString().contains("上海"));
        // Hotel rows start at index 1, and the address shown for the first hotel is its district.
        assertEquals("黄浦区", ((TextView) row(hotels, 1).findViewById(R.id.tv_hotel_address)).getText().toString());
        tap(row(hotels, 1));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(HotelQueryDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The hotel reaches the details as a string extra, which is checked here only for the
        // hotel's ID.
        assertTrue(details.getStringExtra("hotelInfo").contains("H20001"));
    }

    @Test
    public void starAndPriceFilterSendsTheChosenStarsAndRange() throws Exception {
        HotelQueryListActivity list = HotelSteps.searchShanghai();
        // Counts the list requests already sent, so the waits below can tell a filtered request
        // from the one the search made.
        long asked = sent("hotel/getHotelList");

        tap(list.findViewById(R.id.ll_star_price));
        StarPriceDialog dialog = shown(StarPriceDialog.class);
        RecyclerView grid = dialog.findViewById(R.id.rv_screen);
        // Positions follow the dialog's grid layout: 4 and 5 are star choices and 11 is a price
        // range; 1 and 8 below are the any-star choice and the lowest range.
        tap(row(grid, 4));    // four stars
        tap(row(grid, 5));    // five stars
        tap(row(grid, 11));   // 451 to 600
        tap(dialog.findViewById(R.id.tv_search));
        // Waiting on the request count rather than on the list makes sure lastBody reads the
        // filtered request and not the earlier one.
        waitUntil(() -> sent("hotel/getHotelList") > asked);
        JSONObject body = new JSONObject(TestHSApplication.server.lastBody("hotel/getHotelList"));
        assertEquals("4,5", body.getString("StarRate"));
        assertEquals(451, body.getInt("LowRate"));
        assertEquals(600, body.getInt("HighRate"));

        // "Any" clears the stars; the range below 150 sends no lower bound.
        tap(list.findViewById(R.id.ll_star_price));
        dialog = shown(StarPriceDialog.class);
        grid = dialog.findViewById(R.id.rv_screen);
        tap(row(grid, 1));
        tap(row(grid, 8));
        tap(dialog.findViewById(R.id.tv_search));
        // The first filtered request already raised the count by one, so the second must pass
        // asked + 1.
        waitUntil(() -> sent("hotel/getHotelList") > asked + 1);
        body = new JSONObject(TestHSApplication.server.lastBody("hotel/getHotelList"));
        // StarRate stays in the body as an empty string, whereas LowRate is left out instead of
        // being sent as 0.
        assertEquals("", body.getString("StarRate"));
        assertFalse(body.has("LowRate"));
        assertEquals(150, body.getInt("HighRate"));
    }
}
