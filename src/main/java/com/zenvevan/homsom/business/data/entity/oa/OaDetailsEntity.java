/*
 * Holds the details of one record: its code, date strings, message, status, per-category info
 * objects, passengers and five per-category order lists. Callers fill the fields through setters,
 * and then read them back as display data. getPassengerStr joins the passenger names into one
 * string. getOrderList uses a numeric type to pick one order list and passes it to getOrders,
 * which returns new entries that carry that type.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.lib.app.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class OaDetailsEntity {
    private String Code;
    private String CreateDate;
    private String ExpireDate;
    private String Message;
    /**
     * Defaults to 0 when the setter is never called.
     */
    private int Status;
    private OAFlightEntity FlightInfo;
    private OATrainEntity TrainInfo;
    private OAHotelEntity HotelInfo;
    private OAFlightEntity IntlFlightInfo;
    private OAHotelEntity IntlHotelInfo;
    /**
     * May be null; getPassengerStr copes with null or empty, the plain getter does not.
     */
    private List<OAPassenger> Passengers;
    /**
     * Each of these five lists is bound to one type code in getOrderList: 1, 10, 2, 6 and 11 in
     * field order.
     */
    private List<OAOrderEntity> FlightOrders;
    private List<OAOrderEntity> TrainOrders;
    private List<OAOrderEntity> HotelOrders;
    private List<OAOrderEntity> IntlFlightOrders;
    private List<OAOrderEntity> IntlHotelOrders;

    /**
     * Adds getName of each passenger in list order and joins them with commas, so passengers named
     * A and B give "A,B". A null or empty list joins an empty list.
     */
    public String getPassengerStr() {
        List<String> passengerList = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (OAPassenger passenger : Passengers) {
                passengerList.add(passenger.getName());
            }
        }
        return StrUtil.join(",", passengerList);
    }

    // order types: 1 flight, 6 intl flight, 2 hotel, 11 intl hotel, 10 train
    public List<OAOrderEntity> getOrderList(int orderType) {
        List<OAOrderEntity> orderList = new ArrayList<>();
        // Each branch tests both the type and its list, so at most one branch can match. An
        // unknown type, or a known type whose list is null, falls through to a new empty list. For
        // example, getOrderList(2) with HotelOrders unset returns an empty list, never null.
        if (FlightOrders != null && orderType == 1) {
            return getOrders(orderType, FlightOrders);
        } else if (IntlFlightOrders != null && orderType == 6) {
            return getOrders(orderType, IntlFlightOrders);
        } else if (HotelOrders != null && orderType == 2) {
            return getOrders(orderType, HotelOrders);
        } else if (IntlHotelOrders != null && orderType == 11) {
            return getOrders(orderType, IntlHotelOrders);
        } else if (TrainOrders != null && orderType == 10) {
            return getOrders(orderType, TrainOrders);
        }
        return new ArrayList<>();
    }

    /**
     * Builds a new ArrayList with one new OAOrderEntity per stored order, each made from the given
     * type and that order. Adding to or removing from the result leaves the stored list unchanged.
     */
    private List<OAOrderEntity> getOrders(int type, List<OAOrderEntity> orders) {
        List<OAOrderEntity> list = new ArrayList<>();
        // Callers already test the list for null. This check keeps the helper returning an empty
        // list even if it is passed null.
        if (orders != null) {
            for (OAOrderEntity order : orders) {
                list.add(new OAOrderEntity(type, order));
            }
        }
        return list;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public OAFlightEntity getFlightInfo() {
        return FlightInfo;
    }

    public void setFlightInfo(OAFlightEntity flightInfo) {
        FlightInfo = flightInfo;
    }

    public OAHotelEntity getHotelInfo() {
        return HotelInfo;
    }

    public void setHotelInfo(OAHotelEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public OATrainEntity getTrainInfo() {
        return TrainInfo;
    }

    public void setTrainInfo(OATrainEntity trainInfo) {
        TrainInfo = trainInfo;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<OAPassenger> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<OAPassenger> passengers) {
        Passengers = passengers;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Unlike getOrderList, this returns the stored list itself, without the type applied. It may
     * be null, and changes to it write through to this object.
     */
    public List<OAOrderEntity> getFlightOrders() {
        return FlightOrders;
    }

    public void setFlightOrders(List<OAOrderEntity> flightOrders) {
        FlightOrders = flightOrders;
    }

    public List<OAOrderEntity> getHotelOrders() {
        return HotelOrders;
    }

    public void setHotelOrders(List<OAOrderEntity> hotelOrders) {
        HotelOrders = hotelOrders;
    }

    public List<OAOrderEntity> getTrainOrders() {
        return TrainOrders;
    }

    public void setTrainOrders(List<OAOrderEntity> trainOrders) {
        TrainOrders = trainOrders;
    }

    public OAFlightEntity getIntlFlightInfo() {
        return IntlFlightInfo;
    }

    public void setIntlFlightInfo(OAFlightEntity intlFlightInfo) {
        IntlFlightInfo = intlFlightInfo;
    }

    public OAHotelEntity getIntlHotelInfo() {
        return IntlHotelInfo;
    }

    public void setIntlHotelInfo(OAHotelEntity intlHotelInfo) {
        IntlHotelInfo = intlHotelInfo;
    }

    public List<OAOrderEntity> getIntlFlightOrders() {
        return IntlFlightOrders;
    }

    public void setIntlFlightOrders(List<OAOrderEntity> intlFlightOrders) {
        IntlFlightOrders = intlFlightOrders;
    }

    public List<OAOrderEntity> getIntlHotelOrders() {
        return IntlHotelOrders;
    }

    public void setIntlHotelOrders(List<OAOrderEntity> intlHotelOrders) {
        IntlHotelOrders = intlHotelOrders;
    }
}
