/*
 * Holds one insurance product as sent with a booking, plus two client-side fields: a selection
 * flag and a display order. The copy constructor clones the product fields under a new order with
 * the flag cleared. isBindInsurance uses a booking init's insurance settings to decide whether
 * this product is bound to the booking.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightBookInit;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;

/**
 * @描 述 - 机票保险
 */
public class InsuranceProductsEntity {
    private int ID;
    private int SalePrice;
    private int InsuranceType;
    private int MaxCount;
    private int MinCount;
    private String ClientShowName;
    private String Title;

    /**
     * Client-side only: the copy constructor does not copy it, and the no-argument setSelect flips
     * it.
     */
    private boolean isSelect;
    private int Order;

    public InsuranceProductsEntity() {
    }

    /**
     * Copies every product field but leaves isSelect at its default false, so a copy starts
     * unselected whatever the source's state; entity must be non-null.
     */
    public InsuranceProductsEntity(InsuranceProductsEntity entity, int order) {
        this.ID = entity.getID();
        this.SalePrice = entity.getSalePrice();
        this.InsuranceType = entity.getInsuranceType();
        this.MaxCount = entity.getMaxCount();
        this.MinCount = entity.getMinCount();
        this.ClientShowName = entity.getClientShowName();
        this.Title = entity.getTitle();

        this.Order = order;
    }

    /**
     * 判断是否是绑定保险产品
     */
    public boolean isBindInsurance(FlightBookInit init) {
        // Returns true when type 1 meets the free-insurance flag or type 2 meets the bind-accident
        // flag; a missing init, setting or insurance settings gives false. For example, with only
        // the free flag set, a type 1 product is bound and a type 2 product is not.
        FlightNormalSettings setting = init != null ? init.getSetting() : null;
        if (setting != null
                && setting.getInsuranceSettings() != null) {
            return (setting.getInsuranceSettings().isFreeInsurance() && InsuranceType == 1)
                    || (setting.getInsuranceSettings().isBindAccidentInsurance() && InsuranceType == 2);
        }

        return false;
    }

    /**
     * Applies the same rule as the domestic overload, reading the same settings type from the
     * international init.
     */
    public boolean isBindInsurance(IntlFlightBookInit init) {
        FlightNormalSettings setting = init != null ? init.getSetting() : null;
        if (setting != null
                && setting.getInsuranceSettings() != null) {
            return (setting.getInsuranceSettings().isFreeInsurance() && InsuranceType == 1)
                    || (setting.getInsuranceSettings().isBindAccidentInsurance() && InsuranceType == 2);
        }

        return false;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }

    public int getInsuranceType() {
        return InsuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        InsuranceType = insuranceType;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(int maxCount) {
        MaxCount = maxCount;
    }

    public int getMinCount() {
        return MinCount;
    }

    public void setMinCount(int minCount) {
        MinCount = minCount;
    }

    public String getClientShowName() {
        return ClientShowName;
    }

    public void setClientShowName(String clientShowName) {
        ClientShowName = clientShowName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Toggles rather than sets, so two calls restore the original state; use the boolean overload
     * to set a known value.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
