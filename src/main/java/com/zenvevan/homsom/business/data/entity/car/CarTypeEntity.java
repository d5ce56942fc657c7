/*
 * Describes one bookable car type: its distance, code, name, image, seat count, and a list of
 * vendor price entries. Price helpers read that list. getSelectCarPrice keeps only the entries
 * marked as selected, the low and high price methods pick extremes from the whole list, and
 * getPriceDetailsList flattens it into vendor-name and price lines. getVendorDetails creates the
 * list on first access, so callers never receive null. The copy constructor keeps only selected
 * vendor entries, which makes a copy describe just the user's picks.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarTypeEntity implements Serializable {
    private int Distance;//距离	单位：米
    private int CarType;// 车型代码

    private String Name;// 车型名称
    private String Image;// 车型图片
    private int SeatNumber;// 最大乘坐人数

    private List<CarPriceEntity> VendorDetails;//车型价格信息

    boolean isCheck;

    /**
     * Copies distance, code, name and image, but only the selected vendor prices. SeatNumber and
     * isCheck are not copied, so they keep their defaults of 0 and false.
     */
    public CarTypeEntity(CarTypeEntity item) {
        Distance = item.getDistance();
        CarType = item.getCarType();
        Name = item.getName();
        Image = item.getImage();
        VendorDetails = item.getSelectCarPrice();
    }

    /**
     * Returns a new list of the entries whose isSelect is true. A null VendorDetails gives an
     * empty list.
     */
    public List<CarPriceEntity> getSelectCarPrice(){
        List<CarPriceEntity> result = new ArrayList<> ();
        if(VendorDetails != null){
            for (CarPriceEntity item : VendorDetails) {
                if(item.isSelect()){
                    result.add(item);
                }
            }
        }
        return result;
    }

    //接口最低的车价
    public double getLowPrice() {
        // Picks the smallest entry by CarPriceEntity's own ordering, then reads its price. At
        // least one vendor entry is needed, because Collections.min throws NoSuchElementException
        // on an empty list.
        return Collections.min(getVendorDetails()).getPrice();
    }

    //接口最高的车价
    public double getHighPrice() {
        return Collections.max(getVendorDetails()).getPrice();
    }

    public List<PriceDetailsEntity> getPriceDetailsList() {
        List<PriceDetailsEntity> result = new ArrayList<>();
        if (VendorDetails != null) {
            for (CarPriceEntity item : VendorDetails) {
                result.add(new PriceDetailsEntity(item.getVendorName(), item.getPrice()));
            }
        }
        return result;
    }

    /**
     * Converts metres to kilometres as a float; for example, 2500 gives 2.5, whereas integer
     * division would give 2. The value is formatted by StrUtil.formatDecimal, and "km" is
     * appended.
     */
    public String getDistanceValue(){
        return StrUtil.formatDecimal(Distance / 1000f) + "km";
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public int getCarType() {
        return CarType;
    }

    public void setCarType(int carType) {
        CarType = carType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Creates and stores an empty list when none is set. This means later additions through the
     * returned list are kept.
     */
    public List<CarPriceEntity> getVendorDetails() {
        if(VendorDetails == null){
            VendorDetails = new ArrayList<>();
        }
        return VendorDetails;
    }

    public void setVendorDetails(List<CarPriceEntity> vendorDetails) {
        VendorDetails = vendorDetails;
    }

    public int getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        SeatNumber = seatNumber;
    }
}
