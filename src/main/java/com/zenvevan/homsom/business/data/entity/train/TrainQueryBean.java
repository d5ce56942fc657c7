/*
 * Carries the criteria for a train search: the two stations, one-way or round trip, go and back
 * dates in milliseconds, a high-speed-only filter, and whether the search changes an existing
 * ticket. It can be built empty, from an existing order leg for a change search, or from two
 * CityEntity objects for a fresh search. The isBack helpers swap depart and arrival so one bean
 * serves both legs of a round trip. getTrainCityTitle adds a private or business label, read from
 * Hawk storage, only when the search is not a change.
 */
package com.zenvevan.homsom.business.data.entity.train;

import android.content.Context;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.TimeZone;

public class TrainQueryBean {
    private String DepartStationName;//出发的车站(城市)的名称
    private String DepartStationCode;//出发的车站(城市)的编码
    private String ArrivalStationName;//到达的车站(城市)的名称
    private String ArrivalStationCode;//到达的车站(城市)的编码
    private boolean IsRoundTrip;//是否往返票
    private long TrainGoDate;//往程的行程日期
    private long TrainBackDate;//返程的行程日期
    private boolean IsOnlyHighSpeed;//只显示高铁动车
    private boolean IsTrainChange;//true:改签；false：非改签
    private boolean CanChangeStation;//改签时是否可以变更到达站，false不可以,true可以

    /**
     * Leaves every field at its Java default: null names and codes, false flags and 0 dates.
     */
    public TrainQueryBean() {

    }

    /**
     * Sets up a change search for one order leg: one way, a back date of 0, no high-speed filter,
     * IsTrainChange true, and CanChangeStation copied from the route. The go date comes from
     * DateUtils.convertToMillis applied to DepartDate in the device's default time zone.
     */
    public TrainQueryBean(TrainOrderRouteEntity route) {
        this.DepartStationName = route.getDepartStationName();
        this.DepartStationCode = route.getDepartStationCode();
        this.ArrivalStationName = route.getArrivalStationName();
        this.ArrivalStationCode = route.getArrivalStationCode();
        this.IsRoundTrip = false;
        this.TrainGoDate = DateUtils.convertToMillis(route.getDepartDate(), TimeZone.getDefault());
        this.TrainBackDate = 0;
        this.IsOnlyHighSpeed = false;
        this.IsTrainChange = true;
        this.CanChangeStation = route.isCanChangeStation();
    }

    /**
     * Does not set CanChangeStation, so it stays false for beans built here. departCity and
     * arrivalCity must be non-null, and IsLocal is passed to getCityName to choose which name is
     * stored.
     */
    public TrainQueryBean(boolean IsLocal, CityEntity departCity, CityEntity arrivalCity, boolean IsRoundTrip, long TrainGoDate, long TrainBackDate, boolean IsOnlyHighSpeed, boolean IsTrainChange) {
        this.DepartStationName = departCity.getCityName(IsLocal);
        this.DepartStationCode = departCity.getCityCode();
        this.ArrivalStationName = arrivalCity.getCityName(IsLocal);
        this.ArrivalStationCode = arrivalCity.getCityCode();
        this.IsRoundTrip = IsRoundTrip;
        this.TrainGoDate = TrainGoDate;
        this.TrainBackDate = TrainBackDate;
        this.IsOnlyHighSpeed = IsOnlyHighSpeed;
        this.IsTrainChange = IsTrainChange;
    }

    /**
     * Returns TrainBackDate when isBackDate is true and TrainGoDate otherwise; setTrainDate writes
     * to the same field for the same flag.
     */
    public long getTrainDate(boolean isBackDate) {
        return isBackDate ? TrainBackDate : TrainGoDate;
    }

    public void setTrainDate(boolean isBackDate, long trainDate) {
        if (isBackDate) {
            this.TrainBackDate = trainDate;
        } else
            this.TrainGoDate = trainDate;
    }


    /**
     * For a trip from station code A to B, isBack true gives B here and A from
     * getTrainArrivalCode, so the return leg searches in the reverse direction.
     */
    public String getTrainDepartCode(boolean isBack) {
        return isBack ? ArrivalStationCode : DepartStationCode;
    }

    public String getTrainArrivalCode(boolean isBack) {
        return isBack ? DepartStationCode : ArrivalStationCode;
    }

    public String getTrainCityTitle(boolean isBack, Context context) {
        StringBuilder titleStr = new StringBuilder();
        titleStr.append(getTrainCity(isBack));
        // Change searches get the bare station pair with no label.
        if (!IsTrainChange) {
            // Reads the stored travel type with a default of 0. Only the value 1 selects the
            // private label; 0, a missing key or any other value selects the business label.
            int travel = Hawk.get("TravelType", 0);
            boolean isOwn = travel == 1;

            titleStr.append("(");

            titleStr.append(context.getResources().getString(isOwn ? R.string.for_private : R.string.for_business));

            titleStr.append(")");
        }
        return titleStr.toString();
    }

    /**
     * When isBack is true, the arrival name comes first; for example, the true branch gives "B-A"
     * for a trip from A to B.
     */
    public String getTrainCity(boolean isBack) {
        if (isBack) {
            return ArrivalStationName + "-" + DepartStationName;
        } else {
            return DepartStationName + "-" + ArrivalStationName;
        }
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public long getTrainGoDate() {
        return TrainGoDate;
    }

    public void setTrainGoDate(long trainGoDate) {
        TrainGoDate = trainGoDate;
    }

    public long getTrainBackDate() {
        return TrainBackDate;
    }

    public void setTrainBackDate(long trainBackDate) {
        TrainBackDate = trainBackDate;
    }

    public boolean isOnlyHighSpeed() {
        return IsOnlyHighSpeed;
    }

    public void setOnlyHighSpeed(boolean onlyHighSpeed) {
        IsOnlyHighSpeed = onlyHighSpeed;
    }

    public boolean isTrainChange() {
        return IsTrainChange;
    }

    public void setTrainChange(boolean trainChange) {
        IsTrainChange = trainChange;
    }

    public boolean isCanChangeStation() {
        return CanChangeStation;
    }

    public void setCanChangeStation(boolean canChangeStation) {
        CanChangeStation = canChangeStation;
    }
}
