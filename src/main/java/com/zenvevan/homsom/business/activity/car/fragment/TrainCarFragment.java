/*
 * Drives a train-station ride form with two tabs. On tab 0 the ride starts at a station and goes
 * to a searched address; on any other tab it starts at an address from SearchCarActivity and ends
 * at a station. Each tab keeps its own pair of addresses, so switching tabs redraws the other pair
 * without losing either, while one ride time is shared and always required. initData loads banner
 * ads and renders the selected tab, and onClick opens the station, address and time pickers. The
 * search button validates the active tab's pair and the time before routing a CarQueryBean to the
 * query screen.
 */
package com.zenvevan.homsom.business.activity.car.fragment;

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
import com.zenvevan.homsom.module.picker.BottomTimeDialog;
import com.zenvevan.homsom.module.picker.SectionSelectDialog;
import com.zenvevan.homsom.module.picker.entity.CarTimeEntity;
import com.zenvevan.homsom.util.glide.ImageNetAdapter;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.io.Serializable;
import java.util.List;

/**
 * 火车站接送用车Fragment
 */
public class TrainCarFragment extends BaseFragment<CarQueryPresenter> implements View.OnClickListener, CarQueryContract.View {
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
     * Selected tab; initTab and the pickers treat 0 as the station pickup and any other value as
     * the station drop-off.
     */
    private int tabPostion;
    /**
     * Station the pickup starts from, picked in SectionSelectDialog on tab 0.
     */
    private MapAddressEntity receiveDepart;
    /**
     * Address the pickup goes to, picked in AMapSearchDialog on tab 0.
     */
    private MapAddressEntity receiveArrive;

    /**
     * Departure for the drop-off, returned by SearchCarActivity through onActivityResult.
     */
    private MapAddressEntity sendDepart;
    /**
     * Station the drop-off ends at, picked in SectionSelectDialog.
     */
    private MapAddressEntity sendArrive;

    /**
     * Cities passed to SearchCarActivity; null until getCitySucces runs.
     */
    private List<CityEntity> cityList;
    /**
     * Ride time shared by both tabs, kept across tab switches and handed back to BottomTimeDialog
     * as its default.
     */
    private CarTimeEntity curCarTime;

    @Override
    protected CarQueryPresenter createPresenter() {
        return new CarQueryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_train;
    }

    public static TrainCarFragment newInstance() {
        return new TrainCarFragment();
    }

    /**
     * Sends the rows and the search button to onClick and redraws on each tab selection; unselect
     * and reselect do nothing.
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
     * Requests banner ads and renders the selected tab; no location request is made here, so
     * cityList depends on getCitySucces alone.
     */
    @Override
    protected void initData() {
        mPresenter.getAdImgList(3);
        initTab(tlTabs.getSelectedTabPosition());
    }

    /**
     * Stores the tab and redraws titles, hints and texts. Tab 0 shows the pickup pair with the
     * station as departure, and any other position shows the drop-off pair with the station as
     * arrival. An empty text lets the hint show for a slot with no pick.
     */
    private void initTab(int tabPostion) {
        this.tabPostion = tabPostion;
        if (tabPostion == 0) {
            //接站：火车站
            tvDepartTitle.setText(getResources().getString(R.string.train_station));
            tvDepartAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.train_station)));
            tvDepartAddress.setText(receiveDepart != null ? receiveDepart.getAddress() : "");
            //到达地
            tvArriveTitle.setText(getResources().getString(R.string.arrive));
            tvArriveAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
            tvArriveAddress.setText(receiveArrive != null ? receiveArrive.getAddress() : "");
        } else {
            //送站：出发地
            tvDepartTitle.setText(getResources().getString(R.string.depart));
            tvDepartAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
            tvDepartAddress.setText(sendDepart != null ? sendDepart.getAddress() : "");
            //火车站
            tvArriveTitle.setText(getResources().getString(R.string.train_station));
            tvArriveAddress.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.train_station)));
            tvArriveAddress.setText(sendArrive != null ? sendArrive.getAddress() : "");
        }
        //用车时间
        tvTimeCar.setHint(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.time_car)));
        // The time row stays visible on every tab, because every search needs a time.
        tvTimeCar.setText(curCarTime != null ? curCarTime.getYMDHHMIN() : "");
    }

    @Override
    public void onClick(View v) {
        // Pickers need a host activity, so clicks arriving after detach are ignored.
        if (getActivity() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_depart_address: {
                // On tab 0 the departure slot is a station list whose pick replaces receiveDepart
                // and the row. Elsewhere SearchCarActivity receives the current drop-off departure
                // and the cities, and answers under request code 100.
                if (tabPostion == 0) {
                    //接站：火车站
                    SectionSelectDialog sd = new SectionSelectDialog(getActivity(), mapAddressEntity -> {
                        receiveDepart = mapAddressEntity;
                        tvDepartAddress.setText(receiveDepart.getAddress());
                    });
                    sd.setTitle(getResources().getString(R.string.train_station)).build(10);
                } else {
                    //送站：出发地
                    Intent it = new Intent(getActivity(), SearchCarActivity.class);
                    it.putExtra("address", sendDepart);
                    it.putExtra("cityList", (Serializable) cityList);
                    startActivityForResult(it, 100);
                }
                break;
            }
            case R.id.ll_arrive_address: {
                // On tab 0 the address search opens in the chosen destination's city, or with an
                // empty city name if none; elsewhere the arrival slot is a station list that fills
                // sendArrive.
                if (tabPostion == 0) {
                    //接站->到达地
                    new AMapSearchDialog(getActivity(), mapAddressEntity -> {
                        receiveArrive = mapAddressEntity;
                        tvArriveAddress.setText(receiveArrive.getAddress());
                    }).build(receiveArrive != null ? receiveArrive.getCityName() : "");
                } else {
                    //送站->火车站
                    SectionSelectDialog sd = new SectionSelectDialog(getActivity(), mapAddressEntity -> {
                        sendArrive = mapAddressEntity;
                        tvArriveAddress.setText(sendArrive.getAddress());
                    });
                    sd.setTitle(getResources().getString(R.string.train_station)).build(10);
                }
                break;
            }
            case R.id.ll_time_car: {
                // Reopens with the shared time as its default; the new pick replaces curCarTime
                // and the row text.
                new BottomTimeDialog(getActivity(), carTime -> {
                    curCarTime = carTime;
                    tvTimeCar.setText(curCarTime.getYMDHHMIN());
                }).setDefault(curCarTime).build();
                break;
            }
            case R.id.tv_search: {
                // Only the active tab's pair is checked, and the toasts reuse the departure and
                // arrival address prompts even when the missing slot is a station. A missing time
                // stops the search on both tabs.
                if (tabPostion == 0 && receiveDepart == null) {
                    ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
                    return;
                }
                if (tabPostion == 0 && receiveArrive == null) {
                    ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
                    return;
                }
                if (tabPostion == 1 && sendDepart == null) {
                    ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.depart_address)));
                    return;
                }
                if (tabPostion == 1 && sendArrive == null) {
                    ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.arrive_address)));
                    return;
                }
                if (curCarTime == null) {
                    ToastUtils.showShort(AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.time_car)));
                    return;
                }

                CarQueryBean bean;
                // The address pair is chosen by tab, and the picked time always supplies the
                // departure time, so no ride here is stamped with the current time.
                if (tabPostion == 0) {
                    bean = new CarQueryBean(receiveDepart, receiveArrive);
                } else {
                    bean = new CarQueryBean(sendDepart, sendArrive);
                }
                bean.setDepartureTime(curCarTime.getYMDHMS());
                bean.setOrderType(1);

                RouterCenter.toQueryCar(getActivity(), bean);
                break;
            }
        }
    }

    /**
     * Handles only request code 100, without checking the result code; a non-null address extra
     * always becomes sendDepart, because only the drop-off tab launches SearchCarActivity.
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
                sendDepart  = addressObj;
                tvDepartAddress.setText(sendDepart.getAddress());
            }
        }
    }

    /**
     * Keeps only the city list and ignores the located address, since neither tab prefills its
     * departure.
     */
    @Override
    public void getCitySucces(List<CityEntity> cityList, MapAddressEntity fromAddr) {
        this.cityList = cityList;
    }

    /**
     * Sets the ad adapter, the lifecycle binding and the fade transition each time ads arrive.
     * Taps skip rapid repeats and open only links containing "http" in a web page.
     */
    @Override
    public void getAdImgListSuccess(List<AdImgEntity> adImgEntities) {
        banner.setAdapter(new ImageNetAdapter(adImgEntities));
        banner.addBannerLifecycleObserver(this);
        banner.addPageTransformer(new AlphaPageTransformer());
        banner.setOnBannerListener((data, position) -> {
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
