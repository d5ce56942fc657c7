package com.zenvevan.homsom.business.data.entity;

import java.util.List;

/**
 * <b>功能描述：</b>订单详情-价格详情 Group<br>
 */

public class PriceGroupEntity {

    private String Label;
    private List<PriceDetailsEntity> ChargeList;

    /**
     * Sums Amount times Count over all rows; a row built without a count is one charge, and remark
     * rows add nothing. Returns 0 when ChargeList is null.
     */
    public double getGroupTotalPrice() {
        double sunPrice = 0;
        if (ChargeList != null) {
            for (PriceDetailsEntity entity : ChargeList) {
                sunPrice += entity.getAmount() * entity.getCount();
            }
        }
        return sunPrice;
    }

    public PriceGroupEntity(String label) {
        Label = label;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<PriceDetailsEntity> getChargeList() {
        return ChargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        ChargeList = chargeList;
    }
}
