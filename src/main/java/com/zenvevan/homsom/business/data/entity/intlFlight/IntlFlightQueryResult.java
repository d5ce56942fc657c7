/*
 * Holds one page of international flight search results: the segments, the filters offered, a
 * total count and an optional reminder result. Paging callers use noMoreData to stop loading, and
 * isHaveFilter to decide whether any filter has content. Both list getters and setSegments replace
 * null with an empty list, so the lists read here are never null.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.lib.app.core.net.base.BaseResp;
import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightQueryResult {
    private List<FilterEntity> IntlFlightFilters = new ArrayList<>();
    private List<SegmentEntity> Segments = new ArrayList<>();
    private int TotalCount;
    private RemidResult remidResult;

    public RemidResult getRemidResult() {
        return remidResult;
    }

    /**
     * Unwraps the response and keeps only its result data; a null response leaves the earlier
     * value unchanged.
     */
    public void setRemidResult(BaseResp<RemidResult> remidResult) {
        if (remidResult != null) {
            this.remidResult = remidResult.getResultData();
        }
    }

    /**
     * Treats a short page as the last one. With a page size of 20, 15 segments give true; exactly
     * 20 give false, so the caller requests another page even when that page then comes back
     * empty.
     */
    public boolean noMoreData(int pageSize) {
        return getSegments().size() < pageSize;
    }

    /**
     * Pools the items from every filter's getSelectItemAll and reports whether any exist at all,
     * so one non-empty filter is enough to return true.
     */
    public boolean isHaveFilter() {
        List<Object> itemList = new ArrayList<>();
        for (FilterEntity filterEntity : getIntlFlightFilters()) {
            itemList.addAll(filterEntity.getSelectItemAll());
        }
        return itemList.size() > 0;
    }

    public List<FilterEntity> getIntlFlightFilters() {
        if (IntlFlightFilters == null) {
            IntlFlightFilters = new ArrayList<>();
        }
        return IntlFlightFilters;
    }

    public void setIntlFlightFilters(List<FilterEntity> intlFlightFilters) {
        IntlFlightFilters = intlFlightFilters;
    }

    public List<SegmentEntity> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<SegmentEntity> segments) {
        // Turns null into an empty list so the size check in noMoreData cannot fail.
        Segments = segments == null ? new ArrayList<SegmentEntity>() : segments;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
