/*
 * Gathers what a flight booking submission needs: passengers, contacts, pay type, custom item
 * name, purpose, authorization code, a private-trip flag, insurance, total price, a cabin-rank
 * violation reason, approval steps, a travel id, the flight query and price groups. One
 * constructor takes the query, a book-init object and the price groups, and runs the base-class
 * setting initialisation when a book-init is supplied. The constructor without arguments is meant
 * to be filled afterwards through init(Intent), which parses the "orderParams" JSON extra into
 * FlightOrderParams and copies fields from it. isPayRemind, getRoutList and getNameList derive
 * display values from the stored data.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.content.Intent;

import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.VettingProcessToFlightEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.params.flight.FlightOrderParams;

import java.util.ArrayList;
import java.util.List;

public class FlightSubmitBean extends BaseOrderSettingEntity {

    private List<FlightPassengerEntity> Passengers;

    private List<ContactEntity> Contacts;

    private int payType;

    private String customItemName;

    private String purpose;

    private String authorizationCode;

    private boolean isPrivate;

    private List<InsuranceProductsEntity> insuranceList;

    private double totalPrice;

    private String violationCabinRankReason;

    private List<VettingProcessToFlightEntity> vettingProcessList;

    private String travelID;

    private QueryFlightBean flightQuery;

    private List<PriceGroupEntity> priceGroup;


    /**
     * The query and price groups are stored as given, even when null. The base settings are
     * initialised only when bookInit is non-null; otherwise they keep their defaults.
     */
    public FlightSubmitBean(QueryFlightBean flightQuery,FlightBookInit bookInit,List<PriceGroupEntity> priceGroupEntityList){

        this.flightQuery=flightQuery;
        this.priceGroup= priceGroupEntityList;
        if(bookInit!=null){
                // Passes both the setting taken from bookInit and bookInit itself to the base
                // class.
                super.initSetting(bookInit.getSetting(),bookInit);
        }

    }


    /**
     * Leaves every field at its default; init(Intent) or the setters fill it in afterwards.
     */
    public FlightSubmitBean(){


    }
    /**
     * Parses only when the intent is non-null, has the "orderParams" extra and that extra is not
     * empty. In every other case params is null, and init leaves all fields unchanged.
     */
    public void init(Intent intent) {
        FlightOrderParams params = intent != null && intent.hasExtra("orderParams") && StrUtil.isNotEmpty(intent.getStringExtra("orderParams")) ?
                JSONTools.jsonToBean(intent.getStringExtra("orderParams"), FlightOrderParams.class) : null;
        init(params);
    }

    /**
     * Copies only the fields carried by the parameters. isPrivate, insuranceList, travelID,
     * vettingProcessList, flightQuery and priceGroup keep their current values.
     */
    private void init(FlightOrderParams params) {
        if (params != null) {
            this.Passengers = params.getPassengers();
            this.Contacts = params.getContacts();
            this.payType = params.getPayType();
            // Becomes "" when the parameters carry no custom item, so the field is not left null
            // in that case.
            this.customItemName = params.getCustomItem() == null ? "" : params.getCustomItem().getName();
            this.purpose = params.getPurpose();
            this.authorizationCode = params.getAuthorizationCode();
            this.totalPrice = params.getTotalPrice();
            this.violationCabinRankReason = params.getViolationCabinRankReason();
        }
    }

    /**
     * True only for a trip that is not private and has payType 2. For example, a private trip with
     * payType 2 gives false, and a non-private trip with payType 1 also gives false.
     */
    public boolean isPayRemind() {
        return !isPrivate && payType == 2;
    }

    /**
     * Builds a new list on every call. For each segment with details, it adds the route string
     * followed by the route-flight string, so two segments give four entries in that alternating
     * order. Segments that are null or have no details are skipped, but the segment list itself is
     * iterated without a null check.
     */
    public List<String> getRoutList() {
        List<String> routList = new ArrayList<>();
        if (getFlightQuery() != null) {
            for (QueryFlightSegmentBean querySegmentBean : getFlightQuery().getQuerySegmentList()) {
                if (querySegmentBean != null && querySegmentBean.getFlightDetasils() != null) {
                    FlightBaseSegmentBean flightDetasils = querySegmentBean.getFlightDetasils();
                    routList.add(flightDetasils.getRouteStr());
                    routList.add(flightDetasils.getRouteFlightStr());
                }
            }
        }
        return routList;
    }


    /**
     * Has a side effect: a null Passengers field is replaced with an empty list before the names
     * are collected. Names follow passenger order, and a null name is added as null.
     */
    public List<String> getNameList() {
        if (Passengers == null) Passengers = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (FlightPassengerEntity bean : Passengers) {
            nameList.add(bean.getName());
        }

        return nameList;
    }

    public List<VettingProcessToFlightEntity> getVettingProcessList() {
        if(vettingProcessList == null){
            vettingProcessList = new ArrayList<>();
        }
        return vettingProcessList;
    }

    /**
     * A null argument is replaced with an empty list, so the field stays non-null after this
     * setter.
     */
    public void setVettingProcessList(List<VettingProcessToFlightEntity> vettingProcessList) {
        if(vettingProcessList == null){
            vettingProcessList = new ArrayList<>();
        }
        this.vettingProcessList = vettingProcessList;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }


    public List<FlightPassengerEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    /**
     * Accepts null; getPassengers then creates a new empty list on its next call.
     */
    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        if (Contacts == null) {
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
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

    /**
     * Creates no default, so this returns null until a list has been set.
     */
    public List<InsuranceProductsEntity> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<InsuranceProductsEntity> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getViolationCabinRankReason() {
        return violationCabinRankReason;
    }

    public void setViolationCabinRankReason(String violationCabinRankReason) {
        this.violationCabinRankReason = violationCabinRankReason;
    }

    public String getTravelID() {
        return travelID;
    }

    public void setTravelID(String travelID) {
        this.travelID = travelID;
    }

    public QueryFlightBean getFlightQuery() {
        return flightQuery;
    }

    public void setFlightQuery(QueryFlightBean flightQuery) {
        this.flightQuery = flightQuery;
    }

    /**
     * Returns what the constructor or the setter stored, which may be null.
     */
    public List<PriceGroupEntity> getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(List<PriceGroupEntity> priceGroup) {
        this.priceGroup = priceGroup;
    }

}
