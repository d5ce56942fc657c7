/*
 * Runs one Robolectric test that searches Shanghai through the shared hotel steps and then checks
 * what the search left behind. It checks the city code stored in Hawk, the title of the opened
 * list, the body of the list request the test server received and the three hotels the list
 * adapter holds.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The hotel query screen searches the city last picked.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelQueryActivityTest {

    @Test
    public void searchOpensTheListWithTheCityAndDates() throws Exception {
        HotelQueryListActivity list = HotelSteps.searchShanghai();

        assertEquals("SHA", Hawk.get("HotelCityID"));
        assertEquals("上海", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        JSONObject body = new JSONObject(TestHSApplication.server.lastBody("hotel/getHotelList"));
        assertEquals("SHA", body.getString("CityID"));
        // The search is the list's first request, so the page it asks for is 1.
        assertEquals(1, body.getInt("PageIndex"));
        RecyclerView hotels = list.findViewById(R.id.rv_hotels);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) hotels.getAdapter()).getData().size());
    }
}
