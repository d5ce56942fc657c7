/*
 * Collects everything needed to submit a car booking, on top of the order settings it inherits.
 * That covers the search conditions, contacts, passengers, price groups, business item, pay type,
 * purpose, authorization code and approver. Two helpers reshape the stored data for submission.
 * getCarPassengers converts travelers into car passenger entities. getCustomItemName turns an
 * optional business item into a plain name string. Every other member is a direct getter or
 * setter, with no checks on the values stored.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车提交实体
 */
public class CarSubmitBean extends BaseOrderSettingEntity {

    /**
     * Holds the addresses, departure time, order type and chosen car types for this order, along
     * with the price helpers that CarQueryBean derives from them.
     */
    private CarQueryBean carQuery;
    private int TravelType;
    private boolean canVetting;

    private List<ContactEntity> Contacts;//预定联系人
    /**
     * Kept as general traveler entities; getCarPassengers converts them on demand rather than
     * storing a second list.
     */
    private List<TravelerEntity> passengers;//乘车人

    private List<PriceGroupEntity> priceGroups;//费用包含

    private BusinessItemEntity CustomItem;//业务项目
    private int PayType;//支付方式
    private String Purpose;
    private String AuthorizationCode;
    private ApproversEntity Approver;//指定审批人

    public CarSubmitBean() {

    }

    /**
     * Wraps each traveler in a new CarPassengerEntity, in list order. A null or empty passenger
     * list gives an empty list, never null. The result is a fresh list on every call, so changes
     * to it do not reach passengers.
     */
    public List<CarPassengerEntity> getCarPassengers(){
        List<CarPassengerEntity> result = new ArrayList<> ();
        if ((passengers != null) && (passengers.size() > 0)) {
            for (TravelerEntity item : passengers) {
                result.add(new CarPassengerEntity(item));
            }
        }
        return  result;
    }

    /**
     * Returns an empty string when no business item is set, so callers can display the result
     * without a null check.
     */
    public String getCustomItemName(){
        return CustomItem != null ? CustomItem.getName() :"";
    }

    public boolean isCanVetting() {
        return canVetting;
    }

    public void setCanVetting(boolean canVetting) {
        this.canVetting = canVetting;
    }

    public CarQueryBean getCarQuery() {
        return carQuery;
    }

    public void setCarQuery(CarQueryBean carQuery) {
        this.carQuery = carQuery;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<TravelerEntity> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        this.passengers = passengers;
    }

    public List<PriceGroupEntity> getPriceGroups() {
        return priceGroups;
    }

    public void setPriceGroups(List<PriceGroupEntity> priceGroups) {
        this.priceGroups = priceGroups;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public ApproversEntity getApprover() {
        return Approver;
    }

    public void setApprover(ApproversEntity approver) {
        Approver = approver;
    }
}
