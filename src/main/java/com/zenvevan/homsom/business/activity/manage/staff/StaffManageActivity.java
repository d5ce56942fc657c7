/*
 * Shows a searchable, paged list of either staff or non-employees, chosen by the int extra
 * "staffType". initData reads that extra and calls onRefresh. Refresh, typed search and load-more
 * all go through queryTraveler, which posts the keyword and page to the endpoint picked by
 * getStaff and hands each reply to getTravelerSuccess. The pageIndex field holds the last page
 * loaded, and supportCredentialTypes holds the credential types from the latest reply. Both are
 * passed on when the edit or add buttons open StaffDetailsActivity, and coming back from there
 * refreshes the list.
 */
package com.zenvevan.homsom.business.activity.manage.staff;

import android.content.Intent;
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
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.user.EmployeeHandleActivity;
import com.zenvevan.homsom.business.data.entity.manage.InitStaffDetailsEntity;
import com.zenvevan.homsom.business.data.entity.manage.StaffEntity;
import com.zenvevan.homsom.business.data.entity.manage.StaffResult;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class StaffManageActivity extends BaseHsActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvTitle;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rv_traveler)
    RecyclerView rvStaff;

    /**
     * Last page loaded, counting from 1. It is reset to 1 on refresh or a new search and set from
     * the reply in getTravelerSuccess, so a failed load-more leaves it unchanged.
     */
    private int pageIndex;

    /**
     * 0 selects the staff endpoint and title; any other value selects the non-employee ones.
     */
    private int staffType;

    /**
     * 证件类型
     */
    private List<CredentialEntity> supportCredentialTypes;
    private StaffAdapter staffAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_manage_staff;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // llDialog stays hidden until a typed search starts and is hidden again when any reply
        // arrives.
        llDialog.setVisibility(View.GONE);

        llActionbarBack.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);

        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // debounce emits 600 ms after the last keystroke on a background scheduler, so observeOn
        // returns to the main thread before views are touched. skip(1) drops the first debounced
        // value, which carries the text that textChanges reports when subscribed. Each search
        // restarts at page 1 with isFast true, so llDialog is shown instead of the loading dialog.
        addSubscribe(RxTextView.textChanges(etName)
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .skip(1)
            .map(CharSequence::toString)
            .subscribe(s -> {
                llDialog.setVisibility(View.VISIBLE);
                pageIndex = 1;
                queryTraveler(1, s != null ? s.trim() : "", false, true);
            }));

        staffAdapter = new StaffAdapter(new ArrayList<>());
        // The empty view may appear below the add header. isUseEmpty(false) keeps it hidden until
        // getTravelerSuccess runs once, so no empty message shows before the first reply.
        staffAdapter.setHeaderAndEmpty(true);
        staffAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        staffAdapter.isUseEmpty(false);
        staffAdapter.setOnLoadMoreListener(this, rvStaff);
        staffAdapter.addHeaderView(buildViewAdd());
        // The activity's own intent is reused and retargeted, so its extras travel along and each
        // tap overwrites Id, staffType and initStaffDetails. A null item sends an empty Id.
        // Request code 100 leads back to onActivityResult.
        staffAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick())
                return;
            hideInput();

            StaffEntity entity = (StaffEntity) adapter.getItem(position);
            Intent intent = getIntent();
            intent.setClass(context, StaffDetailsActivity.class);
            intent.putExtra("Id", entity != null ? entity.getID() : "");
            intent.putExtra("staffType", staffType);
            intent.putExtra("initStaffDetails", new InitStaffDetailsEntity(entity,supportCredentialTypes));
            startActivityForResult(intent, 100);
        });

        rvStaff.setLayoutManager(new LinearLayoutManager(context));
        rvStaff.setHasFixedSize(true);
        rvStaff.setNestedScrollingEnabled(false);
        rvStaff.setAdapter(staffAdapter);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, the staff list.
        staffType = getIntent().getIntExtra("staffType", 0);
        tvTitle.setText(AndroidUtils.getStr(context, R.string.manage_x,
            getResources().getString(staffType == 0 ? R.string.staff : R.string.non_employee)));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once; queryTraveler shows the loading dialog instead.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        queryTraveler(1, AndroidUtils.getText(etName), false, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Passes the last loaded page, which queryTraveler raises by one. For example, after page
        // 2 it requests page 3.
        queryTraveler(pageIndex, AndroidUtils.getText(etName), true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes when the child returned no intent, as after a plain back press, or when its
        // needBackRefresh extra is absent or true. Only an explicit false skips the refresh. The
        // request code is not checked.
        if (data == null || data.getBooleanExtra("needBackRefresh", true)) {
            onRefresh();
        }
    }

    public void getTravelerSuccess(List<StaffEntity> datas, int pageIndex, boolean isLoadMore) {
        llDialog.setVisibility(View.GONE);

        // Records the page this reply belongs to, even when datas is null and nothing else
        // changes.
        this.pageIndex = pageIndex;
        if (staffAdapter == null || datas == null)
            return;

        List<StaffEntity> newDatas = new ArrayList<>();

        if (isLoadMore) {
            newDatas.addAll(staffAdapter.getData());
            staffAdapter.loadMoreComplete();
        }

        // On load-more, the new page is appended to the rows already shown. Repeats are then
        // dropped by ID, keeping the first occurrence, and all null items share one key. With no
        // scheduler the chain runs synchronously, so the adapter holds the merged list before the
        // size check below.
        newDatas.addAll(datas);
        addSubscribe(Observable.fromIterable(newDatas)
            .distinct(item -> item != null ? item.getID() : "")
            .toList()
            .subscribe(datas1 -> staffAdapter.setNewData(datas1)));

        // 加载完成
        if (datas.size() != 30 && staffAdapter.getData().size() > 0) {
            // Reached when the reply had fewer than 30 rows and the list is not empty. For
            // example, 12 rows ends paging, while exactly 30 rows leaves load-more on for one more
            // request.
            staffAdapter.loadMoreEnd();
        }

        // From the first reply on, an empty result shows the empty view.
        staffAdapter.isUseEmpty(true);
    }

    /**
     * When isLoadMore is true, pageIndex is the last loaded page and is raised to the next one.
     * isFast marks a typed search, which skips the loading dialog. The body carries KeyWord,
     * PageIndex and a fixed PageSize of 30, which getTravelerSuccess compares against to detect
     * the last page.
     */
    public void queryTraveler(int pageIndex, String codeName, boolean isLoadMore, boolean isFast) {
        if (isLoadMore) {
            pageIndex++;
        }
        if (!isLoadMore && !isFast) {
            showLoading(true);
        }

        Map<String,Object> map = new LinkedHashMap<>();
        map.put("KeyWord",codeName);
        map.put("PageIndex",pageIndex);
        map.put("PageSize",30);
        RequestBody requestBody = HsUtil.getRequestBody(map);

        // Copied because the anonymous observer can only capture an effectively final value, and
        // pageIndex may have been incremented.
        int finalPageIndex = pageIndex;
        addSubscribe(getStaff(staffType,requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(new BaseObserver<StaffResult>() {
                @Override
                protected void onSuccess(BaseResp<StaffResult> resp) throws Exception {
                    hideLoading();
                    StaffResult result = resp.getResultData();
                    if (result != null) {
                        // Replaced on every successful reply, load-more included, so the details
                        // screen gets the newest list.
                        supportCredentialTypes = result.getSupportCredentialTypes();
                        getTravelerSuccess(result.getEmployees(), finalPageIndex, isLoadMore);
                    }
                }

                @Override
                protected void onFailure(HSThrowable throwable, boolean netError) throws Exception {
                    hideLoading();
                    rvStaff.setVisibility(View.VISIBLE);
                    llDialog.setVisibility(View.GONE);
                    // Only a load-more failure marks the adapter's load-more footer as failed, so
                    // that load can be requested again. Refresh and search failures just hide the
                    // progress views and show the toast.
                    if (staffAdapter != null && isLoadMore) {
                        staffAdapter.loadMoreFail();
                    }

                    ToastUtils.showShort(throwable.getMessage());
                }
            }));
    }

    /**
     * staffType 0 calls getStaffList; any other value calls getUnStaff.
     */
    private Observable<BaseResp<StaffResult>> getStaff(int staffType, RequestBody requestBody){
        switch (staffType){
            case 0:
                return NetHelper.getInstance().api().getStaffList(requestBody);
            default:
                return NetHelper.getInstance().api().getUnStaff(requestBody);
        }
    }

    class StaffAdapter extends BaseQuickAdapter<StaffEntity, BaseViewHolder> {

        private StaffAdapter(@Nullable List<StaffEntity> data) {
            super(R.layout.adapter_staff_manager_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffEntity item) {
            // setGone shows tv_phone only when the mobile number is not empty and hides it
            // otherwise.
            helper.setText(R.id.tv_name,item.getFullName())
                    .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile()))
                    .setText(R.id.tv_phone,item.getMobile());
            // Only tv_edit is registered, so only that button reaches the child-click listener set
            // in initEvent.
            helper.addOnClickListener(R.id.tv_edit);
        }
    }

    /**
     * 添加
     *
     * @return add
     */
    public View buildViewAdd() {
        // Builds the list header, showing the top line and the add button and hiding the bottom
        // line and the import button.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_new_add, null);

        TextView tvAdd = v.findViewById(R.id.tv_add);
        TextView tvImport = v.findViewById(R.id.tv_import);
        View vLine = v.findViewById(R.id.v_top_line);
        vLine.setVisibility(View.VISIBLE);
        View vBottomLine = v.findViewById(R.id.v_bottom_line);
        vBottomLine.setVisibility(View.GONE);

        tvAdd.setVisibility(View.VISIBLE);
        tvImport.setVisibility(View.GONE);

        // Opens a blank details screen with an empty Id and no entity, plus the credential types
        // from the last reply. Request code 100 refreshes the list on return.
        tvAdd.setOnClickListener(view -> {
            if (ClickDelayUtils.isFastDoubleClick())
                return;
            Intent intent = getIntent();
            intent.setClass(context, StaffDetailsActivity.class);
            intent.putExtra("Id","");
            intent.putExtra("staffType", staffType);
            intent.putExtra("initStaffDetails", new InitStaffDetailsEntity(null,supportCredentialTypes));
            startActivityForResult(intent, 100);
        });

        tvImport.setOnClickListener(view -> {
            startActivityForResult(new Intent(context, EmployeeHandleActivity.class), 100);
        });
        return v;
    }
}
