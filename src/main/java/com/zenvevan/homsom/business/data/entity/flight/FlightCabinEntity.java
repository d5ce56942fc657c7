/*
 * Holds one bookable cabin option for a flight: codes, names, prices, taxes, credential limits,
 * baggage and rule text, and the descriptions of any booking rules it breaks. compareTo orders
 * cabins by sale price, ascending. getViolateRankDescs turns the violation list into one numbered
 * line. getLimitCredentialTypes creates an empty list on first read, so that getter never returns
 * null.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import androidx.annotation.NonNull;

import com.lib.app.core.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightCabinEntity implements Comparable<FlightCabinEntity>, Serializable {

  private String CabinID;       // 舱位ID
  private String CabinCode;     // 舱位代码
  private String CabinName;     // 舱位名称
  private String CabinType;     // 舱位类型
  private String CabinFullName; // 舱位全称
  /**
   * Used by compareTo and copied into FlightBaseSegmentBean along with both taxes.
   */
  private double SalePrice;     // 售价
  private double OriginPrice;   // 原价
  private String TicketsCount;  // 剩余可预订张数描述
  private double Discount;      // 折扣
  private String CommissionId;  // 佣金ID
  private double AirportTax;    // 机场建设费
  private double FuelOilTax;    // 燃油税
  /**
   * Source list for the numbered text built in getViolateRankDescs.
   */
  private List<String> ViolateRankItemDescs; // 违背规定详细信息
  private List<Integer> LimitCredentialTypes;     //限制证件类型
  private String Luggage;                         //行李额
  private String BaggageAndRefundRuleDesc;        // 行李额和退改签规则的描述
  private FlightPolicyInfoEntity PolicyInfo;      //政策描述

  private int CabinPriceType;                 //舱位价格类型
  private double CabinPriceSource;            //舱位原价（包括锁仓原价）
  private String FeatureOfProduct;            //产品特征
  private String ExternalProductDescription;  //产品描述
  private String ClientCabinPriceTypeDesc;

  /**
   * 获取舱等违规信息
   *
   * @return 编号后以空格拼接的违规描述
   */
  public String getViolateRankDescs() {
    // Numbers start at 1 and follow list order, joined by single spaces: ["A","B"] gives "1.A
    // 2.B". A null or empty list passes an empty list to the join, and a null item shows as
    // "null".
    List<String> descs = new ArrayList<>();
    if (ViolateRankItemDescs != null && ViolateRankItemDescs.size() > 0) {
      for (int i = 0; i < ViolateRankItemDescs.size(); i++) {
        descs.add((i + 1) + "." + ViolateRankItemDescs.get(i));
      }
    }
    return StrUtil.join(" ", descs);
  }

  public List<String> getViolateRankItemDescs() {
    return ViolateRankItemDescs;
  }

  public void setViolateRankItemDescs(List<String> violateRankItemDescs) {
    ViolateRankItemDescs = violateRankItemDescs;
  }

  public String getCabinID() {
    return CabinID;
  }

  public void setCabinID(String cabinID) {
    CabinID = cabinID;
  }

  public String getCabinCode() {
    return CabinCode;
  }

  public void setCabinCode(String cabinCode) {
    CabinCode = cabinCode;
  }

  public String getCabinName() {
    return CabinName;
  }

  public void setCabinName(String cabinName) {
    CabinName = cabinName;
  }

  public String getCabinType() {
    return CabinType;
  }

  public void setCabinType(String cabinType) {
    CabinType = cabinType;
  }

  public String getCabinFullName() {
    return CabinFullName;
  }

  public void setCabinFullName(String cabinFullName) {
    CabinFullName = cabinFullName;
  }

  public double getSalePrice() {
    return SalePrice;
  }

  public void setSalePrice(double salePrice) {
    SalePrice = salePrice;
  }

  public double getOriginPrice() {
    return OriginPrice;
  }

  public void setOriginPrice(double originPrice) {
    OriginPrice = originPrice;
  }

  public String getTicketsCount() {
    return TicketsCount;
  }

  public void setTicketsCount(String ticketsCount) {
    TicketsCount = ticketsCount;
  }

  public double getDiscount() {
    return Discount;
  }

  public void setDiscount(double discount) {
    Discount = discount;
  }

  public String getCommissionId() {
    return CommissionId;
  }

  public void setCommissionId(String commissionId) {
    CommissionId = commissionId;
  }

  public double getAirportTax() {
    return AirportTax;
  }

  public void setAirportTax(double airportTax) {
    AirportTax = airportTax;
  }

  public double getFuelOilTax() {
    return FuelOilTax;
  }

  public void setFuelOilTax(double fuelOilTax) {
    FuelOilTax = fuelOilTax;
  }

  public FlightPolicyInfoEntity getPolicyInfo() {
    return PolicyInfo;
  }

  public void setPolicyInfo(FlightPolicyInfoEntity policyInfo) {
    PolicyInfo = policyInfo;
  }

  public int getCabinPriceType() {
    return CabinPriceType;
  }

  public void setCabinPriceType(int cabinPriceType) {
    CabinPriceType = cabinPriceType;
  }

  public double getCabinPriceSource() {
    return CabinPriceSource;
  }

  public void setCabinPriceSource(double cabinPriceSource) {
    CabinPriceSource = cabinPriceSource;
  }

  public String getFeatureOfProduct() {
    return FeatureOfProduct;
  }

  public void setFeatureOfProduct(String featureOfProduct) {
    FeatureOfProduct = featureOfProduct;
  }

  public String getExternalProductDescription() {
    return ExternalProductDescription;
  }

  public void setExternalProductDescription(String externalProductDescription) {
    ExternalProductDescription = externalProductDescription;
  }

  public String getClientCabinPriceTypeDesc() {
    return ClientCabinPriceTypeDesc;
  }

  public void setClientCabinPriceTypeDesc(String clientCabinPriceTypeDesc) {
    ClientCabinPriceTypeDesc = clientCabinPriceTypeDesc;
  }

  public List<Integer> getLimitCredentialTypes() {
    // The empty list is created once and stored, so callers can add to it and see their changes on
    // later calls; storing null through the setter makes the next call create a new one.
    if (LimitCredentialTypes == null) {
      LimitCredentialTypes = new ArrayList<>();
    }
    return LimitCredentialTypes;
  }

  public void setLimitCredentialTypes(List<Integer> limitCredentialTypes) {
    LimitCredentialTypes = limitCredentialTypes;
  }

  public String getLuggage() {
    return Luggage;
  }

  public void setLuggage(String luggage) {
    Luggage = luggage;
  }

  public String getBaggageAndRefundRuleDesc() {
    return BaggageAndRefundRuleDesc;
  }

  public void setBaggageAndRefundRuleDesc(String baggageAndRefundRuleDesc) {
    BaggageAndRefundRuleDesc = baggageAndRefundRuleDesc;
  }

  /**
   * Double.compare puts NaN above every other price and -0.0 below 0.0; the argument must not be
   * null.
   */
  @Override
  public int compareTo(@NonNull FlightCabinEntity cabin) {
    // Orders by sale price, ascending; equal prices compare as 0.
    return Double.compare(SalePrice, cabin.getSalePrice());
  }
}
