/*
 * Gathers the inputs for starting a train booking. These are the station codes and train details
 * of the outbound leg, an optional return leg, the passengers, a custom business item, an
 * appointed vetting person, the pay type, the change-order flag and an authorization code. The
 * constructor fills only the route parts from the two route beans, and setters add the remaining
 * values afterwards. Passengers go in as TravelerEntity objects and are reduced to CheckPerson
 * records that keep only id, name and type.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainBookInitParams {

    private String DepartStationCode;

    private String ArrivalStationCode;

    private TrainBaseParams GoSelectedTrainInfo;

    private TrainBaseParams BackSelectedTrainInfo;

    /**
     * Read from Hawk storage when the object is created, defaulting to 0 when no TravelType has
     * been stored. A later change to the stored value does not affect an instance that already
     * exists.
     */
    private int TravelType = Hawk.get("TravelType", 0);

    private List<CheckPerson> CheckPassengers;

    private BusinessItemEntity CustomItem;

    private String AppointVettingPersonID;

    private String AppointVettingPersonName;

    private int PayType;

    private boolean IsChangeOrder;

    private String AuthorizationCode;

    /**
     * Station codes come only from the outbound bean. A null outbound bean leaves both codes and
     * GoSelectedTrainInfo null even when a return bean is given. IsChangeOrder is set false only
     * on that branch, which matches the boolean default anyway.
     */
    public TrainBookInitParams(TrainRouteBean goTrainRouteBean, TrainRouteBean backTrainRouteBean) {
        if (goTrainRouteBean != null) {
            DepartStationCode = goTrainRouteBean.getDepartCode();
            ArrivalStationCode = goTrainRouteBean.getArrivalCode();
            IsChangeOrder = false;

            GoSelectedTrainInfo = new TrainBaseParams(goTrainRouteBean);
        }

        if (backTrainRouteBean != null) {
            BackSelectedTrainInfo = new TrainBaseParams(backTrainRouteBean);
        }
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

    public TrainBaseParams getGoSelectedTrainInfo() {
        return GoSelectedTrainInfo;
    }

    public void setGoSelectedTrainInfo(TrainBaseParams goSelectedTrainInfo) {
        GoSelectedTrainInfo = goSelectedTrainInfo;
    }

    public TrainBaseParams getBackSelectedTrainInfo() {
        return BackSelectedTrainInfo;
    }

    public void setBackSelectedTrainInfo(TrainBaseParams backSelectedTrainInfo) {
        BackSelectedTrainInfo = backSelectedTrainInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public List<CheckPerson> getCheckPassengers() {
        return CheckPassengers;
    }

    /**
     * Takes travelers but stores converted CheckPerson entries, so the getter returns a different
     * type than this setter accepts. Each call replaces the list. Null or empty input yields an
     * empty list rather than null.
     */
    public void setCheckPassengers(List<TravelerEntity> travelerEntities) {
        CheckPassengers = new ArrayList<>();

        if (travelerEntities != null && travelerEntities.size() > 0) {
            for (TravelerEntity entity : travelerEntities) {
                CheckPassengers.add(new CheckPerson(entity));
            }
        }
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * Copies only the traveler's ID (as UpID), name and type, and drops the rest of the
     * TravelerEntity.
     */
    class CheckPerson implements Serializable {

        private String UpID;

        private String Name;

        private int UpType;

        public CheckPerson(TravelerEntity travelerEntity) {
            UpID = travelerEntity.getID();
            Name = travelerEntity.getName();
            UpType = travelerEntity.getUpType();
        }
    }
}
