/*
 * Holds one page of international hotel search results: a total count, the list of hotels and a
 * remid result taken out of its response wrapper.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

import com.lib.app.core.net.base.BaseResp;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;

import java.util.ArrayList;
import java.util.List;

public class GetIntlHotelInfoResult {
    private RemidResult remidResult;
    //查询总数量
    private int                  TotalCount;
    //酒店搜索结果,列表数据
    private List<IntlHotelInfoEntity> Hotels = new ArrayList<>();

    public RemidResult getRemidResult() {
        return remidResult;
    }

    /**
     * Keeps only the wrapper's result data; a null wrapper leaves the previous value in place
     * rather than clearing it.
     */
    public void setRemidResult(BaseResp<RemidResult> remidResult) {
        if (remidResult != null) this.remidResult = remidResult.getResultData();
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<IntlHotelInfoEntity> getHotels() {
        // A null list stored through setHotels is replaced here and kept, so callers can iterate
        // the result without a null check.
        if (Hotels == null) Hotels = new ArrayList<>();
        return Hotels;
    }

    public void setHotels(List<IntlHotelInfoEntity> hotels) {
        Hotels = hotels;
    }
}
