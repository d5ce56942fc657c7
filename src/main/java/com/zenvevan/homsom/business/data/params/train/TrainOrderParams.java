/*
 * Assembles the full train order submission. It holds the outbound route and an optional return
 * route, the trip purpose, custom business item, passengers, contacts, standing-ticket acceptance,
 * delivery details, appointed vetting person, violation rank name and reason, pay type, travel
 * type, authorization code and an OA flag. The constructor derives the station codes and train
 * details from the route beans and turns a boolean into the numeric travel type. Setters fill
 * everything else. Passengers and delivery info are built inside this class from simpler inputs
 * rather than stored as passed.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.train.TrainPassengerEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.DeliveryInfoEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderParams {

    private String Purpose;

    private String DepartStationCode;

    private String ArrivalStationCode;

    private TrainBaseParams GoSelectedTrainInfo;

    private TrainBaseParams BackSelectedTrainInfo;

    private BusinessItemEntity CustomItem;

    private List<TrainPassengerEntity> Passengers;

    private List<ContactEntity> Contacts;

    private boolean IsAcptStanding;

    private DeliveryInfoEntity DeliveryInfo;

    private String AppointVettingPersonID;

    private String AppointVettingPersonName;

    private String ViolationRankName;

    private String ViolationRankReason;

    private int PayType;

    private int TravelType;

    private String AuthorizationCode;

    private boolean IsOA;

    /**
     * Station codes are taken only from the outbound bean. A null outbound bean leaves them and
     * GoSelectedTrainInfo null even when a return bean is given. Unlike TrainBookInitParams,
     * TravelType comes from the caller here, not from Hawk storage.
     */
    public TrainOrderParams(TrainRouteBean goTrainRouteBean, TrainRouteBean backTrainRouteBean, boolean isTravelType) {
        if (goTrainRouteBean != null) {
            DepartStationCode = goTrainRouteBean.getDepartCode();
            ArrivalStationCode = goTrainRouteBean.getArrivalCode();

            GoSelectedTrainInfo = new TrainBaseParams(goTrainRouteBean);
        }

        if (backTrainRouteBean != null) {
            BackSelectedTrainInfo = new TrainBaseParams(backTrainRouteBean);
        }

        // Maps the flag to 1 or 0. For example, isTravelType true gives TravelType 1 and false
        // gives 0. setTravelType can later store any other int.
        TravelType = isTravelType ? 1 : 0;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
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

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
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

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public List<TrainPassengerEntity> getPassengers() {
        return Passengers;
    }

    /**
     * Takes TravelerEntity objects but stores a TrainPassengerEntity built from each one, so the
     * getter and setter types differ. Each call discards the previous list. Null or empty input
     * leaves an empty list, never null. If this setter is never called, Passengers stays null.
     */
    public void setPassengers(List<TravelerEntity> travelerEntities) {
        Passengers = new ArrayList<>();

        if (travelerEntities != null && travelerEntities.size() > 0) {
            for (TravelerEntity entity : travelerEntities) {
                Passengers.add(new TrainPassengerEntity(entity));
            }
        }
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    /**
     * Stores the caller's list as is, with no conversion or copy, unlike setPassengers.
     */
    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public boolean isAcptStanding() {
        return IsAcptStanding;
    }

    public void setAcptStanding(boolean acptStanding) {
        IsAcptStanding = acptStanding;
    }

    public DeliveryInfoEntity getDeliveryInfo() {
        return DeliveryInfo;
    }

    /**
     * Builds a fresh DeliveryInfoEntity from the two values on every call, replacing any earlier
     * one. No setter accepts a ready-made entity.
     */
    public void setDeliveryInfo(int deliveryType, String deliveryAddress) {
        DeliveryInfo = new DeliveryInfoEntity();
        DeliveryInfo.setDeliveryType(deliveryType);
        DeliveryInfo.setDeliveryAddress(deliveryAddress);
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public boolean isOA() {
        return IsOA;
    }

    public void setOA(boolean oA) {
        IsOA = oA;
    }
}
