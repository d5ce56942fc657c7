package com.lib.app.core.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lib.app.core.R;

/**
 * One-shot positioning with the AMap location SDK. Each startLocation makes its own client, which
 * is released after the single result.
 */
public class MapLocation {

    private static volatile MapLocation instance;

    private final Context context;

    private MapLocation(Context context) {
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
     * user: the SDK's error text, or, when only the address lookup on AMap's servers failed, that
     * the city is unknown.
     */
    public void startLocation(LocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            if (location != null && location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                MyLog.i("MapLocation", "定位失败=" + location.getErrorCode() + " " + location.getErrorInfo());
                ToastUtils.showShort(location.getErrorInfo());
            } else if (location == null || StrUtil.isEmpty(location.getCity())) {
                ToastUtils.showShort(R.string.location_failed);
            }
            if (listener != null) {
                listener.locationResult(location);
            }
        });
        client.startLocation();
    }

    /**
     * Receives the result of startLocation.
     */
    public interface LocationListener {
        void locationResult(AMapLocation location);
    }
}
