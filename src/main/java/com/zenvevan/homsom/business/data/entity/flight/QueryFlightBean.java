/*
 * Holds the search state of a flight query as an ordered list of segments, each numbered from 1
 * and carrying its own selected flight. It also keeps the trip type and an authorization code with
 * start and end date limits. The update methods address segments by that 1-based number and keep
 * later segments consistent: a new date pushes earlier dates of later segments forward, and
 * choosing or removing a flight clears the selections after it. After booking init data arrives,
 * setSelectFlightDetails attaches charge info to each selection. getPriceGroupsList and
 * getBaseService then read that charge info for the price breakdown and its service-fee total.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.content.Context;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描 述 -查询条件
 */
public class QueryFlightBean {
    private String oaAuthCode;//申请单号
    private long oaStartDate;
    private long oaEndDate;
    /**
     * Trip type: one constructor takes it from HsUtil.getTripType, the other uses 1 for a round
     * trip and 0 otherwise. It is passed to HsUtil.getSegmentTitle when naming price groups.
     */
    private int segmentType;
    private List<QueryFlightSegmentBean> querySegmentList; //查询条件 - 多城市时多航段 - 否则是单航段

    //-------------------------机票查询条件-----------------------------------
    public QueryFlightBean() {
        querySegmentList = new ArrayList<>();
    }

    /**
     * Numbers the segments 1, 2, 3 in list order, and every other method of this class looks
     * segments up by that number; a null or empty list gives no segments.
     */
    public QueryFlightBean(List<? extends QuerySegmentBaseBean> list) {
        segmentType = HsUtil.getTripType(list);
        querySegmentList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                QuerySegmentBaseBean object = list.get(i);
                QueryFlightSegmentBean queryObj = new QueryFlightSegmentBean(i + 1, object);
                querySegmentList.add(queryObj);
            }
        }
    }

    /**
     * Uses the same numbering as the list constructor, but takes the trip type from isRound
     * instead of deriving it from the list.
     */
    public QueryFlightBean(boolean isRound, List<? extends QuerySegmentBaseBean> list) {
        segmentType = isRound ? 1 : 0;
        querySegmentList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                QuerySegmentBaseBean object = list.get(i);
                QueryFlightSegmentBean queryObj = new QueryFlightSegmentBean(i + 1, object);
                querySegmentList.add(queryObj);
            }
        }
    }

    /**
     * 获取已选航班的航线信息
     */
    public List<String> getRoutList() {
        // Adds two entries per segment with a selected flight, its route string and then its
        // route-flight string, so two selected segments give four entries; segments without a
        // selection are skipped.
        List<String> routeList = new ArrayList<>();

        if (getQuerySegmentList() != null) {
            for (QueryFlightSegmentBean segment : getQuerySegmentList()) {
                FlightBaseSegmentBean details = segment != null ? segment.getFlightDetasils() : null;
                if (details != null) {
                    routeList.add(details.getRouteStr());
                    routeList.add(details.getRouteFlightStr());
                }
            }
        }

        return routeList;
    }

    public String getOaAuthCode() {
        return oaAuthCode;
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }

    public long getOAStartDate() {
        return oaStartDate;
    }

    public long getOAEndDate() {
        return oaEndDate;
    }

    public void setOALimtDate (long oaStartDate, long oaEndDate) {
        this.oaEndDate = oaEndDate;
        this.oaStartDate = oaStartDate;
    }

    public int getSegmentType() {
        return segmentType;
    }

    public int getSegmentCount() {
        return querySegmentList != null ? querySegmentList.size() : 0;
    }

    public List<QueryFlightSegmentBean> getQuerySegmentList() {
        // Creates an empty list on first use if the field is null, so callers never get null;
        // getSegmentCount does not create it and reports 0 instead.
        if (querySegmentList == null) {
            querySegmentList = new ArrayList<>();
        }

        return querySegmentList;
    }

    /**
     * 判断第[segmentIndex]航段的下一个航段是否存在
     */
    public boolean isNext(int segmentIndex) {
        // Compares the count with the 1-based index: with three segments, index 2 gives true and
        // index 3 gives false.
        return getSegmentCount() > segmentIndex;
    }

    /**
     * 获取第[segmentIndex]航段查询条件(完整)
     */
    public QueryFlightSegmentBean getQuerySegment(int segmentIndex) {
        // The index is 1-based: 0, negatives and numbers past the list size give null, and index 1
        // returns the first list element.
        if (segmentIndex > 0) {
            if (querySegmentList != null && querySegmentList.size() >= segmentIndex) {
                return querySegmentList.get(segmentIndex - 1);
            }
        }

        return null;
    }

    /**
     * 获取第[segmentIndex]航段已选航班
     */
    public SelectedFlightBean getSelectedFlight (int segmentIndex) {
        QueryFlightSegmentBean querySegment = getQuerySegment(segmentIndex);

        return querySegment != null ? querySegment.getSelectedFlight() : null;
    }

    /**
     * 获取最后到达时间
     */
    public String getLastSelectedFlightArrivalDate (int segmentIndex) {
        QueryFlightSegmentBean querySegment = getQuerySegment(segmentIndex);

        SelectedFlightBean selectedFlight = querySegment != null ? querySegment.getSelectedFlight() : null;
        return selectedFlight != null ? selectedFlight.getLastArrivalDateTime() : "";
    }

    /**
     * 设置第[segmentIndex]航段的出发日期，之后出发日期早于该日期的航段也一并更新
     */
    public void setQuerySegmentDateIndex(int segmentIndex, long date) {
        // Matches on each segment's own number rather than its list position, and does nothing
        // when the index exceeds the segment count. The target segment always takes the date, and
        // a later segment takes it only if its own date is earlier, so later segments do not
        // depart before it. With days 10, 12 and 15, setting segment 1 to 13 gives 13, 13 and 15.
        // Every list element must be non-null.
        if (querySegmentList != null && querySegmentList.size() >= segmentIndex) {
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryFlightSegmentBean query = querySegmentList.get(i);

                boolean isTrue = segmentIndex == query.getSegmentIndex()
                        || (query.getSegmentIndex() > segmentIndex && query.getDepartDay() < date);

                if (isTrue) {
                    query.setDepartDay(date);
                }
            }
        }
    }

    /**
     * 在第[segmentIndex]航段上添加已选航班，并且把大于该航段的航班都设置成未选
     */
    public void setSelectFlightIndex(SelectedFlightBean selectedFlight, int segmentIndex) {
        // Setting a flight on a segment clears the selections of all later segments while earlier
        // ones keep theirs. Passing null clears from this segment on, as removeSelectFlightIndex
        // does. An index past the segment count changes nothing.
        if (querySegmentList != null && querySegmentList.size() >= segmentIndex) {
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryFlightSegmentBean query = querySegmentList.get(i);

                if (segmentIndex == query.getSegmentIndex()) {
                    query.setSelectedFlightInfo(selectedFlight);
                }

                else if (query.getSegmentIndex() > segmentIndex) {
                    query.setSelectedFlightInfo(null);
                }
            }
        }
    }

    /**
     * 移除第[segmentIndex]航段以及之后的所有航段上的已选航班
     */
    public void removeSelectFlightIndex(int segmentIndex) {
        // Clears the selection of the given segment and of each one numbered after it; earlier
        // segments keep theirs.
        if (querySegmentList != null && querySegmentList.size() >= segmentIndex) {
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryFlightSegmentBean query = querySegmentList.get(i);

                if (query.getSegmentIndex() >= segmentIndex) {
                    query.setSelectedFlightInfo(null);
                }
            }
        }
    }

    /**
     * 在已选航班中加入收费项目相关信息
     */
    public void setSelectFlightDetails(FlightBookInit init) {
        // Runs only when there are no more charge entries than segments. Each segment with a
        // selection then gets the entry that init.getFlightToCharge finds for it, which may be
        // null.
        if (querySegmentList != null
                && init != null
                && init.getFlightToCharges() != null
                && init.getFlightToCharges().size() <= querySegmentList.size()) {
            //装载具体价格信息
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryFlightSegmentBean query = querySegmentList.get(i);

                if (query != null && query.getSelectedFlight() != null) {
                    FlightToChargeEntity entity = init.getFlightToCharge(query.getSelectedFlight());

                    query.getSelectedFlight().setFlightInfo(entity);
                }
            }
        }
    }

    /**
     * 获取机票价格项目
     */
    public List<PriceGroupEntity> getPriceGroupsList(Context context, int position, List<InsuranceProductsEntity> bindList) {
        // Adds one titled group per segment whose selection has charge info, in segment order. It
        // then always adds a final untitled group with one service line holding getBaseService, so
        // the list has at least one group even with nothing selected.
        List<PriceGroupEntity> groupList = new ArrayList<>();

        if (querySegmentList != null && querySegmentList.size() > 0) {
            for (QueryFlightSegmentBean query : querySegmentList) {
                FlightChargeInfoEntity charge = getFlightPrcieDetails(query);

                if (charge != null) {
                    //装载标题数据
                    String name = HsUtil.getSegmentTitle(context, segmentType, query.getSegmentIndex(), false);
                    PriceGroupEntity group = new PriceGroupEntity(name);

                    //装载明细数据
                    group.setChargeList(charge.getPriceDetailsList(position, bindList));

                    groupList.add(group);
                }
            }
        }

        //装载服务费
        PriceGroupEntity group = new PriceGroupEntity("");
        List<PriceDetailsEntity> chargeList = new ArrayList<>();
        chargeList.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.service), getBaseService(), position, 0));

        group.setChargeList(chargeList);
        groupList.add(group);

        return groupList;
    }

    /**
     * 获取已选舱位的各种费用
     */
    private FlightChargeInfoEntity getFlightPrcieDetails(QueryFlightSegmentBean query) {
        if (query != null && query.getSelectedFlight() != null) {
            return query.getSelectedFlight().getChargeInfo();
        }

        return null;
    }

    /**
     * 获取全部基础服务费
     */
    public double getBaseService () {
        // Sums the service charge of every segment whose selection has charge info; other segments
        // add nothing. So segments with 20 and 30 give 50, and no selections give 0.
        double baseService = 0;

        if (querySegmentList != null && querySegmentList.size() > 0) {
            for (QueryFlightSegmentBean query : querySegmentList) {
                FlightChargeInfoEntity charge = getFlightPrcieDetails(query);

                if (charge != null) {
                    baseService += charge.getServiceCharge();
                }
            }
        }

        return baseService;
    }
}
