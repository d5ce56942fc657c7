/*
 * Carries the inputs for starting a ticket change on an existing order. The order id and train
 * code are passed in directly. The departure station, new arrival station and selected train
 * details are taken from the new route.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;

public class TrainChangeInitInfoParams {

    private String OrderID;

    private String TrainCode;

    private String DepartStationCode;

    private String NewArrivalStationCode;

    private TrainBaseParams SelectedTrainInfo;

    /**
     * A null route leaves the two station codes and SelectedTrainInfo null, while OrderID and
     * TrainCode are still set from the arguments. The TrainCode argument is stored separately from
     * the route's own train code, which sits inside SelectedTrainInfo.
     */
    public TrainChangeInitInfoParams(String orderID, String trainCode, TrainRouteBean trainRouteBean) {
        OrderID = orderID;
        TrainCode = trainCode;

        if (trainRouteBean != null) {
            DepartStationCode = trainRouteBean.getDepartCode();
            NewArrivalStationCode = trainRouteBean.getArrivalCode();
            SelectedTrainInfo = new TrainBaseParams(trainRouteBean);
        }
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getNewArrivalStationCode() {
        return NewArrivalStationCode;
    }

    public void setNewArrivalStationCode(String newArrivalStationCode) {
        NewArrivalStationCode = newArrivalStationCode;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }
}
