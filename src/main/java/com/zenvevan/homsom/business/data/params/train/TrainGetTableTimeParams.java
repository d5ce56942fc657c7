/*
 * Holds the station codes and names, departure date, train number and train code needed to request
 * a train's timetable. It can be built empty and filled through setters. It can also be copied
 * field by field from a TrainRouteEntity or a TrainRouteBean, since both expose the same seven
 * getters. It implements Serializable and all its fields are Strings, so Java serialization can
 * store or pass it.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteEntity;

import java.io.Serializable;

public class TrainGetTableTimeParams implements Serializable {

    /**
     * Leaves every field null until the setters fill them.
     */
    public TrainGetTableTimeParams() {}

    /**
     * Copies the departure date-time into DepartDate unchanged. The entity must not be null,
     * because its getters are called with no check.
     */
    public TrainGetTableTimeParams(TrainRouteEntity trainRouteEntity) {
        DepartStationCode = trainRouteEntity.getDepartStationCode();
        DepartStationName = trainRouteEntity.getDepartStationName();
        ArrivalStationCode = trainRouteEntity.getArrivalStationCode();
        ArrivalStationName = trainRouteEntity.getArrivalStationName();
        DepartDate = trainRouteEntity.getDepartureDateTime();
        TrainNo = trainRouteEntity.getTrainNo();
        TrainCode = trainRouteEntity.getTrainCode();
    }

    /**
     * Mirrors the entity constructor field for field. A change to the copied fields in one
     * constructor needs the same change in the other, so that both sources give equal requests.
     */
    public TrainGetTableTimeParams(TrainRouteBean trainRouteBean) {
        DepartStationCode = trainRouteBean.getDepartStationCode();
        DepartStationName = trainRouteBean.getDepartStationName();
        ArrivalStationCode = trainRouteBean.getArrivalStationCode();
        ArrivalStationName = trainRouteBean.getArrivalStationName();
        DepartDate = trainRouteBean.getDepartureDateTime();
        TrainNo = trainRouteBean.getTrainNo();
        TrainCode = trainRouteBean.getTrainCode();
    }

    /**
     * These fields are declared after the constructors. Java allows this because none of them has
     * an initializer, so each starts null until a constructor or setter assigns it.
     */
    private String DepartStationCode;

    private String DepartStationName;

    private String ArrivalStationCode;

    private String ArrivalStationName;

    private String DepartDate;

    private String TrainNo;

    private String TrainCode;


    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }
}
