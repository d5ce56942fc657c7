/*
 * One segment of a flight order, with flags for what can be done to it and the status of each
 * passenger on it. FlightOrderDetails looks segments up by ID and uses getPassengerStatus to build
 * each passenger's ticket status. Apart from getPassengerStatus, every member just reads or writes
 * a field with no checks. The lowercase isSelect flag is kept apart from the other fields.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.CheckPassengerEntity;

import java.util.List;

public class FlightOrderSegmentsEntity extends FlightBaseSegmentBean {
    /**
     * ID
     */
    private String ID;
    /**
     * PnrID
     */
    private String PnrID;
    /**
     * Order
     */
    private int Order;
    /**
     * CanRefund
     */
    private boolean CanRefund;
    /**
     * CanChange
     */
    private boolean CanChange;
    /**
     * CanCheckInOnline
     */
    private boolean CanCheckInOnline;
    /**
     * CanChooseSeat
     */
    private boolean CanChooseSeat;
    /**
     * IsChoosedSeat
     */
    private boolean IsChoosedSeat;
    /**
     * PassengerStatuInfos
     */
    private List<CheckPassengerEntity> PassengerStatuInfos;
    /**
     * LowestPrice
     */
    private LowestPriceEntity LowestPrice;

    /**
     * 是否选中
     */
    private boolean isSelect;


    /**
     * Scans PassengerStatuInfos in order and returns the status description of the first entry
     * whose UpID matches according to StrUtil.equals. It returns "" when the list is null or
     * empty, or when no entry matches. FlightOrderDetails.initPassengerStatus relies on the "" to
     * leave unmatched passengers with an empty status.
     */
    public String getPassengerStatus(String upId) {
        if (PassengerStatuInfos == null || PassengerStatuInfos.size() <= 0)
            return "";

        for (CheckPassengerEntity entity : PassengerStatuInfos) {
            if (StrUtil.equals(entity.getUpID(), upId)) {
                return entity.getPassengerStatusDesc();
            }
        }
        return "";
    }

    /**
     * A selection flag with a plain setter; nothing in this class changes it, and it is separate
     * from IsChoosedSeat.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isChoosedSeat() {
        return IsChoosedSeat;
    }

    public void setChoosedSeat(boolean choosedSeat) {
        IsChoosedSeat = choosedSeat;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public boolean isCanCheckInOnline() {
        return CanCheckInOnline;
    }

    public void setCanCheckInOnline(boolean canCheckInOnline) {
        CanCheckInOnline = canCheckInOnline;
    }

    public boolean isCanChooseSeat() {
        return CanChooseSeat;
    }

    public void setCanChooseSeat(boolean canChooseSeat) {
        CanChooseSeat = canChooseSeat;
    }

    public LowestPriceEntity getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(LowestPriceEntity lowestPrice) {
        LowestPrice = lowestPrice;
    }


    /**
     * May return null, unlike getPassengerStatus, which handles a missing list itself.
     */
    public List<CheckPassengerEntity> getPassengerStatuInfos() {
        return PassengerStatuInfos;
    }

    public void setPassengerStatuInfos(List<CheckPassengerEntity> passengerStatuInfos) {
        PassengerStatuInfos = passengerStatuInfos;
    }
}
