/*
 * Holds one hotel rank's id, name, description and breach rank, plus two parallel sets of cabin
 * flags with discount caps. getRangeList turns one of those sets into four checkable entries for
 * display. When fromIsFlag is true it reads the Is* flags with DiscountCaps, and when it is false
 * it reads the FlightRange* flags with FlightRangeDiscountCaps, never mixing the two sets in one
 * call. All the other methods are plain accessors that store and return values unchanged.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import android.app.Activity;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HotelRankDetialsEntity {

    private String Id;
    private String Name;
    private String Description;
    private int BreachRank;

    /**
     * getRangeList reads these only when fromIsFlag is false, together with
     * FlightRangeDiscountCaps.
     */
    private boolean FlightRangeBussiness;
    private int FlightRangeDiscountCaps;
    private boolean FlightRangeEconomy;
    private boolean FlightRangeFirst;
    private boolean FlightRangeSuperEconomy;

    /**
     * getRangeList reads these only when fromIsFlag is true, together with DiscountCaps below.
     */
    private boolean IsSuperEconomyClass;
    private boolean IsEconomyClass;
    private boolean IsBussinessClass;
    private boolean IsFirstClass;

    private int DiscountCaps;


    /**
     * Returns a new list in a fixed order: id 1 first class, 2 business, 3 super economy and 4
     * economy. The labels come from string resources of the given Activity.
     */
    public List<CheckItemEntity> getRangeList(Activity activity, boolean fromIsFlag){
        Resources res = activity.getResources();
        List<CheckItemEntity> rangeList = new ArrayList<>();
        CheckItemEntity item;
        item = new CheckItemEntity(1, res.getString(R.string.first_class), fromIsFlag ? IsFirstClass : FlightRangeFirst);
        rangeList.add(item);
        item = new CheckItemEntity(2, res.getString(R.string.business_class), fromIsFlag ? IsBussinessClass : FlightRangeBussiness);
        rangeList.add(item);
        item = new CheckItemEntity(3, res.getString(R.string.super_economy_class), fromIsFlag ? IsSuperEconomyClass : FlightRangeSuperEconomy);
        rangeList.add(item);

        // The default-locale number format decides the decimal separator in the economy label.
        NumberFormat format = NumberFormat.getInstance();
        // The cap widens to double so the division below keeps its fraction: a cap of 65 becomes
        // 6.5 and the text "6.5".
        double discountCaps = fromIsFlag ? DiscountCaps : FlightRangeDiscountCaps;

        String discount = format.format(discountCaps/10);
        // The economy entry always uses the discount-below resource with the formatted cap and
        // applies no range test, so a cap of 0 is passed as "0" and a cap of 100 as "10".
        item = new CheckItemEntity(4, AndroidUtils.getStr(R.string.economy_class_discount_below, discount),
                fromIsFlag ? IsEconomyClass : FlightRangeEconomy);
        rangeList.add(item);
        return rangeList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getBreachRank() {
        return BreachRank;
    }

    public void setBreachRank(int breachRank) {
        BreachRank = breachRank;
    }

    public boolean isFlightRangeBussiness() {
        return FlightRangeBussiness;
    }

    public void setFlightRangeBussiness(boolean flightRangeBussiness) {
        FlightRangeBussiness = flightRangeBussiness;
    }

    public boolean isFlightRangeFirst() {
        return FlightRangeFirst;
    }

    public void setFlightRangeFirst(boolean flightRangeFirst) {
        FlightRangeFirst = flightRangeFirst;
    }

    public boolean isFlightRangeSuperEconomy() {
        return FlightRangeSuperEconomy;
    }

    public void setFlightRangeSuperEconomy(boolean flightRangeSuperEconomy) {
        FlightRangeSuperEconomy = flightRangeSuperEconomy;
    }

    public boolean isFlightRangeEconomy() {
        return FlightRangeEconomy;
    }

    public void setFlightRangeEconomy(boolean flightRangeEconomy) {
        FlightRangeEconomy = flightRangeEconomy;
    }

    public int getFlightRangeDiscountCaps() {
        return FlightRangeDiscountCaps;
    }

    public void setFlightRangeDiscountCaps(int flightRangeDiscountCaps) {
        FlightRangeDiscountCaps = flightRangeDiscountCaps;
    }

    public boolean isIsSuperEconomyClass() {
        return IsSuperEconomyClass;
    }

    public void setIsSuperEconomyClass(boolean isSuperEconomyClass) {
        IsSuperEconomyClass = isSuperEconomyClass;
    }

    public boolean isIsEconomyClass() {
        return IsEconomyClass;
    }

    public void setIsEconomyClass(boolean isEconomyClass) {
        IsEconomyClass = isEconomyClass;
    }

    public boolean isIsBussinessClass() {
        return IsBussinessClass;
    }

    public void setIsBussinessClass(boolean isBussinessClass) {
        IsBussinessClass = isBussinessClass;
    }

    public boolean isIsFirstClass() {
        return IsFirstClass;
    }

    public void setIsFirstClass(boolean isFirstClass) {
        IsFirstClass = isFirstClass;
    }

    public int getDiscountCaps() {
        return DiscountCaps;
    }

    public void setDiscountCaps(int discountCaps) {
        DiscountCaps = discountCaps;
    }
}
