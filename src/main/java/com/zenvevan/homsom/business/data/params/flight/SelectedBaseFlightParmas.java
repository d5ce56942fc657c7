/*
 * Holds the identity of one chosen flight: search key, departure and arrival codes, flight number,
 * cabin ID, departure date and a change-order flag. Either constructor fills it from a
 * SelectedFlightParmas or from a SelectedFlightBean, and after that it only exposes getters. Both
 * constructors read the change-order flag from Hawk storage under "IsFlightChange", defaulting to
 * false. So the flag reflects whatever was last stored there, not the source object.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.orhanobut.hawk.Hawk;

public class SelectedBaseFlightParmas {

    /**
     * SearchKey : qwerty
     * DepartCode : 111
     * ArrivalCode : 333
     * FlightNo : 合乘航班
     * CabinID : 舱位id
     * DepartDate : 1535
     * IsChangeOrder : false
     */

    private String SearchKey;
    private String DepartCode;
    private String ArrivalCode;
    private String FlightNo;
    private String CabinID;
    private String DepartDate;
    private boolean IsChangeOrder;


    /**
     * Copies the base fields of an existing SelectedFlightParmas, which is a subclass of this
     * type, so its lowest-price and violation fields are not carried over. There is no null check,
     * so the argument must not be null.
     */
    public SelectedBaseFlightParmas(SelectedFlightParmas selectedFlightParmas) {
        SearchKey = selectedFlightParmas.getSearchKey();
        DepartCode = selectedFlightParmas.getDepartCode();
        ArrivalCode = selectedFlightParmas.getArrivalCode();
        FlightNo = selectedFlightParmas.getFlightNo();
        CabinID = selectedFlightParmas.getCabinID();
        DepartDate = selectedFlightParmas.getDepartDate();
        // Re-read from Hawk instead of taking selectedFlightParmas.isChangeOrder(), so the copy
        // follows the currently stored flag.
        IsChangeOrder = Hawk.get("IsFlightChange", false);
    }

    /**
     * A null bean is accepted and leaves every String field null and IsChangeOrder false.
     */
    public SelectedBaseFlightParmas(SelectedFlightBean selectedBaseFlightParmas) {
        if (selectedBaseFlightParmas != null) {
            SearchKey = selectedBaseFlightParmas.getSearchKey();
            DepartCode = selectedBaseFlightParmas.getDepartCode();
            ArrivalCode = selectedBaseFlightParmas.getArrivalCode();
            FlightNo = selectedBaseFlightParmas.getFlightNo();
            CabinID = selectedBaseFlightParmas.getCabinID();
            DepartDate = selectedBaseFlightParmas.getDepartDate();
            IsChangeOrder = Hawk.get("IsFlightChange", false);
        }
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }


    public String getFlightNo() {
        return FlightNo;
    }

    public String getCabinID() {
        return CabinID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }
}
