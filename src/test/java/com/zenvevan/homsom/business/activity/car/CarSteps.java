package com.zenvevan.homsom.business.activity.car;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the car tests: the car query screen opened from the home tab, and the device's
 * position, a satellite fix at People's Square in Shanghai.
 */
final class CarSteps {

    private CarSteps() {
    }

    /**
     * Opens the main screen with a stored token, waits for the home tab's booking menu and taps
     * its car entry (after flight, hotel and train). With located, the location permission is
     * granted once the main screen is up, so the car screen is the one that locates.
     */
    static CarQueryActivity openCarQuery(boolean located) {
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_travel_type);
        waitUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 4);
        if (located) {
            allowLocation();
        }
        tap(row(menu, 3));
        return openNext(main, CarQueryActivity.class);
    }

    /**
     * Grants the location permission and turns satellite positioning on.
     */
    private static void allowLocation() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Runs the main looper until the condition holds; fails after 20 seconds. Once the locators
     * started so far have asked the receiver for fixes (each asks from its own thread), time
     * passes a second at a time and the receiver reports its fix. A locator that gave up before
     * its fix came is started again by tapping the view, as a user retries.
     */
    static void waitForFix(BooleanSupplier condition, View retry) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        long end = System.currentTimeMillis() + 20_000;
        int asked = -1;
        int steady = 0;
        boolean located = false;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 20 s");
            }
            int requests = shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).size();
            steady = requests == asked ? steady + 1 : 0;
            asked = requests;
            if (requests > 0 && steady >= 5) {
                located = true;
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(31.2304);
                fix.setLongitude(121.4737);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).simulateLocation(fix);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                if (requests == 0 && located && steady >= 25) {
                    located = false;
                    tap(retry);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The fragment of that type the activity holds.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A place as the address search keeps it in its history.
     */
    static MapAddressEntity place(String name, String street, double latitude, double longitude) {
        MapAddressEntity place = new MapAddressEntity();
        place.setAddress(name);
        place.setAddressDesc(street);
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
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The platform geocoder of the test device: it names the place of any point as People's
     * Square, Huangpu, Shanghai.
     */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("上海市");
            address.setLocality("上海市");
            address.setSubLocality("黄浦区");
            address.setFeatureName("人民广场");
            address.setAddressLine(0, "上海市黄浦区人民大道200号");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }
}
