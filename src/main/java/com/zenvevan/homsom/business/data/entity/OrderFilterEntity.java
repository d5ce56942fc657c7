/*
 * Holds order-search criteria: booking and departure date ranges, passenger name, order number and
 * travel type. The constructors either start a booking range from DateUtils.getTimeYMD(-1) up to
 * the current date, or copy another filter. setDateRange stores calendar picks as yyyy-MM-dd
 * strings, getDateRange reformats a range with slashes for display, and getFilterDate turns one
 * date into milliseconds. Throughout, isReturn selects the booking dates when true and the
 * departure dates when false.
 */
package com.zenvevan.homsom.business.data.entity;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.model.CalendarEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class OrderFilterEntity {

    private String BookStartDate;
    private String BookEndDate;
    private String DepartStartDate;
    private String DepartEndDate;
    private String PsgName;
    private String OrderNo;
    private int TravelType;

    /**
     * A true flag gives TravelType 1 and false gives 0. The departure dates, name and order number
     * stay null.
     */
    public OrderFilterEntity(boolean flag) {
        BookStartDate = DateUtils.getTimeYMD(-1);
        BookEndDate = DateUtils.currentTimeYMD();
        TravelType = flag ? 1 : 0;
    }

    /**
     * Copy constructor. A null source falls back to the same default booking range as the boolean
     * constructor and leaves TravelType 0.
     */
    public OrderFilterEntity(OrderFilterEntity entity) {
        if (entity == null) {
            BookStartDate = DateUtils.getTimeYMD(-1);
            BookEndDate = DateUtils.currentTimeYMD();
        } else {
            this.BookStartDate = entity.getBookStartDate();
            this.BookEndDate = entity.getBookEndDate();
            this.DepartStartDate = entity.getDepartStartDate();
            this.DepartEndDate = entity.getDepartEndDate();
            this.PsgName = entity.getPsgName();
            this.OrderNo = entity.getOrderNo();
            this.TravelType = entity.getTravelType();
        }
    }

    /**
     * Only the departure range is checked, via getDateRange(false), so the booking range set by
     * both constructors never makes a filter count as non-empty. For example, a fresh filter
     * returns false; once both departure dates are set, it returns true.
     */
    public boolean isNotEmpty() {
        return StrUtil.isNotEmpty(PsgName) || StrUtil.isNotEmpty(OrderNo) || StrUtil.isNotEmpty(getDateRange(false));
    }

    /**
     * start and end must be non-null, since each is read through getTimeInMillis. Their order is
     * not checked here.
     */
    public void setDateRange(boolean isReturn, CalendarEntity start, CalendarEntity end) {
        if (isReturn) {
            BookStartDate = DateUtils.convertToStr(start.getTimeInMillis(), "yyyy-MM-dd");
            BookEndDate = DateUtils.convertToStr(end.getTimeInMillis(), "yyyy-MM-dd");
        } else {
            DepartStartDate = DateUtils.convertToStr(start.getTimeInMillis(), "yyyy-MM-dd");
            DepartEndDate = DateUtils.convertToStr(end.getTimeInMillis(), "yyyy-MM-dd");
        }
    }

    public String getDateRange(boolean isReturn) {
        String start = getYMDSlash(isReturn ? BookStartDate : DepartStartDate);
        String end = getYMDSlash(isReturn ? BookEndDate : DepartEndDate);
        // If either end is missing, the whole range shows as empty rather than half-filled. For
        // example, a departure start with no departure end returns "".
        if (StrUtil.isEmpty(start) || StrUtil.isEmpty(end)) {
            return "";
        } else {
            // Both dates are reformatted as yyyy/MM/dd and joined by " - ".
            return start + " - " + end;
        }
    }

    private String getYMDSlash(String date) {
        return StrUtil.isNotEmpty(date) ? DateUtils.convertForStr(date, "yyyy/MM/dd") : "";
    }

    /**
     * Picks one of four dates by the two flags. Returns 0 when that date is unset, so a caller can
     * tell an unset date apart from a real one.
     */
    public long getFilterDate(boolean isReturn, boolean isStart) {

        if (isReturn) {
            return getDate(isStart ? BookStartDate : BookEndDate);
        } else {
            return getDate(isStart ? DepartStartDate : DepartEndDate);
        }

    }

    private long getDate(String data) {
        if (StrUtil.isNotEmpty(data)) {
            return DateUtils.convertToMillis(data);
        } else {
            return 0;
        }
    }

    public String getBookStartDate() {
        return BookStartDate;
    }

    public void setBookStartDate(String bookStartDate) {
        BookStartDate = bookStartDate;
    }

    public String getBookEndDate() {
        return BookEndDate;
    }

    public void setBookEndDate(String bookEndDate) {
        BookEndDate = bookEndDate;
    }

    public String getPsgName() {
        return PsgName;
    }

    public void setPsgName(String psgName) {
        PsgName = psgName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getDepartStartDate() {
        return DepartStartDate;
    }

    public void setDepartStartDate(String departStartDate) {
        DepartStartDate = departStartDate;
    }

    public String getDepartEndDate() {
        return DepartEndDate;
    }

    public void setDepartEndDate(String departEndDate) {
        DepartEndDate = departEndDate;
    }
}
