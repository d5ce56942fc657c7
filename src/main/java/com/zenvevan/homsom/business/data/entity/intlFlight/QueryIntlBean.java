/*
 * Holds an international flight query as an ordered list of segments, plus the chosen fare and an
 * auth code string, and tracks which flight the user has picked for each segment. The constructors
 * number the segments from 1. The lookup and selection methods take a 1-based currentQueryIndex
 * and compare it with each segment's getSegmentIndex(). Selecting or removing a segment clears
 * every later segment, so picks have to be made front to back. segmentType chooses the price
 * title: 1 gives the round-trip strings, 2 the multi-path strings, and any other value the
 * single-trip strings.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import android.content.Context;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;

import java.util.ArrayList;
import java.util.List;

public class QueryIntlBean {
    private int segmentType;
    private List<QueryIntlSegmentBean> querySegmentList;
    // 存储选中的机票价格
    private FareInfoEntity farePrce;
    private String oaAuthCode;

    public QueryIntlBean() {
        querySegmentList = new ArrayList<>();
    }

    /**
     * Wraps each source segment and passes i + 1 as its index, so the first becomes segment 1. A
     * null or empty list leaves an empty, non-null list.
     */
    public QueryIntlBean(int segmentType, List<? extends QuerySegmentBaseBean> querySegmentList) {
        this.segmentType = segmentType;
        this.querySegmentList = new ArrayList<>();
        if (querySegmentList != null && querySegmentList.size() > 0) {
            for (int i = 0; i < querySegmentList.size(); i++) {
                QuerySegmentBaseBean bean = querySegmentList.get(i);
                this.querySegmentList.add(new QueryIntlSegmentBean(i + 1, bean));
            }
        }
    }

    public QueryIntlBean(boolean isDoubleTrip, List<? extends QuerySegmentBaseBean> querySegmentList) {
        // Maps true to 1 and false to 0, so this constructor never produces the multi-path type 2.
        this.segmentType = isDoubleTrip ? 1 : 0;
        this.querySegmentList = new ArrayList<>();
        if (querySegmentList != null && querySegmentList.size() > 0) {
            for (int i = 0; i < querySegmentList.size(); i++) {
                QuerySegmentBaseBean bean = querySegmentList.get(i);
                this.querySegmentList.add(new QueryIntlSegmentBean(i + 1, bean));
            }
        }
    }

    public int getSegmentType() {
        return segmentType;
    }

    /**
     * Never returns null. The for-each loops below depend on this.
     */
    public List<QueryIntlSegmentBean> getQuerySegmentList() {
        if (querySegmentList == null) {
            querySegmentList = new ArrayList<>();
        }
        return querySegmentList;
    }

    /**
     * Any segmentType other than 1 or 2, including 0, falls through to the plain included or
     * not-included tax strings.
     */
    public String getPriceTitle(Context context, boolean isAddTax) {
        Resources r = context.getResources();
        if (segmentType == 1) {
            return r.getString(isAddTax ? R.string.go_back_included_tax : R.string.go_back_not_included_tax);
        }
        if (segmentType == 2) {
            return r.getString(isAddTax ? R.string.multi_path_included_tax : R.string.multi_path_not_included_tax);
        }
        return r.getString(isAddTax ? R.string.included_tax : R.string.not_included_tax);
    }

    /**
     * True when a segment exists after the 1-based index. With 2 segments, index 1 gives true and
     * index 2 gives false.
     */
    public boolean isNext(int currentQueryIndex) {
        if (this.querySegmentList != null && this.querySegmentList.size() > currentQueryIndex) {
            return true;
        }
        return false;
    }

    /**
     * Converts the 1-based index to a list position, so index 2 reads element 1. An index of 0 or
     * less, or one greater than the size, returns null.
     */
    public QueryIntlSegmentBean getQuerySegment(int currentQueryIndex) {
        if (currentQueryIndex > 0 && this.querySegmentList != null && this.querySegmentList.size() >= currentQueryIndex) {
            return this.querySegmentList.get(currentQueryIndex - 1);
        }
        return null;
    }

    /**
     * If currentQueryIndex is greater than the size, nothing changes. Otherwise the matching
     * segment gets the flight, earlier segments are kept and later ones are cleared. With 3
     * segments and index 1, segment 1 is set and segments 2 and 3 become null.
     */
    public void setSelectIntlFlightIndex(SegmentEntity segmentEntity, int currentQueryIndex) {
        if (querySegmentList == null || querySegmentList.size() < currentQueryIndex) {
            return;
        }
        for (int i = 0; i < querySegmentList.size(); i++) {
            QueryIntlSegmentBean bean = this.querySegmentList.get(i);
            if (currentQueryIndex == bean.getSegmentIndex()) {
                bean.setSegmentInfo(segmentEntity);
            } else if (bean.getSegmentIndex() > currentQueryIndex) {
                // 重新选择，需要将后面行程置空
                bean.setSegmentInfo(null);
            }
        }
    }

    /**
     * Clears the given segment and everything after it. For index 2 of 3, segment 1 is kept and
     * segments 2 and 3 are cleared.
     */
    public void removeSelectIntlFlightIndex(int currentQueryIndex) {
        if (querySegmentList == null || querySegmentList.size() < currentQueryIndex) {
            return;
        }
        for (int i = 0; i < querySegmentList.size(); i++) {
            QueryIntlSegmentBean bean = this.querySegmentList.get(i);
            if (bean.getSegmentIndex() >= currentQueryIndex) {
                // 重新选择，需要将后面行程置空
                bean.setSegmentInfo(null);
            }
        }
    }

    public String getSelectedFareInfoID() {
        return farePrce != null ? farePrce.getFareInfoID() : "";
    }

    /**
     * Collects the IDs of segments before the current one, so index 3 yields segments 1 and 2.
     * Unselected segments contribute "" because no emptiness filter is applied here.
     */
    public List<String> getSelectedSegmentIDs(int currentQueryIndex) {
        List<String> ids = new ArrayList<>();
        for (QueryIntlSegmentBean bean : getQuerySegmentList()) {
            // Skips null entries rather than failing on them.
            if (bean == null) {
                continue;
            }
            if (bean.getSegmentIndex() < currentQueryIndex) {
                ids.add(bean.getSegmentID());
            }
        }
        return ids;
    }

    /**
     * Unlike the indexed overload, this one drops empty IDs, so only segments that have a selected
     * flight are returned.
     */
    public List<String> getSelectedSegmentIDs() {
        List<String> ids = new ArrayList<>();
        for (QueryIntlSegmentBean bean : getQuerySegmentList()) {
            if (bean == null) {
                continue;
            }
            if (StrUtil.isNotEmpty(bean.getSegmentID())) {
                ids.add(bean.getSegmentID());
            }
        }
        return ids;
    }

    public FareInfoEntity getFarePrce() {
        return farePrce;
    }

    public void setFarePrce(FareInfoEntity farePrce) {
        this.farePrce = farePrce;
    }

    public String getOaAuthCode() {
        return oaAuthCode;
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }
}
