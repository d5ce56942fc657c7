/*
 * Holds one flight segment's route, times, airline, cabin and prices as a serializable value,
 * filled either through setters or by the constructor from a FlightInfoEntity plus an optional
 * FlightCabinEntity. The text methods run DepartDate and ArrivalDate through DateUtils patterns
 * and join them with city names, flight number and cabin for different screens. getFlightInfoStr
 * supplies the body that setFlightInfoShow styles after the airline name, adding a red share
 * marker when an actual carrier flight number is set. StopOvers feeds both getStopCityInfo, for
 * the stop label, and getStopInfoDetails, for the dialog that initMiddle opens when that label is
 * clicked.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightBaseSegmentBean implements Serializable {

  /** 航班号 */
  private String FlightNo;
  /** 出发时间 */
  private String DepartDate;
  /** 出发城市三字码 */
  private String DepartCityCode;
  /** 出发城市名称 */
  private String DepartCityName;
  /** 出发机场三字码 */
  private String DepartAirportCode;
  /** 出发机场名称 */
  private String DepartAirportName;
  /** 出发航站楼 */
  private String DepartTerminal;
  /** 到达城市三字码 */
  private String ArrivalCityCode;
  /** 到达时间 */
  private String ArrivalDate;
  /** 到达城市名称 */
  private String ArrivalCityName;
  /** 到达机场三字码 */
  private String ArrivalAirportCode;
  /** 到达机场名称 */
  private String ArrivalAirportName;
  /** 到达航站楼 */
  private String ArrivalTerminal;
  /** 飞机型号描述 */
  private String Plane;
  /** 航空公司名称 */
  private String AirLineName;
  /** 航空公司代码 */
  private String AirLineCode;
  /** 航空公司LOGO */
  private String AirLineLogoUrl;
  /** 经停信息 */
  private List<FlightStopInfoEntity> StopOvers;
  /** 到达时间差（天数） */
  private int AddDays;
  /** 餐食描述 */
  private String Meal;
  /** 舱等名称 */
  private String Cabin;
  /** 舱等价格 */
  private double SalePrice;
  /**
   * Taxes come only from the cabin in the constructor, so they stay 0 when no cabin was passed.
   */
  private double AirportTax;
  private double FuelOilTax;

  /**
   * A non-empty value turns on both the red share marker in setFlightInfoShow and the
   * actual-carrier line in getFlightInfoStr.
   */
  private String ActualCarryFlightNo;
  private String ActualCarryAirLineName;
  /**
   * Read and written only through its accessors; no formatting method here uses it.
   */
  private String Rule;

  /**
   * Leaves every field null or zero, for filling through setters.
   */
  public FlightBaseSegmentBean() {

  }

  /**
   * A null flightInfo leaves the object as empty as the no-arg constructor. The cabin is read only
   * inside that branch, so prices stay 0 and Cabin stays null when either argument is null.
   */
  public FlightBaseSegmentBean(FlightInfoEntity flightInfo, FlightCabinEntity cabin) {

    if (flightInfo != null) {
      this.FlightNo = flightInfo.getFlightNo();
      this.DepartDate = flightInfo.getDepartDateTime();
      this.DepartCityCode = flightInfo.getDepartCityCode();
      this.DepartCityName = flightInfo.getDepartCityName();
      this.DepartAirportCode = flightInfo.getDepartAirportCode();
      // Both airport names are taken from the abbreviated names, not full names.
      this.DepartAirportName = flightInfo.getDepartAirportAbbrName();
      this.DepartTerminal = flightInfo.getDepartTerminal();
      this.ArrivalDate = flightInfo.getArrivalDateTime();
      this.ArrivalCityCode = flightInfo.getArrivalCityCode();
      this.ArrivalCityName = flightInfo.getArrivalCityName();
      this.ArrivalAirportCode = flightInfo.getArrivalAirportCode();
      this.ArrivalAirportName = flightInfo.getArrivalAirportAbbrName();
      this.ArrivalTerminal = flightInfo.getArrivalTerminal();
      // Name and type are joined with no separator; a null part shows up as the text "null"
      // through string concatenation.
      this.Plane = flightInfo.getPlaneName() + flightInfo.getPlaneType();
      this.AirLineName = flightInfo.getAirLineName();
      this.AirLineCode = flightInfo.getAirLineCode();
      this.AirLineLogoUrl = flightInfo.getAirLineLogoUrl();
      this.StopOvers = flightInfo.getStopOvers();
      this.AddDays = flightInfo.getAddDays();

      // Whenever flightInfo is present, Meal is always set to one of two resource strings, so the
      // meal part of getFlightInfoStr always appears for such segments.
      String meal = flightInfo.isHasMeal() ?
          AndroidUtils.getStr(R.string.have_meal) :
          AndroidUtils.getStr(R.string.no_meals);
      this.Meal = meal;

      this.ActualCarryFlightNo = flightInfo.getActualCarryFlightNo();
      this.ActualCarryAirLineName = flightInfo.getActualCarryAirLineName();

      if (cabin != null) {
        this.SalePrice = cabin.getSalePrice();
        this.AirportTax = cabin.getAirportTax();
        this.FuelOilTax = cabin.getFuelOilTax();
        this.Cabin = cabin.getCabinName();
      }
    }
  }

  /**
   * Departure date as "MM月dd日", then the weekday from DateUtils, then "DepartCity - ArrivalCity",
   * each part separated by one space.
   */
  public String getRouteTitle() {
    return DateUtils.convertForStr(DepartDate, "MM月dd日")
        + " " + DateUtils.getWeekForStr(DepartDate)
        + " " + DepartCityName + " - " + ArrivalCityName;
  }

  /**
   * Produces "DepartCity - ArrivalCity FlightNo | MM-dd HH:mm - HH:mm | Cabin". Only the departure
   * date is shown; the arrival appears as a clock time alone, so a next-day arrival is not marked
   * here.
   */
  public String getSegmentHeadInfo() {
    String flightDate = DateUtils.convertForStr(DepartDate, "MM-dd")
        + " " + getTimeHM(1) + " - " + getTimeHM(2);

    return DepartCityName + " - " + ArrivalCityName
        + " " + FlightNo + " | " + flightDate + " | " + Cabin;
  }

  /**
   * Same parts as getSegmentHeadInfo but without dates or times, with the flight number first.
   */
  public String getRouteBaseInfo() {
    return FlightNo + " | " + DepartCityName + " - " + ArrivalCityName + " | " + Cabin;
  }

  /**
   * Full departure date as "yyyy-MM-dd", its weekday, then departure and arrival clock times
   * joined by " - ".
   */
  public String getRouteTime() {
    String sb = DateUtils.convertForStr(DepartDate, "yyyy-MM-dd") +
        " " + DateUtils.getWeekForStr(DepartDate) + " " + getTimeHM(1) +
        " - " + getTimeHM(2);
    return sb;
  }

  /**
   * 返回日期
   *
   * @param type 1 出发，其他 到达
   */
  public String getTimeMDE(int type) {
    // Any type other than 1 selects arrival, so 0 and 2 both give the arrival date.
    String time = (type == 1) ? DepartDate : ArrivalDate;
    String day = DateUtils.convertForStr(time, "MM-dd");
    String week = DateUtils.getWeekForStr(time);
    return day + " " + week;
  }

  /**
   * 返回时间
   *
   * @param type 1 出发，其他 到达
   */
  public String getTimeHM(int type) {
    // Same type rule as getTimeMDE: 1 gives the departure time, anything else the arrival time.
    String time = (type == 1) ? DepartDate : ArrivalDate;
    return DateUtils.convertForStr(time, "HH:mm");
  }

  /**
   * 设置航班信息
   */
  public void setFlightInfoShow(Context context, TextView tvFlightInfo) {
    // Does nothing when either the view or the context is missing.
    if (tvFlightInfo == null || context == null) {
      return;
    }
    //设置航司、共享、航班号、机型、餐饮
    Resources resources = context.getResources();
    // The middle section is " share " in red_0 when ActualCarryFlightNo is non-empty, otherwise a
    // single uncoloured space, so the airline name is always separated from the info text that
    // follows.
    TextSpanUtil.create(context).addSection(AirLineName).addForeColorSection(
        StrUtil.isNotEmpty(ActualCarryFlightNo) ?
            " " + resources.getString(R.string.share) + " " : " ", R.color.red_0).addSection(
        StrUtil.toDBC(getFlightInfoStr())).showIn(tvFlightInfo);
  }

  /**
   * 获取航班信息
   *
   * @return 航班信息
   */
  public String getFlightInfoStr() {
    // Each part is added, with its " | " separator, only when it is non-empty. StringBuffer(null)
    // throws, so FlightNo must be set.
    StringBuffer str = new StringBuffer(FlightNo);
    // Example: FlightNo "MU1", Plane "A320", Meal set, Cabin empty and no carrier fields gives
    // "MU1 | A320 | meal". If ActualCarryFlightNo is set, a new line follows with the actual
    // carrier label, the carrier name with a space if present, then that flight number.
    str.append(StrUtil.isNotEmpty(Plane) ? " | " + Plane : "").append(
            StrUtil.isNotEmpty(Meal) ? " | " + Meal : "")
        .append(StrUtil.isNotEmpty(Cabin) ? " | " + Cabin : "").append(
            StrUtil.isNotEmpty(ActualCarryFlightNo) ? "\n" + AndroidUtils.getStr(
                R.string.actual_carry_airline) + " " : "").append(
            StrUtil.isNotEmpty(ActualCarryAirLineName) ? ActualCarryAirLineName + " " : "")
        .append(StrUtil.isNotEmpty(ActualCarryFlightNo) ? ActualCarryFlightNo : "");
    return str.toString();
  }

  /**
   * Unlike getRouteTitle, the cities are joined by a bare "-" with no spaces, and no weekday is
   * added.
   */
  public String getRouteStr() {
    return DepartCityName + "-" + ArrivalCityName + " " + DateUtils.convertForStr(DepartDate,
        "MM月dd日");
  }

  /**
   * Airline name and flight number separated by one space.
   */
  public String getRouteFlightStr() {
    return AirLineName + " " + FlightNo;
  }

  /**
   * 初始化经停信息
   *
   * @param tvStop   经停TextView
   * @param ivStopOk 无经停ImageView
   */
  public void initMiddle(Activity activity, TextView tvStop, ImageView ivStopOk) {
    // tvStop and ivStopOk must not be null. When there are stops, the label shows the joined
    // cities and the no-stop icon is hidden; otherwise the icon is shown and the label hidden. The
    // label's own visibility is not set in the first branch.
    String cityInfo = getStopCityInfo();
    if (StrUtil.isNotEmpty(cityInfo)) {
      tvStop.setText(AndroidUtils.getStr(activity, R.string.flight_stop_city, cityInfo));
      ivStopOk.setVisibility(View.GONE);
      // Detail text is rebuilt from StopOvers on every click, so later changes to the list show up
      // in the dialog.
      tvStop.setOnClickListener(view -> {
        Resources resources = activity.getResources();
        AlertWarnDialog builder = new AlertWarnDialog(activity,
            getStopInfoDetails(activity));
        builder.setTitle(resources.getString(R.string.flight_stop_info))
            .setHideImgPrompt(true).build();
      });
    } else {
      ivStopOk.setVisibility(View.VISIBLE);
      tvStop.setVisibility(View.GONE);
    }
  }

  /**
   * 获取经停城市信息
   */
  public String getStopCityInfo() {
    // Null entries are skipped, and cities are joined with "," and no space, e.g. two stops A and
    // B give "A,B".
    List<String> stopCitys = new ArrayList<>();

    if (StopOvers != null && StopOvers.size() > 0) {
      for (FlightStopInfoEntity stopInfo : StopOvers) {
        if (stopInfo != null) {
          // A null city from a non-null entry is still added to the list.
          stopCitys.add(stopInfo.getStopCity());
        }
      }
    }
    return StrUtil.join(",", stopCitys);
  }

  /**
   * 获取详细的经停信息
   *
   * @return 经停信息
   */
  private String getStopInfoDetails(Context context) {
    // Builds the dialog text from each non-null stop's own description, using the given context.
    StringBuilder sbInfos = new StringBuilder();
    if (StopOvers != null && StopOvers.size() > 0) {
      for (FlightStopInfoEntity stopInfo : StopOvers) {
        if (stopInfo != null) {
          // Checking the builder's current contents puts a blank line between entries and none
          // before the first; an entry that adds no text gets no separator before the next one.
          if (StrUtil.isNotEmpty(sbInfos.toString())) {
            sbInfos.append("\n\n");
          }
          sbInfos.append(stopInfo.getStopInfo(context));
        }
      }
    }
    return sbInfos.toString();
  }

  public String getFlightNo() {
    return FlightNo;
  }

  public void setFlightNo(String flightNo) {
    FlightNo = flightNo;
  }

  public String getDepartDate() {
    return DepartDate;
  }

  public void setDepartDate(String departDate) {
    DepartDate = departDate;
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

  public String getDepartAirportCode() {
    return DepartAirportCode;
  }

  public void setDepartAirportCode(String departAirportCode) {
    DepartAirportCode = departAirportCode;
  }

  public String getDepartAirportName() {
    return DepartAirportName;
  }

  public void setDepartAirportName(String departAirportName) {
    DepartAirportName = departAirportName;
  }

  public String getDepartTerminal() {
    return DepartTerminal;
  }

  public void setDepartTerminal(String departTerminal) {
    DepartTerminal = departTerminal;
  }

  public String getArrivalCityCode() {
    return ArrivalCityCode;
  }

  public void setArrivalCityCode(String arrivalCityCode) {
    ArrivalCityCode = arrivalCityCode;
  }

  public String getArrivalDate() {
    return ArrivalDate;
  }

  public void setArrivalDate(String arrivalDate) {
    ArrivalDate = arrivalDate;
  }

  public String getArrivalCityName() {
    return ArrivalCityName;
  }

  public void setArrivalCityName(String arrivalCityName) {
    ArrivalCityName = arrivalCityName;
  }

  public String getArrivalAirportCode() {
    return ArrivalAirportCode;
  }

  public void setArrivalAirportCode(String arrivalAirportCode) {
    ArrivalAirportCode = arrivalAirportCode;
  }

  public String getArrivalAirportName() {
    return ArrivalAirportName;
  }

  public void setArrivalAirportName(String arrivalAirportName) {
    ArrivalAirportName = arrivalAirportName;
  }

  public String getArrivalTerminal() {
    return ArrivalTerminal;
  }

  public void setArrivalTerminal(String arrivalTerminal) {
    ArrivalTerminal = arrivalTerminal;
  }

  public String getPlane() {
    return Plane;
  }

  public void setPlane(String plane) {
    Plane = plane;
  }

  public String getAirLineName() {
    return AirLineName;
  }

  public void setAirLineName(String airLineName) {
    AirLineName = airLineName;
  }

  public String getAirLineCode() {
    return AirLineCode;
  }

  public void setAirLineCode(String airLineCode) {
    AirLineCode = airLineCode;
  }

  public String getAirLineLogoUrl() {
    return AirLineLogoUrl;
  }

  public void setAirLineLogoUrl(String airLineLogoUrl) {
    AirLineLogoUrl = airLineLogoUrl;
  }

  /**
   * Only held here; none of the formatting methods in this class read it.
   */
  public int getAddDays() {
    return AddDays;
  }

  public void setAddDays(int addDays) {
    AddDays = addDays;
  }

  public String getMeal() {
    return Meal;
  }

  public void setMeal(String meal) {
    Meal = meal;
  }

  public double getSalePrice() {
    return SalePrice;
  }

  public void setSalePrice(double salePrice) {
    SalePrice = salePrice;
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

  public String getCabin() {
    return Cabin;
  }

  public void setCabin(String cabin) {
    Cabin = cabin;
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

  public String getRule() {
    return Rule;
  }

  public void setRule(String rule) {
    Rule = rule;
  }

  /**
   * Returns the held list itself, so changes made by the caller change the stop text built later.
   */
  public List<FlightStopInfoEntity> getStopOvers() {
    return StopOvers;
  }

  public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
    StopOvers = stopOvers;
  }
}
