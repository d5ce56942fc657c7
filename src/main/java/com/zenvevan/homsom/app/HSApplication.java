/*
 * Keeps process-wide static state for the app: the current permission set, a current position and
 * a date-keyed map of calendar lowest prices. Setting permissions updates the static field at
 * once, then saves derived flags and permission objects into Hawk on a background thread, so Hawk
 * readers see them only after that task runs. The price map is rebuilt whole by setLowPriceMap and
 * read one date at a time by the getters, which create an empty map if none exists yet.
 */
package com.zenvevan.homsom.app;

import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.net.ThreadUtil;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.CalendarInfoEntity;
import com.zenvevan.homsom.business.data.entity.permissions.BookPermissionBean;
import com.zenvevan.homsom.business.data.entity.permissions.CustomerServiceQAPermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.ManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.MyHomsomPermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.PermissionsEntity;
import com.zenvevan.homsom.business.data.entity.permissions.home.BusinessPermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.ContactManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class HSApplication extends CoreApplication {
    /**
     * Null until setPermissionsInfo is called, and every permission getter below returns null
     * while it is null.
     */
    private static PermissionsEntity PermissionsInfo;

    private static int current = 1;
    private static Map<String, CalendarInfoEntity> lowPriceMap;

    /**
     * Base initialisation runs only when isMainProcess returns true, so any other process of the
     * app skips it.
     */
    @Override
    public void onCreate() {
        // 只在主进程中初始化
        if (isMainProcess()) {
            super.onCreate();
        }

    }

    /**
     * 管理权限
     */
    public static ManagePermissionEntity getManagePermissionsInfo() {
        return PermissionsInfo != null ? PermissionsInfo.getManagePermission() : null;
    }

    /**
     * 获取问答权限
     */
    public static CustomerServiceQAPermissionEntity getCustomerServicePermissionsInfo() {
        return PermissionsInfo != null ? PermissionsInfo.getCustomerServiceQAPermission() : null;
    }

    /**
     * 获取我的权限
     */
    public static MyHomsomPermissionEntity getMyHomsomPermission() {
        return PermissionsInfo != null ? PermissionsInfo.getMyHomsomPermission() : null;
    }

    /**
     * 获取权限
     */
    public static PermissionsEntity getPermissionsInfo() {
        return PermissionsInfo;
    }

    public static void setPermissionsInfo(PermissionsEntity permissionsInfo) {
        MyLog.i("线程==" + Thread.currentThread());
        PermissionsInfo = permissionsInfo;
        // The task reads the static field when it runs rather than the argument, so it saves
        // whatever value is set at that moment.
        ThreadUtil.execute(() -> {
            if (PermissionsInfo != null) {
                Hawk.put(SPConsts.EnablePrivate, PermissionsInfo.isEnablePrivate());

                //旅客管理权限
                TravelerManagePermissionEntity travelerManagePermission = PermissionsInfo.getTravelerManagePermission();
                Hawk.put(SPConsts.IsEnableBusinessEdit, PermissionsInfo.isEnableBusinessEdit());
                Hawk.put(SPConsts.TravelerManagePermission, travelerManagePermission);
                Hawk.put(SPConsts.ContactManagePermission, PermissionsInfo.getContactManagePermission());

                BusinessPermissionEntity businessPermission = PermissionsInfo.getBusinessPermission();
                Hawk.put(SPConsts.BookPermission, new BookPermissionBean(businessPermission));

                // False when the traveler permission is absent, so a missing sub-permission never
                // turns custom items on.
                boolean allowAddCustomItem = travelerManagePermission != null && travelerManagePermission.isAllowAddCustomItem();
                Hawk.put(SPConsts.IsAllowAddCustomItem, allowAddCustomItem);
            } else {
                // With no permission set, defaults are stored: private off, business edit on,
                // empty manage permissions, a booking permission built from null and custom items
                // off.
                Hawk.put(SPConsts.EnablePrivate, false);
                Hawk.put(SPConsts.IsEnableBusinessEdit, true);
                Hawk.put(SPConsts.TravelerManagePermission, new TravelerManagePermissionEntity());
                Hawk.put(SPConsts.ContactManagePermission, new ContactManagePermissionEntity());
                Hawk.put(SPConsts.BookPermission, new BookPermissionBean(null));
                Hawk.put(SPConsts.IsAllowAddCustomItem, false);
            }
        });
    }

    /**
     * 获取当前位置
     */
    public static int getCurrent() {
        return current;
    }

    /**
     * 设置当前位置
     */
    public static void setCurrent(int current) {
        HSApplication.current = current;
    }

    /**
     * 日历用到日期最低价格
     */
    public static CalendarInfoEntity getLowPriceMap(String date) {
        // Created lazily so lookups before setLowPriceMap return null instead of failing.
        if (lowPriceMap == null) {
            lowPriceMap = new HashMap<>();
        }
        CalendarInfoEntity entity = null;
        // Returns null for a date with no entry; the key must be built the same way as in
        // setLowPriceMap, from DateUtils.convertToIntYMD turned into a decimal string.
        if (lowPriceMap.containsKey(date)) {
            entity = lowPriceMap.get(date);
            MyLog.i(date + "=日期价格查找=" + (entity != null ? entity.getLowestPrice() : ""));
        }
        return entity;
    }

    /**
     * 日历用到日期最低价格map长度
     */
    public static int getLowPriceMapSize() {
        if (lowPriceMap == null) {
            lowPriceMap = new HashMap<>();
        }
        return lowPriceMap.size();
    }

    /**
     * Replaces the whole map rather than merging: a null list yields an empty map, entries that
     * are null or have an empty date are skipped, and a later entry with the same day key
     * overwrites an earlier one.
     */
    public static void setLowPriceMap(List<CalendarInfoEntity> calendarInfoList) {
        if (calendarInfoList == null)
            calendarInfoList = new ArrayList<>();
        lowPriceMap = new HashMap<>();
        for (CalendarInfoEntity entity : calendarInfoList) {
            if (entity != null && StrUtil.isNotEmpty(entity.getDate())) {
                // The date string is turned into millis in the device's default time zone, then
                // into an integer day value whose decimal string becomes the lookup key.
                long millis = DateUtils.convertToMillis(entity.getDate(), TimeZone.getDefault());
                String key = String.valueOf(DateUtils.convertToIntYMD(millis));
                lowPriceMap.put(key, entity);
                MyLog.i(key + "=价格=" + entity.getLowestPrice());
            }
        }
    }
}
