/*
 * Holds the search conditions for a car booking: pickup and drop-off addresses, departure time,
 * order type and the car types the user picked. It also turns that list into display values: a
 * joined name string, a predicted price range, and price groups for the fee breakdown. Each
 * derived value is rebuilt from carPriceList on every call, so updating the list through
 * setCarPriceList changes all of them at once.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.amap.api.services.core.LatLonPoint;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用车查询条件
 */
public class CarQueryBean implements Serializable{

    private MapAddressEntity fromAddress;//上车地点
    private MapAddressEntity toAddress;//下车地点
    private String DepartureTime;//用车时间
    private int OrderType;// 订单类型
    private List<CarTypeEntity> carPriceList;

    public CarQueryBean(MapAddressEntity fromAddress, MapAddressEntity toAddress) {
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
    }

    public CarQueryBean() {
    }

    /**
     * fromAddress must be set first, since its coordinates are read directly into a new AMap
     * LatLonPoint.
     */
    public LatLonPoint getFrom(){
        return new LatLonPoint(fromAddress.getLatitude(),
            fromAddress.getLongitude());
    }

    /**
     * Same as getFrom, but for the drop-off address, which must also be set.
     */
    public LatLonPoint getTo(){
        return new LatLonPoint(toAddress.getLatitude(),
            toAddress.getLongitude());
    }

    /**
     * Joins the names of the chosen car types with a full-width comma. A null list is treated as
     * no car types.
     */
    public String getCarTypeStr() {
        List<String> result = new ArrayList<>();
        if (carPriceList != null) {
            for (CarTypeEntity item : carPriceList) {
                result.add(item.getName());
            }
        }
        return StrUtil.join("，", result);
    }

    /**
     * Pools every car type's lowest and highest vendor price, then takes the overall minimum and
     * maximum. For example, types priced 30–45 and 28–50 give "￥28.0 ~ ￥50.0", because doubles are
     * concatenated with one decimal place. If the minimum and maximum are equal, a single price is
     * shown. If neither is above zero, or the list is null or empty, the result is "--".
     */
    public String getPredictPrice() {
        List<Double> priceList = new ArrayList<>();
        if (carPriceList != null) {
            for (CarTypeEntity item : carPriceList) {
                priceList.add(item.getLowPrice());
                priceList.add(item.getHighPrice());
            }
        }
        double lowPrice = priceList.size() > 0 ? Collections.min(priceList) : 0.0;
        double highPrice = priceList.size() > 0 ? Collections.max(priceList) : 0.0;

        if (lowPrice > 0 && highPrice > 0 && lowPrice != highPrice) {
            return "￥" + lowPrice + " ~ ￥" + highPrice;
        } else if (lowPrice > 0) {
            return "￥" + lowPrice;
        } else if (highPrice > 0) {
            return "￥" + highPrice;
        } else {
            return "--";
        }
    }

    /**
     * Builds one group per car type, titled with the car name, listing each vendor's price. It
     * then always appends one last untitled group holding only the service-fee line. For example,
     * two car types give three groups, and a null list gives just the service-fee group.
     */
    public List<PriceGroupEntity> getPriceGroupsList(double serviceFee) {
        List<PriceGroupEntity> result = new ArrayList<>();

        if (carPriceList != null && carPriceList.size() > 0) {
            for (CarTypeEntity item : carPriceList) {
                PriceGroupEntity group = new PriceGroupEntity(item.getName());
                group.setChargeList(item.getPriceDetailsList());
                result.add(group);
            }
        }

        PriceGroupEntity group = new PriceGroupEntity("");
        List<PriceDetailsEntity> list = new ArrayList<>();
        list.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.service), serviceFee));
        group.setChargeList(list);
        result.add(group);

        return result;
    }

    public MapAddressEntity getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(MapAddressEntity fromAddress) {
        this.fromAddress = fromAddress;
    }

    public MapAddressEntity getToAddress() {
        return toAddress;
    }

    public void setToAddress(MapAddressEntity toAddress) {
        this.toAddress = toAddress;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public List<CarTypeEntity> getCarPriceList() {
        return carPriceList;
    }

    public void setCarPriceList(List<CarTypeEntity> carPriceList) {
        this.carPriceList = carPriceList;
    }
}
