/*
 * Collects everything needed to submit an international flight booking and to show its outcome.
 * The two-argument constructor copies settings and charges from the booking init data, and
 * passengers, contacts, pay type and other order data from the order parameters. Once saving is
 * done, the order results are read back as ids and order numbers. Helper methods derive display
 * lists such as route lines and passenger names, and pick charge entries by passenger type.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.SaveOrderResultEntity;
import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightOrderParams;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightSubmitBean extends BaseOrderSettingEntity {

    /**
     * Filled after saving; getOrderIDs and getOrderNoList read this field directly and return
     * empty lists while it is null.
     */
    private List<SaveOrderResultEntity> OrderResults;
    private List<VettingProcessEntity> vettingProcessList;
    private List<FlightPassengerEntity> Passengers;
    private List<ContactEntity> Contacts;
    private List<InsuranceProductsEntity> insuranceList;
    /**
     * Charge entries that the three charge lookups search by passenger type code.
     */
    private List<IntlFlightChargeEntity> ChargeInfoList;
    private String violationCabinRankReason;
    private QueryIntlBean intlFlightQuery;
    private String customItemName;
    private String purpose;//出差事由
    private String authorizationCode;
    private double totalPrice;//机票总价
    private int payType;
    /**
     * Exposed through isAllowPayAndSubmit and setAllowPayAndSubmit, not through a getter named
     * after the field.
     */
    private boolean IsAllowPayAndSubmit;
    private boolean isPrivate;
    private String RuleInfo;

    public IntlFlightSubmitBean() {
    }

    /**
     * The init data may be null, in which case settings and charges stay unset, but orderParams is
     * dereferenced at once and must not be null. A missing custom item becomes an empty custom
     * item name rather than null.
     */
    public IntlFlightSubmitBean(IntlFlightBookInit intlFlightBookInit, IntlFlightOrderParams orderParams) {
        if (intlFlightBookInit != null) {
            // initSetting is inherited from BaseOrderSettingEntity; the init data is passed both
            // as a source of settings and as a whole.
            initSetting(intlFlightBookInit.getSetting(), intlFlightBookInit);
            setChargeInfoList(intlFlightBookInit.getChargeInfoList());
        }
        setPassengers(orderParams.getPassengers());
        setContacts(orderParams.getContacts());
        setPayType(orderParams.getPayType());
        setCustomItemName(orderParams.getCustomItem() != null ? orderParams.getCustomItem().getName() : "");
        setPurpose(orderParams.getPurpose());
        setAuthorizationCode(orderParams.getAuthorizationCode());
        setTotalPrice(orderParams.getTotalPrice());
    }

    /**
     * True only for an order that is not private and whose pay type is 2; a private order never
     * triggers the reminder, whatever its pay type.
     */
    public boolean isPayRemind() {
        return !isPrivate() && getPayType() == 2;
    }

    /**
     * 获取订单id
     */
    public List<String> getOrderIDs() {
        // Adds one id per result, including null ids, so the list size always matches the number
        // of results.
        List<String> ids = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderResultEntity result : OrderResults) {
                ids.add(result.getOrderID());
            }
        }
        return ids;
    }

    public List<String> getOrderNoList() {
        List<String> orderNo = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderResultEntity result : OrderResults) {
                // Unlike getOrderIDs, this skips results whose order number is empty, so its size
                // can be smaller than the number of results.
                if (StrUtil.isNotEmpty(result.getOrderNo())) orderNo.add(result.getOrderNo());
            }
        }
        return orderNo;
    }

    /**
     * Builds one line per queried segment that has segment info, as the city title, a space and
     * the departure day formatted with the pattern MM月dd日; segments without info are skipped, and
     * a missing query gives an empty list.
     */
    public List<String> getRoutList() {
        List<String> list = new ArrayList<>();
        if (intlFlightQuery != null) {
            for (QueryIntlSegmentBean segmentBean : intlFlightQuery.getQuerySegmentList()) {
                if (segmentBean.getSegmentInfo() != null) {
                    list.add(segmentBean.getCityNameTitle() + " "
                            + DateUtils.convertToStr(segmentBean.getDepartDay(), "MM月dd日"));
                }
            }
        }
        return list;
    }

    public List<String> getNameList() {
        // Reading names has a side effect: a null passenger list is replaced by an empty one, so
        // getPassengers returns an empty list afterwards instead of null.
        if (Passengers == null) Passengers = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (FlightPassengerEntity passenger : Passengers) {
            names.add(passenger.getName());
        }
        return names;
    }

    /**
     * Returns the first charge entry with passenger type 1, or null when the list is missing or
     * holds no such entry; the child and infant lookups below do the same with codes 2 and 3.
     */
    public IntlFlightChargeEntity getAdultChargePrice() {
        if (ChargeInfoList != null && ChargeInfoList.size() > 0) {
            for (IntlFlightChargeEntity price : ChargeInfoList) {
                if (price.getPassengerType() == 1)
                    return price;
            }
        }
        return null;
    }

    public IntlFlightChargeEntity getChildChargePrice() {
        if (ChargeInfoList != null && ChargeInfoList.size() > 0) {
            for (IntlFlightChargeEntity price : ChargeInfoList) {
                if (price.getPassengerType() == 2)
                    return price;
            }
        }
        return null;
    }

    public IntlFlightChargeEntity getInfantChargePrice() {
        if (ChargeInfoList != null && ChargeInfoList.size() > 0) {
            for (IntlFlightChargeEntity price : ChargeInfoList) {
                if (price.getPassengerType() == 3)
                    return price;
            }
        }
        return null;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public QueryIntlBean getIntlFlightQuery() {
        return intlFlightQuery;
    }

    public void setIntlFlightQuery(QueryIntlBean intlFlightQuery) {
        this.intlFlightQuery = intlFlightQuery;
    }

    public List<InsuranceProductsEntity> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<InsuranceProductsEntity> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public void setCustomItemName(String customItemName) {
        this.customItemName = customItemName;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<IntlFlightChargeEntity> getChargeInfoList() {
        return ChargeInfoList;
    }

    public void setChargeInfoList(List<IntlFlightChargeEntity> chargeInfoList) {
        ChargeInfoList = chargeInfoList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<SaveOrderResultEntity> getOrderResults() {
        // Creates and stores an empty list when none is set, so results added to the returned list
        // are kept.
        if (OrderResults == null) OrderResults = new ArrayList<>();
        return OrderResults;
    }

    public void setOrderResults(List<SaveOrderResultEntity> orderResults) {
        OrderResults = orderResults;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        this.vettingProcessList = vettingProcessList;
    }

    public String getViolationCabinRankReason() {
        return violationCabinRankReason;
    }

    public void setViolationCabinRankReason(String violationCabinRankReason) {
        this.violationCabinRankReason = violationCabinRankReason;
    }

    public boolean isAllowPayAndSubmit() {
        return IsAllowPayAndSubmit;
    }

    public void setAllowPayAndSubmit(boolean allowPayAndSubmit) {
        IsAllowPayAndSubmit = allowPayAndSubmit;
    }

    public String getRuleInfo() {
        return RuleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        RuleInfo = ruleInfo;
    }
}
