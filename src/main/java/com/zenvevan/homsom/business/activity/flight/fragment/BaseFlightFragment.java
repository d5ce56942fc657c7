/*
 * Drives the flight search form, keeping domestic and international state side by side: the cabin
 * choice, the adult count, the selected travelers and a grid of quick-pick travelers. The host
 * activity pushes data in through the QueryCallBack methods. setQueryInit stores the settings and
 * calls setVisibility, which rebuilds the quick grid and the traveler list for whichever side
 * isNeedQueryIntlFlight reports. Traveler changes arrive through handleQuickTravel or
 * onActivityResult, and both keep the two adapters and that side's selected list in step.
 * skipDomesticAction and skipIntlAction check the cabin and traveler state before routing to the
 * results screen.
 */
package com.zenvevan.homsom.business.activity.flight.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.adapter.QuickTravelerAdapter;
import com.zenvevan.homsom.business.activity.adapter.TravelerEditAdapter;
import com.zenvevan.homsom.business.activity.flight.FlightQueryActivity;
import com.zenvevan.homsom.business.activity.flight.listener.FragmentListener;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightSearchLimitsEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.listener.QueryCallBack;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

@SuppressLint("ValidFragment")
public abstract class BaseFlightFragment extends BaseFragment implements View.OnClickListener, QueryCallBack {

    @BindView(R.id.tv_cabin_domestic)
    TextView tvCabinDomestic;
    @BindView(R.id.tv_cabin_intl)
    TextView tvCabinIntl;
    @BindView(R.id.tv_adult_count)
    TextView tvAdultCount;
    @BindView(R.id.ll_cabin_domestic)
    LinearLayout llCabinDomestic;
    @BindView(R.id.ll_cabin_intl)
    LinearLayout llCabinIntl;
    @BindView(R.id.ll_adult_count)
    LinearLayout llAdultCount;
    @BindView(R.id.v_cabin_line)
    View vCabinLine;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;
    @BindView(R.id.ll_select_traveler)
    LinearLayout llSelectTraveler;

    /**
     * Part of QueryCallBack; this class ignores the flag.
     */
    @Override
    public void setTabView(boolean isQueryIntlFlight) {

    }

    /**
     * Read by setVisibility and setQuickFrequentTraveler to choose which side's lists and adapters
     * get built.
     */
    protected abstract boolean isNeedQueryIntlFlight();

    /**
     * 成人人数
     */
    private int adultCount = 1;

    protected List<CityMultiEntity> domesticCityList;
    protected List<IntlCityMultiEntity> intlCityList;

    /**
     * 出行方式
     */
    protected int travelType;
    /**
     * 舱位 国内
     */
    private FlightSearchLimitsEntity domesticLimitsCabin;
    /**
     * 舱位 国际
     */
    private FlightSearchLimitsEntity intlLimitsCabin;

    protected boolean isRoundTrip = false;
    protected boolean isEnglish;

    private TravelerEditAdapter travelerEditAdapter;
    private QuickTravelerAdapter quickTravelerAdapter;

    /**
     * Selections are held per side, so switching sides does not drop the other side's travelers.
     */
    private List<TravelerEntity> travelerListIntl;
    private List<TravelerEntity> travelerListDomestic;

    /**
     * Each quick list ends with the "add traveler" entry; its isCanAdd opens the full traveler
     * list.
     */
    private List<TravelerEntity> quickTravelerListIntl;
    private List<TravelerEntity> quickTravelerListDomestic;

    /**
     * Null until the host calls setQueryInit; quick-grid clicks and selectCabin do nothing useful
     * before then.
     */
    private FlightQueryInit queryInit;

    /**
     * Falls back to a new default settings object on each call, so callers never get null, but
     * nothing set on the fallback is kept.
     */
    private QueryInitSettingEnity settting() {
        if (queryInit != null && queryInit.getQuerySetting() != null) {
            return queryInit.getQuerySetting();
        }
        return new QueryInitSettingEnity();
    }

    /**
     * Traveler selection replaces the cabin row only when travelType is not 1 and the settings ask
     * for travelers first on that side.
     */
    private boolean isNeedTraveler(boolean isInternational) {
        return travelType != 1 && settting().isBeforeTraveler(isInternational);
    }

    /**
     * Creates both lists on the first call, whichever side is asked. Each starts with only the
     * "add traveler" entry.
     */
    private List<TravelerEntity> getQuickTravelerList(boolean isInternational) {
        //--------------快捷预订列表------------
        if (quickTravelerListIntl == null) {
            quickTravelerListIntl = new ArrayList<>();
            quickTravelerListIntl.add(new TravelerEntity(getResources().getString(R.string.add_traveler)));
        }
        if (quickTravelerListDomestic == null) {
            quickTravelerListDomestic = new ArrayList<>();
            quickTravelerListDomestic.add(new TravelerEntity(getResources().getString(R.string.add_traveler)));
        }
        return isInternational ? quickTravelerListIntl : quickTravelerListDomestic;
    }

    /**
     * Never returns null; missing lists are created empty.
     */
    private List<TravelerEntity> getSelectTravelerList(boolean isInternational) {
        if (travelerListDomestic == null) {
            travelerListDomestic = new ArrayList<>();
        }
        if (travelerListIntl == null) {
            travelerListIntl = new ArrayList<>();
        }
        return isInternational ? travelerListIntl : travelerListDomestic;
    }

    /**
     * A null list becomes empty so that getSelectTravelerList keeps its non-null result.
     */
    private void setSelectTravelerList(List<TravelerEntity> list, boolean isInternational) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isInternational) {
            travelerListIntl = list;
        } else {
            travelerListDomestic = list;
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Missing arguments give travelType 0, which counts as a travel type that may require
        // travelers.
        travelType = (bundle != null ? bundle.getInt("travelType", 0) : 0);
        isEnglish = Hawk.get("isEnglish", false);
        adultCount = Hawk.get("AdultCount", 1);
        // Shows the restored count before any picker is opened.
        tvAdultCount.setText(String.valueOf(adultCount));
    }

    /**
     * 设置舱位、旅客选择等视图是否显示
     */
    protected void setVisibility() {
        // Example: on the domestic side with travelers required, both cabin rows and the divider
        // are hidden and the traveler picker is shown. On the same side without that requirement,
        // the domestic cabin row and the divider are shown and the picker is hidden.
        boolean isIntlFlight = isNeedQueryIntlFlight();
        llCabinDomestic.setVisibility((isNeedTraveler(false) || isIntlFlight) ? View.GONE : View.VISIBLE);
        llCabinIntl.setVisibility((isNeedTraveler(true) || !isIntlFlight) ? View.GONE : View.VISIBLE);
        vCabinLine.setVisibility(isNeedTraveler(isIntlFlight) ? View.GONE : View.VISIBLE);
        llSelectTraveler.setVisibility(isNeedTraveler(isIntlFlight) ? View.VISIBLE : View.GONE);
        // International maps to 2, domestic round trip to 1 and domestic one-way to 0. This value
        // is passed as the position to the host's travel standard.
        int travelStandardType = 0;
        if (isIntlFlight) {
            travelStandardType = 2;
        } else {
            travelStandardType = isRoundTrip ? 1 : 0;
        }
        setTravelStandard(travelStandardType, !isIntlFlight);

        // Rebuilds both adapters each time visibility is refreshed, so the grid and the list match
        // the side now shown.
        initQuickTraveler(isIntlFlight);
    }

    /**
     * 初始化快捷常用
     */
    protected void initQuickTraveler(final boolean isInternational) {
        final List<TravelerEntity> quickTravelerList = getQuickTravelerList(isInternational);
        final BaseFlightFragment activity = this;
        quickTravelerAdapter = new QuickTravelerAdapter(quickTravelerList);

        // The span count is derived from the list, so the grid is rebuilt whenever the quick list
        // changes.
        rvQuickTraveler.setLayoutManager(new GridLayoutManager(getActivity(), HsUtil.getSpanCount(quickTravelerList)));
        rvQuickTraveler.setHasFixedSize(true);
        rvQuickTraveler.setNestedScrollingEnabled(false);
        rvQuickTraveler.setAdapter(quickTravelerAdapter);
        quickTravelerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops repeated taps so that one tap cannot start two screens.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            List<TravelerEntity> selectTravelerList = activity.getSelectTravelerList(isInternational);
            // Ignores taps on stale positions and taps made before the query settings have
            // arrived.
            if (quickTravelerList == null || quickTravelerList.size() <= position || activity.queryInit == null) {
                return;
            }
            TravelerEntity entity = quickTravelerList.get(position);
            // The entry carries the current notice text into the screen or dialog it opens.
            entity.setNotice(activity.settting().getNoticeInfo(isInternational));

            // 6 means international and 1 means domestic. onActivityResult reads the same codes
            // back as resultCode to pick the side.
            int type = isInternational ? 6 : 1;
            //添加常用旅客
            if (entity.isCanAdd()) {
                // Passes the current selection and a limit of 9 to the traveler list screen. Its
                // result replaces the whole selection in the request 100 branch.
                RouterCenter.toTravelerList(activity, type, selectTravelerList, activity.settting().getConfigureInfo(),
                        activity.settting().getNoticeInfo(isInternational),
                        9, false, -1);
            } else if (!entity.isSelect() && selectTravelerList != null && selectTravelerList.size() >= 9) {
                //选择旅客，到达最大人数
                ToastUtils.showShort(AndroidUtils.getInt(activity.getActivity(), R.string.limit_traveler_passenger, 9));
            } else if (entity.isQuickTravelerNeedEdit(activity.settting().getConfigureInfo(), type)) {//旅客信息不全，需要编辑补全
                // Incomplete travelers open the detail screen with position -100. onActivityResult
                // treats -100 as coming from the grid and passes the edited traveler on to
                // handleQuickTravel.
                final int finalType = type;
                new AlertDialog(activity.getActivity(), R.string.incomplete_information_by_edit)
                        .setListener(() -> {
                            RouterCenter.toTravelerDetails(activity,
                                    finalType, entity,
                                    activity.settting().getConfigureInfo(), -100, false);
                        }).setRightId(R.string.edit).build();
            } else {//旅客信息完整
                // A complete traveler goes straight through the same path as a traveler returned
                // from editing.
                activity.handleQuickTravel(entity, isInternational);
            }
        });
        // Order matters: initTraveler builds a new, empty edit adapter first, then
        // handleQuickTravel with null refills it from the stored selection.
        initTraveler(isInternational);
        handleQuickTravel(null, isInternational);
    }

    /**
     * 处理选择的快捷常用预定
     */
    private void handleQuickTravel(TravelerEntity entity, boolean isInternational) {
        // With a null entity this only resyncs both adapters from the stored lists.
        List<TravelerEntity> quickTravelerList = getQuickTravelerList(isInternational);
        if (entity != null) {
            entity.setSelect();
            if (quickTravelerList != null) {
                for (int i = 0; i < quickTravelerList.size(); i++) {
                    // Replaces the grid entry that has the same traveler ID with the passed
                    // instance, so edits made on the detail screen show in the grid.
                    if (StrUtil.equals(quickTravelerList.get(i).getTravelerID(), entity.getTravelerID())) {
                        quickTravelerList.set(i, entity);
                    }
                    // Every grid item leaves delete mode whenever a traveler is handled.
                    quickTravelerList.get(i).setCanDelete(false);
                }
            }
        }
        quickTravelerAdapter.setNewData(quickTravelerList);
        // The quick adapter works out the new selection from the entity and the current list. The
        // result becomes both the edit list's data and the stored selection.
        List<TravelerEntity> list = quickTravelerAdapter.change(entity, getSelectTravelerList(isInternational));
        if (travelerEditAdapter != null) {
            travelerEditAdapter.setNewData(list);
        }
        setSelectTravelerList(list, isInternational);
    }

    /**
     * 初始化选择旅客
     *
     * @param isInternational 是否国际旅客
     */
    private void initTraveler(final boolean isInternational) {
        final int type = isInternational ? 6 : 1;
        final BaseFlightFragment activity = this;
        // Starts empty; the caller fills it through handleQuickTravel right after.
        travelerEditAdapter = new TravelerEditAdapter(new ArrayList<>(), type);

        rvTraveler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTraveler.setNestedScrollingEnabled(false);
        rvTraveler.setAdapter(travelerEditAdapter);
        travelerEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            List<TravelerEntity> selectTravelerList = activity.getSelectTravelerList(isInternational);
            // Guards against a position that is no longer in the selection.
            if (selectTravelerList == null || selectTravelerList.size() <= position) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_traveler_info://详情
                    // A tap on a row in delete mode only leaves delete mode; otherwise the detail
                    // screen opens with the row's position, so a request 200 result can replace
                    // that row. The final flag is true when the Hawk "TravelType" value is 1.
                    if (selectTravelerList.get(position).isCanDelete()) {
                        selectTravelerList.get(position).setCanDelete(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        RouterCenter.toTravelerDetails(activity, type,
                                selectTravelerList.get(position), activity.settting().getConfigureInfo(),
                                position, Hawk.get("TravelType", 0) == 1);
                    }
                    break;
                case R.id.ll_delete:
                    // Puts the row into delete mode so its delete button shows.
                    selectTravelerList.get(position).setCanDelete(true);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_delete:
                    // Marks the row, then sends it through handleQuickTravel, so the grid and the
                    // list are updated by the same change logic used for grid taps.
                    selectTravelerList.get(position).setSelect(true);
                    activity.handleQuickTravel(selectTravelerList.get(position), isInternational);
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code decides the side: 6 is international and anything else counts as
        // domestic. Only codes 1 and 6 are acted on below.
        boolean isInternational = resultCode == 6;
        switch (requestCode) {
            case 100:
                if (resultCode == 1 || resultCode == 6) {
                    List<TravelerEntity> newAddTravel = new ArrayList<>();
                    // A missing extra leaves an empty list, which clears that side's selection.
                    if (data != null && data.hasExtra("selectTravelerList")) {
                        newAddTravel = IntentHelper.getSerializableExtra(data, "selectTravelerList", new ArrayList<>());
                    }
                    if (travelerEditAdapter != null) {
                        travelerEditAdapter.setNewData(newAddTravel);
                    }
                    if (quickTravelerAdapter != null) {
                        // Lets the grid reflect the new selection against that side's quick list.
                        quickTravelerAdapter.update(getQuickTravelerList(isInternational), newAddTravel);
                    }
                    setSelectTravelerList(newAddTravel, isInternational);
                }
                break;
            case 200:
                if (resultCode == 1 || resultCode == 6) {
                    // Returns from the whole method, not just the switch, when no traveler was
                    // sent back.
                    if (data == null || !data.hasExtra("selectTraveler")) {
                        return;
                    }
                    TravelerEntity travelerEntity = IntentHelper.getSerializableExtra(data, "selectTraveler", null);
                    int position = data.getIntExtra("position", -1);
                    List<TravelerEntity> selectTravelerList = getSelectTravelerList(isInternational);
                    // The row is replaced only for a valid position; -100 and -1 fall through
                    // unchanged.
                    if (travelerEntity != null && position >= 0 && position < selectTravelerList.size()) {
                        selectTravelerList.set(position, travelerEntity);
                    }
                    if (travelerEditAdapter != null) {
                        travelerEditAdapter.setNewData(selectTravelerList);
                    }
                    // -100 marks an edit started from the quick grid, so the edited traveler is
                    // then handled like a grid tap.
                    if (position == -100 && travelerEntity != null) {
                        handleQuickTravel(travelerEntity, isInternational);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null when the host activity does not implement FragmentListener; the forwarding methods
     * below then do nothing.
     */
    protected FragmentListener getListener() {
        if (getActivity() instanceof FragmentListener) {
            return (FragmentListener) getActivity();
        }
        return null;
    }

    private FlightQueryActivity getMyActivity() {
        if (getActivity() instanceof FlightQueryActivity) {
            return (FlightQueryActivity) getActivity();
        }
        return null;
    }

    /**
     * Registers this fragment in the international or the domestic callback slot of the host, and
     * does nothing outside FlightQueryActivity.
     */
    void initCallBack(boolean isIntlFlight) {
        FlightQueryActivity listener = getMyActivity();
        if (listener == null) {
            return;
        } else if (isIntlFlight) {
            listener.setMultiActivityCallBack(this);
        } else {
            listener.setActivityCallBack(this);
        }
    }

    void setObjectForPosition(View v, int requestCode) {
        FragmentListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.setObjectForPosition(v, requestCode);
    }

    void setTravelStandard(int position, boolean isFirstFragment) {
        FragmentListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.setTravelStandard(position, isFirstFragment);
    }

    protected void getCityList() {
        FragmentListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.getCityList();
    }

    /**
     * Asks the host to load the query settings; used by selectCabin when they are still missing.
     */
    private void getQueryInit() {
        FragmentListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.getQueryInit();
    }

    /**
     * 加载所有城市
     *
     * @param cityList 国内城市列表
     * @param intlList 国际城市列表
     */
    @Override
    public void setFlightCityList(List<CityMultiEntity> cityList,
                                  List<IntlCityMultiEntity> intlList) {
        // Stored for subclasses; nothing in this class reads them.
        this.domesticCityList = cityList;
        this.intlCityList = intlList;
    }

    /**
     * 加载查询初始化参数
     */
    @Override
    public void setQueryInit(FlightQueryInit queryInit) {
        this.queryInit = queryInit;
        // Defaults are applied only when no cabin has been set yet for that side.
        if (queryInit != null && domesticLimitsCabin == null) {
            domesticLimitsCabin = queryInit.getDefaultCabin(travelType, false);
        }
        tvCabinDomestic.setText(domesticLimitsCabin != null ? domesticLimitsCabin.getName() : "");
        if (queryInit != null && intlLimitsCabin == null) {
            intlLimitsCabin = queryInit.getDefaultCabin(travelType, true);
        }
        tvCabinIntl.setText(intlLimitsCabin != null ? intlLimitsCabin.getName() : "");

        // Runs last because setVisibility reads the settings that were just stored through
        // isNeedTraveler.
        setVisibility();
    }

    @Override
    public void setQuickFrequentTraveler(List<TravelerEntity> list, boolean isIntlFlight) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isIntlFlight) {
            quickTravelerListIntl = new ArrayList<>();
            quickTravelerListIntl.addAll(list);
            quickTravelerListIntl.add(new TravelerEntity(getResources().getString(R.string.add_traveler)));
        } else {
            quickTravelerListDomestic = new ArrayList<>();
            quickTravelerListDomestic.addAll(list);
            quickTravelerListDomestic.add(new TravelerEntity(getResources().getString(R.string.add_traveler)));
        }
        initQuickTraveler(isNeedQueryIntlFlight());
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        final BaseFlightFragment fragment = this;
        // Each cabin row opens the picker for its own side and writes the pick to its own label.
        llCabinDomestic.setOnClickListener(v -> fragment.selectCabin(false, tvCabinDomestic));
        llCabinIntl.setOnClickListener(v -> fragment.selectCabin(true, tvCabinIntl));
        llAdultCount.setOnClickListener(v -> fragment.selectPeople());
    }

    private void selectCabin(boolean isIntlFlight, TextView tvCabin) {
        // Without settings it asks the host to load them and returns, so the user must tap again
        // once they arrive.
        if (queryInit == null || tvCabin == null) {
            if (tvCabin != null) {
                getQueryInit();
            }
            return;
        }
        List<SelectEntity> list = new ArrayList<>();
        List<FlightSearchLimitsEntity> cabinList = queryInit.getSearchLimtsCabinList(travelType, isIntlFlight);
        // With no cabins for this travel type and side, no picker is shown.
        if (cabinList.size() > 0) {
            for (FlightSearchLimitsEntity bean : cabinList) {
                list.add(new SelectEntity(bean.getName(), bean));
            }
            final BaseFlightFragment fragment = this;
            new BottomPickerDialog<>(getActivity(), (position, entity) -> {
                // Ignores picks that do not carry a cabin entity.
                if (entity.getData() == null || !(entity.getData() instanceof FlightSearchLimitsEntity)) {
                    return;
                }
                FlightSearchLimitsEntity bean = entity.getData();
                if (isIntlFlight) {
                    fragment.intlLimitsCabin = bean;
                } else {
                    fragment.domesticLimitsCabin = bean;
                }
                tvCabin.setText(bean.getName());
            }).setDefault(tvCabin).build(list);
        }
    }

    private void selectPeople() {
        if (tvAdultCount == null) {
            return;
        }
        List<SelectEntity> list = new ArrayList<>();
        // Offers 1 to 9 adults. Each entry's type is its count, and that type is stored as
        // adultCount.
        for (int i = 0; i < 9; i++) {
            list.add(new SelectEntity(i + 1, AndroidUtils.getInt(getActivity(), R.string.how_many_people, i + 1)));
        }
        final BaseFlightFragment fragment = this;
        new BottomPickerDialog<>(getActivity(), (position, entity) -> {
            fragment.adultCount = entity.getType();
            fragment.tvAdultCount.setText(String.valueOf(fragment.adultCount));
        }).setDefault(AndroidUtils.getInt(getActivity(), R.string.how_many_people, adultCount)).build(list);
    }

    void skipDomesticAction(QueryFlightBean queryBean) {
        boolean isAutoTraveler = isNeedTraveler(false);
        // The empty branch means the check passed. The "select cabin" prompt is shown only when
        // cabins exist and the label is empty or still shows the placeholder text.
        if (queryInit == null || queryInit.getSearchLimtsCabinList(travelType, false).size() <= 0
                || (!StrUtil.isEmpty(tvCabinDomestic.getText().toString())
                && !tvCabinDomestic.getText().toString().equals(getResources().getString(R.string.select_cabin)))) {
        } else {
            ToastUtils.showShort(R.string.show_select_cabin);
            return;
        }
        // When travelers are not required, a cabin must have been set; otherwise the no-permission
        // message is shown.
        if (isAutoTraveler || domesticLimitsCabin != null) {
        } else {
            ToastUtils.showShort(R.string.query_not_jurisdiction);
            return;
        }
        // When travelers are required, at least one domestic traveler must be selected.
        if (isAutoTraveler && (travelerListDomestic == null || travelerListDomestic.size() == 0)) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
            return;
        }
        // Either the cabin or the traveler list is sent, never both; the unused one is empty.
        String cabin = isAutoTraveler ? "" : domesticLimitsCabin.getValue();
        List<TravelerEntity> travelerList = isAutoTraveler ? travelerListDomestic : new ArrayList<>();

        RouterCenter.toQueryFlight(getActivity(),
                queryBean, cabin, travelerList, false);
    }

    void skipIntlAction(QueryIntlBean queryBean) {
        boolean isAutoTraveler = isNeedTraveler(true);
        // Same checks as skipDomesticAction, using the international label, cabin and travelers.
        if (queryInit == null || queryInit.getSearchLimtsCabinList(travelType, true).size() <= 0 || (!StrUtil.isEmpty(tvCabinIntl.getText().toString())
                && !tvCabinIntl.getText().toString().equals(getResources().getString(R.string.select_cabin)))) {
        } else {
            ToastUtils.showShort(R.string.show_select_cabin);
            return;
        }
        if (isAutoTraveler || intlLimitsCabin != null) {
        } else {
            ToastUtils.showShort(R.string.query_not_jurisdiction);
            return;
        }
        if (isAutoTraveler && (travelerListIntl == null || travelerListIntl.size() == 0)) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
            return;
        }
        String cabin = isAutoTraveler ? "" : intlLimitsCabin.getValue();
        List<TravelerEntity> travelerList = isAutoTraveler ? travelerListIntl : new ArrayList<>();
        // The passenger count is the number of selected travelers, for example 3. Without traveler
        // selection it is the picked adult count, for example 2.
        int tType = isAutoTraveler ? travelerListIntl.size() : adultCount;

        RouterCenter.toQueryIntlFlight(getActivity(),
                queryBean, cabin, travelerList, tType);
    }

    @Override
    public void getFlightTravelStandard() {
        showLoading(true);
        // Always sends the domestic selection, whichever side is shown.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new RankTravelerParams(getSelectTravelerList(false))));
        addSubscribe(NetHelper.getInstance().api().getFlightTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> response) throws Exception {
                        // Loading is hidden on both paths. The activity check skips the dialog if
                        // the fragment is no longer attached.
                        BaseFlightFragment.this.hideLoading();
                        if (response.getResultData() == null || BaseFlightFragment.this.getActivity() == null) {
                            return;
                        }
                        new TravelRankDialog(BaseFlightFragment.this.getActivity(), response.getResultData()).build(1);
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        BaseFlightFragment.this.hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

}
