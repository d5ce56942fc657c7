/*
 * Holds the business-travel permissions: sub-entities for flight, hotel, train and car, plus a
 * master switch and a travel-report switch. getBusinessMenuList turns the enabled sub-entities
 * into an ordered list of menu entries, each tagged with a book type. The isEnableBook* methods
 * reduce one sub-entity's book switch to a single boolean and treat a missing sub-entity as false.
 * BookPermissionBean copies these booking answers, and PermissionsEntity.isEnableBusiness reads
 * the master switch.
 */
package com.zenvevan.homsom.business.data.entity.permissions.home;

import android.content.Context;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.ActivityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: 权限实体->企业权限 <br/>
 */
public class BusinessPermissionEntity {

    private FlightPermissionEntity FlightPermission;
    private HotelPermissionEntity HotelPermission;
    private TrainPermissionEntity TrainPermission;

    /**
     * Master switch, read by PermissionsEntity.isEnableBusiness; the menu builder and the booking
     * checks in this class do not consult it.
     */
    private boolean IsEnable;
    private boolean IsEnableTravelReportForm;

    /**
     * 用车权限
     */
    private CarPermissionEntity CarPermission;


    /**
     * 获取 业务菜单
     */
    public List<ActivityEntity> getBusinessMenuList(Context context) {
        // A new list is built on each call. It is empty when context is null or when no line is
        // enabled.
        List<ActivityEntity> businessMenuList = new ArrayList<>();

        if (context != null) {
            // Resources supply the title and subtitle strings for each entry.
            Resources res = context.getResources();

            // Menu order is flight (id 1), hotel (id 2), train (id 5), then car (id 999). Callers
            // that index the list rely on this order.
            if (getFlightPermission() != null && getFlightPermission().isEnable()) {
                ActivityEntity entity = new ActivityEntity(1,
                        res.getString(R.string.flight_ticket),
                        res.getString(R.string.air_travel),
                        R.mipmap.plane);
                // The book type comes from the flight sub-entity: 1 when only domestic search is
                // on, 2 when only international search is on, otherwise 0.
                entity.setBookType(getFlightPermission().gettBookType());

                businessMenuList.add(entity);
            }

            if (getHotelPermission() != null && getHotelPermission().isEnable()) {
                ActivityEntity entity = new ActivityEntity(2,
                        res.getString(R.string.hotel),
                        res.getString(R.string.hotel_travel),
                        R.mipmap.hotel);
                // The hotel book type follows the same 1/2/0 rule, using the hotel search
                // switches.
                entity.setBookType(getHotelPermission().gettBookType());

                businessMenuList.add(entity);
            }

            if (getTrainPermission() != null && getTrainPermission().isEnable()) {
                ActivityEntity entity = new ActivityEntity(5,
                        res.getString(R.string.train),
                        res.getString(R.string.train_travel),
                        R.mipmap.train);
                // Train has no domestic/international split here, so its book type is fixed at 0.
                entity.setBookType(0);

                businessMenuList.add(entity);
            }

            // The car entry is gated only by CarPermission.isEnable; its search and book switches
            // are not read here.
            if (getCarPermission() != null && getCarPermission().isEnable()) {
                ActivityEntity entity = new ActivityEntity(999,
                        res.getString(R.string.car),
                        res.getString(R.string.car_travel),
                        R.mipmap.car);
                // Car also uses book type 0.
                entity.setBookType(0);

                businessMenuList.add(entity);
            }
        }

        return businessMenuList;
    }

    /**
     * 是否启用预订国内机票模块
     */
    public boolean isEnableBookFlight() {
        // A missing flight sub-entity gives false. Only the book switch is read, not the search
        // switch or the sub-entity's own IsEnable.
        return getFlightPermission() != null && getFlightPermission().isEnableFlightBook();
    }

    /**
     * 是否启用预订国际机票模块
     */
    public boolean isEnableBookIntlFlight() {
        return getFlightPermission() != null && getFlightPermission().isEnableIntlFlightBook();
    }

    /**
     * 是否启用预订国内酒店模块
     */
    public boolean isEnableBookHotel() {
        // The same pattern applies to hotel: a null sub-entity gives false, and only
        // IsEnableHotelBook decides.
        return getHotelPermission() != null && getHotelPermission().isEnableHotelBook();
    }

    /**
     * 是否启用预订国际酒店模块
     */
    public boolean isEnableBookIntlHotel() {
        return getHotelPermission() != null && getHotelPermission().isEnableIntlHotelBook();
    }

    /**
     * 是否启用预订火车模块
     */
    public boolean isEnableBookTrain() {
        // Train follows the same pattern, using only IsEnableTrainBook.
        return getTrainPermission() != null && getTrainPermission().isEnableTrainBook();
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public FlightPermissionEntity getFlightPermission() {
        return FlightPermission;
    }

    public void setFlightPermission(FlightPermissionEntity flightPermission) {
        FlightPermission = flightPermission;
    }

    public HotelPermissionEntity getHotelPermission() {
        return HotelPermission;
    }

    public void setHotelPermission(HotelPermissionEntity hotelPermission) {
        HotelPermission = hotelPermission;
    }

    public TrainPermissionEntity getTrainPermission() {
        return TrainPermission;
    }

    public void setTrainPermission(TrainPermissionEntity trainPermission) {
        TrainPermission = trainPermission;
    }

    public boolean isEnableTravelReportForm() {
        return IsEnableTravelReportForm;
    }

    public void setEnableTravelReportForm(boolean enableTravelReportForm) {
        IsEnableTravelReportForm = enableTravelReportForm;
    }

    public CarPermissionEntity getCarPermission() {
        return CarPermission;
    }

    public void setCarPermission(CarPermissionEntity carPermission) {
        CarPermission = carPermission;
    }
}
