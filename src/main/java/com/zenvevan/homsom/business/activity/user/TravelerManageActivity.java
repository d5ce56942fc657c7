/*
 * Shows a paged, searchable list of frequent travelers, split into business and private travel
 * types, and hands all loading to TravelerMangerPresenter, which answers through the contract
 * callbacks. initEvent wires the listeners and the adapter; initData then reads a stored
 * permission to fix or offer the travel type, and starts the first load through onRefresh.
 * Refresh, tab change, search text and returns from other screens all query page 1, while
 * load-more reuses the page the presenter last reported in getTravelerSuccess. Credential types
 * and settings arrive through separate callbacks and are passed on to the add and edit screens.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.TravelerMangerContract;
import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.TravelerMangerPresenter;
import com.zenvevan.homsom.business.widget.popup.AddTravelerPopup;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Describe:常用旅客管理
 */
public class TravelerManageActivity extends BaseHsActivity<TravelerMangerPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, TravelerMangerContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.iv_add_traveler)
    ImageView ivAddTraveler;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tl_main)
    TabLayout tlMain;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    private TravelerAdapter travelerAdapter;

    private List<CredentialEntity> supportCredentialTypes;
    private ConfigureEntity configureInfo;

    /**
     * Doubles as the tab index when both tabs exist, and any value above 0 is sent as the private
     * flag when opening the details screen.
     */
    private int travelType; //0 公务 1因私
    /**
     * Page for the next load-more request; reset to 1 by every fresh query and overwritten with
     * whatever page the presenter hands back in getTravelerSuccess.
     */
    private int pageIndex;
    /**
     * Read in initData; it controls the add button and the tabs, and is passed to
     * AddTravelerPopup.
     */
    private TravelerManagePermissionEntity managePermission;

    @Override
    protected TravelerMangerPresenter createPresenter() {
        return new TravelerMangerPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The loading overlay appears only for text searches and is hidden again by both result
        // callbacks.
        llDialog.setVisibility(View.GONE);
        ivAddTraveler.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);
        //设置刷新动画的颜色，可以设置4个
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        //设置刷新动画背景颜色
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        //设置刷新动画大小SwipeRefreshLayout.DEFAULT或者SwipeRefreshLayout.LARGE
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        // Adding the first tab in initData selects it while the count is still 1, so the count
        // check stops a second load there; later selections switch travelType and reload from page
        // 1.
        tlMain.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tlMain != null && tlMain.getTabCount() > 1) {
                    travelType = tab.getPosition();
                    onRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // skip(1) drops the first emission, which RxTextView delivers with the current text on
        // subscribe, so opening the screen does not start a search; later edits query page 1 after
        // 600 ms without typing.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(600, TimeUnit.MILLISECONDS) //延时600ms
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中执行
                .skip(1)
                .map(CharSequence::toString)
                .subscribe(text -> {
                    llDialog.setVisibility(View.VISIBLE);
                    pageIndex = 1;
                    mPresenter.queryTraveler(travelType, 1, text != null ? text.trim() : "", false, true);
                }));

        List<TravelerEntity> mData = new ArrayList<>();
        travelerAdapter = new TravelerAdapter(mData);
        travelerAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        // Keeps the not_data view hidden until the first result arrives, so the list is not shown
        // as empty while loading.
        travelerAdapter.isUseEmpty(false);
        travelerAdapter.setOnLoadMoreListener(this, rvTraveler);

        // Only tv_edit registers child clicks in convert; rapid repeat taps are dropped, and the
        // details screen gets the row and its position for editing.
        travelerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            hideInput();
            TravelerEntity entity = (TravelerEntity) adapter.getItem(position);
            //编辑
            RouterCenter.toTravelerDetails(context, -1, entity, getConfigureInfo(), position, travelType > 0);
        });

        rvTraveler.setLayoutManager(new LinearLayoutManager(context));
        rvTraveler.setHasFixedSize(true);
        rvTraveler.setNestedScrollingEnabled(false);
        rvTraveler.setAdapter(travelerAdapter);
    }

    @Override
    protected void initData() {
        managePermission = Hawk.get("TravelerManagePermission", new TravelerManagePermissionEntity());
        ivAddTraveler.setVisibility(managePermission != null && managePermission.isAdd() ? View.VISIBLE : View.GONE);

        // Role 1 fixes business and role 2 fixes private, both without tabs; any other value shows
        // both tabs, business first, so tab positions 0 and 1 match travelType.
        int travelerManageRole = managePermission != null ? managePermission.getTravelerManageRole() : 0;
        if (travelerManageRole == 1) {
            travelType = 0;
            tlMain.setVisibility(View.GONE);
        } else if (travelerManageRole == 2) {
            travelType = 1;
            tlMain.setVisibility(View.GONE);
        } else {
            travelType = 0;
            tlMain.setVisibility(View.VISIBLE);
            tlMain.setTabMode(TabLayout.MODE_FIXED);
            tlMain.addTab(tlMain.newTab().setText(getResources().getString(R.string.for_business)));
            tlMain.addTab(tlMain.newTab().setText(getResources().getString(R.string.for_private)));
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The pull spinner is cleared at once instead of when the data returns.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        mPresenter.queryTraveler(travelType, 1, AndroidUtils.getText(etName), false, false);
    }

    @Override
    public void onLoadMoreRequested() {
        MyLog.i("123", "上拉加载");
        mPresenter.queryTraveler(travelType, pageIndex, AndroidUtils.getText(etName), true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_traveler:
                // New goes to addTravel with the type picked in the popup; import opens
                // EmployeeHandleActivity with request code 100, whose result is handled in
                // onActivityResult.
                new AddTravelerPopup(context, new AddTravelerPopup.DialogClickListener() {
                    @Override
                    public void travelerNew(int travelerType) {
                        addTravel(travelerType);
                    }

                    @Override
                    public void travelerImport() {
                        Intent intent = new Intent(context, EmployeeHandleActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }, ivAddTraveler, managePermission);
                break;
            case R.id.ll_actionbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked. An isPrivate extra switches travelType and
        // selects the matching tab, and selecting a different tab also reloads through the tab
        // listener.
        if (data != null && data.hasExtra("isPrivate")) {
            travelType = data.getBooleanExtra("isPrivate", false) ? 1 : 0;
            if (tlMain != null && tlMain.getTabCount() > 1) {
                tlMain.getTabAt(travelType).select();
            }
        }

        // Reloads unless the result sets needBackRefresh to false; a result with no data, such as
        // a plain back press, always reloads.
        if (data == null || data.getBooleanExtra("needBackRefresh", true)) {
            onRefresh();
        }
    }

    /**
     * On load-more the rows already shown are kept and the new ones appended; otherwise the new
     * rows replace them.
     */
    @Override
    public void getTravelerSuccess(List<TravelerEntity> entities, final int pageIndex, final boolean loadMore) {
        llDialog.setVisibility(View.GONE);
        // Stored before the null check, so the page is taken over even when entities is null.
        this.pageIndex = pageIndex;
        if (travelerAdapter == null || entities == null)
            return;

        List<TravelerEntity> data = new ArrayList<>();
        if (loadMore) {
            data.addAll(travelerAdapter.getData());
            travelerAdapter.loadMoreComplete();
        }

        // Rows are de-duplicated by getID, keeping the first one, so a row repeated across pages
        // stays at its earlier position. The chain has no scheduler and runs synchronously, so
        // setNewData is done before the page-end check reads the adapter size; fewer than 30 new
        // rows, for example 12, ends paging.
        data.addAll(entities);
        //过滤重复数据
        addSubscribe(
                Observable.fromIterable(data)
                        .distinct(entity -> entity != null ? entity.getID() : "")
                        .toList()
                        .subscribe(filterData -> travelerAdapter.setNewData(filterData))
        );

        //返回数量不足一页时为最后一页
        if (entities.size() != 30 && travelerAdapter.getData().size() > 0)
            travelerAdapter.loadMoreEnd();

        // From here on an empty list shows the not_data view.
        travelerAdapter.isUseEmpty(true);
    }

    /**
     * Kept so addTravel can build a new traveler with these credential types.
     */
    @Override
    public void getSupportCredentialTypes(List<CredentialEntity> supportCredentialTypes) {
        this.supportCredentialTypes = supportCredentialTypes;
    }

    @Override
    public void getInitSetting(CommonSettingsEntity pushConfig) {
        // Read through getConfigureInfo, which falls back to a default while this is still unset.
        this.configureInfo = new ConfigureEntity(pushConfig);
    }

    /**
     * Only a failed load-more changes the footer to its failure state; a failed refresh just hides
     * the overlay and leaves the old rows.
     */
    @Override
    public void getTravelerSuccessFailure(boolean loadMore) {
        llDialog.setVisibility(View.GONE);
        if (travelerAdapter == null || !loadMore)
            return;
        travelerAdapter.loadMoreFail();
    }

    /**
     * Reads the activity's travelType when binding, so the staff and non-staff badges appear only
     * in the business list, for upType 1 and 2 respectively.
     */
    class TravelerAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {

        private TravelerAdapter(@Nullable List<TravelerEntity> data) {
            super(R.layout.adapter_traveler_manager_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelerEntity item) {
            // setGone shows a view when the flag is true: the credential line needs a non-empty
            // credential number, the phone line a mobile, and tv_self is always hidden.
            helper.setText(R.id.tv_name, item.getFullName())
                    .setGone(R.id.tv_passport, item.getCredential() != null && StrUtil.isNotEmpty(item.getCredential().getCredentialNo()))
                    .setText(R.id.tv_passport, item.getCredentialInfo())
                    .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile()))
                    .setText(R.id.tv_phone, (getResources().getString(R.string.phone) + " " + item.getMobile()))
                    .setGone(R.id.tv_incomplete_information, item.isIncompleteInformation(null, -1))
                    .setGone(R.id.tv_self, false)
                    .setGone(R.id.tv_staff, travelType == 0 && item.getUpType() == 1)
                    .setGone(R.id.tv_non_staff, travelType == 0 && item.getUpType() == 2);
            helper.addOnClickListener(R.id.tv_edit);
        }
    }

    /**
     * 添加常用旅客
     */
    public void addTravel(int travelerType) {
        // supportCredentialTypes is still null if its callback has not arrived yet. upType is
        // travelerType + 1, so 0 gives 1 and 1 gives 2, the values the row badges test; position
        // -1 is passed instead of a list index.
        TravelerEntity travelerEntity = new TravelerEntity(supportCredentialTypes);
        travelerEntity.setGender(true);
        travelerEntity.setTravelType(travelerType);
        travelerEntity.setUpType(travelerType + 1);
        RouterCenter.toTravelerDetails(context, -1, travelerEntity, getConfigureInfo(), -1, travelerType > 0);
    }

    public ConfigureEntity getConfigureInfo() {
        // Never returns null; before getInitSetting runs, each call creates a fresh default.
        return configureInfo != null ? configureInfo : new ConfigureEntity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_traveler_manger;
    }
}
