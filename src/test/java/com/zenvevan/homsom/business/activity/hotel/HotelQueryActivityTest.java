package com.zenvevan.homsom.business.activity.hotel;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 36: the hotel query screen locates the user, and searches the city last picked.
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
        assertEquals(1, body.getInt("PageIndex"));
        RecyclerView hotels = list.findViewById(R.id.rv_hotels);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) hotels.getAdapter()).getData().size());
    }

    @Test
    public void locationThatAMapCannotResolveShowsItsFailure() {
        HotelQueryActivity query = HotelSteps.openQuery(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) query.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        tap(query.findViewById(R.id.ll_location));
        // The location SDK's threads run on the test clock; its network location needs AMap's
        // servers, which are not reachable.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("定位失败"));
        assertEquals("", ((TextView) query.findViewById(R.id.tv_check_in_city)).getText().toString());
    }
}
