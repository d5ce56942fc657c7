/*
 * Pairs a query segment with the flight chosen for it. segmentInfo stays null until a choice is
 * made, and both the label and the ID fall back to defaults when it is null.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;

public class QueryIntlSegmentBean extends QuerySegmentBaseBean {
    private SegmentEntity segmentInfo;

    public QueryIntlSegmentBean(int segmentIndex, QuerySegmentBaseBean bean) {
        super(segmentIndex, bean);
    }

    /**
     * 已选择机票时显示出发日期、星期、时间和城市，否则只显示城市
     */
    public String getSegmentTimeAndCity() {
        // The parts are joined with single spaces, and two spaces go before the city title.
        if (segmentInfo != null) {
            return new StringBuilder()
                    .append(segmentInfo.getDepartDate())
                    .append(" ")
                    .append(segmentInfo.getDepartDayOfWeek())
                    .append(" ")
                    .append(segmentInfo.getDepartTime())
                    .append("  ")
                    .append(getCityNameTitle())
                    .toString();
        } else {
            return getCityNameTitle();
        }
    }

    /**
     * Returns "" when nothing is selected. QueryIntlBean.getSelectedSegmentIDs() filters that
     * value out.
     */
    public String getSegmentID() {
        return segmentInfo != null ? segmentInfo.getID() : "";
    }

    public SegmentEntity getSegmentInfo() {
        return segmentInfo;
    }

    public void setSegmentInfo(SegmentEntity segmentInfo) {
        this.segmentInfo = segmentInfo;
    }
}
