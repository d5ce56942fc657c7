/*
 * Carries a cancellation rule for a rate plan: an integer cancel type plus description text in two
 * variants, the second suffixed En, all stored as received.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

public class IntlHotelCancelRule {

    private int CancelType;
    //取消规则
    private String   CancelRuleDesc;

    private String CancelRuleDescEn;

    public int getCancelType() {
        return CancelType;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    /**
     * IntlRatePlanEntity.getCancelRuleDesc reads only this non-En description.
     */
    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public String getCancelRuleDescEn() {
        return CancelRuleDescEn;
    }

    public void setCancelRuleDescEn(String cancelRuleDescEn) {
        CancelRuleDescEn = cancelRuleDescEn;
    }
}
