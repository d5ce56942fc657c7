/*
 * A full-screen dialog that looks up a flight on a chosen date, either by flight number (tab 0) or
 * by departure and arrival city (tab 1), and passes the flight the user picks to a caller-supplied
 * listener. Typing in the flight-number box is debounced and sent to a suggestion query, and
 * picking a suggestion writes that number back into the box. The city tab loads the domestic city
 * list on demand, from the local table first and the network second. Search checks the active
 * tab's inputs and posts a query. It opens a result dialog whose selection goes to the listener
 * before this dialog closes.
 */
package com.zenvevan.homsom.business.widget.dialog.car;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.data.entity.car.CarFlightEntity;
import com.zenvevan.homsom.business.data.entity.car.CarFlightNoEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityFlightResult;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.PickerCity;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * File description:用车 航班查询
 **/
public class CarFlightQueryDialog extends BaseDialog {

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.tv_from_city)
    TextView tvFromCity;
    @BindView(R.id.tv_from_city_en)
    TextView tvFromCityEn;
    @BindView(R.id.ll_from_city)
    LinearLayout llFromCity;
    @BindView(R.id.tv_to_city)
    TextView tvToCity;
    @BindView(R.id.tv_to_city_en)
    TextView tvToCityEn;
    @BindView(R.id.ll_to_city)
    LinearLayout llToCity;
    @BindView(R.id.iv_change_flight)
    ImageView ivChangeFlight;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.ll_flight_city_container)
    LinearLayout llFlightCityContainer;
    @BindView(R.id.et_flight_no)
    EditText etFlightNo;
    @BindView(R.id.ll_flight_no_container)
    LinearLayout llFlightNoContainer;
    @BindView(R.id.ll_query_container)
    LinearLayout llQueryContainer;
    @BindView(R.id.ll_flight_no)
    LinearLayout llFlightNo;
    @BindView(R.id.rv_flight_no)
    RecyclerView rvFlightNo;
    @BindView(R.id.tv_depart_date)
    TextView tvDepartDate;
    @BindView(R.id.ll_date_container)
    LinearLayout llDateContainer;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * May stay null; it is checked only when a flight is chosen in the result dialog.
     */
    ClickListener listener;
    /**
     * Null until one of the two loaders fills it; while it is null, tapping a city field only
     * starts loading and opens no picker.
     */
    private List<CityMultiEntity> domesticCityList;
    //国内起飞城市
    CityEntity departCity;
    //国内降落城市
    CityEntity arriveCity;

    private boolean isEnglish;
    /**
     * Departure date in milliseconds, written only by the calendar callback and 0 until then; both
     * queries send it as FlightDate.
     */
    long timeDate;

    /**
     * 0 shows the flight-number block and 1 shows the city block; searchAction and queryCarFlight
     * treat any value other than 0 as city mode.
     */
    int tabPostion;
    /**
     * Last number taken from the suggestion list; the text watcher compares the box against it so
     * that writing a picked number back into the box does not start another suggestion query.
     */
    private String flightNo;

    public interface ClickListener {

        void select(CarFlightEntity entity);

    }


    /**
     * The layout must be set before show so the bound views exist; call setListener before a
     * result can be chosen.
     */
    public void build() {
        setContentView(R.layout.dialog_car_flight_query);
        show();
    }

    /**
     * Returns this so it can be chained before build.
     */
    public CarFlightQueryDialog setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }


    public CarFlightQueryDialog(@NonNull Activity context) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
    }


    @Override
    public void initEvent() {
        // Every click is routed to onClick, which dispatches on the view id.
        llCancel.setOnClickListener(this);
        ivChange.setOnClickListener(this);
        ivChangeFlight.setOnClickListener(this);
        llFromCity.setOnClickListener(this);
        llToCity.setOnClickListener(this);
        llDateContainer.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // Only a change of tab matters, since reselecting keeps the current mode; the starting tab
        // 0 is applied by initData, not by this listener.
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // skip(1) drops the value RxTextView emits on subscribe, and the 500 ms debounce waits for
        // a pause in typing, so quickly typing three characters sends one query for the full text;
        // results are handled on the main thread.
        addSubscribe(RxTextView.textChanges(etFlightNo)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // An empty box, or text equal to the number just picked, clears and hides the
                    // suggestion list instead of querying.
                    if (StrUtil.isNotEmpty(s) && StrUtil.notEquals(flightNo, s)) {
                        queryFlightNo(s);
                    } else {
                        initFlightNoAdapter(new ArrayList<>());
                    }
                }));
    }

    /**
     * Hides any open suggestion list and shows only the active mode's inputs; values typed in the
     * other mode are kept.
     */
    private void initTab(int pos) {
        tabPostion = pos;
        llFlightNo.setVisibility(View.GONE);
        llFlightCityContainer.setVisibility(tabPostion == 1 ? View.VISIBLE : View.GONE);
        llFlightNoContainer.setVisibility(tabPostion == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // Read once per dialog; it picks the city labels and the language used by the same-city
        // check.
        isEnglish = Hawk.get("isEnglish", false);
        initTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_change:
                exchangeAction(ivChange);
                break;
            case R.id.iv_change_flight:
                exchangeAction(ivChangeFlight);
                break;
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.tv_search:
                searchAction();
                break;
            case R.id.ll_date_container:
                selectDate();
                break;
            case R.id.ll_from_city:
                selectCity(true);
                break;
            case R.id.ll_to_city:
                selectCity(false);
                break;
        }
    }

    /**
     * 刷新城市显示
     */
    private void initCityInfo(TextView tvCity, TextView tvCityEn, CityEntity cityEntity) {
        // In English the main line shows the city code and the English name appears below;
        // otherwise it shows the display name and the English line is hidden. A main text shorter
        // than 5 characters, or any English text, gets sp_per_150, so a 4-character name is large
        // and a 5-character one drops to sp_per_110. Null clears both lines.
        if (cityEntity != null) {
            tvCity.setText(isEnglish ? cityEntity.getCode() : cityEntity.getDisplayName());
            tvCityEn.setText(cityEntity.getDisplayEName());
            AndroidUtils.setVisibilityTextView(tvCityEn, isEnglish);

            int nameLength = tvCity.getText().toString().length();
            int textSize = (isEnglish || nameLength < 5) ? com.lib.app.core.R.dimen.sp_per_150 : R.dimen.sp_per_110;
            AndroidUtils.setTextSize(tvCity, textSize);
        } else {
            tvCity.setText("");
            tvCityEn.setText("");
            tvCityEn.setVisibility(View.GONE);
        }
    }

    /**
     * select date
     */
    private void selectDate() {
        // Opens the picker on the current timeDate; the chosen day is stored in milliseconds and
        // shown as text, and searchAction later requires that text.
        CalendarPicker.getInstance()
                .initCalendar().setStartDate(-1L)
                .setCurDate(timeDate)
                .setOnCalendarItemSelectListener(calendarEntity -> {
                    timeDate = calendarEntity.getTimeInMillis();
                    tvDepartDate.setText(DateUtils.convertToStr(timeDate, "yyyy年MM月dd日"));
                })
                .setTitle(getString(R.string.calendar))
                .setLeaveDate(0)
                .setRoundTrip(false)
                .show((FragmentActivity) context, 1);
    }

    /**
     * 交换出发城市和到达城市
     */
    private void exchangeAction(ImageView imageView) {
        // Decides from the displayed text, not from the fields: if only one side is filled it
        // moves to the other side, if both are filled they swap, and if both are empty nothing
        // changes. Both swap icons share the one pair of cities, and each animates itself.
        AndroidUtils.startAnimRotate(context, imageView);
        if (StrUtil.isNotEmpty(tvFromCity.getText().toString()) && StrUtil.isEmpty(tvToCity.getText().toString())) {
            arriveCity = departCity;
            departCity = null;
        } else if (StrUtil.isEmpty(tvFromCity.getText().toString()) && StrUtil.isNotEmpty(tvToCity.getText().toString())) {
            departCity = arriveCity;
            arriveCity = null;
        } else if (StrUtil.isNotEmpty(tvFromCity.getText().toString()) && StrUtil.isNotEmpty(tvToCity.getText().toString())) {
            CityEntity temp = departCity;
            departCity = arriveCity;
            arriveCity = temp;
        }

        // Redraws both sides so the labels match the fields after the move.
        initCityInfo(tvFromCity, tvFromCityEn, departCity);
        initCityInfo(tvToCity, tvToCityEn, arriveCity);
    }

    /**
     * select city
     *
     * @param isDepart 国内 是否是出发城市
     */
    private void selectCity(boolean isDepart) {
        // Offers only domestic cities, because the international list is passed empty. When the
        // list is not loaded yet this tap only starts loading, and the user must tap again to open
        // the picker.
        if (domesticCityList != null) {
            PickerCity.getInstance().setDomesticCityList(domesticCityList)
                    .setIntlCityList(new ArrayList<>()).setIntlInit(false)
                    .setBusinessType(1)
                    .setCityPopListener(cityEntity -> {
                        if (isDepart) {
                            departCity = cityEntity;
                            initCityInfo(tvFromCity, tvFromCityEn, departCity);
                        } else {
                            arriveCity = cityEntity;
                            initCityInfo(tvToCity, tvToCityEn, arriveCity);
                        }
                    })
                    .show((FragmentActivity) context, getString(isDepart ? R.string.depart_city : R.string.arrive_city));
        } else {
            getDomesticCityList();
        }
    }

    //获取国内城市列表
    private void getDomesticCityList() {
        // Reads city type 1 from the local table; a null or empty result falls back to the network
        // request.
        addSubscribe(Observable.create(
                (ObservableOnSubscribe<List<CityEntity>>) e ->
                        e.onNext(CityTableUtils.query(1)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(cityEntities -> {
                    if (cityEntities != null && cityEntities.size() > 0) {
                        domesticCityList = HsUtil.handleDomesticCityList(context, cityEntities, 0);
                    } else {
                        getNetDomesticCityList();
                    }
                }));
    }

    private void getNetDomesticCityList() {
        showLoading();
        // Flattens each label group's cities into CityEntity items, each carrying its group's
        // label, English label and type; groups with a null city list are skipped. The list is
        // stored even when the response has no groups, so the next tap opens the picker instead of
        // reloading.
        addSubscribe(NetHelper.getInstance().api().getFlightCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityFlightResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CityFlightResult>> resp) throws Exception {
                        hideLoading();
                        List<CityEntity> list = new ArrayList<>();
                        List<CityFlightResult> cityLabels = resp.getResultData();
                        if (cityLabels != null && cityLabels.size() > 0) {
                            for (CityFlightResult item : cityLabels) {
                                String label = item.getLabel();
                                String label_EN = item.getLabel_EN();
                                int labelType = item.getLabelType();
                                if (item.getCityList() != null) {
                                    for (CityFlightResult.CityListBean bean : item.getCityList()) {
                                        list.add(new CityEntity(bean, label, label_EN, labelType, 1));
                                    }
                                }
                            }
                        }
                        domesticCityList = HsUtil.handleDomesticCityList(context, list, 0);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetError) throws Exception {
                        // domesticCityList stays null here, so the next tap on a city field tries
                        // again.
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 校验查询条件后查询航班
     */
    private void searchAction() {

        // The first failed check shows a toast and stops. Tab 0 needs a non-blank flight number;
        // the city tab needs both cities set and shown. A date is required in both modes.
        if (tabPostion == 0) {
            if (StrUtil.isEmpty(etFlightNo.getText().toString().trim())) {
                ToastUtils.showShort(AndroidUtils.getStr(R.string.please_input_x, getString(R.string.flight_no)));
                return;
            }
        } else {
            if (departCity == null || StrUtil.isEmpty(tvFromCity.getText().toString())) {
                ToastUtils.showShort(R.string.show_select_go_city);
                return;
            }

            if (arriveCity == null || StrUtil.isEmpty(tvToCity.getText().toString())) {
                ToastUtils.showShort(R.string.show_select_arrive_city);
                return;
            }

            //出发城市和到达城市不能一样
            if (arriveCity == null
                    || departCity == null
                    || StrUtil.equals(departCity.getCityName(isEnglish), arriveCity.getCityName(isEnglish))) {
                ToastUtils.showShort(R.string.show_select_city_not_same);
                return;
            }
        }
        if (StrUtil.isEmpty(tvDepartDate.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_go_date);
            return;
        }

        queryCarFlight();
    }

    private void queryCarFlight() {
        showLoading();
        // The mode decides between FlightNo and the two city codes; QueryType is always 1 and
        // AirPortName is always empty.
        Map<String, Object> data = new LinkedHashMap<>();
        if (tabPostion == 0) {
            data.put("FlightNo", etFlightNo.getText().toString().trim());
        } else {
            data.put("DepartureCity", departCity.getCityCode());
            data.put("ArriveCity", arriveCity.getCityCode());
        }
        data.put("QueryType", 1);
        data.put("FlightDate", DateUtils.forYMD(timeDate));
        data.put("AirPortName", "");

        addSubscribe(NetHelper.getInstance().api().queryCarFlight(HsUtil.getRequestBody(data))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CarFlightEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CarFlightEntity>> resp) throws Exception {
                        hideLoading();
                        // A null or empty result only hides the loading indicator. Otherwise the
                        // title is the typed number or "departure-arrival" names, and a pick in
                        // the result dialog goes to the listener before this dialog closes.
                        List<CarFlightEntity> list = resp.getResultData();
                        if (list != null && list.size() > 0) {
                            String title = tabPostion == 0
                                    ? etFlightNo.getText().toString().trim()
                                    : (departCity.getCityName() + "-" + arriveCity.getCityName());
                            new CarFlightDialog(context, entity -> {
                                if (listener != null) {
                                    listener.select(entity);
                                }
                                dismiss();
                            }).setTitle(title, timeDate).build(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Queries suggestions for the typed text on the current timeDate, then rebuilds the list from
     * the response.
     */
    private void queryFlightNo(String s) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("FlightNo", s);
        map.put("FlightDate", DateUtils.forYMD(timeDate));
        addSubscribe(NetHelper.getInstance().api().queryCarFlightNo(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CarFlightNoEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CarFlightNoEntity>> resp) throws Exception {
                        hideLoading();
                        initFlightNoAdapter(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * A new adapter is built on each call; null counts as empty, and the panel is visible only
     * when there are rows.
     */
    private void initFlightNoAdapter(List<CarFlightNoEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        llFlightNo.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        ItemAdapter adapter = new ItemAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Ignores a click whose position is out of range or whose row is not a flight-number
            // entry.
            if (adapter1.getData().size() <= position || !(adapter1.getData().get(position) instanceof CarFlightNoEntity)) {
                return;
            }
            CarFlightNoEntity entity = (CarFlightNoEntity) adapter1.getData().get(position);
            // flightNo is set before the text so the text watcher sees a match and clears the list
            // instead of querying again.
            flightNo = entity.getFlightNo();
            etFlightNo.setText(entity.getFlightNo());
            llFlightNo.setVisibility(View.GONE);
        });

        rvFlightNo.setLayoutManager(new LinearLayoutManager(context));
        rvFlightNo.setAdapter(adapter);
    }


    /**
     * Each row shows the flight number and the title separated by a space.
     */
    class ItemAdapter extends BaseQuickAdapter<CarFlightNoEntity, BaseViewHolder> {

        private ItemAdapter(@Nullable List<CarFlightNoEntity> data) {
            super(R.layout.adapter_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarFlightNoEntity item) {
            helper.setText(R.id.tv_title, item.getFlightNo() + " " + item.getTitle());
        }
    }


    @Override
    public int setAnimation() {
        // Style used for the bottom entry animation.
        return com.lib.app.core.R.style.animation_popup_bottom_enter;
    }
}
