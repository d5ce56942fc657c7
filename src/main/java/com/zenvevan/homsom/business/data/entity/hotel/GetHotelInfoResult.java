/*
 * Holds hotel search results: a total record count, the hotel list, and a RemidResult unwrapped
 * from a response wrapper.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.lib.app.core.net.base.BaseResp;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;

import java.util.ArrayList;
import java.util.List;

public class GetHotelInfoResult {

    /**
     * 数据源记录数
     */
    private int TotalCount;
    /**
     * Its setter stores only the result data of a wrapped response, not the wrapper.
     */
    private RemidResult remidResult;

    /**
     * 酒店集合
     */
    private List<HotelInfoEntity> Hotels = new ArrayList<>();

    public RemidResult getRemidResult() {
        return remidResult;
    }

    public void setRemidResult(BaseResp<RemidResult> remidResult) {
        // A null wrapper leaves any earlier value in place.
        if (remidResult != null)
            this.remidResult = remidResult.getResultData();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<HotelInfoEntity> getHotels() {
        // setHotels may store null, so the list is recreated on read and callers never get null.
        if(Hotels == null){
            Hotels = new ArrayList<>();
        }
        return Hotels;
    }

    public void setHotels(List<HotelInfoEntity> hotels) {
        Hotels = hotels;
    }
}
