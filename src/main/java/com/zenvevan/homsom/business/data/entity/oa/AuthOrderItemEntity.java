/*
 * Describes one authorization-code entry for display. Besides its stored fields, it builds two
 * comma-joined summaries: one of passenger names, and one of the business kinds whose flight,
 * hotel or train part is non-null. Both summaries are computed from current field values on each
 * call, so a setter change shows on the next call.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthOrderItemEntity {

    private String Code;
    private String CreateDate;
    private String Message;
    private String StatusDesc;
    private OAFlightEntity FlightInfo;
    private OAHotelEntity HotelInfo;
    private OATrainEntity TrainInfo;
    private List<OAPassenger> Passengers;
    /**
     * A numeric status kept beside StatusDesc, the text for it. An unset value reads as 0.
     */
    private int Status;

    /**
     * Collects each passenger's name in list order and joins them with commas, so passengers A and
     * B give "A,B". A null Passengers list leaves nameList empty before the join.
     */
    public String getNameStr() {
        List<String> nameList = new ArrayList<>();

        if (Passengers != null) {
            for (OAPassenger oaPassenger : Passengers) {
                nameList.add(oaPassenger.getName());
            }
        }

        return StrUtil.join(",", nameList);
    }

    /**
     * The order is fixed as flight, hotel, train. With only flight and train set, the result is
     * the flight label, a comma, then the train label. The labels come from Android string
     * resources.
     */
    public String getBusinessStr() {
        List<String> nameList = new ArrayList<>();

        if (FlightInfo != null) {
            nameList.add(AndroidUtils.getStr(R.string.home_flight));
        }

        if (HotelInfo != null) {
            nameList.add(AndroidUtils.getStr(R.string.home_hotel));
        }

        if (TrainInfo != null) {
            nameList.add(AndroidUtils.getStr(R.string.train));
        }

        return StrUtil.join(",", nameList);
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

    public String getStatusDesc() {
        return StatusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        StatusDesc = statusDesc;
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
}
