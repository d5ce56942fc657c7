/*
 * Shows short toasts with the application context from any thread. show() is the common path: it
 * drops the call when there is no application or the message is empty, shows the toast directly on
 * the main thread, and otherwise posts it to a Handler bound to the main looper. The resource
 * overload and the AMap error helper only resolve a message and then go through show().
 */
package com.lib.app.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.lib.app.core.base.application.CoreApplication;

/**
 * Short toasts from anywhere in the app, shown with the application context on the main thread.
 */
public class ToastUtils {

    /**
     * Created with the main looper when the class loads, so posts run on the UI thread whichever
     * thread first touched the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(int resId) {
        // The string is looked up only when the application exists; with none, nothing is shown.
        Context context = CoreApplication.getApplication();
        if (context != null) {
            showShort(context.getResources().getString(resId));
        }
    }

    /**
     * An empty message shows nothing.
     */
    public static void showShort(String msg) {
        show(msg);
    }

    public static void show(String msg) {
        Context context = CoreApplication.getApplication();
        if (context == null || StrUtil.isEmpty(msg)) {
            return;
        }
        // Toasts need a looper thread; comparing loopers avoids a post, and its delay, when the
        // call is already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // msg and context are captured now; the toast appears once the main thread reaches the
            // post.
            MAIN.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Shows the AMap search SDK's message for a failed route or search result code.
     */
    public static void showMaperror(int errorCode) {
        String msg;
        // Each known SDK code maps to the SDK's message constant of the same name.
        switch (errorCode) {
            case AMapException.CODE_AMAP_SIGNATURE_ERROR:
                msg = AMapException.AMAP_SIGNATURE_ERROR;
                break;
            case AMapException.CODE_AMAP_INVALID_USER_KEY:
                msg = AMapException.AMAP_INVALID_USER_KEY;
                break;
            case AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE:
                msg = AMapException.AMAP_SERVICE_NOT_AVAILBALE;
                break;
            case AMapException.CODE_AMAP_DAILY_QUERY_OVER_LIMIT:
                msg = AMapException.AMAP_DAILY_QUERY_OVER_LIMIT;
                break;
            case AMapException.CODE_AMAP_ACCESS_TOO_FREQUENT:
                msg = AMapException.AMAP_ACCESS_TOO_FREQUENT;
                break;
            case AMapException.CODE_AMAP_ENGINE_RESPONSE_ERROR:
                msg = AMapException.AMAP_ENGINE_RESPONSE_ERROR;
                break;
            case AMapException.CODE_AMAP_ENGINE_CONNECT_TIMEOUT:
                msg = AMapException.AMAP_ENGINE_CONNECT_TIMEOUT;
                break;
            case AMapException.CODE_AMAP_ENGINE_RETURN_TIMEOUT:
                msg = AMapException.AMAP_ENGINE_RETURN_TIMEOUT;
                break;
            case AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS:
                msg = AMapException.AMAP_SERVICE_INVALID_PARAMS;
                break;
            case AMapException.CODE_AMAP_CLIENT_SOCKET_TIMEOUT_EXCEPTION:
                msg = AMapException.AMAP_CLIENT_SOCKET_TIMEOUT_EXCEPTION;
                break;
            case AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION:
                msg = AMapException.AMAP_CLIENT_UNKNOWHOST_EXCEPTION;
                break;
            case AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION:
                msg = AMapException.AMAP_CLIENT_NETWORK_EXCEPTION;
                break;
            case AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE:
                msg = AMapException.AMAP_ROUTE_OUT_OF_SERVICE;
                break;
            case AMapException.CODE_AMAP_ROUTE_NO_ROADS_NEARBY:
                msg = AMapException.AMAP_ROUTE_NO_ROADS_NEARBY;
                break;
            case AMapException.CODE_AMAP_ROUTE_FAIL:
                msg = AMapException.AMAP_ROUTE_FAIL;
                break;
            case AMapException.CODE_AMAP_OVER_DIRECTION_RANGE:
                msg = AMapException.AMAP_OVER_DIRECTION_RANGE;
                break;
            default:
                // Any other code gets the SDK's unknown-error text; for example, code 99999 shows
                // that text followed by " (99999)".
                msg = AMapException.AMAP_CLIENT_UNKNOWN_ERROR;
                break;
        }
        // The numeric code is always appended, so the toast names the exact failure even when it
        // shows the generic message.
        show(msg + " (" + errorCode + ")");
    }
}
