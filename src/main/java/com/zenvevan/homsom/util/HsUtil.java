/*
 * Collects static helpers shared across the booking screens. They cover labels and hints chosen
 * from integer codes, default travel dates, builders that flatten city lists into picker rows,
 * parsers that turn server JSON into CityEntity objects, and small view setup routines. Several
 * label helpers read the isEnglish flag from Hawk, which setLanguage writes, so labels from
 * getPayType and getHotelPaymentTypeOptions follow the last language applied there. The city
 * parsers produce CityEntity lists that the handle*CityList methods then turn into typed
 * CityMultiEntity rows: type 1 headers, type 4 index entries, and types 6, 7 or 8 for cities.
 */
package com.zenvevan.homsom.util;

import com.zenvevan.homsom.app.Config;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.listener.BeNextInterface;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.RankPassengerEntity;
import com.zenvevan.homsom.business.data.entity.VersionEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelLabelEntity;
import com.zenvevan.homsom.business.data.entity.permissions.BookPermissionBean;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightRemidDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class HsUtil {

    /**
     * Returns whether the server's version string differs from HSApplication.APP_VERSION_NAME. In
     * remind mode it also needs entity.isRemind() and a mismatch with the string stored in Hawk
     * under LastAppVersion, so a version equal to that stored value is not reported. entity must
     * be non-null.
     */
    public static boolean isAppUpdate(VersionEntity entity, boolean isRemind) {
        String verName = entity.getVersionNumber();
        if (isRemind) {
            return entity.isRemind()
                    && StrUtil.notEquals(verName, HSApplication.APP_VERSION_NAME)
                    && StrUtil.notEquals(verName, Hawk.get("LastAppVersion", ""));
        } else {
            return StrUtil.notEquals(verName, HSApplication.APP_VERSION_NAME);
        }
    }

    /**
     * Treats null, empty and the exact sentinel literal below as no date. Only a whole-string
     * match counts, so the same sentinel with a time part appended is treated as a real date.
     */
    public static boolean isEmptyforYMD(String date) {
        if (StrUtil.isEmpty(date)) {
            return true;
        } else {
            return StrUtil.equals(date, "1900-01-01");
        }
    }

    /**
     * Builds a diagnostic line from the device description and the company and user names stored
     * in Hawk. If Hawk yields null for a key, the concatenation prints the text null in its place.
     */
    public static String getHomsomInfo() {
        return HSApplication.DeviceInformation + " 账号:" + Hawk.get("CmpName")
                + " 用户:" + Hawk.get("UserName") + " ";
    }

    /**
     * 格式输入提示
     */
    public static String hintInputText(boolean isNumber) {
        return AndroidUtils.getStr(isNumber ? R.string.hint_input_true : R.string.hint_input_false);
    }

    /**
     * With isAdd false the edit-mode hint strings are used instead. With isAdd true the result
     * equals hintInputText(isNumber).
     */
    public static String hintInputText(boolean isAdd, boolean isNumber) {
        if (isAdd) {
            return AndroidUtils.getStr(isNumber ? R.string.hint_input_true : R.string.hint_input_false);
        } else {
            return AndroidUtils.getStr(isNumber ? R.string.hint_input_edit_true : R.string.hint_input_edit_false);
        }
    }

    /**
     * 格式选择提示
     */
    public static String hintSelectText(boolean isRequired) {
        return AndroidUtils.getStr(isRequired ? R.string.hint_select_true : R.string.hint_select_false);
    }

    /**
     * Same split as the input hint: isAdd false selects the edit-mode select strings, and isAdd
     * true matches hintSelectText(isRequired).
     */
    public static String hintSelectText(boolean isAdd, boolean isRequired) {
        if (isAdd) {
            return AndroidUtils.getStr(isRequired ? R.string.hint_select_true : R.string.hint_select_false);
        } else {
            return AndroidUtils.getStr(isRequired ? R.string.hint_select_edit_true : R.string.hint_select_edit_false);
        }
    }

    /**
     * getTravel and getTravelType both switch on isPrivate but read different string resource
     * pairs.
     */
    public static String getTravel(Context context, boolean isPrivate) {
        return context.getResources().getString(isPrivate ? R.string.for_private : R.string.for_business);
    }

    public static String getTravelType(Context context, boolean isPrivate) {
        return context.getResources().getString(isPrivate ? R.string.private_travel : R.string.business_travel);
    }

    /**
     * Maps travelType 0 to the business title and 1 to the private title. Any other value,
     * including negatives, falls back to the plain order-details title.
     */
    public static String getOrderDetailsTravelType(Context context, int travelType) {
        if (travelType == 0) {
            return context.getResources().getString(R.string.order_details_business);
        } else if (travelType == 1) {
            return context.getResources().getString(R.string.order_details_private);
        }
        return context.getResources().getString(R.string.order_details);
    }

    /**
     * Uses the same 0 and 1 codes as getOrderDetailsTravelType but with the refund titles, falling
     * back to the generic refund title.
     */
    public static String getRefundOrderDetailsTravelType(Context context, int travelType) {
        if (travelType == 0) {
            return context.getResources().getString(R.string.refund_order_details_business);
        } else if (travelType == 1) {
            return context.getResources().getString(R.string.refund_order_details_private);
        }

        return context.getResources().getString(R.string.refund_order_details);
    }

    /**
     * Reads the isEnglish flag that setLanguage stores in Hawk and defaults to the Chinese labels
     * when it is unset. Codes other than 1 to 3 give the unknown label.
     */
    public static String getPayType(int payType) {
        boolean isLauguage = Hawk.get("isEnglish", false);//true 英文
        switch (payType) {
            case 1:
                return isLauguage ? "Company payment" : "公司支付";
            case 2:
                return isLauguage ? "Personal payment" : "个人支付";
            case 3:
                return isLauguage ? "Company payment(Prepay)" : "公司支付(预付款)";
            default:
                return isLauguage ? "Unknown" : "未知";
        }
    }

    //获取低价
    public static int getLowPrice(String s) {
        // Returns the lower bound of a price-filter label. The Any label and any unrecognised
        // label give -1, and the lowest range gives 0. The middle ranges use only currency signs
        // and digits, so one literal serves both languages. Switching on a String needs s
        // non-null. Example: the 151 to 300 label gives 151 here and 300 from getHighPrice.
        switch (s) {
            case "不限":
            case "Any":
                return -1;
            case "￥150以下":
            case "Below ￥150":
                return 0;
            case "￥151-￥300":
                return 151;
            case "￥301-￥450":
                return 301;
            case "￥451-￥600":
                return 451;
            case "￥601-￥1000":
                return 601;
            case "￥1000以上":
            case "Over ￥1000":
                return 1001;
            default:
                return -1;
        }
    }

    //获取高价
    public static int getHighPrice(String s) {
        // Upper bound paired with getLowPrice, where -1 marks an open end. The Any label gives -1
        // on both sides, and the top range gives 1001 from getLowPrice and -1 here.
        switch (s) {
            case "不限":
            case "Any":
                return -1;
            case "Below ￥150":
            case "￥150以下":
                return 150;
            case "￥151-￥300":
                return 300;
            case "￥301-￥450":
                return 450;
            case "￥451-￥600":
                return 600;
            case "￥601-￥1000":
                return 1000;
            case "￥1000以上":
            case "Over ￥1000":
                return -1;
            default:
                return -1;
        }
    }

    //酒店付款方式
    public static String getHotelPaymentTypeOptions(int paymentType) {
        // Like getPayType, this reads isEnglish from Hawk. Code 0 and any code outside 1 to 4
        // share the unknown label.
        boolean isLauguage = Hawk.get("isEnglish", false);//true 英文
        switch (paymentType) {
            case 1:
                return isLauguage ? "Self payment" : "自付";
            case 2:
                return isLauguage ? "Prepay" : "预付";
            case 3:
                return isLauguage ? "Agreement" : "协议";
            case 4:
                return isLauguage ? "Internal procurement" : "内采";
            case 0:
            default:
                return isLauguage ? "Unknown" : "未知";
        }
    }

    /**
     * Serialises the map with JSONTools.objectToJson and wraps it as a UTF-8 JSON body for OkHttp.
     * The String overload sends params unchanged as the JSON payload.
     */
    public static RequestBody getRequestBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSONTools.objectToJson(params));
    }

    public static RequestBody getRequestBody(String params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                params);
    }

    /**
     * Joins the name for each code with the 、 separator, appending it only once the buffer already
     * holds text. For [1, 2] the result is two names with one separator between them. A null or
     * empty list gives an empty string, and a null element fails when unboxed to int.
     */
    public static String getLimitCredentialTypeName(List<Integer> list) {
        if (list != null && list.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (buffer.length() > 0) {
                    buffer.append("、");
                }
                buffer.append(getCredentialTypeName(list.get(i)));
            }
            return buffer.toString();
        }
        return "";
    }

    /**
     * The default label shares a branch with code 11, so every unlisted code, such as 0 or 12,
     * returns the same text as 11.
     */
    private static String getCredentialTypeName(int code) {
        switch (code) {
            default:
            case 11:
                return "其他";
            case 1:
                return "身份证";
            case 2:
                return "护照";
            case 3:
                return "学生证";
            case 4:
                return "军人证";
            case 5:
                return "回乡证";
            case 6:
                return "外国人永久居留证";
            case 7:
                return "港澳通行证";
            case 8:
                return "台湾通行证";
            case 9:
                return "国际海员证";
            case 10:
                return "台胞证";
        }
    }

    /**
     * 设置站点类型颜色 <br>
     *
     * @param type 1 始发站 2 过站 3 终点站
     */
    public static void setTrainStatinTypeColor(View view, int type) {
        // A null view is ignored. Types other than 1, 2 and 3 leave the current background
        // untouched.
        if (view == null) {
            return;
        }
        switch (type) {
            case 1:
                view.setBackgroundResource(R.drawable.dot_train_start);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.dot_train_over);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.dot_train_start);
                break;
        }
    }

    /**
     * 动态行程状态
     */
    public static String getRouteName(int statusType) {
        String typeName = "";
        // Codes 0 to 5 each pick a trip label. Any other code falls back to the single-trip
        // string, the same as 0.
        switch (statusType) {
            case 0:
                typeName = AndroidUtils.getStr(R.string.single_trip);
                break;
            case 1:
                typeName = AndroidUtils.getStr(R.string.go_trip);
                break;
            case 2:
                typeName = AndroidUtils.getStr(R.string.back_trip);
                break;
            case 3:
                typeName = AndroidUtils.getStr(R.string.origin_trip);
                break;
            case 4:
                typeName = AndroidUtils.getStr(R.string.change_trip);
                break;
            case 5:
                typeName = AndroidUtils.getStr(R.string.rescheduled_trip);
                break;
            default:
                typeName = AndroidUtils.getStr(R.string.single_trip);
                break;
        }
        return typeName;
    }

    /**
     * 列表数据格式 <br>
     */
    public static String getGoTrainStr(TrainRouteBean item) {
        // Builds the departure month-day, the station pair, the two getTimeHM values joined by a
        // dash, and the seat type name, with each part separated by two spaces. item must be
        // non-null.
        StringBuffer trainStr = new StringBuffer();
        trainStr.append(item.getTimeDepartMD()).append("  ").append(item.getDepartStationName())
                .append("-").append(item.getArrivalStationName()).append("  ")
                .append(item.getTimeHM(1)).append("-")
                .append(item.getTimeHM(2))
                .append("  ").append(item.getSeatTypeName());
        return trainStr.toString();
    }

    /**
     * 判断时间是否临近（航班60分钟内，火车票120分钟内）
     */
    public static void judgeNearTime(Activity activity, String time, BeNextInterface listener, int type) {
        // Gives the minutes from now until time, truncated by integer division. A time already in
        // the past yields a negative value, which always falls inside the window.
        long diffTimes = (DateUtils.convertToMillis(time) - DateUtils.currentTimeMillis()) / 1000 / 60;
        long limitTimes = (type == 1) ? 60 : 120;//航班60分钟前，火车票120分钟
        // Inside the window the listener is handed to a dialog and nextStep is not called here.
        // Outside it, the listener runs at once when it is non-null.
        if (diffTimes <= limitTimes) {
            if (type == 1) {
                new FlightRemidDialog(activity, listener).build();
            } else {
                // The method reference is bound when it is created, so this branch requires a
                // non-null listener. The flight branch passes the listener to FlightRemidDialog as
                // is.
                new AlertWarnDialog(activity, R.string.train_near_warn)
                        .setListener(listener::nextStep)
                        .build();
            }
            return;
        }

        if (listener != null) {
            listener.nextStep();
        }
    }

    /**
     * When DateUtils.isCompareDay(curDisDate, now) is false, this returns the current clock plus
     * dayCount × Config.ONE_DAY_MIllIS × 3, so dayCount 1 lands three of those units ahead.
     * Otherwise curDisDate is kept unchanged.
     */
    public static long getDefaultGoTime(int dayCount, long curDisDate) {
        if (!DateUtils.isCompareDay(curDisDate, DateUtils.currentTimeMillis())) {
            return System.currentTimeMillis() + dayCount * Config.ONE_DAY_MIllIS * 3L;
        } else {
            return curDisDate;
        }
    }

    /**
     * Single-argument variant: when isCompareDay is false it falls back to exactly one
     * Config.ONE_DAY_MIllIS after the current clock.
     */
    public static long getDefaultGoTime(long curDisDate) {
        if (!DateUtils.isCompareDay(curDisDate, DateUtils.currentTimeMillis())) {
            return System.currentTimeMillis() + Config.ONE_DAY_MIllIS;
        } else {
            return curDisDate;
        }
    }

    /**
     * Keeps curBackDate only when isCompareDay(curBackDate, goTime) holds. Otherwise the return
     * date collapses onto goTime, so goTime should be settled first, for example from
     * getDefaultGoTime.
     */
    public static long getDefaultBackTime(long goTime, long curBackDate) {
        if (!DateUtils.isCompareDay(curBackDate, goTime)) {
            return goTime;
        } else {
            return curBackDate;
        }
    }

    /**
     * Falls back to the current clock when isCompareDay(curCheckInDate, now) is false, and keeps
     * curCheckInDate otherwise.
     */
    public static long getDefaultCheckInTime(long curCheckInDate) {
        if (!DateUtils.isCompareDay(curCheckInDate, System.currentTimeMillis())) {
            return System.currentTimeMillis();
        } else {
            return curCheckInDate;
        }
    }

    /**
     * Falls back to checkinTime plus one Config.ONE_DAY_MIllIS, so the default check-out is one
     * day after whatever check-in was chosen. Resolve checkinTime with getDefaultCheckInTime
     * first.
     */
    public static long getDefaultCheckOutTime(long checkinTime, long curCheckOutDate) {
        if (!DateUtils.isCompareDay(curCheckOutDate, checkinTime)) {
            return checkinTime + Config.ONE_DAY_MIllIS;
        } else {
            return curCheckOutDate;
        }
    }

    /**
     * Reads the first four characters as the year. When that matches the current calendar year the
     * year is dropped and MM-dd is used; otherwise yyyy-MM-dd is kept. Strings of four characters
     * or fewer are parsed whole.
     */
    public static String getBookDateStr(String date) {
        String temp = StrUtil.isNotEmpty(date) && date.length() > 4 ? date.substring(0, 4) : date;
        int startYear = StrUtil.strToInt(temp);
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        if (startYear == curYear) {
            return DateUtils.convertForStr(date, "MM-dd");
        } else {
            return DateUtils.convertForStr(date, "yyyy-MM-dd");
        }
    }

    /**
     * Compares only the first ten characters, the yyyy-MM-dd part, so two timestamps on the same
     * day with different times count as the same. Strings of ten characters or fewer are compared
     * whole.
     */
    public static boolean isBookDateSame(String startDate, String endDate) {
        return StrUtil.equals(forYMD(startDate), forYMD(endDate));
    }

    private static String forYMD(String date) {
        return StrUtil.isNotEmpty(date) && date.length() > 10 ? date.substring(0, 10) : date;
    }

    /**
     * Flattens cities into picker rows in this order: a hot header with the hot cities as type 7;
     * an indexes header with one type 4 row per sort key; then, for each key, a type 1 header
     * followed by its non-hot cities as type 7 when style is 0 or type 8 otherwise; and finally an
     * empty type 1 row. Example: A hot, B and D under key B, C under key C gives hot, A, indexes,
     * B, C, header B, B, D, header C, C, empty.
     */
    @SuppressLint("CheckResult")
    public static List<CityMultiEntity> handleDomesticCityList(Activity mBaseActivity, List<CityEntity> mCityList, int style) {
        // Null or empty input returns an empty list, with no trailing blank row.
        if (mCityList == null || mCityList.size() == 0) {
            return new ArrayList<>();
        }

        List<CityMultiEntity> cityMultis = new ArrayList<>();
        //热门城市
        for (CityEntity cityEntity : mCityList) {
            // Elements are dereferenced directly here and in the section loop, so the list must
            // hold no null entries, even though the Rx filter below skips them.
            if (cityEntity.isHot()) {
                cityMultis.add(new CityMultiEntity(7, "", cityEntity));
            }
        }

        // The hot header is inserted at index 0 only when at least one hot city was added.
        if (cityMultis.size() > 0) {
            cityMultis.add(0, new CityMultiEntity(1, mBaseActivity.getResources().getString(R.string.hot)));
        }

        //索引
        List<CityMultiEntity> indexList = new ArrayList<>();

        // With no scheduler, this RxJava chain runs synchronously, so indexList is complete before
        // the next statement. distinct keeps the first city per sort key, so keys appear in
        // first-occurrence order, not sorted.
        Observable.fromIterable(mCityList)
                .filter(bean -> bean != null && !bean.isHot())
                .distinct(CityEntity::getSortType)
                .subscribe(cityEntity -> indexList.add(new CityMultiEntity(1, cityEntity.getSortType())));

        if (indexList.size() > 0) {
            cityMultis.add(new CityMultiEntity(1, mBaseActivity.getResources().getString(R.string.indexes)));
            for (CityMultiEntity entity : indexList) {
                cityMultis.add(new CityMultiEntity(4, entity.getTitleName()));
            }
        }

        // The same index entry objects are appended again here as section headers, after their
        // type 4 copies. Each key rescans the whole city list, so the cost grows with keys times
        // cities.
        for (CityMultiEntity entity : indexList) {
            cityMultis.add(entity);
            for (CityEntity list : mCityList) {
                if (!list.isHot() && StrUtil.equals(list.getSortType(), entity.getTitleName())) {
                    cityMultis.add(new CityMultiEntity((style == 0) ? 7 : 8, "", list));
                }
            }
        }

        cityMultis.add(new CityMultiEntity(1, ""));

        return cityMultis;
    }

    /**
     * Produces exactly the same row sequence as handleDomesticCityList for the same input, with
     * header strings read from activity. Keep the two in step when changing either.
     */
    @SuppressLint("CheckResult")
    public static List<CityMultiEntity> handleCityList(Activity activity, List<CityEntity> mCityList, int style) {
        if (mCityList == null || mCityList.size() == 0) {
            return new ArrayList<>();
        }
        List<CityMultiEntity> cityMultis = new ArrayList<>();

        //热门城市
        for (CityEntity cityEntity : mCityList) {
            if (cityEntity.isHot()) {
                cityMultis.add(new CityMultiEntity(7, "", cityEntity));
            }
        }
        if (cityMultis.size() > 0) {
            cityMultis.add(0, new CityMultiEntity(1, activity.getResources().getString(R.string.hot)));
        }

        //索引
        List<CityMultiEntity> indexList = new ArrayList<>();
        Observable.fromIterable(mCityList)
                .filter(bean -> bean != null && !bean.isHot())
                .distinct(CityEntity::getSortType)
                .subscribe(cityEntity -> indexList.add(new CityMultiEntity(1, cityEntity.getSortType())));
        if (indexList.size() > 0) {
            cityMultis.add(new CityMultiEntity(1, activity.getResources().getString(R.string.indexes)));
            for (CityMultiEntity entity : indexList) {
                cityMultis.add(new CityMultiEntity(4, entity.getTitleName()));
            }
        }

        for (CityMultiEntity entity : indexList) {
            cityMultis.add(entity);
            for (CityEntity list : mCityList) {
                if (!list.isHot() && StrUtil.equals(list.getSortType(), entity.getTitleName())) {
                    cityMultis.add(new CityMultiEntity((style == 0) ? 7 : 8, "", list));
                }
            }
        }
        cityMultis.add(new CityMultiEntity(1, ""));
        return cityMultis;
    }

    /**
     * Groups international cities. The first group always holds a hot header plus any hot cities,
     * even when none are hot. Then there is one group per distinct tag name, with rows built by
     * handleIntlCityList. Group titles use the English tag name when isLauguage is true. Finally
     * an empty type 1 row is appended to the list returned by each group's getCityList.
     */
    @SuppressLint("CheckResult")
    public static List<IntlCityMultiEntity> handleInitlCityList(Activity activity, List<CityEntity> mCityList,
                                                                boolean isLauguage, int style) {
        if (mCityList == null || mCityList.size() == 0) {
            return new ArrayList<>();
        }

        List<IntlCityMultiEntity> intlCityList = new ArrayList<>();
        List<CityMultiEntity> hotCityList = new ArrayList<>();
        hotCityList.add(new CityMultiEntity(1, activity.getResources().getString(R.string.hot)));
        for (CityEntity city : mCityList) {
            if (city.isHot()) {
                hotCityList.add(new CityMultiEntity(7, "", city));
            }
        }
        intlCityList.add(new IntlCityMultiEntity(activity.getResources().getString(R.string.hot_or_history), true, hotCityList));

        List<CityMultiEntity> tagList = new ArrayList<>();
        // Tags are collected synchronously in first-occurrence order. tagSortRank is copied onto
        // each entry, but tagList itself is not sorted.
        Observable.fromIterable(mCityList)
                .filter(bean -> bean != null && !bean.isHot())
                .distinct(cityEntity -> cityEntity != null ? cityEntity.getTagName() : "")
                .subscribe(cityEntity -> {
                    CityMultiEntity info = new CityMultiEntity(1, cityEntity.getTagName());
                    info.setTitleEName(cityEntity.getTagEName());
                    info.setSortRank(cityEntity.getTagSortRank());
                    tagList.add(info);
                });

        for (CityMultiEntity item : tagList) {
            List<CityEntity> intlList = new ArrayList<>();
            // Each tag rescans the whole input and picks non-hot cities whose tag name equals the
            // entry's Chinese title, even when the English title is displayed.
            for (CityEntity city : mCityList) {
                if (!city.isHot() && StrUtil.equals(city.getTagName(), item.getTitleName())) {
                    intlList.add(city);
                }
            }

            intlCityList.add(new IntlCityMultiEntity(isLauguage ? item.getTitleEName() : item.getTitleName(), false,
                    handleIntlCityList(intlList, style)));
        }

        for (IntlCityMultiEntity city : intlCityList) {
            city.getCityList().add(new CityMultiEntity(1, ""));
        }
        return intlCityList;
    }

    /**
     * Lists cities nation by nation. Each type 1 nation header is followed by that nation's
     * cities, and both nations and cities are ordered by descending sort rank. Cities with label
     * type 3 become type 6; the rest become type 7 when style is 0 and type 8 otherwise. Example:
     * nation ranks 2 and 9 put the rank-9 nation first.
     */
    @SuppressLint("CheckResult")
    public static List<CityMultiEntity> handleIntlCityList(List<CityEntity> citys, int style) {
        List<CityMultiEntity> list = new ArrayList<>();
        List<CityMultiEntity> nations = new ArrayList<>();
        // Null and hot cities are skipped when the nation headers are built. The matching loop
        // below, however, takes every city in citys with an equal nation name, so callers pass
        // non-hot lists.
        Observable.fromIterable(citys)
                .filter(bean -> bean != null && !bean.isHot())
                .distinct(cityEntity -> cityEntity != null ? cityEntity.getNationName() : "")
                .subscribe(cityEntity -> {
                    CityMultiEntity info = new CityMultiEntity(1, cityEntity.getNationName());
                    info.setTitleEName(cityEntity.getNationEName());
                    info.setSortRank(cityEntity.getNationSortRank());
                    nations.add(info);
                });
        // o2 minus o1 puts the highest rank first. Collections.sort is stable, so equal ranks keep
        // their first-occurrence order.
        Collections.sort(nations, (o1, o2) -> o2.getSortRank() - o1.getSortRank());

        for (CityMultiEntity nation : nations) {
            list.add(nation);

            List<CityMultiEntity> sortList = new ArrayList<>();
            for (CityEntity city : citys) {
                if (StrUtil.equals(city.getNationName(), nation.getTitleName())) {
                    int type = (city.getLabelType() == 3) ? 6 :
                            (style == 0) ? 7 : 8;
                    CityMultiEntity item = new CityMultiEntity(type, "", city);
                    item.setSortRank(city.getCitySortRank());
                    sortList.add(item);
                }
            }
            Collections.sort(sortList, (o1, o2) -> o2.getSortRank() - o1.getSortRank());
            list.addAll(sortList);
        }

        return list;
    }

    /**
     * Type 1 suppresses the opening animation and type 2 suppresses the closing one. Any other
     * type animates both ways, with startY and 300L passed to AnimUtil.
     */
    public static void bootomMenu(View view, float startY, boolean isOpen, int type) {
        if (isOpen && type != 1) {
            AnimUtil.doAnimEnter(view, startY, 300L);
        } else {
            if (!isOpen && type != 2) {
                AnimUtil.doAnimExit(view, startY, 300L);
            }
        }
    }

    /**
     * A stored TravelType of 1 allows every module without consulting permissions. Otherwise,
     * module codes 1, 2, 10, 6 and 11 read the matching flag of the BookPermission bean from Hawk,
     * defaulting to a bean built from null. All other codes are allowed.
     */
    public static boolean canBook(int moduleType) {
        boolean isCan = false;
        int travelType = Hawk.get("TravelType", 0);
        if (travelType == 1) {
            return true;
        }

        BookPermissionBean permissionBean = Hawk.get("BookPermission", new BookPermissionBean(null));

        switch (moduleType) {
            case 1:
                isCan = (permissionBean != null && permissionBean.isEnableBookFlight()) ? true : false;
                break;
            case 2:
                isCan = (permissionBean != null && permissionBean.isEnableBookHotel()) ? true : false;
                break;
            case 10:
                isCan = (permissionBean != null && permissionBean.isEnableBookTrain()) ? true : false;
                break;
            case 6:
                isCan = (permissionBean != null && permissionBean.isEnableBookIntlFlight()) ? true : false;
                break;
            case 11:
                isCan = (permissionBean != null && permissionBean.isEnableBookIntlHotel()) ? true : false;
                break;
            default:
                isCan = true;
                break;
        }
        return isCan;
    }

    /**
     * Chooses grid columns from the traveller count. Null or empty counts as 1; 1 to 3 use that
     * many columns; 4 uses 2, for a two-by-two layout; 5 or more use 3.
     */
    public static int getSpanCount(List<TravelerEntity> travelList) {
        int spanCount = (travelList != null && travelList.size() > 0) ? travelList.size() : 1;
        if (spanCount <= 3) {
            return spanCount;
        } else if (spanCount == 4) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Classifies segments. One segment gives 0. Two segments whose origin and destination city
     * codes are swapped give 1. Anything else, including null, empty or three segments, gives 2.
     * Example: X to Y then Y to X returns 1, and X to Y then Y to Z returns 2.
     */
    public static int getTripType(List<? extends QuerySegmentBaseBean> segments) {
        if (segments != null && segments.size() == 1) {
            return 0;
        } else if (segments != null && segments.size() == 2) {
            boolean isDouble = false;
            QuerySegmentBaseBean flight1 = segments.get(0);
            QuerySegmentBaseBean flight2 = segments.get(1);
            // If either of the two segments is null, isDouble stays false and the pair is
            // classified as 2.
            if (flight1 != null && flight2 != null) {
                //1、城市对换
                String goFromCode = flight1.getCityCode(1);
                String goToCode = flight1.getCityCode(2);
                String backFromCode = flight2.getCityCode(1);
                String backToCode = flight2.getCityCode(2);
                isDouble = (StrUtil.equals(goFromCode, backToCode) && StrUtil.equals(goToCode, backFromCode));
            }
            return isDouble ? 1 : 2;
        } else {
            return 2;
        }
    }

    /**
     * 获取选择标题
     *
     * @param segmentType 行程类型
     * @param segmentNum  站点编号
     */
    public static String getSegmentTitle(Context context, int segmentType, int segmentNum, boolean isSingle) {
        Resources res = context.getResources();
        // segmentType follows getTripType's codes. Type 0 shows the single-trip label only when
        // isSingle is true. Type 1 shows go for segmentNum 1 and back for any other number. Other
        // types format route_steps with segmentNum.
        if (segmentType == 0) {
            return isSingle ? res.getString(R.string.single_trip) : "";
        } else if (segmentType == 1) {
            return res.getString((segmentNum == 1) ? R.string.go_trip : R.string.back_trip);
        } else {
            return AndroidUtils.getInt(R.string.route_steps, segmentNum);
        }
    }

    /**
     * Collects each passenger's name and joins them with commas. Null or empty input joins an
     * empty list.
     */
    public static String getViolateRankNames(List<RankPassengerEntity> passengers) {
        List<String> names = new ArrayList<>();
        if (passengers != null && passengers.size() > 0) {
            for (RankPassengerEntity entity : passengers) {
                names.add(entity.getName());
            }
        }
        return StrUtil.join(",", names);
    }

    /**
     * Returns an empty string when either point is null. Below 1000 metres the distance is rounded
     * to whole metres, so 999.6 prints as 1000m. From 1000 upward it is divided by 1000, so 2500
     * becomes 2.5 before StrUtil.formatDecimal formats it.
     */
    public static String calculateMapDistance(DPoint point1, DPoint point2) {
        if (point1 == null || point2 == null) {
            return "";
        }

        float distance = CoordinateConverter.calculateLineDistance(point1, point2);
        if (distance < 1000) {
            return Math.round(distance) + "m";
        } else {
            float kMeters = distance / 1000;
            return StrUtil.formatDecimal(kMeters) + "km";
        }
    }

    /**
     * 酒店设计显示
     *
     * @param styleType 0:钻    1:星
     */
    public static void setHotelStar(Context context, FlexboxLayout flexboxLayout, int star, int styleType) {
        // Only style 0 and 1 are drawn. A null layout, a null context or any other style leaves
        // the layout unchanged.
        if (flexboxLayout == null || context == null || (styleType != 0 && styleType != 1)) {
            return;
        }

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams1);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Adds one 8 dp icon per unit of star, so zero or a negative star still adds an empty row.
        // The left margins of 15 and 10 are raw pixels, not passed through dp2px.
        for (int i = 0; i < star; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource((styleType == 1) ? R.mipmap.hotel_star : R.mipmap.hotel_drill);
            LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(AndroidUtils.dp2px(context, 8),
                    AndroidUtils.dp2px(context, 8));
            linearLp.setMargins((i == 0) ? 15 : 10, 0, 0, 0);
            imageView.setLayoutParams(linearLp);
            linearLayout.addView(imageView);
        }
        flexboxLayout.addView(linearLayout);
    }

    /**
     * 设置酒店标签
     */
    public static TextView setHotelTag(Context context, HotelLabelEntity labels) {
        // labels.getColor must be a colour string that Color.parseColor accepts, or an
        // IllegalArgumentException is thrown. The same string colours the text and the 1 dp shape
        // background. Margin and padding are raw pixels, while setTextSize takes sp.
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setMargins(0, 0, 15, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(9.6f);
        textView.setTextColor(Color.parseColor(labels.getColor()));
        AndroidUtils.setShapeBackground(textView, AndroidUtils.dp2px(context, 1), labels.getColor());
        textView.setPadding(12, 0, 12, 0);
        textView.setLayoutParams(linearLayout);
        textView.setText(labels.getName());
        return textView;
    }

    /**
     * 设置语言
     */
    public static void setLanguage(Activity activity, boolean isEnglish, boolean isRestart) {
        // Applies the locale to the activity's resources and then to the application's, because
        // each has its own Configuration. Both calls also store isEnglish in Hawk.
        setLanguage(activity, isEnglish);
        setLanguage(CoreApplication.getApplication(), isEnglish);

        // On restart, asks ActivityCollector to remove its activities, then opens MainCActy in a
        // fresh task with NEW_TASK and CLEAR_TASK so screens are rebuilt under the new locale, and
        // finally finishes the caller.
        if (isRestart) {
            ActivityCollector.getInstance().removeAllActivity(activity);
            Intent homeIt = new Intent(activity, MainCActy.class);
            homeIt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(homeIt);
            activity.finish();
        }
    }

    private static void setLanguage(Context context, boolean isEnglish) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = isEnglish ? Locale.US : Locale.SIMPLIFIED_CHINESE;
        // Configuration.setLocale exists from API 17. Older versions assign the public locale
        // field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        // updateConfiguration rewrites these resources in place, so strings fetched afterwards
        // come from the new locale. Views that are already inflated keep their current text.
        resources.updateConfiguration(config, dm);

        MyLog.i("123", Locale.getDefault().getLanguage().contains("zh") + "=转换语言=" + isEnglish);

        // getPayType and getHotelPaymentTypeOptions read this flag, so their labels follow the
        // last language set here.
        Hawk.put("isEnglish", isEnglish);
    }

    public static void cellPhone(Context context, String cellphone) {
        // Hyphens are stripped before validation, so a number written with dashes is checked as
        // plain digits. A null cellphone becomes an empty string before RegexUtils.checkNumber
        // sees it.
        String phone = (cellphone != null) ? cellphone.replaceAll("-", "") : "";
        if (RegexUtils.checkNumber(phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            // NEW_TASK lets this start from a non-activity context.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.show_cell_phone_error);
        }
    }

    /**
     * Each Gson element is turned back into text and reparsed as an org.json object; elements for
     * which toJSONObject returns null are skipped. Every parent city is followed by its Children
     * entries, each marked through setExpand1. Only one level of nesting is flattened.
     */
    public static List<CityEntity> handleFlightCityJSONObject(JsonArray data) {
        List<CityEntity> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (Object obj1 : data) {
                String objStr = obj1.toString();
                JSONObject json = JSONTools.toJSONObject(objStr);
                if (json != null) {
                    list.add(getFlightCityEntity(json));

                    JSONArray children = json.optJSONArray("Children");
                    if (children != null && children.length() > 0) {
                        for (int k = 0; k < children.length(); k++) {
                            JSONObject jsonChild = children.optJSONObject(k);
                            if (jsonChild != null) {
                                CityEntity item = getFlightCityEntity(jsonChild);
                                item.setExpand1("机场");
                                list.add(item);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Builds a CityEntity from one flight location. A CountryType equal to the Chinese literal
     * gives nation type 1 and constructor type 1; anything else, including a missing field, gives
     * 2 and 5. Non-empty airport code and names replace the city values, and display names prefer
     * the abbreviation, then that name.
     */
    private static CityEntity getFlightCityEntity(JSONObject jsonCity) {
        // 1 国内, 2 国际
        int nationType = StrUtil.equals(jsonCity.optString("CountryType", ""),
                "国内") ? 1 : 2;
        CityEntity cityEntity = new CityEntity((nationType == 1) ? 1 : 5);
        cityEntity.setNationName(jsonCity.optString("CountryName_CN", ""));
        cityEntity.setNationEName(jsonCity.optString("CountryName_EN", ""));
        cityEntity.setCityCode(jsonCity.optString("CityCode", ""));
        cityEntity.setCityName(jsonCity.optString("CityName_CN", ""));
        cityEntity.setCityEName(jsonCity.optString("CityName_EN", ""));
        // GeoType 1 marks the entry as an airport; a missing field reads as 0.
        cityEntity.setAirport(jsonCity.optInt("GeoType", 0) == 1);

        String airCode = jsonCity.optString("AirPortCode", "");
        String airName = jsonCity.optString("AirPortName_CN", "");
        String airEName = jsonCity.optString("AirPortName_EN", "");
        String airAbbrev = jsonCity.optString("AirportAbbreviationName_CN", "");
        String airAbbrEName = jsonCity.optString("AirPortAbbreviationName_EN", "");

        cityEntity.setCode(StrUtil.isNotEmpty(airCode) ? airCode : cityEntity.getCityCode());
        cityEntity.setName(StrUtil.isNotEmpty(airName) ? airName : cityEntity.getCityName());
        cityEntity.setEName(StrUtil.isNotEmpty(airEName) ? airEName : cityEntity.getCityEName());
        cityEntity.setDisplayName(StrUtil.isNotEmpty(airAbbrev) ? airAbbrev : cityEntity.getName());
        cityEntity.setDisplayEName(StrUtil.isNotEmpty(airAbbrEName) ? airAbbrEName : cityEntity.getEName());
        cityEntity.setNationType(nationType);
        return cityEntity;
    }

    /**
     * Hotel cities carry no airport data, so the code, names and display names all copy the city
     * fields. intl selects entity type 4 and nation type 2; otherwise the types are 2 and 1.
     */
    public static List<CityEntity> handleHotelCityJSONObject(JsonArray data, boolean intl) {
        List<CityEntity> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            int type = intl ? 4 : 2;
            for (Object obj1 : data) {
                String objStr = obj1.toString();
                JSONObject json = JSONTools.toJSONObject(objStr);
                if (json != null) {
                    CityEntity city = new CityEntity(type);
                    city.setCityCode(json.optString("CityCode", ""));
                    city.setCityName(json.optString("CityName_CN", ""));
                    city.setCityEName(json.optString("CityName_EN", ""));
                    city.setCode(city.getCityCode());
                    city.setName(city.getCityName());
                    city.setEName(city.getCityEName());
                    city.setDisplayName(city.getCityName());
                    city.setDisplayEName(city.getCityEName());
                    city.setNationName(json.optString("CountryName_CN", ""));
                    city.setNationEName(json.optString("CountryName_EN", ""));
                    city.setNationType(intl ? 2 : 1);
                    list.add(city);
                }
            }
        }
        return list;

    }

    /**
     * Train cities use entity type 3 and set no nation fields, unlike the flight and hotel
     * parsers.
     */
    public static List<CityEntity> handleTrainCityJSONObject(JsonArray data) {
        List<CityEntity> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (Object obj1 : data) {
                String objStr = obj1.toString();
                JSONObject json = JSONTools.toJSONObject(objStr);
                if (json != null) {
                    CityEntity city = new CityEntity(3);
                    city.setCityCode(json.optString("CityCode", ""));
                    city.setCityName(json.optString("CityName_CN", ""));
                    city.setCityEName(json.optString("CityName_EN", ""));
                    city.setCode(city.getCityCode());
                    city.setName(city.getCityName());
                    city.setEName(city.getCityEName());
                    city.setDisplayName(city.getCityName());
                    city.setDisplayEName(city.getCityEName());
                    list.add(city);
                }
            }
        }
        return list;
    }

    /**
     * The same hotel image serves as the placeholder while loading and as the error image on
     * failure.
     */
    public static RequestOptions getHotelGlideOptions() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.hotel_error)
                .error(R.mipmap.hotel_error);
        return options;
    }

    /**
     * Generic counterpart, using the shared error image for both states.
     */
    public static RequestOptions getGlideOptions() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_error)
                .error(R.mipmap.img_error);
        return options;
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so the 12 dp square must be set
     * first or the arrow has zero size. The arrow is placed on the right of tv.
     */
    public static void setCompoundDrawables(Context context, TextView tv, boolean isSelect) {
        Drawable drawable = context.getResources().getDrawable((isSelect) ? R.mipmap.arrow_bottom_select : R.mipmap.arrow_bottom);
        drawable.setBounds(0, 0, AndroidUtils.dp2px(context, 12), AndroidUtils.dp2px(context, 12));
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Codes outside the listed set, such as 0 or 1, show the generic business icon.
     */
    public static int getApprovalBusinessImg(int moduleType) {
        switch (moduleType) {
            case 2:
                return R.mipmap.v_flight;
            case 3:
                return R.mipmap.v_intl_flight;
            case 4:
                return R.mipmap.v_hotel;
            case 5:
                return R.mipmap.v_intl_hotel;
            case 9:
                return R.mipmap.v_train;
            case 10:
                return R.mipmap.v_flight_change;
            case 11:
                return R.mipmap.v_flight_refund;
            case 12:
                return R.mipmap.v_intl_flight_change;
            case 13:
                return R.mipmap.v_intl_flight_refund;
            default:
                return R.mipmap.v_business;
        }
    }

    /**
     * Codes 1 to 8 each name a delivery mode. Code 0 and every other value give the unknown label.
     */
    public static String getDeliveryType(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = "当天配送";
                break;
            case 2:
                typeName = "自取";
                break;
            case 3:
                typeName = "无需配送";
                break;
            case 4:
                typeName = "隔天配送";
                break;
            case 5:
                typeName = "一周配送";
                break;
            case 6:
                typeName = "一月配送";
                break;
            case 7:
                typeName = "半月配送";
                break;
            case 8:
                typeName = "其他";
                break;
            case 0:
            default:
                typeName = "未知";
                break;
        }
        return typeName;
    }

    /**
     * 返回空格
     */
    public static String getSpace(boolean isSpace) {
        return isSpace ? " " : "";
    }

    /**
     * Ratings 0 to 2 share the economy label, and 3 to 5 each get their own. Negative values and
     * values above 5 give unknown.
     */
    public static String getStarRateOptions(int starRate) {
        String rateStr = "";
        switch (starRate) {
            case 3:
                rateStr = "三星/舒适型";
                break;
            case 4:
                rateStr = "四星/高档型";
                break;
            case 5:
                rateStr = "五星/豪华型";
                break;
            case 1:
            case 2:
            case 0:
                rateStr = "经济型";
                break;
            default:
                rateStr = "未知";
                break;
        }
        return rateStr;
    }

    /**
     * Uses the same 1, 2 and 3 codes as the type parameter of setTrainStatinTypeColor. Other
     * values return unknown.
     */
    public static String getTrainStationPassType(int passType) {
        switch (passType) {
            case 1:
                return "始";
            case 2:
                return "过";
            case 3:
                return "终";
        }
        return "未知";
    }

    /**
     * Codes 0 to 9 map to ticket states. Any other value returns the unknown label.
     */
    public static String getTrainTicketStatus(int ticketStatus) {
        switch (ticketStatus) {
            case 0:
                return "未出票";
            case 1:
                return "出票中";
            case 2:
                return "出票失败";
            case 3:
                return "已出票";
            case 4:
                return "已改签退票";
            case 5:
                return "退票中";
            case 6:
                return "已退票";
            case 7:
                return "已占座";
            case 8:
                return "退票失败";
            case 9:
                return "改签到站中";
        }
        return "未知";
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    public static int getVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * isAdv is checked first. hotelAdv only chooses between the two payment alerts when isAdv is
     * true and is ignored otherwise.
     */
    public static int submitAlert(boolean isAdv, boolean hotelAdv) {
        if (isAdv) {
            return hotelAdv ? R.string.alert_submit_hotel_pay : R.string.alert_submit_tickt_pay;
        }
        return R.string.alert_submit_order;
    }
}
