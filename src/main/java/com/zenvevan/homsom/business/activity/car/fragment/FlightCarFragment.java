/*
 * Car booking form for trips that touch an airport. Tab 0 starts at the arrival airport of a
 * chosen flight and ends at a searched address, and tab 1 starts at a chosen address and ends at
 * an airport picked from a list. Each tab keeps its own depart, arrive and time fields, so
 * switching tabs only redraws the views from the stored set through initTab. initData loads banner
 * ads and asks for the device location, and the located city makes the presenter fetch the city
 * list used by the address pickers. The search button checks the active tab's set and hands a
 * CarQueryBean to the query screen.
 */
package com.zenvevan.homsom.business.activity.car.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.MapLocation;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.car.SearchCarActivity;
import com.zenvevan.homsom.business.contract.car.CarQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.presenter.car.CarQueryPresenter;
import com.zenvevan.homsom.business.widget.dialog.car.AMapSearchDialog;
import com.zenvevan.homsom.business.widget.dialog.car.CarFlightQueryDialog;
import com.zenvevan.homsom.module.picker.BottomTimeDialog;
import com.zenvevan.homsom.module.picker.SectionSelectDialog;
import com.zenvevan.homsom.module.picker.entity.CarTimeEntity;
import com.zenvevan.homsom.util.glide.ImageNetAdapter;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.io.Serializable;
import java.util.List;

public class FlightCarFragment extends BaseFragment<CarQueryPresenter> implements View.OnClickListener, CarQueryContract.View {
    @BindView(R.id.banner)
    Banner<AdImgEntity, ImageNetAdapter> banner;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.tv_depart_title)
    TextView tvDepartTitle;
    @BindView(R.id.tv_depart_address)
    TextView tvDepartAddress;
    @BindView(R.id.ll_depart_address)
    LinearLayout llDepartAddress;
    @BindView(R.id.tv_arrive_title)
    TextView tvArriveTitle;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.ll_arrive_address)
    LinearLayout llArriveAddress;
    @BindView(R.id.tv_time_car)
    TextView tvTimeCar;
    @BindView(R.id.ll_time_car)
    LinearLayout llTimeCar;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Set by getCitySucces once location succeeds and stays null until then. It is passed
     * unchanged to SearchCarActivity and AMapSearchDialog.
     */
    private List<CityEntity> cityList;
    /**
     * Index of the active tab, kept in step by initTab. Everywhere in this class 0 selects the
     * receive* fields; initTab treats any other value as tab 1.
     */
    private int tabPostion;

    /**
     * receive* belong to tab 0 and send* to tab 1. Null means that point has not been chosen yet,
     * which is what the search checks test.
     */
    private MapAddressEntity receiveDepart, receiveArrive, sendArrive, sendDepart;
    /**
     * receiveCarTime comes from the flight chosen on tab 0, and sendCarTime from the time dialog
     * on tab 1.
     */
    private CarTimeEntity receiveCarTime,sendCarTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_flight;
    }

    @Override
    protected CarQueryPresenter createPresenter() {
        return new CarQueryPresenter();
    }

    public static FlightCarFragment newInstance() {
        return new FlightCarFragment();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llDepartAddress.setOnClickListener(this);
        llArriveAddress.setOnClickListener(this);
        llTimeCar.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // Only a change of selection is handled, so reselecting the current tab does not redraw
        // the rows.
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
    }

    @Override
    protected void initData() {
        mPresenter.getAdImgList(1);
        // initTab must run here because onTabSelected fires only when the selection changes.
        // Without this call the first tab's titles and hints would stay unset.
        initTab(tlTabs.getSelectedTabPosition());
        startLocation();
    }

    /**
     * Clears the cached LocationCityName first, so a denied or failed location leaves an empty
     * value rather than an earlier city. The loading indicator is hidden either on denial or
     * inside the location callback.
     */
    private void startLocation() {
        showLoading(true);
        Hawk.put("LocationCityName", "");
        RxPermissions rxPermissions = new RxPermissions(this);
        addSubscribe(rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        MapLocation.getInstance(getActivity()).startLocation(location -> {
                            hideLoading();
                            // A null location or an empty city stops here without storing a city,
                            // so the presenter never fetches the city list and cityList stays
                            // null.
                            if (location == null || !StrUtil.isNotEmpty(location.getCity()))
                                return;
                            Hawk.put("LocationCityName", location.getCity());
                            mPresenter.getCity(location);
                        });
                    } else {
                        hideLoading();
                    }
                }));
    }

    /**
     * Redraws both address rows from the set that belongs to the given tab, so earlier choices
     * reappear when the user switches back. Tab 0 puts the airport in the depart row, and tab 1
     * puts it in the arrive row.
     */
    private void initTab(int tabPostion) {
        this.tabPostion = tabPostion;
        if (tabPostion == 0) {
            tvDepartTitle.setText(getResources().getString(R.string.airport));
            tvDepartAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.airport)));
            tvDepartAddress.setText(receiveDepart != null ? receiveDepart.getAddress() : "");

            tvArriveTitle.setText(getResources().getString(R.string.arrive));
            tvArriveAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
            tvArriveAddress.setText(receiveArrive != null ? receiveArrive.getAddress() : "");
        } else {
            tvDepartTitle.setText(getResources().getString(R.string.depart));
            tvDepartAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
            tvDepartAddress.setText(sendDepart != null ? sendDepart.getAddress() : "");

            tvArriveTitle.setText(getResources().getString(R.string.airport));
            tvArriveAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.airport)));
            tvArriveAddress.setText(sendArrive != null ? sendArrive.getAddress() : "");
        }
        // The time row shows only on tab 1, because tab 0 takes its time from the chosen flight.
        // The row's text always comes from sendCarTime, so on tab 0 it holds tab 1's time while
        // hidden.
        llTimeCar.setVisibility(tabPostion == 0 ? View.GONE:View.VISIBLE);
        tvTimeCar.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.time_car)));
        tvTimeCar.setText(sendCarTime != null ? sendCarTime.getYMDHHMIN() : "");


    }

    @Override
    public void onClick(View v) {
        // Every dialog and the search intent need a host activity, so clicks that arrive while the
        // fragment has none are dropped.
        if (getActivity() == null) return;
        int id = v.getId();
        if (id == R.id.ll_depart_address) {
            if (tabPostion == 0) {
                new CarFlightQueryDialog(getActivity())
                        .setListener(flightEntity -> {
                            receiveDepart = new MapAddressEntity();
                            receiveDepart.setCityName(flightEntity.getArrivalCityName());
                            receiveDepart.setAddressDesc(flightEntity.getArrivalAirportName());
                            receiveDepart.setAddress(flightEntity.getArrivalAirportName());
                            receiveDepart.setLongitude(flightEntity.getArrivalLongitude());
                            receiveDepart.setLatitude(flightEntity.getArrivalLatitude());

                            receiveCarTime = new CarTimeEntity(flightEntity);

                            tvDepartAddress.setText(receiveDepart.getAddress());
                        }).build();
            } else {
                // The current sendDepart is passed in so the search can start from it. The chosen
                // address comes back through onActivityResult under request code 100.
                Intent intent = new Intent(getActivity(), SearchCarActivity.class);
                intent.putExtra("cityList", (Serializable) cityList);
                intent.putExtra("address", sendDepart);
                startActivityForResult(intent, 100);
            }
        } else if (id == R.id.ll_arrive_address) {
            if (tabPostion == 0 && getActivity() != null) {
                // Tab 0 searches a free-form address, limited to cityList, and starts in the city
                // of the previous choice when there is one.
                new AMapSearchDialog(getActivity(), address -> {
                    receiveArrive = address;
                    tvArriveAddress.setText(receiveArrive.getAddress());
                }).setCityList(cityList).build(receiveArrive != null ? receiveArrive.getCityName() : "");
            } else {
                // Tab 1 picks the destination airport from a sectioned list.
                new SectionSelectDialog(getActivity(), address -> {
                    sendArrive = address;
                    tvArriveAddress.setText(sendArrive.getAddress());
                }).setTitle(getResources().getString(R.string.airport)).build(1);
            }
        } else if (id == R.id.ll_time_car) {
            // Opens with the last chosen time preselected. This handler is reachable only on tab
            // 1, since the row is hidden on tab 0.
            new BottomTimeDialog(getActivity(), carTimeEntity -> {
                sendCarTime = carTimeEntity;
                tvTimeCar.setText(sendCarTime.getYMDHHMIN());
            }).setDefault(sendCarTime).build();
        } else if (id == R.id.tv_search) {
            // Checks run in row order and stop at the first missing value with a toast naming it.
            // On tab 0 a missing receiveCarTime is reported with the arrive-address text.
            if (tabPostion == 0 && receiveDepart == null) {
                ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
                return;
            } else if (tabPostion == 0 && (receiveArrive == null || receiveCarTime == null)) {
                ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
                return;
            } else if (tabPostion == 1 && sendDepart == null) {
                ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
                return;
            } else if (tabPostion == 1 && sendArrive == null) {
                ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
                return;
            } else if (tabPostion == 1 && sendCarTime == null) {
                ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.time_car)));
                return;
            }
            // The query carries the time from getYMDHMS, while the rows display getYMDHHMIN. Order
            // type 1 is set for both tabs.
            CarQueryBean carQueryBean;
            if (tabPostion == 0) {
                carQueryBean = new CarQueryBean(receiveDepart, receiveArrive);
                carQueryBean.setDepartureTime(receiveCarTime.getYMDHMS());
            } else {
                carQueryBean = new CarQueryBean(sendDepart, sendArrive);
                carQueryBean.setDepartureTime(sendCarTime.getYMDHMS());
            }
            carQueryBean.setOrderType(1);
            RouterCenter.toQueryCar(getActivity(), carQueryBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an address extra, or one whose extra reads back as null, keeps the
        // previous sendDepart and leaves the row unchanged.
        if (requestCode == 100 && data != null && data.hasExtra("address")) {
            MapAddressEntity tempAddressEntity = (MapAddressEntity) IntentHelper.getSerializableExtra(data, "address", null);
            if (tempAddressEntity == null) {
                return;
            }
            sendDepart = tempAddressEntity;
            tvDepartAddress.setText(sendDepart.getAddress());
        }
    }

    @Override
    public void getCitySucces(List<CityEntity> cityList, MapAddressEntity curLocation) {
        this.cityList = cityList;
    }

    @Override
    public void getAdImgListSuccess(List<AdImgEntity> list) {
        // Each ad response installs a fresh adapter, and the banner is tied to this fragment's
        // lifecycle.
        banner.setAdapter(new ImageNetAdapter(list))
                .addBannerLifecycleObserver(this)
                .addPageTransformer(new AlphaPageTransformer());
        banner.setOnBannerListener((data, position) -> {
            // Fast repeated taps are ignored. Only links whose text contains http open in the
            // in-app web page, so empty or other links do nothing.
            if (ClickDelayUtils.isFastDoubleClick()) return;
            if (data instanceof AdImgEntity) {
                AdImgEntity adImgEntity = (AdImgEntity) data;
                if (StrUtil.isNotEmpty(adImgEntity.getLinkUrl()) && adImgEntity.getLinkUrl().contains("http")) {
                    ARouterCenter.toWeb(adImgEntity.getTitle(), adImgEntity.getLinkUrl(), false);
                }

            }
        });
    }

}
