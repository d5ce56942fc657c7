/*
 * Holds one train leg of an order awaiting approval: stations, train code, order number and the
 * raw departure string. One derived getter formats that departure time for display, and the rest
 * are plain accessors.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class VettingOrderTrainEntity {
    /**
     * 出发地
     */
    private String DepartStationName;
    /**
     * 目的地
     */
    private String ArrivalStationName;
    /**
     * 车次
     */
    private String TrainCode;
    /**
     * 出发时间
     */
    private String DepartDate;

    private String TrainOrderNo;

    /**
     * Passes the raw DepartDate string to DateUtils.convertForStr with the pattern "yyyy-MM-dd
     * HH:mm" and returns the result. The unformatted value stays available from getDepartDate. The
     * result for a null or unparsable date depends on DateUtils.
     */
    public String getDepartTimeYMDHM() {
        return DateUtils.convertForStr(DepartDate, "yyyy-MM-dd HH:mm");
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getTrainOrderNo() {
        return TrainOrderNo;
    }

    public void setTrainOrderNo(String trainOrderNo) {
        TrainOrderNo = trainOrderNo;
    }
}
