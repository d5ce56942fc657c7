/*
 * Gathers what is sent when placing an international flight order: the query conditions and
 * selection, passengers, contacts, custom item, purpose, approval details, payment type, price and
 * OA flag. The constructor fills the query part from a QueryIntlBean and records the first
 * segment's departure day. setPassengers then turns chosen travelers into passenger entries.
 * judgeCertificateExpired checks their document expiry against that departure day, so it must run
 * after both. The remaining fields are set one by one through the setters.
 */
package com.zenvevan.homsom.business.data.params.intlflight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightOrderParams {

    //查询条件
    private IntlQueryBaseParams SearchParams;
    private List<String> SelectedSegmentIDs;
    private String SelectedFareInfoID;
    /**
     * Set by the constructor to 1 for a single booking and to 0 otherwise.
     */
    private int TravelType;

    //乘客
    private List<FlightPassengerEntity> Passengers;
    //联系人
    private List<ContactEntity> Contacts;
    //自定义项
    private BusinessItemEntity CustomItem;
    //出行事由
    private String Purpose;

    //授权码
    private String AuthorizationCode;
    //审批单
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;

    //支付方式
    private int PayType;
    //订单价格
    private int TotalPrice;
    //是否OA
    private boolean IsOA;

    // 出发时间，判断证件有效期
    private long GoDateTime;

    public IntlFlightOrderParams(QueryIntlBean queryIntlBean, boolean isSingle) {

        // Built even for a null bean, in which case it holds an empty segment list plus the stored
        // adult count and cabin class.
        SearchParams = new IntlQueryBaseParams(queryIntlBean);
        TravelType = isSingle ? 1:0;

        if(queryIntlBean != null){
            SelectedFareInfoID = queryIntlBean.getSelectedFareInfoID();
            SelectedSegmentIDs = queryIntlBean.getSelectedSegmentIDs();
        }else{
            // Keeps the segment ID list non-null when there is no bean, while the fare ID stays
            // null.
            SelectedSegmentIDs = new ArrayList<>();
        }

        // Only segment 0 is read, so the expiry check is measured against that segment's
        // departure.
        if (queryIntlBean != null && queryIntlBean.getQuerySegmentList() != null && queryIntlBean.getQuerySegmentList().size() > 0)
            GoDateTime = queryIntlBean.getQuerySegmentList().get(0).getDepartDay();

    }

    /**
     * Replaces any earlier passenger list, and a null traveler list leaves an empty one. On each
     * of the caller's own traveler objects the three setSendBook flags are switched off. The
     * traveler is then wrapped, together with the shared insurance list, in a
     * FlightPassengerEntity.
     */
    public void setPassengers(List<TravelerEntity> addUserList, List<InsuranceProductsEntity> mInsuranceProductsEntityList) {
        Passengers = new ArrayList<>();

        if (addUserList != null) {
            for (TravelerEntity entity : addUserList) {
                entity.setSendBookSms(false);
                entity.setSendBookEmail(false);
                entity.setSendBookWechat(false);
                Passengers.add(new FlightPassengerEntity(entity, mInsuranceProductsEntityList, 1));
            }
        }
    }

    //乘机人证件有效期
    public List<String> judgeCertificateExpired() {
        // Collects the names of passengers whose document expires before departure or no more than
        // 180 days after it. For a departure on day D, an expiry on D+100 is listed and one on
        // D+200 is not. Passengers without an effective date are skipped, and an empty or null
        // passenger list gives an empty result.
        List<String> result = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightPassengerEntity entity : Passengers) {
                if (entity != null && StrUtil.isNotEmpty(entity.getEffectiveDate())) {
                    long eTime = DateUtils.convertToMillis(entity.getEffectiveDate(), null);
                    // The day count is reached only when the expiry is not before departure, so
                    // differentDays always gets the departure first and the expiry second.
                    if (eTime < GoDateTime || (eTime >= GoDateTime && DateUtils.differentDays(GoDateTime, eTime) <= 180)) {
                        result.add(entity.getName());
                    }
                }
            }
        }

        return result;
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public void setSearchParams(IntlQueryBaseParams searchParams) {
        SearchParams = searchParams;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    /**
     * This overload stores the given list as it is, skipping the traveler conversion and the
     * notification-flag changes.
     */
    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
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

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        TotalPrice = totalPrice;
    }

    public boolean isOA() {
        return IsOA;
    }

    public void setOA(boolean OA) {
        IsOA = OA;
    }
}
