/*
 * Holds one train route from a query result, together with its full seat list and a separate
 * filtered list for display. ticketCount sums remaining tickets across the full seat list. The
 * pass-by helpers turn the raw PassByType into the same depart and arrive station kinds that
 * TrainRouteBean produces. Both list getters create and store an empty list the first time they
 * find null, so callers get a list that the entity keeps.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainRouteEntity {

    private boolean AccessByIDCard;
    private String  ArrivalDateTime;
    private String  ArrivalStationCode;
    private String  ArrivalStationName;
    private String  DepartStationCode;
    private String  DepartStationName;
    private String  DepartureDateTime;
    private int     PassByType;//(0 都不是，1：终到， 2：始发， 3：始发 + 终到)
    private String  RunTime;
    private String  RunTimeMinute;
    private String  StartStationName;
    private String  EndStationName;
    private String  TrainCategory;
    private String  TrainCategoryDes;
    private String  TrainCode;
    private String  TrainNo;
    private int ArrivalDays;
    private int DepartTimePeriod;
    private int ArrivalTimePeriod;
    /**
     * Set only through setLowPrice; nothing in this class derives it from the seats.
     */
    private double LowPrice;
    /**
     * The full seat list; ShowSeats is kept separately and is not derived from it here.
     */
    private List<TrainSeatEntity> Seats;
    private List<TrainSeatEntity> ShowSeats;//过滤后的座位

    /**
     * Same rule as TrainRouteBean.getTimeMDE: departType 1 means departure, any other value means
     * arrival, and the result is "MM-dd" plus the weekday text.
     */
    public String getTimeMDE(int departType){
        String dateTime = departType == 1 ? DepartureDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(dateTime , "MM-dd") + " " +
                DateUtils.getWeekForStr(dateTime);
    }

    /**
     * Hours and minutes of the departure or arrival time, chosen by the same departType rule.
     */
    public String getTimeHM(int departType){
        String dateTime = departType == 1 ? DepartureDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(dateTime , "HH:mm");
    }

    /**
     * Reads the Seats field directly rather than through getSeats, so calling it never creates a
     * list. A null or empty list gives 0. Seats with counts 5, 0 and 12 give 17.
     */
    public int ticketCount(){
        int count = 0;
        if(Seats != null && Seats.size() > 0){
            for(TrainSeatEntity seatEntity : Seats){
                count += seatEntity.getCount();
            }
        }
        return count;
    }

    /**
     * Goes through passByTypeFn's string codes but gives the same results as TrainRouteBean. "0"
     * becomes 2, "1" becomes 1, and "-1" (an unknown PassByType) keeps the initial 0. For example,
     * PassByType 2 gives "1" and then 1.
     */
    public int getDepartPassByType(){
        int passType = 0;
        String type = passByTypeFn(PassByType);
        if(type.equals("0")) {//middle
            passType = 2;
        }else if(type.equals("1")){//departure
            passType = 1;
        }
        return passType;
    }

    /**
     * Codes 0 and 2 mean the train continues past arrival, giving 2; codes 1 and 3 mean it
     * terminates, giving 3; anything else stays 0.
     */
    public int getArrivePassByType(){
        int passType = 0;
        if(PassByType == 0 || PassByType == 2) {//middle
            passType = 2;
        }else if(PassByType == 1 || PassByType == 3){//arrival
            passType = 3;
        }
        return passType;
    }

    /**
     * Returns "1" when the train starts at the departure station (2 or 3), "0" when it only passes
     * through (0 or 1), and "-1" for any other value. Its result is never null, so the equals
     * calls in getDepartPassByType cannot meet null.
     */
    private String passByTypeFn(int passByType) {
        if (passByType == 2 || passByType == 3) {
            // 始发
            return "1";
        } else if (passByType == 0 || passByType == 1) {
            // 过站
            return "0";
        }
        return "-1";
    }

    /**
     * Returns false as soon as one checked filter item has a key equal to seatType. Unchecked
     * items never count, and a null or empty list always gives true.
     */
    private boolean notContains(List<TrainFilterItemEntity> list , String seatType){
        if(list != null && list.size() > 0){
            for(TrainFilterItemEntity filterItemEntity : list){
                if(filterItemEntity.isChecked() && StrUtil.equals(filterItemEntity.getKey() , seatType)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Set Get */
    public boolean isAccessByIDCard() {
        return AccessByIDCard;
    }

    public void setAccessByIDCard(boolean accessByIDCard) {
        AccessByIDCard = accessByIDCard;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public int getPassByType() {
        return PassByType;
    }

    public void setPassByType(int passByType) {
        PassByType = passByType;
    }

    public String getRunTime() {
        return RunTime;
    }

    public void setRunTime(String runTime) {
        RunTime = runTime;
    }

    public String getRunTimeMinute() {
        return RunTimeMinute;
    }

    public void setRunTimeMinute(String runTimeMinute) {
        RunTimeMinute = runTimeMinute;
    }

    public String getStartStationName() {
        return StartStationName;
    }

    public void setStartStationName(String startStationName) {
        StartStationName = startStationName;
    }

    public String getEndStationName() {
        return EndStationName;
    }

    public void setEndStationName(String endStationName) {
        EndStationName = endStationName;
    }

    public String getTrainCategory() {
        return TrainCategory;
    }

    public void setTrainCategory(String trainCategory) {
        TrainCategory = trainCategory;
    }

    public String getTrainCategoryDes() {
        return TrainCategoryDes;
    }

    public void setTrainCategoryDes(String trainCategoryDes) {
        TrainCategoryDes = trainCategoryDes;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }

    public int getArrivalDays() {
        return ArrivalDays;
    }

    public void setArrivalDays(int arrivalDays) {
        ArrivalDays = arrivalDays;
    }

    public int getDepartTimePeriod() {
        return DepartTimePeriod;
    }

    public void setDepartTimePeriod(int departTimePeriod) {
        DepartTimePeriod = departTimePeriod;
    }

    public int getArrivalTimePeriod() {
        return ArrivalTimePeriod;
    }

    public void setArrivalTimePeriod(int arrivalTimePeriod) {
        ArrivalTimePeriod = arrivalTimePeriod;
    }

    public double getLowPrice() {
        return LowPrice;
    }

    public void setLowPrice(double lowPrice) {
        LowPrice = lowPrice;
    }

    /**
     * Never returns null. The empty list created here is stored, so items a caller adds to it stay
     * on the entity.
     */
    public List<TrainSeatEntity> getShowSeats() {
        if(ShowSeats == null){
            ShowSeats = new ArrayList<>();
        }

        return ShowSeats;
    }

    public void setShowSeats(List<TrainSeatEntity> showSeats) {
        ShowSeats = showSeats;
    }

    /**
     * Lazily creates and stores an empty list, like getShowSeats.
     */
    public List<TrainSeatEntity> getSeats() {
        if(Seats == null){
            Seats = new ArrayList<>();
        }
        return Seats;
    }

    public void setSeats(List<TrainSeatEntity> seats) {
        Seats = seats;
    }
}
