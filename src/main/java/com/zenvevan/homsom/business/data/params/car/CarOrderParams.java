/*
 * Turns a CarSubmitBean into car order parameters on top of the query fields inherited from
 * CarQueryParams. The constructor passes the bean's car query to the parent, copies payment,
 * purpose, authorization and custom-item data, and turns the chosen approver into an ID and name.
 * It then flattens every vendor price of every car type into one estimate-price key, and wraps
 * each passenger so that only the first one is marked as the driver's contact. Remark is not
 * filled here and stays null until setRemark is called.
 */
package com.zenvevan.homsom.business.data.params.car;

import com.zenvevan.homsom.business.data.entity.car.CarPassengerEntity;
import com.zenvevan.homsom.business.data.entity.car.CarPriceEntity;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;
import com.zenvevan.homsom.business.data.entity.car.CarTypeEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;

import java.util.ArrayList;
import java.util.List;

public class CarOrderParams extends CarQueryParams {

    /**
     * The payment chosen on the booking screen.
     */
    private int PayType = 1;
    private String Purpose;
    private String AuthorizationCode;
    private BusinessItemEntity CustomItem;
    private List<EstimatePriceKeyBean> EstimatePriceKeys;
    private List<ContactEntity> Contacts;
    private List<CarPassengerEntity> Passengers;
    private String Remark;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;

    /**
     * carSubmitBean itself must be non-null, because it is dereferenced before anything else. A
     * null car query is passed on to the parent, which then leaves all query fields unset.
     */
    public CarOrderParams(CarSubmitBean carSubmitBean) {
        super(carSubmitBean.getCarQuery());

        // The field initializer's default of 1 is always overwritten here by the bean's own pay
        // type.
        PayType = carSubmitBean.getPayType();
        Purpose = carSubmitBean.getPurpose();
        AuthorizationCode = carSubmitBean.getAuthorizationCode();
        CustomItem = carSubmitBean.getCustomItem();
        ApproversEntity approver = carSubmitBean.getApprover();
        // Without an approver both approver fields become empty strings, not null.
        AppointVettingPersonID = approver != null ? approver.getID() : "";
        AppointVettingPersonName = approver != null ? approver.getName() : "";

        // One key is added per vendor price, not per car type. For example, two car types with 3
        // and 2 vendor details give 5 keys, and each key repeats its own type's car type and
        // distance.
        EstimatePriceKeys = new ArrayList<>();
        if (carSubmitBean.getCarQuery() != null && carSubmitBean.getCarQuery().getCarPriceList() != null) {
            for (CarTypeEntity type : carSubmitBean.getCarQuery().getCarPriceList()) {
                for (CarPriceEntity price : type.getVendorDetails()) {
                    EstimatePriceKeys.add(new EstimatePriceKeyBean(type.getCarType()
                            , type.getDistance(), price));
                }
            }
        }

        Contacts = carSubmitBean.getContacts();

        // the first passenger is the driver's contact
        Passengers = new ArrayList<>();
        if (carSubmitBean.getPassengers() != null) {
            // Each submitted passenger is wrapped in a new CarPassengerEntity. Index 0 gets driver
            // contact true and every later index false, so an empty list has no driver contact.
            for (int i = 0; i < carSubmitBean.getPassengers().size(); i++) {
                CarPassengerEntity passengerEntity = new CarPassengerEntity(carSubmitBean.getPassengers().get(i));
                passengerEntity.setDriverContact(i == 0);
                Passengers.add(passengerEntity);
            }
        }
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String Purpose) {
        this.Purpose = Purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String AuthorizationCode) {
        this.AuthorizationCode = AuthorizationCode;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity CustomItem) {
        this.CustomItem = CustomItem;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> Contacts) {
        this.Contacts = Contacts;
    }

    public List<EstimatePriceKeyBean> getEstimatePriceKeys() {
        return EstimatePriceKeys;
    }

    public void setEstimatePriceKeys(List<EstimatePriceKeyBean> EstimatePriceKeys) {
        this.EstimatePriceKeys = EstimatePriceKeys;
    }

    public List<CarPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CarPassengerEntity> Passengers) {
        this.Passengers = Passengers;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * One priced option sent with the order. The price, duration and key come from a vendor price,
     * while the car type and distance come from the car type that contains it.
     */
    private static class EstimatePriceKeyBean {
        /**
         * EstimatePrice : 60.0
         * CarType : 0
         * EstimateDistance : 1910
         * EstimateDuration : 5401
         * EstimatePriceKey : 86afedf660ad41fab3582cc371fc8cec
         */

        private double EstimatePrice;
        private int CarType;
        private int EstimateDistance;
        private int EstimateDuration;
        private String EstimatePriceKey;

        /**
         * All vendors of the same car type share the carType and distance passed in, and differ
         * only in the three values read from carPriceEntity.
         */
        EstimatePriceKeyBean(int carType, int distance, CarPriceEntity carPriceEntity) {
            EstimatePrice = carPriceEntity.getPrice();
            CarType = carType;
            EstimateDistance = distance;
            EstimateDuration = carPriceEntity.getDuration();
            EstimatePriceKey = carPriceEntity.getPriceKey();
        }
    }
}
