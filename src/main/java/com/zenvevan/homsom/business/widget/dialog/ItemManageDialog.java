/*
 * Full-screen paged list of departments, cost centers, business units or custom items (itemType 1
 * to 4). The user picks one, it is returned through DialogListener and the dialog closes. The
 * setters configure the title, the search box and the add header, and initView and initData read
 * them, so they go before build. The first load from initData, pull-to-refresh and debounced
 * typing in the search box all go through onRefresh to loadDate with page 1, while
 * onLoadMoreRequested moves to the next page. getItems passes results to getBusinessItemSuccess,
 * which merges pages and drops duplicate IDs, and for cost centers and custom items an optional
 * header creates an entry that addItem puts at the top.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.widget.AlertEditAddDialog;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class ItemManageDialog extends BaseDialog implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 1:部门 2:成本中心 3:业务单位 4:自定义项
     */
    private int itemType;
    /**
     * Defaults to true, so the search field shows unless setCanSearch(false) is called.
     */
    private boolean canSearch = true;
    private boolean canAdd;
    /**
     * Used as the title only for types 3 and 4; types 1 and 2 take fixed strings.
     */
    private String titleName;
    private LinearLayout llActionbarBack;
    private TextView tvTitle;
    private EditText etSearch;
    private RecyclerView rvContainer;
    private SwipeRefreshLayout swipeRefreshView;
    /**
     * Loading overlay that loadDate shows for page 1; getItems hides it when any page request
     * succeeds or fails.
     */
    private LinearLayout llDialog;
    /**
     * Last page requested, starting at 1. onRefresh and onLoadMoreRequested set it, the failure
     * rollback in getItems steps it back, and getBusinessItemSuccess uses it to decide whether to
     * merge.
     */
    private int pageIndex;
    private ItemAdapter itemAdapter;
    private DialogListener listener;

    public interface DialogListener {
        void select(BusinessItemEntity businessItem);
    }


    public ItemManageDialog(Activity activity, DialogListener listener) {
        super(activity, R.style.Dialog_Fullscreen);
        this.listener = listener;
    }

    public ItemManageDialog setTitle(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public ItemManageDialog setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
        return this;
    }

    public ItemManageDialog setAdd(boolean canAdd) {
        this.canAdd = canAdd;
        return this;
    }

    /**
     * Stores the type before setContentView and show, because initView picks the title from it and
     * loadDate picks the endpoint from it.
     */
    public void build(int itemType) {
        this.itemType = itemType;
        setContentView(com.homsom.jingsuanpan.R.layout.dialog_enter_item_manage);
        show();
    }

    @Override
    public void initView() {
        llActionbarBack = findViewById(com.homsom.jingsuanpan.R.id.ll_actionbar_back);
        tvTitle = findViewById(com.homsom.jingsuanpan.R.id.tv_title);
        etSearch = findViewById(com.homsom.jingsuanpan.R.id.et_search);
        rvContainer = findViewById(com.homsom.jingsuanpan.R.id.rv_container);
        swipeRefreshView = findViewById(com.homsom.jingsuanpan.R.id.refreshLayout);
        llDialog = findView(com.homsom.jingsuanpan.R.id.ll_dialog);
        llDialog.setVisibility(View.GONE);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(com.homsom.jingsuanpan.R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(com.homsom.jingsuanpan.R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        etSearch.setVisibility(canSearch ? View.VISIBLE : View.GONE);
        if (itemType == 2) tvTitle.setText(AndroidUtils.getStr(com.homsom.jingsuanpan.R.string.cost_center));
        else if (itemType == 1) tvTitle.setText(AndroidUtils.getStr(com.homsom.jingsuanpan.R.string.department));
        else if (itemType == 3) tvTitle.setText(titleName);
        else if (itemType == 4) tvTitle.setText(titleName);
        else tvTitle.setText("");
    }

    @Override
    public void initEvent() {
        llActionbarBack.setOnClickListener(this);
        // skip(1) drops the current text that textChanges emits on subscribe, so only edits
        // trigger a reload. The 500 ms debounce waits for typing to pause, then onRefresh reloads
        // page 1 with the keyword that loadDate reads from the field.
        addSubscribe(RxTextView.textChanges(etSearch).skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> onRefresh()));
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        itemAdapter = new ItemAdapter(new ArrayList<>());
        itemAdapter.setOnLoadMoreListener(this, rvContainer);
        // Picking a row returns its entity to the listener and closes the dialog.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) listener.select((BusinessItemEntity) adapter.getItem(position));
            dismiss();
        });
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(itemAdapter);
    }

    @Override
    public void initData() {
        // The add header is offered only for custom items and cost centers, and only after
        // setAdd(true).
        if (canAdd && (itemType == 4 || itemType == 2))
            itemAdapter.addHeaderView(buildViewAdd());
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.homsom.jingsuanpan.R.id.ll_actionbar_back) dismiss();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the llDialog overlay that loadDate shows for page 1
        // serves as the progress indicator.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        loadDate(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // If this page fails, getItems' failure handler steps pageIndex back, so the next
        // load-more asks for the same page again.
        pageIndex++;
        loadDate(pageIndex);
    }

    /**
     * The parameter shadows the field and carries the same value. Each request asks for 30 rows,
     * and getBusinessItemSuccess compares the result size with that same 30 to detect the last
     * page, so the two numbers must change together.
     */
    private void loadDate(int pageIndex) {
        String keyWord = etSearch.getText().toString().trim();
        if (pageIndex == 1) llDialog.setVisibility(View.VISIBLE);
        Map<String, Object> stringObjectMap = new LinkedHashMap<>();
        stringObjectMap.put("KeyWord", keyWord);
        stringObjectMap.put("PageIndex", pageIndex);
        stringObjectMap.put("PageSize", 30);
        RequestBody requestBody = HsUtil.getRequestBody(stringObjectMap);
        if (itemType == 1)
            getItems(NetHelper.getInstance().api().getDepartments(requestBody));
        else if (itemType == 2)
            getItems(NetHelper.getInstance().api().getCostCenters(requestBody));
        else if (itemType == 3)
            getItems(NetHelper.getInstance().api().getBusinessUnits(requestBody));
        else if (itemType == 4)
            getItems(NetHelper.getInstance().api().getCustomItems(requestBody));
    }

    private void getItems(Observable<BaseResp<List<BusinessItemEntity>>> observable) {
        addSubscribe(observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<BusinessItemEntity>>() {

                    @Override
                    protected void onSuccess(BaseResp<List<BusinessItemEntity>> resp) throws Exception {
                        hideLoading();
                        llDialog.setVisibility(View.GONE);
                        // getBusinessItemSuccess ignores a null result list, so the list stays as
                        // it was.
                        getBusinessItemSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        llDialog.setVisibility(View.GONE);
                        ToastUtils.showShort(t.getMessage());
                        // Only load-more failures roll back the page and mark the adapter's
                        // load-more as failed; a failed page 1 leaves pageIndex at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                            itemAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Page 1 replaces the list, and later pages are appended to the current data. distinct keeps
     * the first entity for each ID, so a row already shown is not repeated. Example: 30 rows are
     * shown and page 2 returns 30 rows, 2 of them with known IDs, which gives 58 rows.
     */
    private void getBusinessItemSuccess(List<BusinessItemEntity> businessItem) {
        if (itemAdapter == null || businessItem == null) return;
        List<BusinessItemEntity> totalItems = new ArrayList<>();
        if (pageIndex > 1) {
            totalItems.addAll(itemAdapter.getData());
            itemAdapter.loadMoreComplete();
        }
        totalItems.addAll(businessItem);
        // fromIterable with no scheduler runs synchronously, so the adapter already holds the
        // merged list when the next line checks its size.
        addSubscribe(Observable.fromIterable(totalItems)
                .distinct(BusinessItemEntity::getID)
                .toList()
                .subscribe(entities -> itemAdapter.setNewData(entities)));
        // Any count other than 30 means there is no further page; for example, page 2 returning 12
        // rows ends load-more. An empty result on an empty list skips this call.
        if (businessItem.size() != 30 && itemAdapter.getData().size() > 0) itemAdapter.loadMoreEnd();
    }

    /**
     * Builds the list header with only the add button, since import is hidden. The entered name is
     * checked after trimming but sent untrimmed as Name. Only types 4 and 2 have an add call,
     * which matches the check in initData.
     */
    private View buildViewAdd() {
        View viewHeader = LayoutInflater.from(context).inflate(com.homsom.jingsuanpan.R.layout.layout_new_add, null);
        TextView tvAdd = viewHeader.findViewById(com.homsom.jingsuanpan.R.id.tv_add);
        TextView tvImport = viewHeader.findViewById(com.homsom.jingsuanpan.R.id.tv_import);
        tvImport.setVisibility(View.GONE);
        viewHeader.findViewById(com.homsom.jingsuanpan.R.id.v_top_line).setVisibility(View.GONE);
        viewHeader.findViewById(com.homsom.jingsuanpan.R.id.v_bottom_line).setVisibility(View.VISIBLE);
        tvAdd.setOnClickListener(view -> new AlertEditAddDialog(context, name -> {
            if (StrUtil.isNotEmpty(name.trim())) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("Name", name);
                RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(stringObjectMap));
                if (itemType == 4)
                    addItem(NetHelper.getInstance().api().addCustomItem(requestBody));
                else if (itemType == 2)
                    addItem(NetHelper.getInstance().api().addCostCenter(requestBody));
            } else
                ToastUtils.showShort(AndroidUtils.getStr(com.homsom.jingsuanpan.R.string.please_input_x, tvTitle.getText().toString()));
        }).setTitle(String.format(getString(com.homsom.jingsuanpan.R.string.add_of_new), tvTitle.getText().toString().trim())).build());
        return viewHeader;
    }

    /**
     * On success the created entity is inserted at position 0 of the adapter's current list and
     * set back with setNewData, with no reload from the server. On failure only a toast is shown.
     */
    private void addItem(Observable<BaseResp<BusinessItemEntity>> observable) {
        showLoading();
        addSubscribe(observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BusinessItemEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<BusinessItemEntity> resp) throws Exception {
                        hideLoading();
                        if (itemAdapter != null && resp.getResultData() != null) {
                            List<BusinessItemEntity> businessItems = itemAdapter.getData();
                            businessItems.add(0, resp.getResultData());
                            itemAdapter.setNewData(businessItems);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    @Override
    public int setAnimation() {
        return com.homsom.jingsuanpan.R.style.animation_popup_right;
    }

    class ItemAdapter extends BaseQuickAdapter<BusinessItemEntity, BaseViewHolder> {

        private ItemAdapter(@Nullable List<BusinessItemEntity> data) {
            super(com.homsom.jingsuanpan.R.layout.adapter_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessItemEntity item) {
            helper.setText(com.homsom.jingsuanpan.R.id.tv_title, item.getName());
        }
    }
}
