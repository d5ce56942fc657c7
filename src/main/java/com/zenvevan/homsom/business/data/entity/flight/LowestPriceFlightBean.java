/*
 * Builds the display model for a lowest-price flight row on top of the request fields kept by
 * LowestPriceFlightParams. It can start from a flight the user already selected or from a
 * lowest-price query result. Both constructors fill the same fields the same way, so a row looks
 * alike whichever source it came from. The view helpers then render the airline line, with a red
 * share marker for code-share flights. They also fill the middle area with either the stop cities,
 * whose tap opens a details dialog, or the direct-flight icon.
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
import com.zenvevan.homsom.business.data.params.flight.LowestPriceFlightParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @描 述 - 最低价格航班（只需要记录一些显示控制字段）
 */
public class LowestPriceFlightBean extends LowestPriceFlightParams {
    private int AddDays;//		跨几天
    private String AirLineName;//		航空公司
    private String FlightInfo;
    private String AirLineCode;//		航空公司代码
    private String AirLineLogoUrl;//		航空公司logo地址
    private String DepartAirport;//出港机场
    private String ArrivalAirport;//到港机场
    /**
     * True whenever the source carried a non-empty actual-carry flight number; it drives the share
     * marker in setFlightInfoShow.
     */
    private boolean IsCodeShare;//	是否是共享航班
    private List<FlightStopInfoEntity> StopOvers;//经停信息

    /**
     * 由已选航班创建
     */
    public LowestPriceFlightBean(SelectedFlightBean object, String policyCode, int floorTimeRange) {
        // Airports are composed here from name and terminal, matching what LowestPriceEntity's
        // getters return for the other constructor. A null object or null flight details leaves
        // every field declared in this class at its default.
        super(object, policyCode, floorTimeRange);

        FlightBaseSegmentBean details = object != null ? object.getFlightDetails() : null;
        if (details != null) {
            this.DepartAirport = StrUtil.composeTo(details.getDepartAirportName(), details.getDepartTerminal());
            this.ArrivalAirport = StrUtil.composeTo(details.getArrivalAirportName(), details.getArrivalTerminal());

            this.AddDays = details.getAddDays();//		跨几天
            this.AirLineCode = details.getAirLineCode();//		航空公司代码
            this.AirLineLogoUrl = details.getAirLineLogoUrl();//		航空公司logo地址
            this.AirLineName = details.getAirLineName();//		航空公司
            this.IsCodeShare = StrUtil.isNotEmpty(details.getActualCarryFlightNo());
            this.FlightInfo = details.getFlightInfoStr();
            this.StopOvers = details.getStopOvers();
        }
    }

    /**
     * 由最低价查询返回数据创建
     */
    public LowestPriceFlightBean(LowestPriceEntity object) {
        super(object);

        if (object != null) {
            // LowestPriceEntity's airport getters already fold in the terminal, so these values
            // are copied without composing them again.
            this.DepartAirport = object.getDepartAirportName();
            this.ArrivalAirport = object.getArrivalAirportName();

            this.AddDays = object.getAddDays();//		跨几天
            this.AirLineCode = object.getAirLineCode();//		航空公司代码
            this.AirLineLogoUrl = object.getAirLineLogoUrl();//		航空公司logo地址
            this.AirLineName = object.getAirLineName();//		航空公司
            this.IsCodeShare = StrUtil.isNotEmpty(object.getActualCarryFlightNo());
            this.FlightInfo = object.getFlightInfoStr();
            this.StopOvers = object.getStopOvers();
        }
    }

    /**
     * 获取航班信息Span
     */
    public void setFlightInfoShow (Context context, TextView tvView) {
        // Shows the airline name, then the localized share label padded by spaces in red for a
        // code-share flight or a single space otherwise, then the flight summary. Does nothing
        // when the view or context is null.
        if (tvView == null || context == null) {
            return;
        }

        Resources res = context.getResources();
        TextSpanUtil.create(context)
                .addSection(AirLineName)
                .addForeColorSection(IsCodeShare ? " " + res.getString(R.string.share) + " " : " ", R.color.red_0)
                .addSection(FlightInfo)
                .showIn(tvView);
    }

    /**
     * 列表父布局中间显示部件初始化
     */
    public void initMiddle(Activity context, TextView tvNoStop, ImageView ivStop) {
        // Neither view may be null, since both are used without checks. With stop cities, the text
        // view shows them, the icon is hidden, and tapping the text opens a dialog titled with the
        // stop-info string and holding getStopInfoDetails. Without stops, the icon shows and the
        // text view is hidden.
        tvNoStop.setBackgroundResource(R.drawable.bg_stop_low_price);
        String stopCity = getStopCityInfo();
        //经停信息不为空
        if (StrUtil.isNotEmpty(stopCity)) {
            tvNoStop.setText(AndroidUtils.getStr(context, R.string.flight_stop_city, stopCity));

            ivStop.setVisibility(View.GONE);

            // The listener builds the details when tapped, not when set, so the dialog reflects
            // StopOvers at that moment.
            tvNoStop.setOnClickListener(v -> {
                Resources res = context.getResources();
                AlertWarnDialog dialog = new AlertWarnDialog(context, getStopInfoDetails(context));
                dialog.setTitle(res.getString(R.string.flight_stop_info)).setHideImgPrompt(true).build();
            });
        }
        //没有经停 - 直飞
        else {
            ivStop.setVisibility(View.VISIBLE);
            tvNoStop.setVisibility(View.GONE);
        }
    }

    /**
     * 获取经停城市信息
     */
    public String getStopCityInfo() {
        // Collects the stop city of each non-null entry in list order and joins them with commas
        // through StrUtil.join, so stops in cities A and B give "A,B". initMiddle treats an empty
        // result as a direct flight.
        List<String> cityList = new ArrayList<>();
        //计算经停信息
        if (StopOvers != null && StopOvers.size() > 0) {
            for (FlightStopInfoEntity object : StopOvers) {
                if (object != null) {
                    cityList.add(object.getStopCity());
                }
            }
        }

        return StrUtil.join(",", cityList);
    }

    /**
     * 获取经停详细信息
     */
    private String getStopInfoDetails(Context context) {
        // Adds each non-null stop's info text in order, separated by a blank line. The separator
        // goes in only once the builder already holds text, so there is never a leading one, and
        // an empty first entry adds none.
        StringBuilder sbStopCity = new StringBuilder();
        //计算经停信息
        if (StopOvers != null && StopOvers.size() > 0) {
            for (FlightStopInfoEntity object : StopOvers) {
                if (object != null) {
                    if (StrUtil.isNotEmpty(sbStopCity.toString())) {
                        sbStopCity.append("\n\n");
                    }
                    sbStopCity.append(object.getStopInfo(context));
                }
            }
        }

        return sbStopCity.toString();
    }

    public String getDepartAirport() {
        return DepartAirport;
    }

    public void setDepartAirport(String departAirport) {
        DepartAirport = departAirport;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }

    public String getFlightInfo() {
        return FlightInfo;
    }

    public void setFlightInfo(String flightInfo) {
        FlightInfo = flightInfo;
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

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

}
