/*
 * Describes one flight with its lowest price, departure and arrival dates, floor time range and
 * the reason given for not choosing it. Three constructors fill it. The first copies another
 * instance and marks the copy as recommended. The second takes a selected flight along with a
 * given violation reason and time range. The third reads a lowest-price entity. getTimeHM formats
 * either the departure or the arrival date with the HH:mm pattern.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.FlightBaseSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.LowestPriceEntity;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class LowestPriceFlightParams {

    //<editor-fold desc="属性">
    private String SearchKey;
    private boolean IsRecommend;    //是否企业推荐
    private String ViolationFloorPirceReason;    //超底价原因

    private String FlightNo;        //航班号
    private String CabinID;         //舱位id
    private String DepartDate;      //出发日期
    private String ArrivalDate;     //到达日期
    private int FloorTimeRange;     //时间范围
    private double LowestPrice;     //最低价
    //</editor-fold>

    public String getTimeHM(int type) {
        // Type 1 selects the departure date. Any other value, such as 2, selects the arrival date.
        // Either date is passed to DateUtils.convertForStr with the HH:mm pattern.
        String resultDate = "";
        if (type == 1){
            resultDate = DateUtils.convertForStr(DepartDate, "HH:mm");
        }else {
            resultDate = DateUtils.convertForStr(ArrivalDate, "HH:mm");
        }
        return resultDate;
    }

    /**
     * Copies every field except IsRecommend, which is set to true whatever the source holds. A
     * null source leaves all fields at their defaults: null strings, zero numbers and false.
     */
    public LowestPriceFlightParams(LowestPriceFlightParams params) {
        if (params == null)
            return;
        this.SearchKey = params.getSearchKey();
        this.IsRecommend = true;
        this.ViolationFloorPirceReason = params.getViolationFloorPirceReason();

        this.FlightNo = params.getFlightNo();
        this.CabinID = params.getCabinID();
        this.DepartDate = params.getDepartDate();
        this.ArrivalDate = params.getArrivalDate();
        this.FloorTimeRange = params.getFloorTimeRange();
        this.LowestPrice = params.getLowestPrice();
    }

    /**
     * The reason and time range are set before the null check, so they are kept when
     * selectedFlight is null while the other fields stay unset. LowestPrice comes from the sale
     * price and ArrivalDate from the arrival date of the flight details; both stay 0 and null when
     * the details are missing. IsRecommend stays false.
     */
    public LowestPriceFlightParams(SelectedFlightBean selectedFlight, String violationReason, int floorTimeRange) {
        this.FloorTimeRange = floorTimeRange;
        this.ViolationFloorPirceReason = violationReason;
        if (selectedFlight == null)
            return;
        this.SearchKey = selectedFlight.getSearchKey();
        this.FlightNo = selectedFlight.getFlightNo();
        this.CabinID = selectedFlight.getCabinID();
        this.DepartDate = selectedFlight.getDepartDate();

        FlightBaseSegmentBean flightBaseSegment = selectedFlight.getFlightDetails();
        if (flightBaseSegment != null) {
            this.LowestPrice = flightBaseSegment.getSalePrice();
            this.ArrivalDate = flightBaseSegment.getArrivalDate();
        }
    }

    /**
     * The reason comes from the entity's unchosen reason. SearchKey and CabinID are not set here
     * and stay null, and IsRecommend stays false.
     */
    public LowestPriceFlightParams(LowestPriceEntity lowestPrice) {
        if (lowestPrice == null)
            return;
        this.FlightNo = lowestPrice.getFlightNo();
        this.DepartDate = lowestPrice.getDepartDate();
        this.ArrivalDate = lowestPrice.getArrivalDate();
        this.ViolationFloorPirceReason = lowestPrice.getUnChoosedReason();
        this.FloorTimeRange = lowestPrice.getFloorTimeRange();
        this.LowestPrice = lowestPrice.getLowestPrice();
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public String getViolationFloorPirceReason() {
        return ViolationFloorPirceReason;
    }

    public void setViolationFloorPirceReason(String violationFloorPirceReason) {
        ViolationFloorPirceReason = violationFloorPirceReason;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getCabinID() {
        return CabinID;
    }

    public void setCabinID(String cabinID) {
        CabinID = cabinID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }

    public double getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }
}
