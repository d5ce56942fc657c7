/*
 * Gathers the data for submitting a train order: the outward and return route beans, passengers,
 * contacts, payment, purpose, delivery, expense charge info, approval data and total price. The
 * constructor fills most fields from a TrainBookInitEntity and a TrainOrderParams. Routes,
 * privacy, round-trip flag, delivery details, price and vetting data are left to setters.
 * isPayRemind, getRoutList and getNameList derive from those fields, so set privacy, payType,
 * routes and passengers before reading them.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.params.train.TrainOrderParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Base settings come from initSetting, which the constructor calls only when an init entity is
 * given.
 */
public class TrainSubmitBean extends BaseOrderSettingEntity{

    private boolean isRoundTrip;          //是否往返
    private boolean isPrivate;            //私密预订
    private TrainRouteBean trainInfoGo;   //去程车次
    private TrainRouteBean trainInfoBack; //返程车次

    private List<TrainPassengerEntity> passengers;
    private List<ContactEntity> contacts;

    private String customItemName;
    private String purpose;//差旅目的

    private String deliveryType ; // 配送方式
    private String deliveryAddress ; // 配送地址

    /**
     * Public as well as behind getPayType and setPayType, so it can be changed directly;
     * isPayRemind reads it.
     */
    public int  payType;//支付方式
    private String authorizationCode;//授权码

    private boolean isNeedDelivery;// 是否需要投递行程单
    private TrainChargeEntity chargeInfoGo;//去程报销
    private TrainChargeEntity chargeInfoBack;//返程报销

    private double totalPrice;

    private List<VettingProcessEntity> vettingProcessList;
    /**
     * Capitalised unlike the other flags; it is reached only through isNeedVetting and
     * setNeedVetting.
     */
    private boolean IsNeedVetting;
    private String violationCabinRankReason;

    /**
     * orderParams is dereferenced without a check and must not be null; initEntity may be null.
     * When it is null, the base settings are not initialised, isNeedDelivery stays false and both
     * charge entities stay null. Passenger and contact lists are kept as the references
     * orderParams returns, with no copy made here.
     */
    public TrainSubmitBean(TrainBookInitEntity initEntity, TrainOrderParams orderParams) {
        if (initEntity != null) {
            super.initSetting(initEntity.getSetting(), initEntity);
            isNeedDelivery = initEntity.isNeedDelivery();
            chargeInfoGo = initEntity.getGoChargeInfo();
            chargeInfoBack = initEntity.getBackChargeInfo();
        }
        passengers = orderParams.getPassengers();
        contacts = orderParams.getContacts();
        payType = orderParams.getPayType();
        // Falls back to an empty string when no custom item is chosen.
        customItemName = orderParams.getCustomItem() != null ? orderParams.getCustomItem().getName() : "";
        purpose = orderParams.getPurpose();
        authorizationCode = orderParams.getAuthorizationCode();
        violationCabinRankReason = orderParams.getViolationRankReason();
    }

    /**
     * True only for a non-private booking whose payType is 2. For example, isPrivate false with
     * payType 2 gives true, while isPrivate true gives false for any pay type.
     */
    public boolean isPayRemind(){
        return !isPrivate && payType == 2;
    }

    /**
     * Returns zero to two route strings, outward first. It checks which route beans are set rather
     * than isRoundTrip, so a round trip with no return bean yields one entry.
     */
    public List<String> getRoutList() {
        List<String> list = new ArrayList<>();
        if (trainInfoGo != null){
            list.add(trainInfoGo.getRouteStr());
        }
        if (trainInfoBack != null){
            list.add(trainInfoBack.getRouteStr());
        }
        return list;
    }

    /**
     * A null passenger list is first replaced by a stored empty list, so the result is never null
     * and holds one name per passenger in list order.
     */
    public List<String> getNameList() {
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        for (TrainPassengerEntity entity : passengers) {
            list.add(entity.getName());
        }
        return list;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public TrainRouteBean getTrainInfoGo() {
        return trainInfoGo;
    }

    public void setTrainInfoGo(TrainRouteBean trainInfoGo) {
        this.trainInfoGo = trainInfoGo;
    }

    public TrainRouteBean getTrainInfoBack() {
        return trainInfoBack;
    }

    public void setTrainInfoBack(TrainRouteBean trainInfoBack) {
        this.trainInfoBack = trainInfoBack;
    }

    public String getViolationCabinRankReason() {
        return violationCabinRankReason;
    }

    public void setViolationCabinRankReason(String violationCabinRankReason) {
        this.violationCabinRankReason = violationCabinRankReason;
    }

    /**
     * Lazily stores an empty list when none is set, so additions to the returned list stay in this
     * bean.
     */
    public List<TrainPassengerEntity> getPassengers() {
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
        return passengers;
    }

    public void setPassengers(List<TrainPassengerEntity> passengers) {
        this.passengers = passengers;
    }

    /**
     * Same lazy empty-list rule as getPassengers.
     */
    public List<ContactEntity> getContacts() {
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        return contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public void setCustomItemName(String customItemName) {
        this.customItemName = customItemName;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public TrainChargeEntity getChargeInfoGo() {
        return chargeInfoGo;
    }

    public void setChargeInfoGo(TrainChargeEntity chargeInfoGo) {
        this.chargeInfoGo = chargeInfoGo;
    }

    public TrainChargeEntity getChargeInfoBack() {
        return chargeInfoBack;
    }

    public void setChargeInfoBack(TrainChargeEntity chargeInfoBack) {
        this.chargeInfoBack = chargeInfoBack;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Unlike the passenger and contact getters, this can return null because no default list is
     * created.
     */
    public List<VettingProcessEntity> getVettingProcessList() {
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        this.vettingProcessList = vettingProcessList;
    }

    public boolean isNeedDelivery() {
        return isNeedDelivery;
    }

    public void setNeedDelivery(boolean needDelivery) {
        isNeedDelivery = needDelivery;
    }

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }
}
