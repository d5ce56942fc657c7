/*
 * Holds three description strings, for a rank item, a count and customer info, with plain getters
 * and setters. There is no constructor logic, so all three start null until set.
 */
package com.zenvevan.homsom.business.data.entity.user;

public class RankTitleEntity {

    private String RankItemDesc;
    private String CountDesc;
    private String CustomerInfoDesc;

    public String getCountDesc() {
        return CountDesc;
    }

    public void setCountDesc(String CountDesc) {
        this.CountDesc = CountDesc;
    }

    public String getCustomerInfoDesc() {
        return CustomerInfoDesc;
    }

    public void setCustomerInfoDesc(String CustomerInfoDesc) {
        this.CustomerInfoDesc = CustomerInfoDesc;
    }

    public String getRankItemDesc() {
        return RankItemDesc;
    }

    public void setRankItemDesc(String rankItemDesc) {
        RankItemDesc = rankItemDesc;
    }
}
