/*
 * Launches the app's query, traveler and contact screens from static entry points. The flight,
 * international flight, hotel and train routes put their search state into Hawk storage under
 * fixed keys. Those routes pass only small flags or OA data as Intent extras. The car, traveler,
 * order passenger and contact routes pass everything as extras. Some keys are shared:
 * BeforeTravelerList is written by the domestic flight, international flight, hotel and train
 * routes, and both hotel routes write the same city and date keys, so the last route taken decides
 * what is stored. Traveler and contact routes start activities for a result with request codes
 * 100, 200, 300 and 400, which callers match in onActivityResult.
 */
package com.zenvevan.homsom.arouter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.activity.car.MapCarActivity;
import com.zenvevan.homsom.business.activity.flight.FlightQueryListActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelQueryListActivity;
import com.zenvevan.homsom.business.activity.intlFlight.IntlFlightQueryListActivity;
import com.zenvevan.homsom.business.activity.intlHotel.IntlHotelQueryListActivity;
import com.zenvevan.homsom.business.activity.train.TrainQueryListActivity;
import com.zenvevan.homsom.business.activity.user.ContactDetailsActivity;
import com.zenvevan.homsom.business.activity.user.ContactEditDetailsActivity;
import com.zenvevan.homsom.business.activity.user.ContactListActivity;
import com.zenvevan.homsom.business.activity.user.OrderPassengerDetailsActivity;
import com.zenvevan.homsom.business.activity.user.TravelerDetailsActivity;
import com.zenvevan.homsom.business.activity.user.TravelerListActivity;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.entity.oa.OaHotelQueryEntity;
import com.zenvevan.homsom.business.data.entity.oa.OaTrainQueryEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 路由跳转界面
 * <p>
 */
public class RouterCenter {

    /**
     * 去-机票查询列表
     */
    public static void toQueryFlight(Activity activity, QueryFlightBean queryBean, String cabinType, List<TravelerEntity> travelerList, boolean isFlightChange) {
        // Search state is put into Hawk before startActivity, so it is already stored when the
        // list starts. The expiry handler in BaseHsActivity reopens this list with only the
        // segmentIndex extra, so these Hawk values are the only search data that reaches that
        // relaunch.
        Hawk.put("FlightQuery", queryBean);
        Hawk.put("CabinType", cabinType);
        Hawk.put("BeforeTravelerList", travelerList);
        Hawk.put("IsFlightChange", isFlightChange);
        Intent intent = new Intent(activity, FlightQueryListActivity.class);
        // The expiry handlers in BaseHsActivity pass the same segmentIndex of 1 when they reopen
        // flight lists.
        intent.putExtra("segmentIndex", 1);
        activity.startActivity(intent);
    }

    /**
     * 去-国际机票查询列表
     */
    public static void toQueryIntlFlight(Activity activity, QueryIntlBean queryBean, String cabinType, List<TravelerEntity> travelerList, int passengerCount) {
        // IntlFlightQueryInfo is read back by intlFlightBeOverdue in BaseHsActivity, which
        // replaces it with a bean built from only the segment type and segment list.
        Hawk.put("IntlFlightQueryInfo", queryBean);
        // A cabin type that StrUtil.isNotEmpty rejects is stored as "0"; any other value is stored
        // unchanged.
        Hawk.put("IntlCabinType", !StrUtil.isNotEmpty(cabinType) ? "0" : cabinType);
        Hawk.put("BeforeTravelerList", travelerList);
        // The single passenger count is stored under AdultCount.
        Hawk.put("AdultCount", passengerCount);

        // IsFlightChange is overwritten with false here, so a true value left by an earlier
        // toQueryFlight call does not remain in storage.
        Hawk.put("IsFlightChange", false);

        Intent intent = new Intent(activity, IntlFlightQueryListActivity.class);
        intent.putExtra("segmentIndex", 1);
        activity.startActivity(intent);
    }

    /**
     * 去-酒店查询列表
     */
    public static void toQueryHotel(Activity activity, String cityID, String cityName, long checkinTime, long checkOutTime,
                                    List<TravelerEntity> travelerList, String queryText, List<HotelFilterBean> hotelFilters,
                                    OaHotelQueryEntity oaHotelQueryEntity, String oaCode) {
        // These city and date keys are the same ones toQueryIntlHotel writes, so whichever hotel
        // route ran last decides their stored values; the times are stored as the long values
        // passed in.
        Hawk.put("HotelCityID", cityID);
        Hawk.put("HotelCityName", cityName);
        Hawk.put("CheckInDate", checkinTime);
        Hawk.put("CheckOutDate", checkOutTime);
        Hawk.put("BeforeTravelerList", travelerList);

        Intent intent = new Intent(activity, HotelQueryListActivity.class);
        // The cast picks the Serializable overload of putExtra. The list must be a Serializable
        // implementation such as ArrayList, or the cast throws ClassCastException here. A null
        // list passes the cast and becomes a null extra.
        intent.putExtra("hotelFilterList", (Serializable) hotelFilters);
        intent.putExtra("queryText", queryText);
        intent.putExtra("oaAuthCode", oaCode);
        // OA dates are added only when an OA query entity is given. oaAuthCode is put even when
        // oaCode is null, and reading it back then yields null.
        if (oaHotelQueryEntity != null) {
            intent.putExtra("oaStartDate", oaHotelQueryEntity.getCheckIn());
            intent.putExtra("oaEndDate", oaHotelQueryEntity.getCheckOut());
        }
        activity.startActivity(intent);
    }

    /**
     * 去-国际酒店查询列表
     */
    public static void toQueryIntlHotel(Activity activity, String cityID, String cityName, long checkinTime, long checkOutTime,
                                        List<IntlHotelGuestEntity> travelerList, String queryText, List<HotelFilterBean> hotelFilters,
                                        int roomPerCount, int passengerCount, NationEntity nation,
                                        OaHotelQueryEntity oaHotelQueryEntity, String oaCode) {
        Hawk.put("HotelCityID", cityID);
        Hawk.put("HotelCityName", cityName);
        Hawk.put("CheckInDate", checkinTime);
        Hawk.put("CheckOutDate", checkOutTime);

        // Room count, adult count and nation have their own Intl keys. Guests go under
        // BeforeIntlGuestList rather than BeforeTravelerList, so this route leaves the stored
        // domestic traveler list as it was.
        Hawk.put("IntlRoomAmount", roomPerCount);
        Hawk.put("IntlAdultAmount", passengerCount);
        Hawk.put("IntlhotelNation", nation);

        Hawk.put("BeforeIntlGuestList", travelerList);

        Intent intent = new Intent(activity, IntlHotelQueryListActivity.class);
        intent.putExtra("hotelFilterList", (Serializable) hotelFilters);
        intent.putExtra("queryText", queryText);
        intent.putExtra("oaAuthCode", oaCode);
        if (oaHotelQueryEntity != null) {
            intent.putExtra("oaStartDate", oaHotelQueryEntity.getCheckIn());
            intent.putExtra("oaEndDate", oaHotelQueryEntity.getCheckOut());
        }
        activity.startActivity(intent);
    }

    /**
     * 去-火车查询列表
     */
    public static void toQueryTrain(Activity activity, TrainQueryBean queryBean, int trainCanBookDays,
                                    List<TravelerEntity> travelerList, OaTrainQueryEntity trainQueryEntity, String oaCode) {
        Hawk.put("TrainQuery", queryBean);
        Hawk.put("TrainCanBookDays", trainCanBookDays);
        Hawk.put("BeforeTravelerList", travelerList);

        Intent intent = new Intent(activity, TrainQueryListActivity.class);
        intent.putExtra("oaAuthCode", oaCode);
        // For trains the OA window comes from the entity's departure start and end. It is put
        // under the same oaStartDate and oaEndDate keys the hotel routes use.
        if (trainQueryEntity != null) {
            intent.putExtra("oaStartDate", trainQueryEntity.getDepartStart());
            intent.putExtra("oaEndDate", trainQueryEntity.getDepartEnd());
        }
        activity.startActivity(intent);
    }

    /**
     * 去-用车查询列表
     */
    public static void toQueryCar(Activity activity, CarQueryBean queryBean) {
        // The car route keeps no Hawk state: the query bean travels as the carQuery extra, and
        // isMultiChoice is always true.
        Intent intent = new Intent(activity, MapCarActivity.class);
        intent.putExtra("carQuery", queryBean);
        intent.putExtra("isMultiChoice", true);
        activity.startActivity(intent);
    }

    /**
     * 去-差旅人列表
     */
    public static void toTravelerList(Fragment fragment, int businessType,
                                      List<TravelerEntity> selectTravelerList,
                                      ConfigureEntity configureEntity, ConfigureNoticeInfo noticeInfo,
                                      int limitCount, boolean isOA, int guestToRoomNo) {
        // Builds the same Intent as the Activity overload, using the fragment's host activity as
        // context. The fragment must be attached, since getActivity supplies that context.
        // Starting from the fragment delivers result code 100 to the fragment's onActivityResult.
        Intent intent = buildIntentToTravelerList(fragment.getActivity(), businessType, selectTravelerList
                , configureEntity, noticeInfo, limitCount, isOA, guestToRoomNo);
        fragment.startActivityForResult(intent, 100);
    }

    /**
     * 去-差旅人列表
     */
    public static void toTravelerList(Activity activity, int businessType,
                                      List<TravelerEntity> selectTravelerList,
                                      ConfigureEntity configureEntity, ConfigureNoticeInfo noticeInfo,
                                      int limitCount, boolean isOA, int guestToRoomNo) {
        Intent intent = buildIntentToTravelerList(activity, businessType, selectTravelerList, configureEntity, noticeInfo,
                limitCount, isOA, guestToRoomNo);
        // Request code 100 is shared with the Fragment overload, and callers identify
        // traveler-list results by this code.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 构建差旅人列表跳转
     */
    private static Intent buildIntentToTravelerList(Activity activity, int businessType,
                                                    List<TravelerEntity> selectTravelerList,
                                                    ConfigureEntity configureEntity, ConfigureNoticeInfo noticeInfo,
                                                    int limitCount, boolean isOA, int guestToRoomNo) {
        // A null list, configuration or notice info is replaced with an empty instance, so
        // TravelerListActivity always receives non-null extras. The empty ArrayList also satisfies
        // the Serializable cast below.
        if (selectTravelerList == null) {
            selectTravelerList = new ArrayList<>();
        }

        if (configureEntity == null) {
            configureEntity = new ConfigureEntity();
        }

        if (noticeInfo == null) {
            noticeInfo = new ConfigureNoticeInfo();
        }

        Intent intent = new Intent(activity, TravelerListActivity.class);
        intent.putExtra("BusinessType", businessType);
        intent.putExtra("selectTravelerList", (Serializable) selectTravelerList);
        intent.putExtra("configureInfo", configureEntity);
        intent.putExtra("configureNoticeInfo", noticeInfo);
        intent.putExtra("limitCount", limitCount);
        intent.putExtra("isOA", isOA);
        intent.putExtra("guestToRoomNo", guestToRoomNo);
        return intent;
    }

    /**
     * 去-差旅人详情
     */
    public static void toTravelerDetails(Fragment fragment, int businessType, TravelerEntity entity, ConfigureEntity configureEntity,
                                         int position, boolean isPrivate) {
        // Uses the fragment's host activity as context, so the fragment must be attached. Result
        // code 200 then returns to the fragment rather than to its activity.
        Intent intent = buildIntentToTravelerDetails(fragment.getActivity(), businessType
                , entity, configureEntity, position, isPrivate);
        fragment.startActivityForResult(intent, 200);
    }

    /**
     * 去-差旅人详情
     */
    public static void toTravelerDetails(Activity activity, int businessType, TravelerEntity entity, ConfigureEntity configureEntity,
                                         int position, boolean isPrivate) {
        Intent intent = buildIntentToTravelerDetails(activity, businessType
                , entity, configureEntity, position, isPrivate);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * 构建差旅人详情跳转
     */
    private static Intent buildIntentToTravelerDetails(Activity activity, int businessType, TravelerEntity entity, ConfigureEntity configureEntity,
                                                       int position, boolean isPrivate) {
        Intent intent = new Intent(activity, TravelerDetailsActivity.class);
        intent.putExtra("BusinessType", businessType);
        intent.putExtra("travelerInfo", entity);
        intent.putExtra("configureInfo", configureEntity);
        intent.putExtra("position", position);
        // Position -1 marks a new traveler, and isAdd is true only for -1. Any index 0 or above
        // opens an existing entry; for example, position 3 gives isAdd false.
        intent.putExtra("isAdd", position == -1);
        intent.putExtra("isPrivate", isPrivate);
        // isEnglish is true only for businessType 11 or 6; every other type gets false.
        intent.putExtra("isEnglish", businessType == 11 || businessType == 6);
        return intent;
    }

    /**
     * 去-订单详情-差旅人详情
     */
    public static void toOrderPassengerDetails(Activity activity, int businesstype, OrderPassengerDetailsBean bean) {
        Intent intent = new Intent(activity, OrderPassengerDetailsActivity.class);
        intent.putExtra("BusinessType", businesstype);
        intent.putExtra("OrderPassengerInfo", bean);
        activity.startActivity(intent);
    }

    /**
     * 去-联系人列表
     */
    public static void toContactList(Activity activity, int businesstype, List<ContactEntity> selectContactList, ConfigureNoticeInfo configureNoticeInfo) {
        // Nulls are replaced by an empty list and a fresh notice info, so ContactListActivity
        // never gets null for these extras. Results return under request code 300.
        if (selectContactList == null) {
            selectContactList = new ArrayList<>();
        }

        if (configureNoticeInfo == null) {
            configureNoticeInfo = new ConfigureNoticeInfo();
        }

        Intent intent = new Intent(activity, ContactListActivity.class);
        intent.putExtra("BusinessType", businesstype);
        intent.putExtra("selectContactList", (Serializable) selectContactList);
        intent.putExtra("configureNoticeInfo", configureNoticeInfo);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * 去-联系人详情-编辑界面
     */
    public static void toContactEditDetails(Activity activity, int businesstype, ContactEntity contactEntity, int position) {
        Intent intent = new Intent(activity, ContactEditDetailsActivity.class);
        intent.putExtra("BusinessType", businesstype);
        intent.putExtra("contactInfo", contactEntity);
        intent.putExtra("position", position);
        // As with travelers, position -1 sets isAdd true. Results return under request code 400.
        intent.putExtra("isAdd", position == -1);
        activity.startActivityForResult(intent, 400);
    }

    /**
     * 去-联系人详情
     */
    public static void toContactDetails(Activity activity, ContactEntity contactEntity, int position) {
        Intent intent = new Intent(activity, ContactDetailsActivity.class);
        intent.putExtra("contactInfo", contactEntity);
        // isAdd is true only when position is -1. Request code 400 is shared with
        // toContactEditDetails.
        intent.putExtra("isAdd", position == -1);
        activity.startActivityForResult(intent, 400);
    }
}
