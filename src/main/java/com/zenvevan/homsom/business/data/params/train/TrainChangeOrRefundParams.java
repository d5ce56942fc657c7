/*
 * Carries the ticket ids for a change or refund request. It can also carry the new route's
 * stations and train details and an operation type. The one-argument constructor sets only the
 * ticket ids. The three-argument constructor also fills the route parts and OperateType.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;

import java.util.List;

public class TrainChangeOrRefundParams {

    private List<String> TicketIds;

    private String DepartStationCode;

    private String ArrivalStationCode;

    private TrainBaseParams SelectedTrainInfo;

    private int OperateType;

    /**
     * Leaves the station codes and SelectedTrainInfo null and OperateType at 0.
     */
    public TrainChangeOrRefundParams(List<String> ticketIds) {
        TicketIds = ticketIds;
    }

    /**
     * The ticket list is kept by reference, not copied. A null route still sets OperateType, so
     * the type is recorded even without route details.
     */
    public TrainChangeOrRefundParams(List<String> ticketIds, TrainRouteBean trainRouteBean, int operateType) {
        TicketIds = ticketIds;

        if (trainRouteBean != null) {
            DepartStationCode = trainRouteBean.getDepartCode();
            ArrivalStationCode = trainRouteBean.getArrivalCode();
            SelectedTrainInfo = new TrainBaseParams(trainRouteBean);
        }

        OperateType = operateType;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public List<String> getTicketIds() {
        return TicketIds;
    }

    public void setTicketIds(List<String> ticketIds) {
        TicketIds = ticketIds;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public TrainBaseParams getSelectedTrainInfo() {
        return SelectedTrainInfo;
    }

    public void setSelectedTrainInfo(TrainBaseParams selectedTrainInfo) {
        SelectedTrainInfo = selectedTrainInfo;
    }
}
