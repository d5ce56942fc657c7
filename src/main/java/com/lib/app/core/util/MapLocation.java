/*
 * Gets one high-accuracy position with an address from the AMap SDK and hands it to a caller's
 * listener. In the callback, startLocation destroys its client first. It then reports at once,
 * except for a successful fix that has no city: that fix goes to the platform Geocoder on a new
 * thread and is reported from the main thread. report shows a toast for a failure or a missing
 * city and then calls the listener. The singleton keeps only the application context.
 */
package com.lib.app.core.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lib.app.core.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One-shot positioning with the AMap location SDK. Each startLocation makes its own client, which
 * is released after the single result.
 */
public class MapLocation {

    /**
     * volatile lets the double-checked creation in getInstance give other threads a fully built
     * object.
     */
    private static volatile MapLocation instance;

    private final Context context;

    private MapLocation(Context context) {
        // The application context outlives every activity, so the singleton keeps no screen alive;
        // the context passed to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
    }

    public static MapLocation getInstance(Context context) {
        if (instance == null) {
            synchronized (MapLocation.class) {
                if (instance == null) {
                    instance = new MapLocation(context);
                }
            }
        }
        return instance;
    }

    /**
     * Locates once, with address, and calls the listener once. The listener
     * always gets the SDK's result: on failure getErrorCode() is not 0 and the city is empty, so
     * callers checking the city treat it as no result. A result without a city is told to the
     * user: the SDK's error text, or, when neither AMap's servers nor the platform geocoder named
     * the place, that the city is unknown.
     */
    public void startLocation(LocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is stopped and destroyed before anything else, so each one serves a
            // single result and is released even if the listener throws.
            client.stopLocation();
            client.onDestroy();
            // Only a successful fix without a city goes to the geocoder; failures, null results
            // and fixes that have a city are reported straight away.
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                    && StrUtil.isEmpty(location.getCity())) {
                // getFromLocation blocks on network I/O, so it runs on its own thread, and the
                // handler brings the toast and the listener call back to the main thread.
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    fillAddress(location);
                    main.post(() -> report(location, listener));
                }).start();
                // Returning here stops report from running a second time for the same fix.
                return;
            }
            report(location, listener);
        });
        client.startLocation();
    }

    private void report(AMapLocation location, LocationListener listener) {
        // A failure is checked before an empty city, so a failed fix shows the SDK's error text
        // and not the generic message.
        if (location != null && location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            MyLog.i("MapLocation", "定位失败=" + location.getErrorCode() + " " + location.getErrorInfo());
            ToastUtils.showShort(location.getErrorInfo());
        } else if (location == null || StrUtil.isEmpty(location.getCity())) {
            ToastUtils.showShort(R.string.location_failed);
        }
        if (listener != null) {
            listener.locationResult(location);
        }
    }

    /**
     * A satellite fix comes without an address, which the SDK asks its own server for; where that
     * gave none, the platform geocoder names the place, so that callers still get a city.
     */
    private void fillAddress(AMapLocation location) {
        // Without a geocoder backend the fix keeps its empty city, and report shows the
        // unknown-city message.
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            // Asks for Chinese place names and only for the single best match.
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                location.setProvince(address.getAdminArea());
                // getLocality can return null; the city then stays empty and report still treats
                // the place as unknown.
                location.setCity(address.getLocality());
                location.setDistrict(address.getSubLocality());
                location.setAddress(address.getAddressLine(0));
                location.setPoiName(address.getFeatureName());
            }
        } catch (IOException e) {
            // An I/O failure leaves the fix unchanged, and the listener is still called afterwards
            // from the main thread.
            MyLog.i("MapLocation", "逆地理编码失败=" + e.getMessage());
        }
    }

    /**
     * Receives the result of startLocation.
     */
    public interface LocationListener {
        void locationResult(AMapLocation location);
    }
}
