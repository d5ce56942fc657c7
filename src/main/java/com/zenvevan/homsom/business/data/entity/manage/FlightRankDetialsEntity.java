/*
 * Holds one flight rank's settings and turns some of them into display text, using an Activity to
 * read string resources. There are two parallel sets of cabin flags and discount caps: the Is*
 * flags with DiscountCaps, and the FlightRange* flags with FlightRangeDiscountCaps. getRangeList
 * uses its fromIsFlag argument to pick one whole set and builds four checkable cabin entries from
 * it. getAdvanceBookDaysDesc renders the advance booking day count and shows zero as a localized
 * word, while the other methods are plain accessors.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import android.app.Activity;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.business.data.entity.TravelRankItemEntity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class FlightRankDetialsEntity {

    /**
     * getAdvanceBookDaysDesc shows zero as the unlimited resource string; any other value,
     * negatives included, is shown as its digits.
     */
    private int AdvanceBookDays;
    private int BreachRank;
    /**
     * getRangeList uses this cap only when fromIsFlag is true; the cap goes through the same range
     * test and division by ten as FlightRangeDiscountCaps.
     */
    private int DiscountCaps;
    private String Description;
    private String Name;
    private boolean FlightRangeBussiness;
    private int FlightRangeDiscountCaps;
    private boolean FlightRangeEconomy;
    private boolean FlightRangeFirst;
    private boolean FlightRangeSuperEconomy;

    /**
     * getRangeList reads these Is* flags when fromIsFlag is true and the FlightRange* flags above
     * when it is false.
     */
    private boolean IsSuperEconomyClass;
    private boolean IsEconomyClass;
    private boolean IsBussinessClass;
    private boolean IsFirstClass;

    private String Id;

    private List<TravelRankItemEntity> RankItems;
    private List<TravelRankItemEntity> SerachItem;

    /**
     * The Activity is needed only to look up the string resource; for example 0 gives the
     * unlimited text and 7 gives "7".
     */
    public String getAdvanceBookDaysDesc(Activity activity){
        if (AdvanceBookDays == 0){
            return activity.getResources().getString(R.string.unlimited);
        }else {
            return String.valueOf(AdvanceBookDays);
        }
    }

    /**
     * Returns a new list of four entries in a fixed order: id 1 first, 2 business, 3 super economy
     * and 4 economy. Every checked state comes from the one flag set that fromIsFlag selects.
     */
    public List<CheckItemEntity> getRangeList(Activity activity,boolean fromIsFlag){
        Resources res = activity.getResources();
        List<CheckItemEntity> rangeList = new ArrayList<>();
        CheckItemEntity item;
        item = new CheckItemEntity(1,res.getString(R.string.first_class),fromIsFlag ? IsFirstClass : FlightRangeFirst);
        rangeList.add(item);
        item = new CheckItemEntity(2,res.getString(R.string.business_class),fromIsFlag ? IsBussinessClass : FlightRangeBussiness);
        rangeList.add(item);
        item = new CheckItemEntity(3,res.getString(R.string.super_economy_class),fromIsFlag ? IsSuperEconomyClass : FlightRangeSuperEconomy);
        rangeList.add(item);

        // NumberFormat.getInstance uses the default locale, so the decimal separator follows the
        // device setting.
        NumberFormat format = NumberFormat.getInstance();
        // The int cap widens to double, so the division below keeps the fraction: 75 becomes 7.5
        // and the text "7.5", while 80 becomes 8.0 and the text "8".
        double discountCaps = fromIsFlag ? DiscountCaps : FlightRangeDiscountCaps;

        // This is formatted before the range test, so it is computed even when the plain economy
        // label below does not use it.
        String discount = format.format(discountCaps/10);

        // The range test reads the same cap as the shown value, chosen by fromIsFlag. Only 1 to
        // 99 gets the "discount below" label;
        // 0 and 100 or more fall back to plain economy text.
        if (discountCaps > 0 && discountCaps < 100){
            // The formatted cap is passed to AndroidUtils.getStr together with the discount-below
            // resource; for example a cap of 85 arrives as "8.5".
            item = new CheckItemEntity(4, AndroidUtils.getStr(R.string.economy_class_discount_below, discount),
                    fromIsFlag ? IsEconomyClass : FlightRangeEconomy);
        }else {
            // A negative cap also lands here, because the test needs a value above zero.
            item = new CheckItemEntity(4,res.getString(R.string.economy_class),fromIsFlag ? IsEconomyClass : FlightRangeEconomy);
        }
        rangeList.add(item);
        return rangeList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getBreachRank() {
        return BreachRank;
    }

    public void setBreachRank(int BreachRank) {
        this.BreachRank = BreachRank;
    }

    public boolean isFlightRangeBussiness() {
        return FlightRangeBussiness;
    }

    public void setFlightRangeBussiness(boolean FlightRangeBussiness) {
        this.FlightRangeBussiness = FlightRangeBussiness;
    }

    public boolean isFlightRangeFirst() {
        return FlightRangeFirst;
    }

    public void setFlightRangeFirst(boolean FlightRangeFirst) {
        this.FlightRangeFirst = FlightRangeFirst;
    }

    public boolean isFlightRangeSuperEconomy() {
        return FlightRangeSuperEconomy;
    }

    public void setFlightRangeSuperEconomy(boolean FlightRangeSuperEconomy) {
        this.FlightRangeSuperEconomy = FlightRangeSuperEconomy;
    }

    public boolean isFlightRangeEconomy() {
        return FlightRangeEconomy;
    }

    public void setFlightRangeEconomy(boolean FlightRangeEconomy) {
        this.FlightRangeEconomy = FlightRangeEconomy;
    }

    public int getFlightRangeDiscountCaps() {
        return FlightRangeDiscountCaps;
    }

    public void setFlightRangeDiscountCaps(int FlightRangeDiscountCaps) {
        this.FlightRangeDiscountCaps = FlightRangeDiscountCaps;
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

    public void setDiscountCaps(int DiscountCaps) {
        this.DiscountCaps = DiscountCaps;
    }

    public int getAdvanceBookDays() {
        return AdvanceBookDays;
    }

    public void setAdvanceBookDays(int AdvanceBookDays) {
        this.AdvanceBookDays = AdvanceBookDays;
    }


}
