/*
 * Holds one row of a price breakdown: a charge with title, amount, count and unit, or a remark
 * whose text is in Description. Constructors that take an amount make charge rows, and those that
 * take only text make remark rows. getUnit builds the quantity suffix from Unit and Count using
 * string resources.
 */
package com.zenvevan.homsom.business.data.entity;

import android.content.Context;

import com.homsom.jingsuanpan.R;

/**
 * <b>功能描述：</b>订单详情-价格详情 Item<br>
 */

public class PriceDetailsEntity {

    /**
     * ItemType: 1内容 2备注
     * Unit : 0人；1份；-1空
     */
    private String Title;
    private double Amount;
    private int Count;
    private int Unit;

    /**
     * Defaults to 1, though every constructor sets it explicitly.
     */
    private int ItemType = 1;
    private String Description;

    /**
     * In a remark row, Amount and Count stay 0, so Amount times Count adds nothing to a sum.
     */
    public PriceDetailsEntity(String description) {
        this.ItemType = 2;
        Description = description;
    }

    /**
     * Price row without a quantity: a single charge (Count 1), and Unit -1 hides the " x count"
     * suffix.
     */
    public PriceDetailsEntity(String title, double payMoney) {
        Title = title;
        Amount = payMoney;
        Count = 1;
        Unit = -1;
        this.ItemType = 1;
    }

    public PriceDetailsEntity(String title, double payMoney, int count, int unit) {
        Title = title;
        Amount = payMoney;
        Count = count;
        Unit = unit;
        this.ItemType = 1;
    }

    public PriceDetailsEntity(String title, String priceCondition) {
        Title = title;
        Description = priceCondition;
        this.ItemType = 2;
    }

    /**
     * Worked cases: Unit 0 with Count 2 gives " x 2" plus the people string, and Unit -1 gives "".
     * Any other unit, such as 5, gives " x 2" with no unit word. context may be null only when
     * Unit is -1.
     */
    public String getUnit(Context context) {
        if (Unit == -1) return "";
        String unit = "";
        if (Unit == 0) {
            unit = context.getResources().getString(R.string.people);
        } else if (Unit == 1) {
            unit = context.getResources().getString(R.string.copies);
        }
        return " x " + Count + unit;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getUnit() {
        return Unit;
    }

    public void setUnit(int unit) {
        Unit = unit;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }
}
