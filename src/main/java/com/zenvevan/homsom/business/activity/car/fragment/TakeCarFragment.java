/*
 * Drives a ride-booking form with a tab strip: tab 0 books an immediate ride, and any other tab
 * books one for a chosen time. initData loads banner ads and starts device location. The presenter
 * answers through getCitySucces, which fills the city list and the departure address, and through
 * getAdImgListSuccess, which fills the banner. The departure row opens SearchCarActivity and gets
 * its answer in onActivityResult, while the arrival and time rows open dialogs. The search button
 * checks the filled fields, builds a CarQueryBean and routes to the query screen, and initTab
 * redraws the rows from the stored fields after each tab change or city result.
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
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.picker.BottomTimeDialog;
import com.zenvevan.homsom.module.picker.entity.CarTimeEntity;
import com.zenvevan.homsom.util.glide.ImageNetAdapter;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.io.Serializable;
import java.util.List;

/**
 * 用车Fragment
 */
public class TakeCarFragment extends BaseFragment<CarQueryPresenter> implements View.OnClickListener, CarQueryContract.View {
    /**
     * Banner of AdImgEntity items shown through ImageNetAdapter; it has no adapter until
     * getAdImgListSuccess runs.
     */
    @BindView(R.id.banner)
    Banner<AdImgEntity, ImageNetAdapter> banner;
    /**
     * Tab strip whose selected position chooses between an immediate ride (position 0) and a
     * scheduled ride (any other position).
     */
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
     * Selected tab as stored by initTab; onClick reads it to decide whether a time is required and
     * where the departure time comes from.
     */
    private int tabPostion;
    /**
     * Departure address, set either from the located address in getCitySucces or from
     * SearchCarActivity's answer in onActivityResult; search stops while it is null.
     */
    private MapAddressEntity fromAddress;
    /**
     * Destination picked in AMapSearchDialog; getCitySucces clears it each time new city data
     * arrives.
     */
    private MapAddressEntity toAddress;
    /**
     * Time picked in BottomTimeDialog, passed back to that dialog as its default, and required
     * only on tabs other than 0.
     */
    private CarTimeEntity carTime;
    /**
     * Cities from the presenter; while null or empty, tapping either address row restarts location
     * instead of opening a picker.
     */
    private List<CityEntity> cityList;

    @Override
    protected CarQueryPresenter createPresenter() {
        return new CarQueryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_take;
    }

    public static TakeCarFragment newInstance() {
        return new TakeCarFragment();
    }

    /**
     * Sends the three rows and the search button to onClick and redraws the form on each tab
     * selection; unselect and reselect do nothing, so tapping the current tab again leaves the
     * form unchanged.
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        llDepartAddress.setOnClickListener(this);
        llArriveAddress.setOnClickListener(this);
        llTimeCar.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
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

    /**
     * Renders the form for the tab already selected and then starts location, so that the city
     * list and the departure can arrive through getCitySucces.
     */
    @Override
    protected void initData() {
        mPresenter.getAdImgList(0);
        initTab(tlTabs.getSelectedTabPosition());
        startLocation();
    }

    /**
     * Shows the loading indicator, clears the stored location city and asks for fine location
     * permission, registering the subscription through addSubscribe. On denial, or when the
     * location callback fires, the indicator is hidden. Only a fix with a non-empty city writes
     * that city to Hawk and asks the presenter to resolve it, and the presenter's answer comes
     * back through getCitySucces.
     */
    private void startLocation() {
        showLoading(true);
        // Cleared first, so a failed or cityless fix leaves no city from an earlier run in
        // storage.
        Hawk.put("LocationCityName", "");
        addSubscribe(new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        MapLocation.getInstance(getActivity())
                                .startLocation(aMapLocation -> {
                                    hideLoading();
                                    if (aMapLocation != null && StrUtil.isNotEmpty(aMapLocation.getCity())) {
                                        Hawk.put("LocationCityName", aMapLocation.getCity());
                                        mPresenter.getCity(aMapLocation);
                                    }
                                });
                    } else {
                        hideLoading();
                    }
                }));
    }

    /**
     * Stores the tab and rewrites every row from the current fields: titles and choose-prompts are
     * set fresh, and each text is the chosen value or empty, so the hint shows. The time row is
     * hidden on tab 0, because an immediate ride takes the current time, and shown on any other
     * position.
     */
    private void initTab(int position) {
        tabPostion = position;
        //出发地
        tvDepartTitle.setText(getResources().getString(R.string.depart));
        tvDepartAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
        tvDepartAddress.setText(fromAddress != null ? fromAddress.getAddress() : "");
        //目的地
        tvArriveTitle.setText(getResources().getString(R.string.arrive));
        tvArriveAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
        tvArriveAddress.setText(toAddress != null ? toAddress.getAddress() : "");
        //用车时间
        llTimeCar.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tvTimeCar.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.time_car)));
        tvTimeCar.setText(carTime != null ? carTime.getYMDHHMIN() : "");
    }

    @Override
    public void onClick(View v) {
        // Pickers and activities need a host activity, so clicks arriving after detach are
        // ignored.
        if (getActivity() == null) {
            return;
        }
        switch (v.getId()) {
            // Without a city list no picker opens and location is retried. Otherwise
            // SearchCarActivity receives the cities and the current departure, and its answer
            // comes back to onActivityResult under request code 100.
            case R.id.ll_depart_address: {
                if (cityList == null || cityList.size() <= 0) {
                    startLocation();
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchCarActivity.class);
                intent.putExtra("cityList", (Serializable) cityList);
                intent.putExtra("address", fromAddress);
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.ll_arrive_address: {
                if (cityList == null || cityList.size() <= 0) {
                    startLocation();
                    return;
                }

                // The dialog opens in the destination's city when one is chosen, or with an empty
                // city name otherwise, and writes its pick straight into toAddress and the row.
                new AMapSearchDialog(getActivity(), mapAddressEntity -> {
                    toAddress = mapAddressEntity;
                    tvArriveAddress.setText(toAddress.getAddress());
                }).setCityList(cityList).build(toAddress != null ? toAddress.getCityName() : "");
                break;
            }
            case R.id.ll_time_car: {
                // Reopens with the last picked time as its default; the new pick replaces carTime
                // and the row text.
                new BottomTimeDialog(getActivity(), carTimeEntity -> {
                    carTime = carTimeEntity;
                    tvTimeCar.setText(carTimeEntity.getYMDHHMIN());
                }).setDefault(carTime).build();
                break;
            }
            // Checks run in the order departure, destination, then time on scheduled tabs, and the
            // first missing field shows its prompt as a toast and stops the search.
            case R.id.tv_search: {
                if (fromAddress == null) {
                    ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
                    return;
                }
                if (toAddress == null) {
                    ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
                    return;
                }
                if (tabPostion != 0) {
                    //预约
                    if (carTime == null) {
                        ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.time_car)));
                        return;
                    }
                }

                CarQueryBean bean = new CarQueryBean(fromAddress, toAddress);
                // Tab 0 stamps the current device time in yyyy-MM-dd HH:mm:ss form; other tabs use
                // the picked time's getYMDHMS, which is non-null because of the check above.
                if (tabPostion == 0) {
                    //及时用车
                    bean.setDepartureTime(DateUtils.convertToStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    //预约用车
                    bean.setDepartureTime(carTime.getYMDHMS());
                }
                bean.setOrderType(1);
                RouterCenter.toQueryCar(getActivity(), bean);
                break;
            }
        }
    }

    /**
     * Handles only request code 100 from the departure picker, without checking the result code;
     * any returned intent with a non-null address extra replaces fromAddress and the row text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null && data.hasExtra("address")) {
                MapAddressEntity addressObj = IntentHelper.getSerializableExtra(data, "address", null);
                if(addressObj == null){
                    return ;
                }
                fromAddress  = addressObj;
                tvDepartAddress.setText(fromAddress.getAddress());
            }
        }
    }

    /**
     * Stores the cities, makes the located address the departure, drops any chosen destination and
     * redraws the current tab, so each successful relocation resets the destination.
     */
    @Override
    public void getCitySucces(List<CityEntity> cityList, MapAddressEntity mapAddressEntity) {
        this.cityList = cityList;
        this.fromAddress = mapAddressEntity;
        toAddress = null;
        initTab(tabPostion);
    }

    /**
     * On each ad-list success, installs a new adapter, ties the banner to this fragment's
     * lifecycle and adds a fade page transition.
     */
    @Override
    public void getAdImgListSuccess(List<AdImgEntity> adImgEntities) {
        banner.setAdapter(new ImageNetAdapter(adImgEntities));
        banner.addBannerLifecycleObserver(this);
        banner.addPageTransformer(new AlphaPageTransformer());
        banner.setOnBannerListener((data, position) -> {
            // Rapid repeated taps are dropped, and only items whose link contains "http" open a
            // web page titled with the item's title.
            if(ClickDelayUtils.isFastDoubleClick()){
                return ;
            }
            if (data instanceof AdImgEntity) {
                String linkUrl = ((AdImgEntity) data).getLinkUrl();
                if (StrUtil.isNotEmpty(linkUrl) && linkUrl.contains("http")) {
                    ARouterCenter.toWeb(((AdImgEntity) data).getTitle(), linkUrl, false);
                }
            }
        });
    }
}
