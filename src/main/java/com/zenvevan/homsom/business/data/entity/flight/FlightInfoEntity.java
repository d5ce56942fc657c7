/*
 * Describes one flight in serializable form: its schedule as date-time strings, airports, airline,
 * code-share carrier, prices, cabins and stopovers. The time helpers use a mode flag to pick the
 * departure or arrival string and format it through DateUtils. The stopover helpers build a
 * comma-joined city list and a multi-paragraph detail text. initMiddle uses both of these to
 * switch a view between a stop label and a plain line image. Instances sort by CabinPrice
 * ascending through compareTo, getCabins and setCabins keep Cabins non-null once touched, and
 * isNearDepartHour compares the departure time with the current clock.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightInfoEntity implements Comparable<FlightInfoEntity>, Serializable {
    private String FlightNo;
    private String DepartDateTime;
    private String DepartAirportAbbrName;
    private String DepartAirportName;
    private String DepartAirportCode;
    private String DepartTerminal;
    private String ArrivalDateTime;
    private String ArrivalAirportAbbrName;
    private boolean IsLowestPrice;
    private String ArrivalAirportName;
    private String ArrivalAirportCode;
    private String ArrivalTerminal;
    private String AirLineAbbrName;
    private String AirLineName;
    private String AirLineCode;
    private String AirLineLogoUrl;
    private String PlaneName;//机型名称	string
    private String PlaneType;//机型	string
    /**
     * Sort key for compareTo.
     */
    private double CabinPrice;
    private double FullPrice;
    private String CabinType;
    private double Discount;
    private boolean IsCodeShare;//是否共享航班	bool
    private String ActualCarryFlightNo;  //实际承运航班号	string
    private String ActualCarryAirLineName;//实际承运航空公司名称	string
    private String ActualCarryAirLineAbbrName;//实际承运航空公司简称	string
    private int AddDays;//跨天天数	int
    private boolean HasMeal;//是否有餐食	bool
    private String DepartCityCode;//出发城市三字码	string
    private String DepartCityName;//出发城市名称	string
    private String ArrivalCityCode;//到达城市三字码	string
    private String ArrivalCityName;//到达城市名称	string
    private boolean HasAgreementPrice;//是否有协议价	bool
    private String DepartCode;//出发城市代码	string
    private String ArrivalCode;//到达城市代码	string
    private List<FlightCabinEntity> Cabins;//航班舱位列表	FlightCabin[]
    private String CabinName;
    private String TicketsCount; //余票数量 String
    private String SearchKey;
    private String AuthorizationCode;
    /**
     * May be null; the stopover helpers treat null like an empty list and skip null entries.
     */
    private List<FlightStopInfoEntity> StopOvers;//经停信息	FlightStopInfo[]

    /**
     * Mode 1 selects the departure string and any other value selects the arrival string. The
     * result is the MM-dd date, a space, and then the week text from DateUtils.
     */
    public String getTimeMDE(int mode) {
        String dateTime = mode == 1 ? DepartDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(dateTime, "MM-dd") + " " + DateUtils.getWeekForStr(dateTime);
    }

    /**
     * Uses the same mode rule as getTimeMDE. The date uses the MM月dd日 pattern, and when IsShowWeek
     * is true the week text is appended in ASCII parentheses.
     */
    public String getTimeCMDE(int mode, boolean IsShowWeek) {
        String dateTime = mode == 1 ? DepartDateTime : ArrivalDateTime;
        String MDStr = DateUtils.convertForStr(dateTime, "MM月dd日");
        if (IsShowWeek) {
            String week = DateUtils.getWeekForStr(dateTime);
            return MDStr + "(" + week + ")";
        } else {
            return MDStr;
        }
    }

    /**
     * Uses the same mode rule and returns the 24-hour HH:mm time of the chosen string.
     */
    public String getTimeHM(int mode) {
        String dateTime = mode == 1 ? DepartDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(dateTime, "HH:mm");
    }

    /**
     * Switches a route view between two states. When there is stopover city text, the stop label
     * shows the formatted city list, the line image is hidden, and a tap opens a warning dialog
     * with the full stopover details. Otherwise the line image shows and the label is hidden.
     */
    public void initMiddle(Activity activity, TextView tvStop, ImageView imgLine) {
        // getStopCityInfo runs again for the label text below, rebuilding the same string from
        // StopOvers.
        if (StrUtil.isNotEmpty(getStopCityInfo())) {
            tvStop.setText(AndroidUtils.getStr(activity, R.string.flight_stop_city, getStopCityInfo()));
            tvStop.setVisibility(View.VISIBLE);
            imgLine.setVisibility(View.GONE);
            // The listener builds the detail text at click time from this entity, so stopovers
            // changed after binding still appear in the dialog.
            FlightInfoEntity mEntity = this;
            // The dialog is titled with the flight_stop_info string, and its prompt image is
            // hidden.
            tvStop.setOnClickListener(v -> new AlertWarnDialog(activity, mEntity.getStopInfoDetails(activity))
                    .setTitle(activity.getResources().getString(R.string.flight_stop_info))
                    .setHideImgPrompt(true)
                    .build()
            );
        } else {
            imgLine.setVisibility(View.VISIBLE);
            tvStop.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the stop city of each non-null stopover in list order and joins them with a comma
     * separator. Null or empty StopOvers contribute no cities.
     */
    public String getStopCityInfo() {
        List<String> stopCityList = new ArrayList<>();
        if (StopOvers != null && StopOvers.size() > 0) {
            for (FlightStopInfoEntity entity : StopOvers) {
                if (entity != null) {
                    stopCityList.add(entity.getStopCity());
                }
            }
        }
        return StrUtil.join(",", stopCityList);
    }

    /**
     * Appends each non-null stopover's info text with a blank line between entries. The separator
     * is added only once the builder already holds text, so there is no leading gap.
     */
    private String getStopInfoDetails(Context context) {
        StringBuilder detailsSb = new StringBuilder();
        if (StopOvers != null && StopOvers.size() > 0) {
            for (FlightStopInfoEntity entity : StopOvers) {
                if (entity != null) {
                    if (StrUtil.isNotEmpty(detailsSb.toString())) {
                        detailsSb.append("\n\n");
                    }
                    detailsSb.append(entity.getStopInfo(context));
                }
            }
        }
        return detailsSb.toString();
    }

    /**
     * Works in whole minutes: the millisecond gap is divided down, truncated toward zero and
     * compared with hour * 60. For hour 2, 119 minutes left gives true and 121 gives false. A
     * flight that left 10 minutes ago gives -10, which is also true.
     */
    public boolean isNearDepartHour(int hour) {
        //是否已接近起飞时间
        long departTime = DateUtils.convertToMillis(DepartDateTime);
        long nowTime = DateUtils.currentTimeMillis();
        // Integer division drops the remainder, so 120 minutes and 50 seconds counts as 120 and
        // still passes for hour 2.
        long differTime = (departTime - nowTime) / 1000 / 60;
        return differTime <= hour * 60;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String Flightno) {
        this.FlightNo = Flightno;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public void setDepartDateTime(String DepartDateTime) {
        this.DepartDateTime = DepartDateTime;
    }

    public String getDepartAirportAbbrName() {
        return DepartAirportAbbrName;
    }

    public void setDepartAirportAbbrName(String DepartAirportAbbrName) {
        this.DepartAirportAbbrName = DepartAirportAbbrName;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public void setDepartAirportName(String DepartAirportName) {
        this.DepartAirportName = DepartAirportName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public void setDepartAirportCode(String DepartAirportCode) {
        this.DepartAirportCode = DepartAirportCode;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String DepartTerminal) {
        this.DepartTerminal = DepartTerminal;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String ArrivalDateTime) {
        this.ArrivalDateTime = ArrivalDateTime;
    }

    public String getArrivalAirportAbbrName() {
        return ArrivalAirportAbbrName;
    }

    public void setArrivalAirportAbbrName(String ArrivalAirportAbbrName) {
        this.ArrivalAirportAbbrName = ArrivalAirportAbbrName;
    }

    public boolean isLowestPrice() {
        return IsLowestPrice;
    }

    public void setLowestPrice(boolean lowestPrice) {
        IsLowestPrice = lowestPrice;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String ArrivalAirportName) {
        this.ArrivalAirportName = ArrivalAirportName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public void setArrivalAirportCode(String ArrivalAirportCode) {
        this.ArrivalAirportCode = ArrivalAirportCode;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String ArrivalTerminal) {
        this.ArrivalTerminal = ArrivalTerminal;
    }

    public String getAirLineAbbrName() {
        return AirLineAbbrName;
    }

    public void setAirLineAbbrName(String AirLineAbbrName) {
        this.AirLineAbbrName = AirLineAbbrName;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String AirLineName) {
        this.AirLineName = AirLineName;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String AirLineCode) {
        this.AirLineCode = AirLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String AirLineLogoUrl) {
        this.AirLineLogoUrl = AirLineLogoUrl;
    }

    public String getPlaneName() {
        return PlaneName;
    }

    public void setPlaneName(String PlaneName) {
        this.PlaneName = PlaneName;
    }

    public String getPlaneType() {
        return PlaneType;
    }

    public void setPlaneType(String PlaneType) {
        this.PlaneType = PlaneType;
    }

    public double getCabinPrice() {
        return CabinPrice;
    }

    public void setCabinPrice(double CabinPrice) {
        this.CabinPrice = CabinPrice;
    }

    public double getFullPrice() {
        return FullPrice;
    }

    public void setFullPrice(double FullPrice) {
        this.FullPrice = FullPrice;
    }

    public String getCabinType() {
        return CabinType;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    public String getActualCarryAirLineAbbrName() {
        return ActualCarryAirLineAbbrName;
    }

    public void setActualCarryAirLineAbbrName(String actualCarryAirLineAbbrName) {
        ActualCarryAirLineAbbrName = actualCarryAirLineAbbrName;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public boolean isHasMeal() {
        return HasMeal;
    }

    public void setHasMeal(boolean hasMeal) {
        HasMeal = hasMeal;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public boolean isHasAgreementPrice() {
        return HasAgreementPrice;
    }

    public void setHasAgreementPrice(boolean hasAgreementPrice) {
        HasAgreementPrice = hasAgreementPrice;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    /**
     * Stores a new empty list when Cabins is null, so this never returns null and later additions
     * go into the entity itself.
     */
    public List<FlightCabinEntity> getCabins() {
        if (Cabins == null) {
            Cabins = new ArrayList<>();
        }
        return Cabins;
    }

    public String getCabinName() {
        return CabinName;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public String getTicketsCount() {
        return TicketsCount;
    }

    public void setTicketsCount(String ticketsCount) {
        TicketsCount = ticketsCount;
    }

    /**
     * Null is replaced by a new empty list, which keeps Cabins non-null after any set.
     */
    public void setCabins(List<FlightCabinEntity> cabins) {
        Cabins = (cabins == null) ? new ArrayList<>() : cabins;
    }

    /**
     * Orders by CabinPrice ascending through Double.compare, so sorting a list puts the cheapest
     * flight first. Flights with equal prices compare as 0 whatever their other fields hold.
     */
    @Override
    public int compareTo(@NonNull FlightInfoEntity o) {
        return Double.compare(this.CabinPrice, o.getCabinPrice());
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
