/*
 * Serializable record of one fare policy option, shared by domestic and international flights. It
 * holds an ID, a title and a display name. Four price entries (rebate, commission discount, group
 * purchase and real unit price) are each split by passenger type, and a single discount value sits
 * alongside them. The nested PriceEntity keeps adult, child and infant amounts as doubles. There
 * is no logic beyond getters and setters.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.io.Serializable;

/**
 * 机票政策选择-政策列表数据（国内国际机票公用）
 */
public class FlightPolicyInfoEntity implements Serializable {

    /**
     * PolicyID ： 政策ID
     * Title ： 标题（Title） String
     * Name ： 显示名称（Name） String
     * Rebates ： 政策返点 PriceEntity
     * CommisionDiscount：政策佣金折扣 PriceEntity
     * EcoPrice ： 团队采购 PriceEntity
     * Discount ；决策折扣 double
     * RealPrice ： 实付单价 PriceEntity
     */

    private String PolicyID;
    private String Title;
    private String Name;
    private PriceEntity Rebates;
    private PriceEntity CommisionDiscount;
    private PriceEntity EcoPrice;
    private PriceEntity RealPrice;
    /**
     * Unlike the four price fields, the discount is a single double with no split by passenger
     * type.
     */
    private double Discount;

    public String getPolicyID() {
        return PolicyID;
    }

    public void setPolicyID(String policyID) {
        PolicyID = policyID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public PriceEntity getRebates() {
        return Rebates;
    }

    public void setRebates(PriceEntity rebates) {
        Rebates = rebates;
    }

    public PriceEntity getCommisionDiscount() {
        return CommisionDiscount;
    }

    public void setCommisionDiscount(PriceEntity commisionDiscount) {
        CommisionDiscount = commisionDiscount;
    }

    public PriceEntity getEcoPrice() {
        return EcoPrice;
    }

    public void setEcoPrice(PriceEntity ecoPrice) {
        EcoPrice = ecoPrice;
    }

    public PriceEntity getRealPrice() {
        return RealPrice;
    }

    public void setRealPrice(PriceEntity realPrice) {
        RealPrice = realPrice;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public static class PriceEntity implements Serializable{
        /**
         * Adult ： 成人票
         * CHD ： 儿童票
         * INF ： 婴儿票
         */
        private double Adult;
        /**
         * Each amount is a primitive double, so a price that was never set reads as 0.0 instead of
         * null.
         */
        private double CHD;
        private double INF;

        public double getAdult() {
            return Adult;
        }

        public void setAdult(double adult) {
            Adult = adult;
        }

        public double getCHD() {
            return CHD;
        }

        public void setCHD(double CHD) {
            this.CHD = CHD;
        }

        public double getINF() {
            return INF;
        }

        public void setINF(double INF) {
            this.INF = INF;
        }
    }
}
