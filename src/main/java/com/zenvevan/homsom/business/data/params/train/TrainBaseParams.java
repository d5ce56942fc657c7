/*
 * Holds the four values that identify a chosen train and seat: train code, seat type, departure
 * date-time and chosen seats, all copied from a TrainRouteBean. The booking, order, change and
 * refund parameter classes each wrap their selected route in one of these.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;

public class TrainBaseParams {

    private String TrainCode;

    private String SeatTypeCode;

    private String DepartDate;

    private String ChooseSeats;

    /**
     * The bean must not be null, because its getters are called with no check. The callers in this
     * package test for null before they construct this. The departure date-time is stored under
     * DepartDate as given, without reformatting.
     */
    public TrainBaseParams(TrainRouteBean trainRouteBean) {
        TrainCode = trainRouteBean.getTrainCode();
        SeatTypeCode = trainRouteBean.getSeatTypeCode();
        DepartDate = trainRouteBean.getDepartureDateTime();
        ChooseSeats = trainRouteBean.getChooseSeats();
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getSeatTypeCode() {
        return SeatTypeCode;
    }

    public void setSeatTypeCode(String seatTypeCode) {
        SeatTypeCode = seatTypeCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getChooseSeats() {
        return ChooseSeats;
    }

    public void setChooseSeats(String chooseSeats) {
        ChooseSeats = chooseSeats;
    }
}
