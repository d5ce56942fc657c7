/*
 * Settings that accompany a flight search result. They cover whether alternate stops and hidden
 * cabins are shown, the list of reason codes, and the parameters of the lowest-fare comparison
 * prompt: a time window in minutes, an on/off flag and a price gap. Getters and setters only.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.user.ReasonCodesEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryResultBaseInfo {

    /**
     * IsDisplayOtherItem：是否显示备降站和隐藏舱位
     * ReasonCodes：退改签原因描述（给出Code,Value）
     * FloorPriceTimeRange：最近X分钟
     * EnableFloorPricePrompt：是否开启机票最低价数据对比提醒
     * FloorPriceRange：低于最低价XX元提醒
     */
    private boolean IsDisplayOtherItem;
    private List<ReasonCodesEntity> ReasonCodes;
    /**
     * Plain int and double fields, so an unset window or price gap reads as 0 and an unset flag
     * reads as false.
     */
    private int FloorPriceTimeRange;
    private boolean EnableFloorPricePrompt;
    private double FloorPriceRange;

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        // The argument is stored as is, so passing null leaves ReasonCodes null.
        if (ReasonCodes == null) {
            ReasonCodes = new ArrayList<>();
        }
        ReasonCodes = reasonCodes;
    }

    public int getFloorPriceTimeRange() {
        return FloorPriceTimeRange;
    }

    public void setFloorPriceTimeRange(int floorPriceTimeRange) {
        FloorPriceTimeRange = floorPriceTimeRange;
    }

    public boolean isEnableFloorPricePrompt() {
        return EnableFloorPricePrompt;
    }

    public void setEnableFloorPricePrompt(boolean enableFloorPricePrompt) {
        EnableFloorPricePrompt = enableFloorPricePrompt;
    }

    public double getFloorPriceRange() {
        return FloorPriceRange;
    }

    public void setFloorPriceRange(double floorPriceRange) {
        FloorPriceRange = floorPriceRange;
    }
}
