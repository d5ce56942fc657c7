/*
 * Lets the user choose travellers or guests from a paged, searchable list and returns the chosen
 * ones to the calling screen. initEvent wires the views and the adapter, then initData reads the
 * intent extras and starts the first load through TravelerListPresenter. The presenter reports
 * back through getTravelerSuccess, getTravelerSuccessFailure and getSupportCredentialTypes.
 * selectTravelerList is the shared selection state: row clicks, the details screen's result and
 * every page load rebuild or merge it. For businessType 11 the selection limit is counted per room
 * number (guestToRoomNo); for other types it is counted over the whole selection.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.TravelerListContract;
import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.TravelerListPresenter;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * DESCRIPTION:入住人列表
 */

public class TravelerListActivity extends BaseHsActivity<TravelerListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, TravelerListContract.View {

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.tv_total_selected)
    TextView tvTotalSelected;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Created in initEvent; initData and the presenter callbacks need it to exist already.
     */
    private TravelerAdapter travelerAdapter;
    /**
     * Current selection, always rebuilt from rows flagged as selected. It can arrive from the
     * intent with entries that are not yet on screen; getTravelerSuccess puts those first in every
     * merged list.
     */
    private List<TravelerEntity> selectTravelerList;
    /**
     * 配置信息
     */
    private ConfigureEntity configureInfo;
    /**
     * 用户填写须知
     */
    private ConfigureNoticeInfo configureNoticeInfo;
    /**
     * 最大可选择入住人数量
     */
    private int limitCount;
    /**
     * 房晚前往几号房
     */
    private int guestToRoomNo;
    /**
     * 支持的证件类型
     */
    private List<CredentialEntity> supportCredentialTypes;
    /**
     * 业务类型
     */
    private int businessType;
    /**
     * Page index sent with every query; the presenter hands back the value to use next through
     * getTravelerSuccess, and refresh or search resets it to 1.
     */
    private int pageIndex;
    /**
     * 是否私旅
     */
    private boolean isPrivate;

    /**
     * 获取layout id
     *
     * @return 资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.acty_traveler_list;
    }

    @Override
    protected TravelerListPresenter createPresenter() {
        return new TravelerListPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        //对输入框的监听，做延迟600ms才搜索
        this.addSubscribe(RxTextView.textChanges(etName)
                .debounce(600, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(key -> {
                    // The debounce runs on a background scheduler, so observeOn brings the value
                    // back to the main thread before touching views. skip(1) drops the first
                    // debounced value, normally the text emitted on subscription, so the search
                    // does not repeat the load that initData starts. A search shows the loading
                    // overlay and restarts at page 1.
                    llDialog.setVisibility(View.VISIBLE);
                    pageIndex = 1;
                    mPresenter.queryTraveler(businessType, pageIndex, key != null ? key.trim() : "", false, true);
                }));
        // The empty view stays disabled until the first result arrives, so no "no data" message
        // flashes while page 1 is still loading.
        travelerAdapter = new TravelerAdapter(new ArrayList<>());
        travelerAdapter.setHeaderAndEmpty(true);
        travelerAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        travelerAdapter.isUseEmpty(false);
        travelerAdapter.setOnLoadMoreListener(this, rvTraveler);
        // Row click handler; it either rejects the click with a toast or updates the selection and
        // recounts it.
        travelerAdapter.setOnItemClickListener((adapter, view, i) -> {
            hideInput();
            TravelerEntity travelerEntity = (TravelerEntity) adapter.getItem(i);
            // A null row or a row with incomplete information for the current configuration can
            // never be selected; the user has to edit it first.
            if (travelerAdapter == null || isIncompleteInformation(travelerEntity)) {
                ToastUtils.showShort(R.string.incomplete_information_by_edit);
                return;
            }

            // For type 11 only guests assigned to the current room count toward the limit.
            // Example: limitCount 2, room 1 already holds two selected guests, so a third
            // unselected row is refused, while guests in room 2 do not count.
            if (businessType == 11 && !travelerEntity.isSelect() && getIntlHotelGuestList(guestToRoomNo).size() >= limitCount) {
                ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_guest, limitCount));
                adapter.notifyDataSetChanged();
                return;
            }

            // Other types compare the whole selection size with limitCount, and only when adding a
            // row, so deselecting is always allowed. Type 2 uses the guest wording in the toast,
            // and every other type uses the passenger wording.
            if (!travelerEntity.isSelect() && !(selectTravelerList.size() < limitCount) && businessType != 11) {
                if (businessType == 2) {
                    ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_guest, limitCount));
                } else {
                    ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_passenger, limitCount));
                }
                travelerAdapter.notifyDataSetChanged();
                return;
            }
            // The row is tagged with the current room before the selection is rebuilt, so
            // getIntlHotelGuestList counts it for this room.
            travelerEntity.setSelect();
            travelerEntity.setGuestToRoomNo(guestToRoomNo);
            travelerAdapter.notifyDataSetChanged();
            // The selection is rebuilt from the adapter rows rather than patched, so a row that
            // was just deselected drops out of it.
            selectTravelerList = new ArrayList<>();
            for (TravelerEntity item : travelerAdapter.getData()) {
                if (item.isSelect()) {
                    selectTravelerList.add(item);
                }
            }
            refreshSelectedTravel();
        });
        // Child clicks come only from the edit button registered in convert. The row position goes
        // to the details screen and comes back as "position" in onActivityResult.
        travelerAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            TravelerEntity item = (TravelerEntity) adapter.getItem(i);
            RouterCenter.toTravelerDetails(context, businessType, item, getConfigureInfo(), i, isPrivate);
        });
        rvTraveler.setLayoutManager(new LinearLayoutManager(context));
        rvTraveler.setHasFixedSize(true);
        rvTraveler.setNestedScrollingEnabled(false);
        rvTraveler.setAdapter(travelerAdapter);
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        // A stored TravelType of 1 switches the screen to private mode; a missing value defaults
        // to 0, which is business mode.
        int travelType = Hawk.get("TravelType", 0);
        isPrivate = travelType == 1;

        Intent intent = getIntent();
        // Defaults when extras are missing: businessType -1, limit 1, room 1.
        businessType = intent.getIntExtra("BusinessType", -1);
        limitCount = intent.getIntExtra("limitCount", 1);
        guestToRoomNo = intent.getIntExtra("guestToRoomNo", 1);

        selectTravelerList = new ArrayList<>();
        if (intent.hasExtra("selectTravelerList")) {
            // The extra may hold null; later readers either check for null or, in
            // getIntlHotelGuestList, replace it with an empty list.
            selectTravelerList = (List<TravelerEntity>) intent.getSerializableExtra("selectTravelerList");
        }

        if (intent.hasExtra("configureInfo")) {
            configureInfo = (ConfigureEntity) intent.getSerializableExtra("configureInfo");
        } else {
            configureInfo = new ConfigureEntity();
        }

        // Types 2 and 11 get the guest title; every other type gets the passenger title.
        if (businessType == 2 || businessType == 11) {
            tvActionbarTitle.setText(getResources().getString(R.string.guest));
        } else {
            tvActionbarTitle.setText(getResources().getString(R.string.passenger));
        }

        // Every loaded row is given this notice object, so it must never be null, even when the
        // extra holds null.
        configureNoticeInfo = new ConfigureNoticeInfo();
        if (intent.hasExtra("configureNoticeInfo")) {
            configureNoticeInfo = (ConfigureNoticeInfo) intent.getSerializableExtra("configureNoticeInfo");
            if (configureNoticeInfo == null) {
                configureNoticeInfo = new ConfigureNoticeInfo();
            }
        }

        // The add/import header is added only when the stored permission allows it for the current
        // mode.
        TravelerManagePermissionEntity travelerManagePermissionEntity = Hawk.get("TravelerManagePermission", new TravelerManagePermissionEntity());
        if (travelerManagePermissionEntity != null && travelerManagePermissionEntity.isAddHeader(isPrivate)) {
            travelerAdapter.addHeaderView(buildViewAdd(travelerManagePermissionEntity));
        }

        // The selected count is shown before loading, so a preselected list is counted at once.
        refreshSelectedTravel();

        onRefresh();
    }

    private void refreshSelectedTravel() {
        if (tvTotalSelected != null) {
            tvTotalSelected.setText(AndroidUtils.getInt(context, R.string.selected_traveler, selectTravelerList != null ? selectTravelerList.size() : 0));
        }
    }

    /**
     * 下拉刷新触发方法
     */
    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once; the loading overlay stays hidden for a pull
        // refresh, and progress shows only through the list updating.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        mPresenter.queryTraveler(businessType, pageIndex, AndroidUtils.getText(etName), false, false);
    }

    /**
     * 上拉加载更多触发方法
     */
    @Override
    public void onLoadMoreRequested() {
        MyLog.i("123", "上拉加载");
        // Requests the page index kept from the last success, with the current search text, marked
        // as a load-more.
        mPresenter.queryTraveler(businessType, pageIndex, AndroidUtils.getText(etName), true, false);
    }

    /**
     * 处理点击事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored so confirm cannot return a result twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                confirmTraveler();
                break;
        }
    }

    private void confirmTraveler() {
        // On confirm the limit is exceeded only when the count is strictly greater than
        // limitCount; the click handler already stops additions at the limit.
        if (selectTravelerList != null && getIntlHotelGuestList(guestToRoomNo).size() > limitCount && businessType == 11) {
            ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_guest, limitCount));
            return;
        }
        if (selectTravelerList != null && selectTravelerList.size() > limitCount && businessType != 11) {
            if (businessType == 2) {
                ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_guest, limitCount));
            } else {
                ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_passenger, limitCount));
            }
            return;
        }
        Intent intent = new Intent();
        // The result code is businessType, not RESULT_OK, so the caller has to match on it.
        intent.putExtra("selectTravelerList", (Serializable) selectTravelerList);
        setResult(businessType, intent);
        finish();
    }

    /**
     * onActivityResult
     *
     * @param requestCode 送达的请求码
     * @param resultCode  返回的结果码
     * @param intent      返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Two result shapes are handled regardless of requestCode. A returned "selectTraveler"
        // from the details screen is merged into the list, and "needBackRefresh" reloads from page
        // 1.
        if (intent != null && intent.hasExtra("selectTraveler")) {
            TravelerEntity selectTraveler = (TravelerEntity) intent.getSerializableExtra("selectTraveler");
            int position = intent.getIntExtra("position", -1);
            if (selectTraveler != null && travelerAdapter != null) {
                List<TravelerEntity> selectTravelerList = new ArrayList<>();
                // The returned traveler is selected only if there is room. Example: limit 3 with 2
                // selected gives enableSelect true.
                boolean enableSelect = this.selectTravelerList.size() < limitCount;
                // For type 11, an unselected traveler or one already in this room is measured
                // against this room's count and moved into this room. A traveler selected for a
                // different room keeps that room and the overall count.
                if (businessType == 11 && (!selectTraveler.isSelect() || selectTraveler.getGuestToRoomNo() == guestToRoomNo)) {
                    enableSelect = getIntlHotelGuestList(guestToRoomNo).size() < limitCount;
                    selectTraveler.setGuestToRoomNo(guestToRoomNo);
                }
                if (!enableSelect || isIncompleteInformation(selectTraveler)) {
                    selectTraveler.setSelect(false);
                } else {
                    selectTraveler.setSelect(true);
                }

                List<TravelerEntity> travelerList = travelerAdapter.getData();
                // Position -1 (a new traveler from the add header) or a stale index puts the
                // traveler at the top; otherwise it replaces the edited row.
                if (position == -1 || travelerList.size() <= position) {
                    travelerList.add(0, selectTraveler);
                } else {
                    travelerList.set(position, selectTraveler);
                }

                // distinct by ID keeps the first occurrence, so the returned copy wins over an
                // older row with the same ID. Without a scheduler the subscribe runs
                // synchronously, so the list and selection are updated before
                // refreshSelectedTravel below.
                addSubscribe(Observable.fromIterable(travelerList)
                        .distinct(TravelerEntity::getID)
                        .toList()
                        .subscribe(travelerListTemp -> {
                            travelerAdapter.setNewData(travelerListTemp);
                            // At least a full page of 30 rows means more may follow; a shorter list
                            // turns load-more off.
                            travelerAdapter.setEnableLoadMore(travelerListTemp.size() >= 30);

                            // The selection is recomputed from the deduplicated rows so that it
                            // matches the returned traveler's new select flag.
                            this.selectTravelerList = new ArrayList<>();
                            for (TravelerEntity item : travelerListTemp) {
                                if (item.isSelect()) {
                                    this.selectTravelerList.add(item);
                                }
                            }
                        }));
            }
            refreshSelectedTravel();
        } else if (intent != null && intent.getBooleanExtra("needBackRefresh", false)) {
            // The details screen asked for a reload without returning a traveler, for example
            // after a delete or an import.
            onRefresh();
        }
    }

    /**
     * 成功获取到员工
     */
    @Override
    public void getTravelerSuccess(List<TravelerEntity> travelerList, int pageIndex, boolean isLoadMore) {
        // Overlay hidden and page index stored from the presenter before merging.
        llDialog.setVisibility(View.GONE);
        this.pageIndex = pageIndex;

        // An empty or null page becomes an empty list, so the merge and the page-size check below
        // still run.
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity item : travelerList) {
                item.setNotice(configureNoticeInfo);
            }
        } else {
            travelerList = new ArrayList<>();
        }

        if (travelerAdapter != null) {
            // Merge order is the selection first, then the rows already shown (load-more only),
            // then the new page. A refresh therefore drops old rows but keeps selected ones.
            List<TravelerEntity> travelerListTemp = new ArrayList<>();
            if (this.selectTravelerList != null) {
                travelerListTemp.addAll(this.selectTravelerList);
            }
            if (isLoadMore) {
                travelerListTemp.addAll(travelerAdapter.getData());
                travelerAdapter.loadMoreComplete();
            }
            travelerListTemp.addAll(travelerList);
            // Deduplication by ID keeps the first copy, so selected entries win. Example: selected
            // [A], shown [A,B], new page [C,A] gives [A,B,C]. A null entry maps to "", so nulls
            // share one key.
            addSubscribe(Observable.fromIterable(travelerListTemp)
                    .distinct(travelerEntity -> (travelerEntity != null ? travelerEntity.getID() : ""))
                    .toList()
                    .subscribe(travelerListTemp1 -> {
                        travelerAdapter.setNewData(travelerListTemp1);
                        travelerAdapter.isUseEmpty(true);
                    }));
            // Runs after the synchronous setNewData above. A page that is not exactly 30 rows ends
            // load-more, and the check skips an empty list so the empty view stays in place.
            if (travelerList.size() != 30 && travelerAdapter.getData().size() > 0) {
                travelerAdapter.loadMoreEnd();
            }
            refreshSelectedTravel();
            travelerAdapter.isUseEmpty(true);
        }
    }

    /**
     * 成功获取到证件类型
     *
     * @param types 证件类型
     */
    @Override
    public void getSupportCredentialTypes(List<CredentialEntity> types) {
        // Kept for the add header, which builds new travellers with these types; it stays null
        // until the presenter delivers them.
        supportCredentialTypes = types;
    }

    /**
     * 获取到员工失败
     */
    @Override
    public void getTravelerSuccessFailure(boolean isLoadMore) {
        // A failed load-more shows the adapter's retry footer, while a failed refresh or search
        // only hides the overlay.
        llDialog.setVisibility(View.GONE);
        if (travelerAdapter != null && isLoadMore) {
            travelerAdapter.loadMoreFail();
        }
    }

    /**
     * Row binder; it reads the activity's businessType, isPrivate and configuration, so rows
     * reflect the current mode.
     */
    class TravelerAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {

        private TravelerAdapter(@Nullable List<TravelerEntity> data) {
            super(R.layout.adapter_traveler_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelerEntity item) {
            boolean incompleteInformation = isIncompleteInformation(item);
            // In BaseQuickAdapter, setGone(id, true) shows a view and false hides it. The checkbox
            // appears only for complete rows, and the incomplete label appears otherwise. The
            // credential line needs both a credential requirement for this business type and a
            // credential number. Staff and non-staff tags (upType 1 and 2) appear only outside
            // private mode.
            helper.setGone(R.id.cb_select, !incompleteInformation)
                    .setText(R.id.tv_name, item.getFullName())
                    .setGone(R.id.tv_passport, item.needCredential(businessType) && item.getCredential() != null && StrUtil.isNotEmpty(item.getCredential().getCredentialNo()))
                    .setText(R.id.tv_passport, item.getCredentialInfo())
                    .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile()))
                    .setText(R.id.tv_phone, getResources().getString(R.string.phone) + " " + item.getMobile())
                    .setGone(R.id.tv_incomplete_information, incompleteInformation)
                    .setGone(R.id.tv_self, false)
                    .setGone(R.id.tv_staff, !isPrivate && item.getUpType() == 1)
                    .setGone(R.id.tv_non_staff, !isPrivate && item.getUpType() == 2);
            ((TextView) helper.getView(R.id.tv_name)).setTypeface(item.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            helper.setChecked(R.id.cb_select, item.isSelect());
            // Routes the edit button to the item child click listener set in initEvent.
            helper.addOnClickListener(R.id.tv_edit);
        }
    }

    /**
     * Builds the list header. The add button is shown per the mode's add permission, and the
     * import button only in business mode with import permission.
     */
    public View buildViewAdd(TravelerManagePermissionEntity travelerManage) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_new_add, null);
        TextView tvAdd = headerView.findViewById(R.id.tv_add);
        TextView tv_import = headerView.findViewById(R.id.tv_import);
        headerView.findViewById(R.id.v_top_line).setVisibility(View.VISIBLE);
        headerView.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);

        boolean addEnable = false;
        if (isPrivate) {
            addEnable = travelerManage.isEnablePrivateAdd();
        } else {
            addEnable = travelerManage.isEnableBusinessAdd();
        }
        tvAdd.setVisibility(addEnable ? View.VISIBLE : View.GONE);
        tv_import.setVisibility(!isPrivate && travelerManage.isEnableBusinessImport() ? View.VISIBLE : View.GONE);

        tvAdd.setOnClickListener(view -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            // A new traveler goes to the details screen with position -1, so onActivityResult
            // inserts it at the top. travelType and upType follow the mode: private gives 1 and 2,
            // business gives 0 and 1.
            TravelerEntity travelerEntity = new TravelerEntity(supportCredentialTypes);
            travelerEntity.setGender(true);
            travelerEntity.setNotice(configureNoticeInfo);
            travelerEntity.setTravelType(isPrivate ? 1 : 0);
            travelerEntity.setUpType(isPrivate ? 2 : 1);
            RouterCenter.toTravelerDetails(context, businessType, travelerEntity, getConfigureInfo(), -1, isPrivate);
        });
        tv_import.setOnClickListener(view -> {
            // Request code 100 is not checked on return; onActivityResult acts on the returned
            // extras only.
            startActivityForResult(new Intent(context, EmployeeHandleActivity.class), 100);
        });

        return headerView;
    }

    /**
     * 获取前往指定房号的已选入住人列表
     *
     * @param guestNo GuestNo
     * @return List
     */
    private List<TravelerEntity> getIntlHotelGuestList(int guestNo) {
        // A null selection is replaced by an empty list here, so callers can always take size().
        if (selectTravelerList == null) {
            selectTravelerList = new ArrayList<>();
        }
        List<TravelerEntity> travelerList = new ArrayList<>();
        for (TravelerEntity item : selectTravelerList) {
            if (item.getGuestToRoomNo() == guestNo) {
                travelerList.add(item);
            }
        }
        return travelerList;
    }

    /**
     * Never returns null, so callers can pass the result on without checking.
     */
    public ConfigureEntity getConfigureInfo() {
        return configureInfo != null ? configureInfo : new ConfigureEntity();
    }

    /**
     * Null counts as incomplete, so a missing row is never selectable.
     */
    private boolean isIncompleteInformation(TravelerEntity travelerEntity) {
        return (travelerEntity == null || travelerEntity.isIncompleteInformation(getConfigureInfo(), businessType));
    }
}
