/*
 * Runs the flight search screen: a travel-type label, a standard button, an ad banner and three
 * trip tabs that map onto two fragment pages. The fragments register QueryCallBack objects, and
 * presenter results are forwarded to whichever callbacks are set. Startup is chained: initData
 * requests the query defaults, their success hands the defaults to the callbacks, and only then is
 * the city list requested. The city list is converted once and delivered to both callbacks. The
 * two callbacks and tabPosition are the shared state, and onDestroy drops both callbacks.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.view.vp.AutoHeightViewPager;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.VpAdapter;
import com.zenvevan.homsom.business.activity.flight.fragment.FlightFragment;
import com.zenvevan.homsom.business.activity.flight.fragment.IntlMultiFragment;
import com.zenvevan.homsom.business.activity.flight.listener.FragmentListener;
import com.zenvevan.homsom.business.contract.flight.FlightQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.listener.QueryCallBack;
import com.zenvevan.homsom.business.presenter.flight.FlightQueryPresenter;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.banner.BannerUtils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 功    能：机票查询
 */
public class FlightQueryActivity extends BaseHsActivity<FlightQueryPresenter>
        implements View.OnClickListener, TabLayout.OnTabSelectedListener, FlightQueryContract.View, FragmentListener {

    @BindView(R.id.ll_actionbar_back) LinearLayout llActionbarBack;
    @BindView(R.id.tv_business_type) TextView tvBusinessType;
    @BindView(R.id.tv_standard) TextView tvStandard;
    @BindView(R.id.fl_banner) FrameLayout flBanner;
    @BindView(R.id.tl_tabs) TabLayout tlTabs;
    @BindView(R.id.vp_content) AutoHeightViewPager viewPager;

    /**
     * Serves tabs 0 and 1, which share one page; multiQueryCallBack serves tab 2. Both stay null
     * until set through the setters below.
     */
    private QueryCallBack flightQueryCallBack;
    private QueryCallBack multiQueryCallBack;
    /**
     * bookType comes from the intent, default 0. travelType comes from Hawk, and 1 means private
     * travel.
     */
    private int bookType;
    private int travelType;

    private BannerUtils bannerUtils;
    /**
     * Starts at 0 and changes only in setTravelStandard; onClick uses it to pick which callback
     * gets the standard request.
     */
    private int tabPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_query;
    }

    @Override
    protected FlightQueryPresenter createPresenter() {
        return new FlightQueryPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        tvStandard.setOnClickListener(this);
        tlTabs.addOnTabSelectedListener(this);

        // Created here so that getAdImgListSuccess normally reuses it instead of building a new
        // banner.
        bannerUtils = new BannerUtils(flBanner, context, true);
        AndroidUtils.initBannerWidth(context, flBanner, 0);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bookType = intent.getIntExtra("bookType", 0);
        // A travelType of 1 gives the private-travel label and hides the standard button; every
        // other value shows business travel with the button visible.
        travelType = Hawk.get("TravelType", 0);

        tvBusinessType.setText(
                getResources().getString(travelType == 1 ? R.string.private_travel : R.string.business_travel));
        tvStandard.setVisibility(travelType == 1 ? View.GONE : View.VISIBLE);

        tlTabs.removeAllTabs();
        tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.single_trip)));
        tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.round_trip)));
        tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.multi)));

        // Three tabs but only two pages: single trip and round trip share the FlightFragment page,
        // and multi uses IntlMultiFragment (see onTabSelected).
        List<Fragment> pageList = new ArrayList<>();
        pageList.add(FlightFragment.newInstance(travelType));
        pageList.add(IntlMultiFragment.newInstance(travelType));

        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), pageList));
        // The pager and the tab strip are both set to position 0 so that they start in agreement.
        viewPager.setCurrentItem(0, false);
        Objects.requireNonNull(tlTabs.getTabAt(0)).select();

        // Starts the chain: getFlightQueryInitSuccess later calls getCityList. Ad images and
        // frequent travelers are requested separately and may return in any order.
        getQueryInit();
        mPresenter.getAdImgList();
        mPresenter.quickFrequentTraveler(travelType == 1);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any action runs.
        if (ClickDelayUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_standard:
                // Routes by the last reported tab: tab 2 goes to the multi callback, and tabs 0
                // and 1 go to the single/round callback. Nothing happens if that callback is not
                // registered yet.
                if (tabPosition != 2 && flightQueryCallBack != null) {
                    flightQueryCallBack.getFlightTravelStandard();
                } else if (tabPosition == 2 && multiQueryCallBack != null) {
                    multiQueryCallBack.getFlightTravelStandard();
                }
                break;
        }
    }

    @Override
    public void getAdImgListSuccess(List<AdImgEntity> list) {
        // On reuse, the old handler is cleared before the new list is set, and autoplay is then
        // restarted.
        if (bannerUtils != null) {
            bannerUtils.clearHandler();
            bannerUtils.setDate(list);
            bannerUtils.startAutoPlay();
        } else {
            bannerUtils = new BannerUtils(flBanner, context, true);
            bannerUtils.setAutoPlayDuration(5000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is resumed; onPause stops it.
        if (bannerUtils != null) {
            bannerUtils.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerUtils != null) {
            bannerUtils.stopAutoPlay();
        }
        // Hides any loading indicator so it is not left showing when the user returns.
        hideLoading();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Maps a tab to a page: tab 0 goes to 0, tab 1 goes to 0, and tab 2 goes to 1.
        int item = position > 1 ? 1 : 0;
        viewPager.setCurrentItem(item, true);
        viewPager.resetHeight(item);

        // Only the shared page needs to know its mode: true for round trip (tab 1) and false for
        // single trip (tab 0).
        if (flightQueryCallBack != null && item == 0) {
            flightQueryCallBack.setTabView(tab.getPosition() == 1);
        }
    }

    public void setActivityCallBack(QueryCallBack callBack) {
        this.flightQueryCallBack = callBack;
    }

    public void setMultiActivityCallBack(QueryCallBack callBack) {
        this.multiQueryCallBack = callBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flightQueryCallBack = null;
        multiQueryCallBack = null;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Lets the fragments register their views with the pager by page position; this is skipped
     * once viewPager has been nulled by unbind.
     */
    @Override
    public void setObjectForPosition(View view, int position) {
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, position);
        }
    }

    @Override
    public void setTravelStandard(int tabPosition, boolean use) {
        // Only a report for the currently selected tab is accepted. For example, with tab 2
        // selected, a report of (2, true) under business travel records tabPosition 2 and shows
        // the button, while a report for tab 0 is ignored.
        if (tvStandard != null && tlTabs != null && tabPosition == tlTabs.getSelectedTabPosition()) {
            this.tabPosition = tabPosition;
            tvStandard.setVisibility(use && travelType != 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getCityList() {
        // A bookType of 1 requests list type 1; any other value requests 0.
        mPresenter.getCityList(bookType == 1 ? 1 : 0);
    }

    @Override
    public void getQueryInit() {
        mPresenter.getFlightQueryInitInfo();
    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> list, boolean useStandard) {
        if (flightQueryCallBack != null) {
            flightQueryCallBack.setQuickFrequentTraveler(list, useStandard);
        }

        if (multiQueryCallBack != null) {
            // The multi page gets copies made by a JSON round trip, so the two pages never share
            // TravelerEntity instances. The first callback gets the original list.
            List<TravelerEntity> multiList = new ArrayList<>();
            for (TravelerEntity travelerEntity : list) {
                multiList.add(JSONTools.jsonToBean(JSONTools.objectToJson(travelerEntity), TravelerEntity.class));
            }

            multiQueryCallBack.setQuickFrequentTraveler(multiList, useStandard);
        }
    }

    @Override
    public void getFlightCityListSuccess(List<CityEntity> domesticCityList, List<CityEntity> intlCityList,
            boolean isRefresh) {
        // Both lists are converted once and then shared by both callbacks; the English flag is
        // read from Hawk and defaults to false.
        List<CityMultiEntity> domesticCityListAll = HsUtil.handleDomesticCityList(context, domesticCityList, 0);
        List<IntlCityMultiEntity> intlCityListAll = HsUtil.handleInitlCityList(context, intlCityList,
                Hawk.get("isEnglish", false), 0);

        // On refresh, the domestic history is reset and the domestic cities are saved under table
        // type 1 through an Rx observable. The result of that save is ignored, and the
        // subscription is tracked by addSubscribe.
        if (isRefresh) {
            Hawk.put("HistoryFlight", new ArrayList<>());
            addSubscribe(Observable.create((ObservableEmitter<Boolean> e) -> {
                CityTableUtils.saveCitys(domesticCityList, 1);
                e.onNext(true);
            }).compose(RxUtils.rxSchedulerHelper()).subscribe(aBoolean -> {
            }));
        }

        if (isRefresh) {
            // Same as above for international cities: the history is reset and they are saved
            // under table type 5.
            Hawk.put("HistoryIntlFlight", new ArrayList<>());
            addSubscribe(Observable.create((ObservableEmitter<Boolean> e) -> {
                CityTableUtils.saveCitys(intlCityList, 5);
                e.onNext(true);
            }).compose(RxUtils.rxSchedulerHelper()).subscribe(aBoolean -> {
            }));
        }

        if (flightQueryCallBack != null) {
            flightQueryCallBack.setFlightCityList(domesticCityListAll, intlCityListAll);
        }

        if (multiQueryCallBack != null) {
            multiQueryCallBack.setFlightCityList(domesticCityListAll, intlCityListAll);
        }
    }

    @Override
    public void getFlightQueryInitSuccess(FlightQueryInit initDefault) {
        if (flightQueryCallBack != null) {
            flightQueryCallBack.setQueryInit(initDefault);
        }
        if (multiQueryCallBack != null) {
            multiQueryCallBack.setQueryInit(initDefault);
        }

        // The city list is requested only after the query defaults arrive, so a failed init leaves
        // it unrequested from here.
        getCityList();
    }
}
