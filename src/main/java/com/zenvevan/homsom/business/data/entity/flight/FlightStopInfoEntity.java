/*
 * Describes one stop on a flight: the stop city, stop number, begin and end time strings and a
 * stop duration text. It implements Serializable, so all fields use Java's default serialization.
 * getStopInfo builds a localized line from a string resource, filling in the city, StopTime and
 * the begin and end times reformatted to "HH:mm".
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.annotation.SuppressLint;
import android.content.Context;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;

public class FlightStopInfoEntity implements Serializable{
    private String StopCity;//经停机场
    private  int StopNumber;//经停站
    private  String BeginTime;//经停开始时间
    private  String EndTime;//经停结束时间
    /**
     * Starts as an empty string, so the message shows nothing in this slot, rather than null,
     * until a value is set.
     */
    private  String StopTime="";//经停时间

    /**
     * Lint's check that the argument count matches the resource's placeholders is turned off here.
     * Resources.getString fills the four values into the resource, and the outer String.format is
     * then given no extra arguments.
     */
    @SuppressLint("StringFormatMatches")
    public String getStopInfo(Context mContext){
      return  String.format(mContext.getResources().getString(R.string.flight_stop_time,StopCity,StopTime, DateUtils.convertForStr(BeginTime,"HH:mm"),DateUtils.convertForStr(EndTime,"HH:mm")));
    }


    public String getStopCity() {
        return StopCity;
    }

    public void setStopCity(String stopCity) {
        StopCity = stopCity;
    }

    public int getStopNumber() {
        return StopNumber;
    }

    public void setStopNumber(int stopNumber) {
        StopNumber = stopNumber;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }
}
