/*
 * Combines one train route and one of its seat classes into a single serializable record. The
 * constructor copies the route fields from TrainRouteEntity and the seat fields from
 * TrainSeatEntity. initQueryCode then adds the queried station codes and the route title for the
 * outbound or return leg. The remaining methods build display text. They format the stored
 * date-time strings through DateUtils, turn PassByType into depart and arrive station kinds, and
 * map the seat type code to the seat letters a passenger can pick. getRouteStr relies on
 * initQueryCode having set RouteTitle first.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 列车route bean
 */
public class TrainRouteBean implements Serializable {

    private boolean AccessByIDCard;
    private String ArrivalDateTime;
    private String ArrivalStationCode;
    private String ArrivalStationName;
    private String DepartStationCode;
    private String DepartStationName;
    private String DepartureDateTime;
    private int PassByType;
    private String RunTime;
    private String RunTimeMinute;
    private String StartStationName;
    private String EndStationName;
    private String TrainCategory;
    private String TrainCategoryDes;
    private String TrainCode;
    private String TrainNo;
    private int ArrivalDays;
    private int DepartTimePeriod;
    private int ArrivalTimePeriod;
    private int SeatOrderFactor;
    private int SeatCount;
    private double SeatPrice;
    private String SeatTypeCode;
    private String SeatTypeName;
    /**
     * Neither the constructor nor initQueryCode fills this; only setChooseSeats does.
     */
    private String ChooseSeats;
    /**
     * DepartCode, ArrivalCode and RouteTitle are filled only by initQueryCode or their setters,
     * never by the constructor.
     */
    private String DepartCode;
    private String ArrivalCode;
    private String RouteTitle;

    /**
     * isBackTrip picks the return-leg values from the query instead of the outbound ones. A null
     * queryBean leaves all three fields as they were.
     */
    public void initQueryCode(boolean isBackTrip , TrainQueryBean queryBean){
        if(queryBean != null){
            DepartCode = queryBean.getTrainDepartCode(isBackTrip);
            ArrivalCode = queryBean.getTrainArrivalCode(isBackTrip);
            RouteTitle = queryBean.getTrainCity(isBackTrip);
        }
    }

    /**
     * Either argument may be null. A null routeEntity leaves every route field at its Java default
     * (null, 0 or false), and a null seatEntity does the same for the five seat fields, so a bean
     * built with only a seat still has a price but no times.
     */
    public TrainRouteBean(TrainRouteEntity routeEntity , TrainSeatEntity seatEntity){
        if(routeEntity != null){
            this.AccessByIDCard = routeEntity.isAccessByIDCard();
            this.ArrivalDateTime = routeEntity.getArrivalDateTime();
            this.ArrivalStationCode = routeEntity.getArrivalStationCode();
            this.ArrivalStationName = routeEntity.getArrivalStationName();
            this.DepartStationCode = routeEntity.getDepartStationCode();
            this.DepartStationName = routeEntity.getDepartStationName();
            this.DepartureDateTime = routeEntity.getDepartureDateTime();
            this.PassByType = routeEntity.getPassByType();
            this.RunTime = routeEntity.getRunTime();
            this.RunTimeMinute = routeEntity.getRunTimeMinute();
            this.StartStationName = routeEntity.getStartStationName();
            this.EndStationName = routeEntity.getEndStationName();
            this.TrainCategory = routeEntity.getTrainCategory();
            this.TrainCategoryDes = routeEntity.getTrainCategoryDes();
            this.TrainCode = routeEntity.getTrainCode();
            this.TrainNo = routeEntity.getTrainNo();
            this.ArrivalDays = routeEntity.getArrivalDays();
            this.DepartTimePeriod = routeEntity.getDepartTimePeriod();
            this.ArrivalTimePeriod = routeEntity.getArrivalTimePeriod();
        }
        if(seatEntity != null){
            this.SeatOrderFactor = seatEntity.getOrderFactor();
            this.SeatCount = seatEntity.getCount();
            this.SeatPrice = seatEntity.getPrice();
            this.SeatTypeCode = seatEntity.getTypeCode();
            this.SeatTypeName = seatEntity.getTypeName();
        }
    }

    /**
     * True only when the seat type code is "4" or "9"; every other code, including an unset one,
     * gives false.
     */
    public boolean accepNoSeatShow(){
        return StrUtil.equals(SeatTypeCode , "4") ||
                StrUtil.equals(SeatTypeCode , "9");
    }

    /**
     * Seat type codes "1", "3" and "4" allow choosing a seat; this matches the codes that
     * getSeatTypeList treats specially.
     */
    public boolean canSelectSeat(){
        return StrUtil.equals(SeatTypeCode , "1") ||
                StrUtil.equals(SeatTypeCode , "3") ||
                StrUtil.equals(SeatTypeCode , "4");
    }

    /**
     * Builds the seat letters in left-to-right order. A, C and F are always present, and B and D
     * depend on the seat type. Code "1" gives A C F, "3" gives A C D F, and "4" gives A B C D F.
     * Any other code also falls back to A C F.
     */
    public List<String> getSeatTypeList(){
        List<String> letterList = new ArrayList<>();
        letterList.add("A");

        // B is added only for code "4", and it is placed before C to keep the letters in order.
        if(StrUtil.equals(SeatTypeCode , "4")){
            letterList.add("B");
        }
        letterList.add("C");

        // D goes between C and F for both code "3" and code "4".
        if(StrUtil.equals(SeatTypeCode , "3")
                ||  StrUtil.equals(SeatTypeCode , "4")){
            letterList.add("D");
        }
        letterList.add("F");

        return letterList;
    }

    /**
     * departType 1 selects the departure time; any other value, not only 2, selects the arrival
     * time. The result is the "MM-dd" date, a space, then the weekday text from
     * DateUtils.getWeekForStr.
     */
    public String getTimeMDE(int departType){
        String dateTime = departType == 1 ? DepartureDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(dateTime , "MM-dd") + " " +
                DateUtils.getWeekForStr(dateTime);
    }

    /**
     * Always uses the departure time, whatever leg the bean belongs to.
     */
    public String getTimeDepartMD(){
        return DateUtils.convertForStr(DepartureDateTime , "MM月dd日");
    }

    /**
     * Uses the same departType rule as getTimeMDE and returns only hours and minutes.
     */
    public String getTimeHM(int departType){
        String dateTime = departType == 1 ? DepartureDateTime : ArrivalDateTime;
        return DateUtils.convertForStr(dateTime , "HH:mm");
    }

    /**
     * If initQueryCode was never called with a query, RouteTitle is null and Java concatenation
     * puts the word null before the date.
     */
    public String getRouteStr(){
        return RouteTitle + " " + DateUtils.convertForStr(DepartureDateTime , "MM月dd日");
    }

    /**
     * Reads PassByType with TrainRouteEntity's coding (0 neither, 1 terminal, 2 origin, 3 both).
     * Codes 2 and 3 give 1, codes 0 and 1 give 2, and anything else gives 0. For example, 3
     * becomes 1, because the train starts at the departure station.
     */
    public int getDepartPassByType() {
        if(PassByType == 2 || PassByType == 3){
            return 1;//始发
        }else  if(PassByType == 0 || PassByType == 1){
            return 2;//过站
        }
        return 0;
    }

    /**
     * The arrival side looks only at whether the train terminates here. Codes 1 and 3 give 3,
     * codes 0 and 2 give 2, and anything else gives 0. For example, 2 becomes 2, because the train
     * starts at departure but runs on past arrival.
     */
    public int getArrivePassByType() {
        if(PassByType == 0 || PassByType == 2){
            return 2;//过站
        }else  if(PassByType == 1 || PassByType == 3){
            return 3;//终点
        }
        return 0;
    }


    /**
     * Set/Get
     */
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

    public int getSeatOrderFactor() {
        return SeatOrderFactor;
    }

    public void setSeatOrderFactor(int seatOrderFactor) {
        SeatOrderFactor = seatOrderFactor;
    }

    public int getSeatCount() {
        return SeatCount;
    }

    public void setSeatCount(int seatCount) {
        SeatCount = seatCount;
    }

    public double getSeatPrice() {
        return SeatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        SeatPrice = seatPrice;
    }

    public String getSeatTypeCode() {
        return SeatTypeCode;
    }

    public void setSeatTypeCode(String seatTypeCode) {
        SeatTypeCode = seatTypeCode;
    }

    public String getSeatTypeName() {
        return SeatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        SeatTypeName = seatTypeName;
    }

    /**
     * Null unless setChooseSeats has been called.
     */
    public String getChooseSeats() {
        return ChooseSeats;
    }

    public void setChooseSeats(String chooseSeats) {
        ChooseSeats = chooseSeats;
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

    public String getRouteTitle() {
        return RouteTitle;
    }

    public void setRouteTitle(String routeTitle) {
        RouteTitle = routeTitle;
    }
}
