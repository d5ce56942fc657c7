/*
 * Holds travel-policy limits for one rank and turns them into booking-limit text per product.
 * Flight limits are ready-made strings in the fields. Hotel and train limits are lists of nested
 * entries, each formatting its own line, and getBookLimitDesc(int) joins those lines with
 * newlines. The outer class and both nested classes are Serializable, so the whole tree serializes
 * together.
 */
package com.zenvevan.homsom.business.data.entity;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelRankOldEntity implements Serializable {

    private String Name;

    /**
     * 机票
     */
    private String BookLimitDesc;

    private String SearchLimitDesc;

    private String ViolateRankResultDesc;

    private String AdvanceBookDaysDesc;

    /**
     * 酒店限制信息
     */
    private List<UPBookingConditonsEntity> UPBookingConditons;

    /**
     * 火车限制信息
     */
    private List<RanksEntity> Ranks;


    /**
     * @param productType 2酒店 3火车票，其余返回机票预订限制
     */
    public String getBookLimitDesc(int productType) {
        // Any product type other than 2 or 3 falls through to the flight text field, which may be
        // null.
        if (productType == 2) {
            return getHotelBookLimit();
        } else if (productType == 3) {
            return getTainBookLimit();
        } else
            return BookLimitDesc;
    }

    /**
     * Collects one line per hotel condition in list order; a null or empty list leaves nothing to
     * join.
     */
    private String getHotelBookLimit() {
        List<String> list = new ArrayList<>();
        if (UPBookingConditons != null && UPBookingConditons.size() > 0) {
            for (UPBookingConditonsEntity entity : UPBookingConditons) {
                list.add(entity.getLimitDesc());
            }
        }
        return StrUtil.join("\n", list);
    }

    /**
     * Same steps as the hotel path, but over Ranks, one line per seat class; ranks A with seats x,
     * y and B with seat z give "A: x、y" and "B: z" on separate lines.
     */
    private String getTainBookLimit() {
        List<String> list = new ArrayList<>();
        if (Ranks != null && Ranks.size() > 0) {
            for (RanksEntity entity : Ranks) {
                list.add(entity.getLimitDesc());
            }
        }
        return StrUtil.join("\n", list);
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The no-argument form returns the flight text whatever the product, unlike
     * getBookLimitDesc(int).
     */
    public String getBookLimitDesc() {
        return BookLimitDesc;
    }

    public void setBookLimitDesc(String bookLimitDesc) {
        BookLimitDesc = bookLimitDesc;
    }

    public String getSearchLimitDesc() {
        return SearchLimitDesc;
    }

    public void setSearchLimitDesc(String searchLimitDesc) {
        SearchLimitDesc = searchLimitDesc;
    }

    public String getViolateRankResultDesc() {
        return ViolateRankResultDesc;
    }

    public void setViolateRankResultDesc(String violateRankResultDesc) {
        ViolateRankResultDesc = violateRankResultDesc;
    }

    public String getAdvanceBookDaysDesc() {
        return AdvanceBookDaysDesc;
    }

    public void setAdvanceBookDaysDesc(String advanceBookDaysDesc) {
        AdvanceBookDaysDesc = advanceBookDaysDesc;
    }

    public List<UPBookingConditonsEntity> getUPBookingConditons() {
        return UPBookingConditons;
    }

    public void setUPBookingConditons(List<UPBookingConditonsEntity> UPBookingConditons) {
        this.UPBookingConditons = UPBookingConditons;
    }

    public List<RanksEntity> getRanks() {
        return Ranks;
    }

    public void setRanks(List<RanksEntity> ranks) {
        Ranks = ranks;
    }

    /**
     * One hotel booking condition: a name and a price limit, shown through the price_range string
     * resource.
     */
    public static class UPBookingConditonsEntity implements Serializable {

        private String Name;
        private double PriceRange;

        /**
         * Private, yet the outer class can call it. It yields the name, ": ", then price_range
         * filled with PriceRange converted to a string.
         */
        private String getLimitDesc() {
            return Name + ": " + AndroidUtils.getStr(R.string.price_range, StrUtil.doubleToStr(PriceRange));
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public double getPriceRange() {
            return PriceRange;
        }

        public void setPriceRange(double priceRange) {
            this.PriceRange = priceRange;
        }

    }

    /**
     * Serializable, like UPBookingConditonsEntity, so a non-empty Ranks list can go through Java
     * serialization with the outer object.
     */
    public static class RanksEntity implements Serializable {

        private String Name;    //舱位等级名称
        private List<String> Seats;

        /**
         * Lists the seats after the rank name, separated by the 、 mark. Only getTainBookLimit
         * calls it.
         */
        private String getLimitDesc() {
            return Name + ": " + StrUtil.join("、", Seats);
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public List<String> getSeats() {
            return Seats;
        }

        public void setSeats(List<String> seats) {
            this.Seats = seats;
        }

    }
}
