/*
 * Holds the steps shared by the car tests, along with a Robolectric shadow that replaces the map
 * SDK's location client. openCarQuery reaches the query screen through the main screen's booking
 * menu. fragment, place and chosenRide find or build the objects the tests check or pass in. turn
 * picks a row on a wheel picker with a real tap and then runs the main looper. The shadow skips
 * the SDK's own work: each start posts one fixed fix to the listener registered before it, and
 * that fix reaches the listener only when the main looper runs.
 */
package com.zenvevan.homsom.business.activity.car;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the car tests: the car query screen opened from the home tab, and the device's
 * position, a fix at People's Square in Shanghai.
 */
final class CarSteps {

    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private CarSteps() {
    }

    /**
     * Opens the main screen with a stored token, waits for the home tab's booking menu and taps
     * its car entry (after flight, hotel and train). With located, the location permission is
     * granted once the main screen is up, so the car screen is the one that locates.
     */
    static CarQueryActivity openCarQuery(boolean located) {
        // The token is stored before the main activity is built, so its first requests already
        // find it.
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_travel_type);
        // The booking menu is filled asynchronously; tapping before its four entries exist would
        // hit a missing row.
        waitUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 4);
        if (located) {
            allowLocation();
        }
        tap(row(menu, 3));
        // Returns the activity started by the tap, as picked up from the main screen.
        return openNext(main, CarQueryActivity.class);
    }

    /**
     * Grants the location permission.
     */
    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The fragment of that type the activity holds.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // Only the activity's own fragment manager is searched, so a fragment nested in another
        // fragment's child manager is not found. When several fragments match, the first one wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the type's name at once is clearer than a null that breaks a later view
        // lookup.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A place as the address search keeps it in its history.
     */
    static MapAddressEntity place(String name, String street, double latitude, double longitude) {
        MapAddressEntity place = new MapAddressEntity();
        place.setAddress(name);
        place.setAddressDesc(street);
        // The city is always the same; only the names and coordinates come from the caller.
        place.setCityName("上海市");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return place;
    }

    /**
     * A ride from Hongqiao station to the Oriental Pearl Tower on 15 January 2027 at 9:30, with
     * the one price chosen on the map (a ride of the economy class by Shouqi).
     */
    static CarQueryBean chosenRide() {
        // The single vendor price has isSelect set to true, so code reading the selection finds
        // it, and its PriceKey is the value the submit test expects in the request body.
        return new Gson().fromJson("{\"fromAddress\":{\"address\":\"虹桥火车站\",\"addressDesc\":\"申贵路1500号\","
                + "\"cityName\":\"上海市\",\"latitude\":31.1945,\"longitude\":121.3205},"
                + "\"toAddress\":{\"address\":\"东方明珠\",\"addressDesc\":\"世纪大道1号\",\"cityName\":\"上海市\","
                + "\"latitude\":31.2397,\"longitude\":121.4998},\"DepartureTime\":\"2027-01-15 09:30:00\",\"OrderType\":1,"
                + "\"carPriceList\":[{\"Distance\":26800,\"CarType\":1,\"Name\":\"经济型\",\"VendorDetails\":[{\"Price\":79.0,"
                + "\"PriceKey\":\"SQ-1-2680\",\"VendorId\":\"SQ\",\"Duration\":48,\"VendorName\":\"首汽约车\",\"isSelect\":true}]}]}",
                CarQueryBean.class);
    }

    /**
     * Taps the row that many rows below (or above, when negative) the wheel's middle band, as a
     * user picks on the wheel, and lets the wheel come to rest on it.
     */
    static void turn(WheelView wheel, int rows) {
        // The wheel is taken to show seven rows of equal height, with the middle one selected; for
        // example, a 700 px tall wheel with rows = -1 gives 350 - 100 = 250, the centre of the row
        // just above the middle.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 80 ms apart and with no move between them, form a tap
        // rather than a drag or a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // Robolectric's paused main looper runs queued work only when it is told to; two seconds
        // of fake time let the wheel's scroll finish before the caller reads the selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The location SDK's client on the test device: each start reports, on the main thread, a
     * fix at People's Square, Huangpu, Shanghai, with its address.
     */
    @Implements(AMapLocationClient.class)
    public static class ShanghaiLocationClient {

        /**
         * Set by setLocationListener and read when a posted fix is delivered, so the listener must
         * be registered before startLocation is called.
         */
        private AMapLocationListener listener;

        /**
         * The empty body replaces the SDK's real constructor, so none of its own setup runs on the
         * test JVM.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        /**
         * Options are ignored, and stopping or destroying does nothing, so every startLocation
         * call reports the same fix again.
         */
        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            // Only the coordinates and the place fields set here are filled; every other field
            // keeps the SDK's default value.
            AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2304);
            fix.setLongitude(121.4737);
            fix.setProvince("上海市");
            fix.setCity("上海市");
            fix.setDistrict("黄浦区");
            fix.setPoiName("人民广场");
            fix.setAddress("上海市黄浦区人民大道200号");
            // Posting instead of calling straight away lets the caller finish its start-up before
            // the fix arrives, and the fix is delivered only when the test runs the main looper.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }
    }
}
