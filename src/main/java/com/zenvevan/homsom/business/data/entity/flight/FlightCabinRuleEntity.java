/*
 * Holds a cabin's rules in one of two forms chosen by IsNormal: a structured CabinRuleEntity when
 * true, or free text in UnNormalCabinRule when false. Two accessor pairs, isNormal/setNormal and
 * isIsNormal/setIsNormal, read and write the same single field. The nested CabinRuleEntity holds
 * change, refund, reissue, booking and baggage text plus whole-number refund and change fees.
 */
package com.zenvevan.homsom.business.data.entity.flight;

public class FlightCabinRuleEntity {

  /**
   * IsNormal : true 代表 CabinRule 有值， false 代表 UnNormalCabinRule 有值
   * UnNormalCabinRule : 非标准格式的舱位规则文本
   * CabinRule : {ID:""， ChangeRule：""， RefundRule：""，ReissueRule：""}
   */
  private boolean IsNormal;
  /**
   * Meaningful only when IsNormal is false.
   */
  private String UnNormalCabinRule;
  /**
   * Meaningful only when IsNormal is true.
   */
  private CabinRuleEntity CabinRule;

  /**
   * Returns the same field as isIsNormal.
   */
  public boolean isNormal() {
    return IsNormal;
  }

  /**
   * Writes the same field as setIsNormal, so either setter changes what both getters return.
   */
  public void setNormal(boolean normal) {
    IsNormal = normal;
  }

  public String getUnNormalCabinRule() {
    return UnNormalCabinRule;
  }

  public void setUnNormalCabinRule(String unNormalCabinRule) {
    UnNormalCabinRule = unNormalCabinRule;
  }

  public boolean isIsNormal() {
    return IsNormal;
  }

  public void setIsNormal(boolean isNormal) {
    IsNormal = isNormal;
  }

  public CabinRuleEntity getCabinRule() {
    return CabinRule;
  }

  public void setCabinRule(CabinRuleEntity cabinRule) {
    CabinRule = cabinRule;
  }

  /**
   * Plain holder with no logic; every field comes and goes through its accessors.
   */
  public static class CabinRuleEntity {
    /**
     * ID : 规则ID
     * ChangeRule : 更改规则
     * RefundRule : 退票规则
     * ReissueRule : 签转规则
     * BookingRule : 预订规则
     * Luggage ：行李额
     * RefundFee ： 退费费用
     * ChangeFee ： 改期费用
     */
    private String ID;
    private String ChangeRule;
    private String RefundRule;
    private String ReissueRule;
    private String BookingRule;
    private String Luggage;
    /**
     * Fees are ints, so fractional amounts cannot be held in them.
     */
    private int RefundFee;
    private int ChangeFee;

    public String getID() {
      return ID;
    }

    public void setID(String ID) {
      this.ID = ID;
    }

    public String getChangeRule() {
      return ChangeRule;
    }

    public void setChangeRule(String ChangeRule) {
      this.ChangeRule = ChangeRule;
    }

    public String getRefundRule() {
      return RefundRule;
    }

    public void setRefundRule(String RefundRule) {
      this.RefundRule = RefundRule;
    }

    public String getReissueRule() {
      return ReissueRule;
    }

    public void setReissueRule(String ReissueRule) {
      this.ReissueRule = ReissueRule;
    }

    public String getBookingRule() {
      return BookingRule;
    }

    public void setBookingRule(String BookingRule) {
      this.BookingRule = BookingRule;
    }

    public String getLuggage() {
      return Luggage;
    }

    public void setLuggage(String Luggage) {
      this.Luggage = Luggage;
    }

    public int getRefundFee() {
      return RefundFee;
    }

    public void setRefundFee(int refundFee) {
      RefundFee = refundFee;
    }

    public int getChangeFee() {
      return ChangeFee;
    }

    public void setChangeFee(int changeFee) {
      ChangeFee = changeFee;
    }
  }

}
