/*
 * Drives the home screen: a swipe-to-refresh page with an ad banner, a flipping notice strip, a
 * flipping strip of pending OA approvals and a list of booking menus split into business and
 * private travel tabs. requestData fires five presenter requests, and the presenter answers
 * through the HomeContract.View callbacks below, each of which rebuilds one section. The chosen
 * tab is kept in Hawk under "TravelType" (0 business, 1 private) and is read back by the tab
 * listener, initHomsomPermissions and onResume, so all three agree on which list travelAdapter
 * shows. onResume and onPause start and stop the banner and notice flipping in pairs.
 */
package com.zenvevan.homsom.business.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.SuperSwipeRefreshLayout;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.car.CarQueryActivity;
import com.zenvevan.homsom.business.activity.flight.FlightQueryActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelQueryActivity;
import com.zenvevan.homsom.business.activity.notice.NoticeDetailsActivity;
import com.zenvevan.homsom.business.activity.notice.NoticeListActivity;
import com.zenvevan.homsom.business.activity.oa.OaDetailsActivity;
import com.zenvevan.homsom.business.activity.train.TrainQueryActivity;
import com.zenvevan.homsom.business.contract.HomeContract;
import com.zenvevan.homsom.business.data.entity.ActivityEntity;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.HomeEntity;
import com.zenvevan.homsom.business.data.entity.RecommendAdEntity;
import com.zenvevan.homsom.business.data.entity.permissions.PermissionsEntity;
import com.zenvevan.homsom.business.presenter.HomePresenter;
import com.zenvevan.homsom.util.glide.ImageNetAdapter;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description：首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeContract.View {
    /**
     * These view fields are assigned by HomeFragment_ViewBinding from fragment_home and set back
     * to null by its unbind, which is why several methods below null-check them before use.
     */
    @BindView(R.id.ll_theme_home_bg)
    LinearLayout llThemeHomeBg;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.banner)
    Banner<AdImgEntity, ImageNetAdapter> banner;
    @BindView(R.id.rv_travel_type)
    RecyclerView rvTravelType;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.vf_notice)
    ViewFlipper vfNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.vf_auth_handle)
    ViewFlipper vfAuthNotice;
    @BindView(R.id.ll_auth_handle)
    LinearLayout llAuthHanlde;
    @BindView(R.id.iv_auth_notice)
    ImageView ivAuthtice;
    @BindView(R.id.iv_auth_close)
    ImageView ivAuthClose;
    @BindView(R.id.tl_main)
    TabLayout tlMain;
    /**
     * One adapter serves both tabs; switching tabs only swaps its data between businessTravelList
     * and privateTravelList.
     */
    private TravelAdapter travelAdapter;
    /**
     * Menu lists per tab. They start empty in initData and are replaced by new lists in
     * initHomsomPermissions each time permissions are applied.
     */
    private List<ActivityEntity> businessTravelList;
    private List<ActivityEntity> privateTravelList;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        swipeRefreshView.setOnRefreshListener(this);

        //默认隐藏公告和待审核
        llNotice.setVisibility(View.GONE);
        llAuthHanlde.setVisibility(View.GONE);

        // 隐藏菜单
        tlMain.setVisibility(View.GONE);

        // 缓存切换的Tab数据
        Hawk.put("TravelType", 0);
        // Stores the selected tab so onResume and initHomsomPermissions can restore it. If the
        // adapter or either list is still null, the tap only records the choice, and the data is
        // applied later by initHomsomPermissions.
        tlMain.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 1 counts as business: position 0, or a position of 2 or
                // more, stores 0.
                int pos = tab.getPosition() == 1 ? 1 : 0;

                Hawk.put("TravelType", pos);

                if (travelAdapter != null && privateTravelList != null && businessTravelList != null) {
                    travelAdapter.setNewData(pos == 1 ? privateTravelList : businessTravelList);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //公告
        llNotice.setOnClickListener(view -> {
            // Taps that come too soon after the previous one are dropped, so a double tap does not
            // open two list screens.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), NoticeListActivity.class));
            MobclickAgent.onEvent(getActivity(), "Announcement");
        });

        // Closing only hides the strip. A later first-page getAuthUnHandleListSuccess with entries
        // makes it visible again.
        ivAuthClose.setOnClickListener(view -> llAuthHanlde.setVisibility(View.GONE));

        //banner
        AndroidUtils.initBannerWidth(getActivity(), flBanner, 30);
        initBanner();
    }

    /**
     * Banner初始化
     */
    private void initBanner() {
        // The banner starts with an empty ImageNetAdapter, and getAdImgListSuccess fills it
        // through setDatas.
        banner.setAdapter(new ImageNetAdapter(new ArrayList<>()));
        // Registers the fragment as the banner's lifecycle owner. The banner is still started and
        // stopped by hand in onResume, onPause and onHiddenView.
        banner.addBannerLifecycleObserver(this);
        // Each page stays for 5000 ms, that is 5 seconds, before the banner moves on.
        banner.setLoopTime(5000);
        //----画廊特效----
        banner.addPageTransformer(new ScaleInTransformer());
        //圆角
        banner.setBannerRound(BannerUtils.dp2px(6));
        //指示器
        banner.setIndicator(new RectangleIndicator(getActivity())).setIndicatorGravity(1);

        //设置banner监听
        banner.setOnBannerListener((data, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            if (data instanceof AdImgEntity) {
                AdImgEntity entity = (AdImgEntity) data;

                // A link is opened in the web page only when it is non-empty and contains the
                // substring "http". An empty link or one without that substring makes the tap do
                // nothing.
                if (StrUtil.isNotEmpty(entity.getLinkUrl()) && entity.getLinkUrl().contains("http")) {
                    ARouterCenter.toWeb(entity.getTitle(), entity.getLinkUrl(), false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Empty lists rather than null, so onResume's size check sees 0 and triggers a load on
        // first display.
        businessTravelList = new ArrayList<>();
        privateTravelList = new ArrayList<>();

        rvTravelType.setLayoutManager(new LinearLayoutManager(getActivity()));
        travelAdapter = new TravelAdapter(new ArrayList<>());
        // Routes by menuType to the flight, hotel, train or car query screens. Any other menuType
        // falls through every branch and the tap does nothing.
        travelAdapter.setOnItemClickListener((baseQuickAdapter, view, pos) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            // getItem can return null for a position outside the data, hence the guard below.
            ActivityEntity entity = baseQuickAdapter.getItem(pos);
            if (entity == null) {
                return;
            }

            //预订机票
            if (entity.getMenuType() == 1) {
                Intent intent = new Intent(getActivity(), FlightQueryActivity.class);
                // Only the flight and hotel screens receive the entity's bookType; the train and
                // car screens are started with no extras.
                intent.putExtra("bookType", entity.getBookType());
                startActivity(intent);

                MobclickAgent.onEvent(getActivity(), "Flight");
            }
            //预订酒店
            else if (entity.getMenuType() == 2) {
                Intent intent = new Intent(getActivity(), HotelQueryActivity.class);
                intent.putExtra("bookType", entity.getBookType());
                startActivity(intent);

                MobclickAgent.onEvent(getActivity(), "Hotel");
            }
            //预订火车
            else if (entity.getMenuType() == 5) {
                startActivity(new Intent(getActivity(), TrainQueryActivity.class));

                MobclickAgent.onEvent(getActivity(), "Train");
            }
            //用车
            else if (entity.getMenuType() == 999) {
                startActivity(new Intent(getActivity(), CarQueryActivity.class));

                MobclickAgent.onEvent(getActivity(), "Car");
            }
        });
        rvTravelType.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not handle scroll gestures apart from its
        // scrolling parent.
        rvTravelType.setNestedScrollingEnabled(false);
        rvTravelType.setAdapter(travelAdapter);
    }

    //根据权限初始化预订菜单
    private void initHomsomPermissions(PermissionsEntity permissionsEntity) {
        // With no cached permissions, the tab bar visibility and both menu lists stay as they
        // were.
        if (permissionsEntity == null) {
            return;
        }

        // 隐藏菜单
        tlMain.setVisibility(permissionsEntity.isEnablePrivate() ? View.VISIBLE : View.GONE);

        // 已选私旅但未开启私旅时，重置为公务
        boolean isPrivate = Hawk.get("TravelType", 0) == 1;
        // The tab-count check makes getTabAt(0) safe. Example: stored value 1, private disabled,
        // two tabs: the value becomes 0 and the business tab is selected.
        if (!permissionsEntity.isEnablePrivate() && isPrivate && tlMain.getTabCount() > 1) {
            Hawk.put("TravelType", 0);
            tlMain.getTabAt(0).select();
        }

        // 公务
        businessTravelList = new ArrayList<>();
        if (permissionsEntity.getBusinessPermission() != null) {
            businessTravelList = permissionsEntity.getBusinessPermission().getBusinessMenuList(getActivity());
        }

        // 私旅
        privateTravelList = new ArrayList<>();
        if (permissionsEntity.getPrivatePermission() != null) {
            privateTravelList = permissionsEntity.getPrivatePermission().getPrivateMenuList(getActivity());
        }

        if (travelAdapter != null) {
            // Reads "TravelType" again rather than using isPrivate, because the reset above may
            // have changed it.
            travelAdapter.setNewData(Hawk.get("TravelType", 0) == 1 ? privateTravelList : businessTravelList);
        }
    }

    @Override
    public void onRefresh() {
        // The pull spinner is dismissed at once; requestData(true) shows the loading indicator in
        // its place.
        swipeRefreshView.setRefreshing(false);

        requestData(true);
    }

    @Override
    protected void onVisibleView() {
        // Only the home info is reloaded here; ads, notices, calendar and approvals are requested
        // by requestData.
        mPresenter.getHomeInitInfo();

        if (vfNotice != null) {
            vfNotice.startFlipping();
        }
    }

    @Override
    protected void onHiddenView() {
        // Mirrors onPause so a hidden fragment stops the banner loop and the notice flipping.
        banner.stop();

        if (vfNotice != null) {
            vfNotice.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoading();

        // Selects the tab matching the stored value; the check is skipped while the bar has one
        // tab or none.
        boolean isPrivate = Hawk.get("TravelType", 0) == 1;
        if (tlMain != null && tlMain.getTabCount() > 1) {
            tlMain.getTabAt(isPrivate ? 1 : 0).select();
        }

        banner.start();
        if (vfNotice != null) {
            vfNotice.startFlipping();
        }

        // Reloads when getCurrent() is 1, when the business list is empty, or when no permissions
        // are cached. The loading indicator appears only in the last case: with permissions cached
        // and an empty list, the reload is silent.
        if (HSApplication.getCurrent() == 1 || businessTravelList == null
                || businessTravelList.size() == 0 || HSApplication.getPermissionsInfo() == null) {
            requestData(HSApplication.getPermissionsInfo() == null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stop();

        if (vfNotice != null) {
            vfNotice.stopFlipping();
        }
        // Clears any loading indicator left showing when the fragment leaves the foreground.
        hideLoading();
    }

    /**
     * 刷新
     */
    private void requestData(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading(true);
        }

        // The five requests are fired together with no ordering between their answers; each
        // success callback below updates only its own section.
        mPresenter.getHomeInitInfo();
        mPresenter.getAdImgList();
        mPresenter.getNoticeList();
        mPresenter.getCalendar();
        mPresenter.getAuthUnHandleList();
    }

    /**
     * 首页初始化信息
     */
    @Override
    public void getHomeInitInfoSuccess(HomeEntity entity) {
        // A null entity clears the company name instead of leaving the old one.
        if (tvCompanyName != null) {
            tvCompanyName.setText(entity != null ? entity.getCompanyName() : "");
        }

        //取缓存的权限
        PermissionsEntity permissionsEntity = HSApplication.getPermissionsInfo();
        initHomsomPermissions(permissionsEntity);
    }

    /**
     * 首页banner
     */
    @Override
    public void getAdImgListSuccess(List<AdImgEntity> adImgList) {
        if (flBanner != null) {
            // INVISIBLE rather than GONE, so an empty ad list keeps the banner's space in the
            // layout.
            flBanner.setVisibility(adImgList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        banner.setDatas(adImgList);
    }

    /**
     * 系统公告
     */
    @Override
    public void getNoticeListSuccess(boolean isLoadMore, Map<String, String> noticeMap, RecommendAdEntity adEntity) {
        // Runs on every notice response, load-more included, so the cached recommended ad follows
        // the latest response.
        preloadAd(adEntity);

        // Only a first-page response rebuilds the flipper; a load-more response keeps the existing
        // notice views.
        if (!isLoadMore) {
            vfNotice.stopFlipping();
            vfNotice.removeAllViews();

            for (Map.Entry<String, String> entry : noticeMap.entrySet()) {
                // Each map key is the notice text shown, and its value is the detail address
                // passed to NoticeDetailsActivity as "url".
                View view = ViewBuild.buildNoticeView(getActivity(), entry.getKey());
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), NoticeDetailsActivity.class);
                    intent.putExtra("url", entry.getValue());
                    startActivity(intent);

                    MobclickAgent.onEvent(getActivity(), "Announcement");
                });
                vfNotice.addView(view);
            }
        }

        //开启自动轮播
        if (!vfNotice.isFlipping() && vfNotice.getChildCount() > 1) {
            vfNotice.setAutoStart(true);
            vfNotice.startFlipping();
        }
        // The strip is shown after every notice response, even one with no entries.
        llNotice.setVisibility(View.VISIBLE);
    }

    /**
     * oa待审核
     */
    @Override
    public void getAuthUnHandleListSuccess(boolean isLoadMore, Map<String, String> oaInfoList) {
        if (!isLoadMore) {
            vfAuthNotice.stopFlipping();
            vfAuthNotice.removeAllViews();

            // Each key is the OA auth code passed to OaDetailsActivity, and each value is
            // formatted into the authorization_un_handle text.
            Iterator<Map.Entry<String, String>> it = oaInfoList.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();

                String tips = AndroidUtils.getStr(R.string.authorization_un_handle, entry.getValue());
                View view = ViewBuild.buildNoticeView(getActivity(), tips);
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), OaDetailsActivity.class);
                    intent.putExtra("oaAuthCode", entry.getKey());
                    startActivity(intent);
                });
                vfAuthNotice.addView(view);
            }

            // clearBeSubscribe runs before addBeSubscribe, so a rebuilt list replaces the 3-second
            // shake timer on ivAuthtice rather than adding another.
            clearBeSubscribe();
            addBeSubscribe(Observable.interval(3, TimeUnit.SECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(aLong -> AnimUtil.doAnimShake(ivAuthtice)));
        }

        if (!vfAuthNotice.isFlipping() && vfAuthNotice.getChildCount() > 1) {
            vfAuthNotice.setAutoStart(true);
            vfAuthNotice.startFlipping();
        }
        // The strip follows the entry count: 0 entries hides it, and 1 or more shows it.
        llAuthHanlde.setVisibility(oaInfoList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 预先加载广告图片，展示时快速显示广告
     */
    private void preloadAd(RecommendAdEntity recommendAd) {
        // 清除之前缓存的推荐广告
        Hawk.put("RecommendAd", null);

        // The stored ad was cleared just above, so a null ad or one where needAd() is false leaves
        // nothing cached.
        if (recommendAd == null || !recommendAd.needAd()) {
            return;
        }

        // The image is preloaded into Glide's cache, and "RecommendAd" is saved only once it has
        // loaded. Any reader of that key can therefore show the image at once.
        Glide.with(this).load(recommendAd.getUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Hawk.put("RecommendAd", recommendAd);
                // Returning false lets Glide carry on with its normal handling of the loaded
                // resource.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure nothing is stored, so "RecommendAd" stays cleared.
                return false;
            }
        }).preload();
    }

    /**
     * 首页预订类型适配器
     */
    class TravelAdapter extends BaseQuickAdapter<ActivityEntity, BaseViewHolder> {
        private TravelAdapter(@Nullable List<ActivityEntity> data) {
            // Every menu row uses layout_travel_main_item.
            super(R.layout.layout_travel_main_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ActivityEntity entity) {
            // Fills each row's icon, name and description from the entity; no click handling is
            // set here, as clicks go through the listener set in initData.
            baseViewHolder
                    .setImageResource(R.id.iv_travel, entity.getDrawable())
                    .setText(R.id.tv_name, entity.getName())
                    .setText(R.id.tv_describe, entity.getDescribe());
        }
    }

}
