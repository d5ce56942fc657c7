/*
 * Holds one vendor's car price quote: price, price key, vendor id, name and image, a duration, a
 * detail list and a selection flag. compareTo orders instances by Price, so sorting a list of them
 * puts the cheapest first. Serializable is implemented, so the detail entries must also be
 * serializable for an instance to serialize.
 */
package com.zenvevan.homsom.business.data.entity.car;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarPriceEntity implements Comparable<CarPriceEntity>, Serializable {

    private double Price;//价格
    private String PriceKey;//对应服务价格
    private String VendorId;//供应商 Id
    private int Duration;//时长
    private String VendorName;//第三方名称
    private String VendorImage;//第三方图标
    private boolean isSelect;// 是否选中

    private List<CarPriceTypeEntity> Details;

    /**
     * This no-argument overload flips the flag: false becomes true, and a second call makes it
     * false again. setSelect(boolean) sets it outright.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPriceKey() {
        return PriceKey;
    }

    public void setPriceKey(String priceKey) {
        PriceKey = priceKey;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setVendorId(String vendorId) {
        VendorId = vendorId;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getVendorImage() {
        return VendorImage;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setVendorImage(String vendorImage) {
        VendorImage = vendorImage;
    }

    public List<CarPriceTypeEntity> getDetails() {
        // On first read with none set, creates and stores an empty list, so items added to the
        // returned list are kept. A later setDetails(null) brings back this lazy creation.
        if (Details == null) {
            Details = new ArrayList<>();
        }
        return Details;
    }

    public void setDetails(List<CarPriceTypeEntity> details) {
        Details = details;
    }

    @Override
    public int compareTo(CarPriceEntity another) {
        // Double.compare gives ascending price order, so 30.0 sorts before 45.5. NaN counts as
        // larger than any price, and a null argument throws NullPointerException.
        return Double.compare(Price, another.getPrice());
    }
}
