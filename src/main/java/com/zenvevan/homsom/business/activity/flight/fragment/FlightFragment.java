/*
 * Drives the flight search form: departure and arrival cities, go and return dates, and the query
 * built from them. initData fills the bound views from values saved in Hawk. Every later change of
 * a city or date goes through initCityInfo or initDateInfo, which refresh the labels and write the
 * value back to Hawk so the next visit restores it. searchAction validates the form, builds one or
 * two segments and sends them to the international or domestic search depending on the cities'
 * nation type.
 */
package com.zenvevan.homsom.business.activity.flight.fragment;

import com.zenvevan.homsom.app.Config;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.PickerCity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞机查询Fragment
 */

public class FlightFragment extends BaseFlightFragment implements View.OnClickListener{
    @BindView(R.id.tv_arrive_city)
    TextView tvArriveCity;
    @BindView(R.id.tv_arrive_city_en)
    TextView tvArriveCityEn;
    @BindView(R.id.ll_arrive_city)
    LinearLayout llArriveCity;
    @BindView(R.id.tv_depart_city)
    TextView tvDepartCity;
    @BindView(R.id.tv_depart_city_en)
    TextView tvDepartCityEn;
    @BindView(R.id.ll_depart_city)
    LinearLayout llDepartCity;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.tv_go_date_week)
    TextView tvGoDateWeek;
    @BindView(R.id.tv_back_date)
    TextView tvBackDate;
    @BindView(R.id.tv_back_date_week)
    TextView tvBackDateWeek;
    @BindView(R.id.ll_back_date_container)
    LinearLayout llBackDateContainer;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.ll_date_container)
    LinearLayout llDateContainer;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_change_flight)
    ImageView ivChangeFlight;
    @BindView(R.id.iv_change)
    ImageView ivChange;

    /**
     * Null means no city is chosen; initCityInfo then clears the matching labels and searchAction
     * refuses to search.
     */
    private CityEntity departCity;
    private CityEntity arriveCity;
    /**
     * Epoch milliseconds; a backDate of zero or less means no return date and leaves its labels
     * blank.
     */
    private long goDate, backDate;

    public static FlightFragment newInstance(int travelType) {
        FlightFragment fragment = new FlightFragment();
        Bundle args = new Bundle();
        args.putInt("travelType", travelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTabView(boolean isRoundTrip) {
        // The flag is stored first so initData can apply it later; the null check lets this run
        // before the views are bound, in which case only the flag and the travel standard change.
        this.isRoundTrip = isRoundTrip;
        if (llBackDateContainer != null && tvTotalDay != null) {
            llBackDateContainer.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
            tvTotalDay.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        }
        // Passes 1 for a round trip and 0 for one way, plus whether the current cities make this a
        // domestic query.
        super.setTravelStandard(isRoundTrip ? 1 : 0, !isNeedQueryIntlFlight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flight_query;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        super.setObjectForPosition(view, 0);
        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llDepartCity.setOnClickListener(this);
        llArriveCity.setOnClickListener(this);
        llDateContainer.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivChange.setOnClickListener(this);
        ivChangeFlight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        super.initCallBack(false);
        // Must run after the views are bound because it writes to every label; visibility is then
        // re-applied because setTabView skips it while the views are still null.
        initCityAndDate();
        llBackDateContainer.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        tvTotalDay.setVisibility(!isRoundTrip ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onVisibleView() {

    }

    /**
     * 初始化城市和日期
     */
    private void initCityAndDate() {
        // Stored dates default to 0 when nothing was saved and go through the HsUtil defaults; the
        // back date is derived after the go date because it takes goDate as input.
        goDate = HsUtil.getDefaultGoTime(Hawk.get("FlightGoDate", 0L));
        backDate = HsUtil.getDefaultBackTime(goDate, Hawk.get("FlightBackDate", 0L));
        initDateInfo(true, goDate);
        initDateInfo(false, backDate);
        departCity = Hawk.get("FlightDepartCity", null);
        arriveCity = Hawk.get("FlightArriveCity", null);
        initCityInfo(tvDepartCity, tvDepartCityEn, departCity, true);
        initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity, false);
    }

    /**
     * 初始化日期
     */
    private void initDateInfo(boolean isGoDate, long time) {
        // The day count at the end is recalculated on every call from both fields, so updating
        // either date keeps it current.
        if (isGoDate) {
            goDate = time;
            Hawk.put("FlightGoDate", goDate);
            tvGoDate.setText(DateUtils.convertToStr(goDate, "MM\u6708dd\u65e5"));
            tvGoDateWeek.setText(AndroidUtils.getStr(getActivity(), R.string.depart_week, DateUtils.getWeekStr(goDate)));
        } else {
            backDate = time;
            Hawk.put("FlightBackDate", backDate);
            // A non-positive back date blanks both return labels instead of formatting a date.
            tvBackDate.setText(backDate > 0 ? DateUtils.convertToStr(backDate, "MM\u6708dd\u65e5") : "");
            tvBackDateWeek.setText(backDate > 0 ? AndroidUtils.getStr(getActivity(), R.string.arrive_week, DateUtils.getWeekStr(backDate)) : "");
        }
        int differentDays = DateUtils.differentDays(goDate, backDate);
        tvTotalDay.setText(differentDays > 0 ? AndroidUtils.getInt(getActivity(), R.string.total_of_day, differentDays) : "");
    }

    /**
     * 初始化城市
     */
    private void initCityInfo(TextView tvCity, TextView tvCityEn, CityEntity city, boolean isDepart) {
        // In English mode the main label shows the city code; the English name label's visibility
        // follows isEnglish through AndroidUtils.
        if (city != null) {
            tvCity.setText(isEnglish ? city.getCode() : city.getDisplayName());
            tvCityEn.setText(city.getDisplayEName());
            AndroidUtils.setVisibilityTextView(tvCityEn, isEnglish);
            int length = tvCity.getText().toString().length();
            // A non-English name of five or more characters gets sp_per_110, while shorter names
            // and every English label get sp_per_150; for example a five-character name drops to
            // the smaller size.
            AndroidUtils.setTextSize(tvCity, (!isEnglish && length >= 5) ? R.dimen.sp_per_110 : com.lib.app.core.R.dimen.sp_per_150);
        } else {
            tvCity.setText("");
            tvCityEn.setText("");
            tvCityEn.setVisibility(View.GONE);
        }
        // Runs for null and non-null cities alike, and the saved value is overwritten even with
        // null, so a cleared city stays cleared on the next visit.
        setVisibility();
        Hawk.put(isDepart ? "FlightDepartCity" : "FlightArriveCity", city);
    }

    @Override
    public void onClick(View view) {
        // Ignores rapid repeated taps and taps after the fragment has left its activity, since the
        // pickers below need one.
        if (ClickDelayUtils.isFastDoubleClick() || getActivity() == null) return;
        switch (view.getId()) {
            case R.id.ll_depart_city:
                selectCity(true);
                break;
            case R.id.ll_arrive_city:
                selectCity(false);
                break;
            case R.id.ll_date_container:
                selectDate();
                break;
            case R.id.tv_search:
                searchAction();
                break;
            case R.id.iv_change_flight:
            // Both swap icons perform the same swap, and each rotates the icon that was tapped.
            case R.id.iv_change:
                exchangeAction((ImageView) view);
                break;
        }
    }

    /**
     * 选择城市
     */
    private void selectCity(final boolean isGoCity) {
        // The picker needs the city lists; until they are loaded this tap only asks the base class
        // to fetch them, and no picker opens.
        if (this.domesticCityList != null) {
            PickerCity.getInstance()
                    .setDomesticCityList(this.domesticCityList)
                    .setIntlCityList(this.intlCityList)
                    .setIntlInit(false)//默认显示机票
                    .setBusinessType(1)//当前tab类型
                    .setCityPopListener(city -> {
                        if (isGoCity) {
                            departCity = city;
                            initCityInfo(tvDepartCity, tvDepartCityEn, departCity, true);
                        } else {
                            arriveCity = city;
                            initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity, false);
                        }
                    })
                    .show(getActivity(), getResources().getString(isGoCity ? R.string.depart_city : R.string.arrive_city));
        } else {
            super.getCityList();
        }
    }

    /**
     * 互换城市
     */
    private void exchangeAction(ImageView imageView) {
        AndroidUtils.startAnimRotate(getActivity(), imageView);
        // The branch is chosen from the labels' text, not the fields: only a departure shown moves
        // it to arrival, only an arrival shown moves it to departure, both shown swaps them, and
        // neither shown changes nothing.
        if (StrUtil.isNotEmpty(tvDepartCity.getText().toString()) && StrUtil.isEmpty(tvArriveCity.getText().toString())) {
            arriveCity = departCity;
            departCity = null;
        } else if (StrUtil.isEmpty(tvDepartCity.getText().toString()) && StrUtil.isNotEmpty(tvArriveCity.getText().toString())) {
            departCity = arriveCity;
            arriveCity = null;
        } else if (StrUtil.isNotEmpty(tvDepartCity.getText().toString()) && StrUtil.isNotEmpty(tvArriveCity.getText().toString())) {
            CityEntity tempCity = departCity;
            departCity = arriveCity;
            arriveCity = tempCity;
        }
        // Both sides are re-rendered and re-saved in every case, including the null side left by a
        // one-sided move.
        initCityInfo(tvDepartCity, tvDepartCityEn, departCity, true);
        initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity, false);
    }

    //选择日期
    private void selectDate() {
        if (getActivity() == null) return;
        // The back date is passed as the leave date only for round trips (0 otherwise), and day
        // prices are requested only when neither city needs an international query.
        CalendarPicker.getInstance().initCalendar()
                .setStartDate(-1)
                .setCurDate(goDate)
                .setNeedPrice(!isNeedQueryIntlFlight())
                .setOnCalendarItemSelectListener(calendarEntity -> {
                    long goTime = calendarEntity.getTimeInMillis();
                    initDateInfo(true, goTime);
                    //如果选择的日期大于离开日期，重新调整离开日期为其+1天
                    if (DateUtils.isCompareDay(goTime, backDate)) {
                        // For a chosen go time T the return becomes T + Config.ONE_DAY_MIllIS,
                        // saved and displayed like any other date.
                        backDate = goTime + Config.ONE_DAY_MIllIS;
                        initDateInfo(false, backDate);
                    }
                }).setTitle(getResources().getString(R.string.calendar))
                .setLeaveDate(isRoundTrip ? backDate : 0)
                .setRoundTrip(isRoundTrip)
                .setOnCalendarRangeChooseListener((startCalendar, endCalendar) -> {
                    // A range choice replaces both dates; the go date is set first so the day
                    // count on the second call uses the new pair.
                    initDateInfo(true, startCalendar.getTimeInMillis());
                    initDateInfo(false, endCalendar.getTimeInMillis());
                }).show(getActivity(), 1);
    }

    //查询
    private void searchAction() {
        // Checks run in order and only the first failure is reported; each city must be both set
        // in its field and shown in its label.
        if (departCity == null || StrUtil.isEmpty(tvDepartCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_go_city);
        } else if (arriveCity == null || StrUtil.isEmpty(tvArriveCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_arrive_city);
        } else if (arriveCity != null && departCity != null && StrUtil.equals(departCity.getCityName(isEnglish), arriveCity.getCityName(isEnglish))) {
            ToastUtils.showShort(R.string.show_select_city_not_same);
        } else if (StrUtil.isEmpty(tvGoDate.getText().toString()) || tvGoDate.getText().toString().equals(getResources().getString(R.string.depart_date))) {
            ToastUtils.showShort(R.string.show_select_go_date);
        } else if (isRoundTrip && StrUtil.isEmpty(tvBackDate.getText().toString()) || tvBackDate.getText().toString().equals(getResources().getString(R.string.arrive_date))) {
            ToastUtils.showShort(R.string.show_select_arrive_date);
        } else {
            // Segment 1 flies from departure to arrival on goDate; for a round trip, segment 2
            // reverses the cities on backDate, so A to B is followed by B to A.
            List<QuerySegmentBaseBean> segFlightQuerys = new ArrayList<>();
            segFlightQuerys.add(new QuerySegmentBaseBean(1, goDate, departCity, arriveCity));
            if (isRoundTrip)
                segFlightQuerys.add(new QuerySegmentBaseBean(2, backDate, arriveCity, departCity));

            if (isNeedQueryIntlFlight()) {
                skipIntlAction(new QueryIntlBean(isRoundTrip, segFlightQuerys));//跳转至国际机票
            } else {
                skipDomesticAction(new QueryFlightBean(isRoundTrip, segFlightQuerys));//跳转至国内机票
            }

        }
    }

    /**
     * 出发或到达城市为国际城市时查询国际机票
     */
    @Override
    protected boolean isNeedQueryIntlFlight() {
        // Nation type 2 on either side is enough: a departure of another type with an arrival of
        // type 2 gives true, and two null cities give false.
        return (departCity != null && departCity.getNationType() == 2) || (arriveCity != null && arriveCity.getNationType() == 2);
    }
}
