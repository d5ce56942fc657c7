/*
 * Holds the outcome of a cabin check: a message, bookability and seat flags, reason codes and an
 * optional recommended flight. getLowPriceSelectedFlight wraps that flight and its first cabin
 * into a SelectedFlightBean tagged with the caller's search key. initQueryCode writes depart and
 * arrival codes from a given selection into that same flight object, so the change is seen by
 * anything that holds it.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.user.ReasonCodesEntity;

import java.util.List;

public class FlightCheckCabinResult {

    private FlightInfoEntity RecommendFlightInfo;
    private String Message;
    private boolean IsBookable;
    private boolean IsHaveLeftSeat;
    private boolean IsDisplayOtherItem;
    private int FloorTimeRange;
    private boolean IsViolateLowestPrice;//是否违反最低价
    private List<ReasonCodesEntity> ReasonCodes;  //原因代码

    /**
     * The cabin is null when there is no recommended flight or it has no cabins; getCabins never
     * returns null, so the size check cannot hit null. Only the first cabin is used, and a bean is
     * still built when RecommendFlightInfo is null.
     */
    public SelectedFlightBean getLowPriceSelectedFlight(String searchKey) {
        FlightCabinEntity cabinEntity = (RecommendFlightInfo == null || RecommendFlightInfo.getCabins().size() <= 0) ?
                null : RecommendFlightInfo.getCabins().get(0);
        SelectedFlightBean selectedFlightBean = new SelectedFlightBean(RecommendFlightInfo,
                cabinEntity);
        selectedFlightBean.setSearchKey(searchKey);

        return selectedFlightBean;
    }

    /**
     * Does nothing if either the selection or the recommended flight is null; otherwise it
     * overwrites both codes in place.
     */
    public void initQueryCode(SelectedFlightBean selectedFlightBean) {
        if (selectedFlightBean != null && RecommendFlightInfo != null) {
            RecommendFlightInfo.setDepartCode(selectedFlightBean.getDepartCode());
            RecommendFlightInfo.setArrivalCode(selectedFlightBean.getArrivalCode());
        }
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isBookable() {
        return IsBookable;
    }

    public void setBookable(boolean Bookable) {
        IsBookable = Bookable;
    }

    public boolean isHaveLeftSeat() {
        return IsHaveLeftSeat;
    }

    public void setHaveLeftSeat(boolean HaveLeftSeat) {
        IsHaveLeftSeat = HaveLeftSeat;
    }

    public boolean isViolateLowestPrice() {
        return IsViolateLowestPrice;
    }

    public void setViolateLowestPrice(boolean violateLowestPrice) {
        IsViolateLowestPrice = violateLowestPrice;
    }

    public FlightInfoEntity getRecommendFlightInfo() {
        return RecommendFlightInfo;
    }

    public void setRecommendFlightInfo(FlightInfoEntity RecommendFlightInfo) {
        this.RecommendFlightInfo = RecommendFlightInfo;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        ReasonCodes = reasonCodes;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }
}
