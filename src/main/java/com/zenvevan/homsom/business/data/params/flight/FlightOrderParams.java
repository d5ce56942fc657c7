/*
 * Gathers the fields of a flight order request: selected flights, passengers, contacts, delivery,
 * payment, approver and related order IDs. The constructor sets the segment type and the travel
 * type, and adds one selected-flight entry for each query segment that has a chosen flight.
 * Callers then fill the remaining fields through setters. The public setViolationCabinRankReason
 * stores an order-wide reason. For each flight in a vetting result that has passengers, it also
 * writes that reason and a rank-name string onto the selected flight with the same departure date,
 * so it only takes effect on flights after the constructor has built SelectedFlights.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.CheckPassengerToFlightEntity;
import com.zenvevan.homsom.business.data.entity.RankPassengerEntity;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.DeliveryInfoEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderParams {
    private boolean IsOA;

    /*验舱验价请求参数*/
    private int SegmentType;//">航班类型: 0.单程, 1.往返, 2.多程",
    /**
     * Built by the constructor in query-segment order, with one entry per segment that has a
     * chosen flight. The violation-reason matching searches this list by departure date.
     */
    private List<SelectedFlightParmas> SelectedFlights;
    /**
     * The constructor sets 1 when isChangeFlow is true and 0 otherwise; setTravelType can
     * overwrite it later.
     */
    private int TravelType;//0:因公，1因私
    private double TotalPrice;//票面总价
    private String ChangeReason;

    /**
     * Filled either by converting travelers together with insurance data, or by direct assignment;
     * getNameList replaces a null value with an empty list.
     */
    private List<FlightPassengerEntity> Passengers;
    private List<ContactEntity> Contacts;
    private BusinessItemEntity CustomItem;//自定义字段
    private DeliveryInfoEntity DeliveryInfo;//邮寄信息
    private int PayType;
    //补充请求参数
    private String Purpose;
    private String AuthorizationCode;

    private String AppointVettingPersonID;
    private String AppointVettingPersonName;

    private String CompanyPayType;
    private String TrvID;//需求单ID ：需求单号
    private String TravelPlansID;//差旅计划ID
    private String OriginBookingID;//原预订单ID
    private String OriginPnrID;//原PBID
    //  验舱验价违规说明
    private String ViolationCabinRankReason;

    private boolean isNeedVetting;

    /**
     * A null queryBean leaves SegmentType at 0 and SelectedFlights empty but non-null. Segments
     * without a selected flight are skipped, so a round trip where only the outbound leg is chosen
     * yields one entry.
     */
    public FlightOrderParams(QueryFlightBean queryBean, boolean isChangeFlow) {
        this.TravelType = isChangeFlow ? 1 : 0;
        this.SegmentType = queryBean == null ? 0 : queryBean.getSegmentType();

        SelectedFlights = new ArrayList<>();
        if (queryBean != null) {
            // The segment list is iterated without a null check, so a non-null queryBean must
            // return a list here.
            for (QueryFlightSegmentBean segment : queryBean.getQuerySegmentList()) {
                if (segment.getSelectedFlight() != null) {
                    SelectedFlights.add(new SelectedFlightParmas(segment.getSelectedFlight()));
                }
            }
        }
    }

    /**
     * Finds the first selected flight whose departure date equals that of parmas, stores the
     * reason and rank names on it, then stops. Later selected flights with the same date are left
     * unchanged. A null parmas or a null SelectedFlights changes nothing.
     */
    private void setViolationCabinRankReason(SelectedBaseFlightParmas parmas, String cabinRankNames, String reason) {
        if (SelectedFlights == null)
            return;
        for (SelectedFlightParmas selected : SelectedFlights) {
            if (parmas != null && StrUtil.equals(parmas.getDepartDate(), selected.getDepartDate())) {
                selected.setViolationCabinRankReason(reason);
                selected.setViolationCabinRankName(cabinRankNames);
                break;
            }
        }
    }

    /**
     * The reason is stored order-wide before any check, so it is kept even when result is null.
     * For each flight entry in the result that lists at least one passenger,
     * HsUtil.getViolateRankNames turns those passengers into a rank-name string. That string is
     * then written to the matching selected flight. Entries with a null or empty passenger list
     * are skipped.
     */
    public void setViolationCabinRankReason(VettingAndReasonResult result, String reason) {
        this.ViolationCabinRankReason = reason;
        if (result == null || result.getReasonCodeCustomersToFlights() == null)
            return;
        for (CheckPassengerToFlightEntity entity : result.getReasonCodeCustomersToFlights()) {
            List<RankPassengerEntity> rankPassengers = entity.getPassengers();
            if (rankPassengers != null && rankPassengers.size() > 0) {
                String rankNames = HsUtil.getViolateRankNames(rankPassengers);
                setViolationCabinRankReason(entity.getSelectedFlight(), rankNames, reason);
            }
        }
    }

    //赋值乘客信息
    public void setPassengers(List<TravelerEntity> passengers, List<InsuranceProductsEntity> insuranceProducts, int insuranceBuyType) {
        // Always replaces the list with a new one, so a null passengers argument leaves an empty
        // list rather than the old passengers. Every traveler gets the same insuranceProducts and
        // insuranceBuyType.
        Passengers = new ArrayList<>();
        if (passengers != null) {
            for (TravelerEntity passenger : passengers) {
                Passengers.add(new FlightPassengerEntity(passenger, insuranceProducts, insuranceBuyType));
            }
        }
    }

    /**
     * Returns a new list of names in passenger order. As a side effect, a null Passengers field is
     * replaced by an empty list, so a later getPassengers returns that list instead of null.
     */
    public List<String> getNameList() {
        if (Passengers == null)
            Passengers = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (FlightPassengerEntity passenger : Passengers) {
            nameList.add(passenger.getName());
        }
        return nameList;
    }

    /**
     * May return null until one of the setPassengers overloads or getNameList has run.
     */
    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public DeliveryInfoEntity getDeliveryInfo() {
        return DeliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfoEntity deliveryInfo) {
        DeliveryInfo = deliveryInfo;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public String getTrvID() {
        return TrvID;
    }

    public void setTrvID(String trvID) {
        TrvID = trvID;
    }

    public String getTravelPlansID() {
        return TravelPlansID;
    }

    public void setTravelPlansID(String travelPlansID) {
        TravelPlansID = travelPlansID;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public String getOriginPnrID() {
        return OriginPnrID;
    }

    public void setOriginPnrID(String originPnrID) {
        OriginPnrID = originPnrID;
    }

    public String getViolationCabinRankReason() {
        return ViolationCabinRankReason;
    }

    public String getCompanyPayType() {
        return CompanyPayType;
    }

    public void setCompanyPayType(String companyPayType) {
        CompanyPayType = companyPayType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    /**
     * Stores the given list as is, unlike the traveler overload, which builds
     * FlightPassengerEntity objects itself.
     */
    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<SelectedFlightParmas> getSelectedFlights() {
        return SelectedFlights;
    }

    /**
     * Replacing this list discards what the constructor built. setViolationCabinRankReason then
     * searches the new list, and returns early if it is null.
     */
    public void setSelectedFlights(List<SelectedFlightParmas> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public boolean isOA() {
        return IsOA;
    }

    public void setOA(boolean OA) {
        IsOA = OA;
    }

    public boolean isNeedVetting() {
        return isNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        isNeedVetting = needVetting;
    }

    public String getChangeReason() {
        return ChangeReason;
    }

    public void setChangeReason(String changeReason) {
        ChangeReason = changeReason;
    }
}
