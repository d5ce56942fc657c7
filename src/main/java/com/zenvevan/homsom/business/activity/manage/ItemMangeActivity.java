/*
 * Shows a paged, searchable list of manageable items whose kind comes from the "itemType" intent
 * extra; kinds 1 and 2 are trees that the user browses level by level. Each load goes through
 * ItemManagePresenter with the filter text, page number and parent id, and the result comes back
 * through the ItemMangeContract.View callbacks, which fill or extend itemAdapter. catalogList
 * works as a stack of opened levels: drilling into a row pushes it and reloads, back pops it and
 * reloads, and back on an empty stack finishes the screen. A separate overlay with its own adapter
 * runs a debounced search, and opening a hit starts a new instance of this screen rooted at that
 * item.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.manage.ItemMangeContract;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemEntity;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemResult;
import com.zenvevan.homsom.business.presenter.manage.ItemManagePresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemEditDialog;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * FileName:        ItemMangeActivity.java
 * Description:     Item管理Activity
 */

public class ItemMangeActivity extends BaseHsActivity<ItemManagePresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ItemMangeContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    @BindView(R.id.et_item_search)
    EditText etItemSearch;

    @BindView(R.id.ll_search_start)
    LinearLayout llSearchStart;
    @BindView(R.id.ll_search_container)
    LinearLayout llSearchContainer;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    @BindView(R.id.ll_search_no_result)
    LinearLayout llSearchNoResult;
    @BindView(R.id.rv_search_container)
    RecyclerView rvSearchContainer;

    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    /**
     * Item kind read from the intent, -1 when absent; it decides tree mode, the empty-view hint
     * and what the presenter loads.
     */
    private int itemType;
    private String titleName;
    /**
     * Root of the tree given by the caller, as when opened from a search hit; defaultId is the
     * parent id sent when no parent entity exists, and a non-empty defaultId makes the search
     * button close this screen.
     */
    private String defaultId, defaultName;

    /**
     * Stack of opened tree levels whose last element is the level being shown; null or empty means
     * the root.
     */
    private List<TreeItemEntity> catalogList;
    /**
     * List most recently handed to itemAdapter; rebuilt on each successful load and reset to empty
     * when the level changes.
     */
    private List<TreeItemEntity> treeItemAllList;
    private ItemAdapter itemAdapter, searchAdapter;
    /**
     * Page being requested, reset to 1 on every refresh.
     */
    private int pageIndex;
    /**
     * Page number of the last successful load, copied back into pageIndex when a request fails.
     */
    private int loadedPageIndex;


    @Override
    protected ItemManagePresenter createPresenter() {
        return new ItemManagePresenter();
    }

    // 类型1、2为树形结构（部门、成本中心）
    private boolean isTree() {
        return itemType == 1 || itemType == 2;
    }

    /**
     * Current parent for loads and dialogs: the top of catalogList, or at the root a new entity
     * built from defaultId and defaultName for tree kinds and null for other kinds, in which case
     * callers fall back to defaultId.
     */
    private TreeItemEntity getParentItem() {
        if (catalogList == null || catalogList.size() <= 0) {
            return isTree() ? new TreeItemEntity(defaultId, defaultName) : null;
        }
        return catalogList.get(catalogList.size() - 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_item_manage;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        // 设置刷新动画个颜色
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        // 1 is SwipeRefreshLayout.DEFAULT, the normal spinner size.
        swipeRefreshView.setSize(0x01);

        llActionbarBack.setOnClickListener(this);
        llAdd.setOnClickListener(this);

        llSearchStart.setOnClickListener(this);
        tvSearchCancel.setOnClickListener(this);

        // The search overlay starts hidden and is opened only from the search button.
        llSearchContainer.setVisibility(View.GONE);
        ItemMangeActivity activity = this;
        // textChanges emits the current text on subscribe, so skip(1) drops that value; debounce
        // waits for a 500 ms pause and delivers on a background scheduler, hence the switch to the
        // main thread before touching views. A non-empty query shows the llDialog loading view and
        // asks for matches, and an empty one hides it and clears the results.
        addSubscribe(RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    if (StrUtil.isNotEmpty(s)) {
                        activity.llDialog.setVisibility(View.VISIBLE);
                        activity.mPresenter.getSearchItemMange(activity.itemType, s);
                    } else {
                        activity.llDialog.setVisibility(View.GONE);
                        activity.initSearchAdapter(new ArrayList<>());
                    }
                })
        );
        // Each pause in typing in the main filter box reloads the list from page 1 with the new
        // text.
        addSubscribe(RxTextView.textChanges(etItemSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> activity.onRefresh())
        );
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        itemType = intent.getIntExtra("itemType", -1);
        titleName = intent.getStringExtra("title");
        defaultName = intent.getStringExtra("defaultName");
        defaultId = intent.getStringExtra("defaultId");

        tvTitle.setText(titleName);

        treeItemAllList = new ArrayList<>();
        // Searching the whole tree is offered only for tree kinds.
        llSearchStart.setVisibility(isTree() ? View.VISIBLE : View.GONE);
        // Creates the adapter before the first request, so the results always have an adapter to
        // land in.
        initItemAdapter(new ArrayList<>());
        onRefresh();
    }

    /**
     * The first call builds itemAdapter and wires it to rvContainer, ignoring dataList; later
     * calls replace the rows with dataList, with null treated as empty.
     */
    private void initItemAdapter(List<TreeItemEntity> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter(new ArrayList<>());
            itemAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, isEmptyHint()));
            // The empty view stays off until the first successful load enables it, so the hint is
            // not flashed while loading.
            itemAdapter.isUseEmpty(false);
            itemAdapter.setOnLoadMoreListener(this, rvContainer);
            ItemMangeActivity activity = this;
            // Taps on row views go to handleItem with isSearch false, so they act on the main
            // list.
            itemAdapter.setOnItemChildClickListener((adapter, view, position) -> activity.handleItem(activity.itemAdapter, view, position, false));
            rvContainer.setLayoutManager(new LinearLayoutManager(context));
            rvContainer.setHasFixedSize(true);
            rvContainer.setNestedScrollingEnabled(false);
            rvContainer.setAdapter(itemAdapter);
        } else {
            itemAdapter.setNewData(dataList);
        }
    }


    private String isEmptyHint() {
        if (itemType == 1) {
            return getResources().getString(R.string.not_data_department);
        } else if (itemType == 2) {
            return getResources().getString(R.string.not_data_cost_center);
        }
        return getResources().getString(R.string.not_data);
    }

    /**
     * Same lazy setup as initItemAdapter for the search list; the no-result banner appears only
     * when the list is empty and the query is not blank, so clearing the box never shows it.
     */
    private void initSearchAdapter(List<TreeItemEntity> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (searchAdapter == null) {
            searchAdapter = new ItemAdapter(new ArrayList<>());
            ItemMangeActivity activity = this;
            // Search taps pass isSearch true, so next opens a new screen instead of drilling into
            // the main list.
            searchAdapter.setOnItemChildClickListener((adapter, view, position) -> activity.handleItem(activity.searchAdapter, view, position, true));
            rvSearchContainer.setLayoutManager(new LinearLayoutManager(context));
            rvSearchContainer.setHasFixedSize(true);
            rvSearchContainer.setNestedScrollingEnabled(false);
            rvSearchContainer.setAdapter(searchAdapter);
        } else {
            searchAdapter.setNewData(dataList);
        }
        boolean isShow = dataList.size() == 0 && StrUtil.isNotEmpty(etSearch.getText().toString().trim());
        llSearchNoResult.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Routes taps on a row's edit, body or next view. The keyboard is hidden first in every case,
     * and a position with no item is ignored.
     */
    private void handleItem(ItemAdapter adapter, View view, int position, boolean isSearch) {
        TreeItemEntity item = adapter.getItem(position);
        hideInput();
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_edit:
                editItem(adapter, position, item);
                break;
            case R.id.ll_item:
                // Tree rows are edited only through their edit button, so a body tap does nothing;
                // other kinds edit on a body tap.
                if (isTree()) {
                    return;
                }
                editItem(adapter, position, item);
                break;
            case R.id.ll_next:
                if (isTree()) {
                    // A search hit opens in a new instance of this screen with the hit as its root
                    // through defaultId and defaultName, leaving the results in place; a row in
                    // the main list becomes the next level here instead.
                    if (isSearch) {
                        Intent intent = new Intent(context, ItemMangeActivity.class);
                        intent.putExtra("itemType", itemType);
                        intent.putExtra("title", titleName);
                        intent.putExtra("defaultName", item.getName());
                        intent.putExtra("defaultId", item.getId());
                        startActivity(intent);
                    } else {
                        netxtCatalog(item);
                    }
                }
                break;
        }
    }


    /**
     * Opens the edit dialog for entity under the current parent. When the dialog reports
     * handleType 3 the row is removed, but only if position is still inside the data, since rows
     * may have changed while the dialog was open; other outcomes just redraw.
     */
    private void editItem(ItemAdapter adapter, int position, TreeItemEntity entity) {
        new ItemEditDialog(context, (item, handleType) -> {
            if (handleType == 3 && adapter.getData().size() > position) {
                adapter.remove(position);
            }
            adapter.notifyDataSetChanged();
        }).setItem(getParentItem(), entity).build(titleName, itemType);
    }

    @Override
    public void onRefresh() {
        // The pull spinner is hidden at once instead of staying up for the request.
        swipeRefreshView.setRefreshing(false);
        // A refresh always restarts at page 1 under the current parent, so getItemMangeSuccess
        // replaces the rows instead of appending.
        pageIndex = 1;
        TreeItemEntity parentItem = getParentItem();
        mPresenter.getItemMange(false, itemType, etItemSearch.getText().toString().trim(), pageIndex, parentItem != null ? parentItem.getId() : defaultId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; getItemMangeFailure marks load-more as
        // failed and rolls pageIndex back to the last page shown.
        pageIndex++;
        TreeItemEntity parentItem = getParentItem();
        mPresenter.getItemMange(false, itemType, etItemSearch.getText().toString().trim(), pageIndex, parentItem != null ? parentItem.getId() : defaultId);
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            // The new entity goes to the top of treeItemAllList before redrawing; the dialog
            // receives the current parent, so the item belongs to the level being shown.
            case R.id.ll_add:
                //增加一级
                ItemMangeActivity activity = this;
                new ItemEditDialog(context, (entity, handleType) -> {
                    if (activity.treeItemAllList == null) {
                        activity.treeItemAllList = new ArrayList<>();
                    }
                    activity.treeItemAllList.add(0, entity);
                    activity.itemAdapter.notifyDataSetChanged();
                }).setItem(getParentItem(), null).build(titleName, itemType);
                break;
            case R.id.ll_search_start:
                // With a non-empty defaultId the button closes this screen; otherwise it opens the
                // overlay with empty results, focuses the query box and shows the keyboard.
                if (StrUtil.isNotEmpty(defaultId)) {
                    finish();
                } else {
                    initSearchAdapter(new ArrayList<>());
                    llSearchContainer.setVisibility(View.VISIBLE);
                    etSearch.requestFocus();
                    imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
                }
                break;
            case R.id.tv_search_cancel:
                cancelSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the overlay: hides the loading view and overlay, empties the results, hides the
     * keyboard, clears the query and reloads the main list.
     */
    private void cancelSearch() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        llDialog.setVisibility(View.GONE);
        llSearchContainer.setVisibility(View.GONE);
        initSearchAdapter(new ArrayList<>());
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0); //强制隐藏键盘
        // Clearing the text also reaches the debounced search listener, which takes its empty
        // branch and clears the results again.
        etSearch.setText("");
        onRefresh();
    }

    @Override
    protected boolean onClickBackOperation() {
        if (llSearchContainer != null && llSearchContainer.getVisibility() == View.VISIBLE) {
            cancelSearch();
        } else {
            backCatalog();
        }
        return false;
    }

    /**
     * Pushes entity as the new level. The breadcrumb text is first stored on the current parent so
     * backCatalog can restore it, and the list is emptied before reloading so old rows never show
     * under the new level.
     */
    private void netxtCatalog(TreeItemEntity entity) {
        if (catalogList == null) {
            catalogList = new ArrayList<>();
        }
        TreeItemEntity parentItem = getParentItem();
        if (parentItem != null) {
            parentItem.setCatalogName(tvCatalog.getText().toString());
        }
        catalogList.add(entity);
        treeItemAllList = new ArrayList<>();
        itemAdapter.setNewData(treeItemAllList);
        onRefresh();
    }

    /**
     * Pops one level, restores the breadcrumb stored on the new top or defaultName when no level
     * is left, then empties and reloads; with nothing to pop the screen closes.
     */
    private void backCatalog() {
        if (catalogList != null && catalogList.size() > 0) {
            catalogList.remove(catalogList.size() - 1);
            TreeItemEntity parentItem = getParentItem();
            tvCatalog.setText(parentItem != null ? parentItem.getCatalogName() : defaultName);
            treeItemAllList = new ArrayList<>();
            itemAdapter.setNewData(treeItemAllList);
            onRefresh();
        } else {
            finish();
        }
    }


    @Override
    public void getSearchItemMangeSuccess(List<TreeItemEntity> itemList) {
        llDialog.setVisibility(View.GONE);
        initSearchAdapter(itemList);
    }

    @Override
    public void getItemMangeSuccess(TreeItemResult treeItemResult, int pageIndex) {
        if (itemAdapter == null || treeItemResult == null) {
            return;
        }
        // The breadcrumb shows the title from the result, falling back to defaultName when it is
        // empty.
        tvCatalog.setText(StrUtil.isNotEmpty(treeItemResult.getTitle()) ? treeItemResult.getTitle() : defaultName);
        treeItemAllList = new ArrayList<>();
        if (pageIndex > 1) {
            treeItemAllList.addAll(itemAdapter.getData());
            itemAdapter.loadMoreComplete();
        }
        treeItemAllList.addAll(treeItemResult.getData());
        itemAdapter.setNewData(treeItemAllList);
        loadedPageIndex = pageIndex;

        // 每页30条，不足一页即已加载完毕
        if (treeItemResult.getData().size() < 30 && itemAdapter.getData().size() > 0) {
            itemAdapter.loadMoreEnd();
        }
        itemAdapter.isUseEmpty(true);
    }


    @Override
    public void getItemMangeFailure(boolean isSearch) {
        if (isSearch) {
            llDialog.setVisibility(View.GONE);
        } else if (itemAdapter != null) {
            if (pageIndex > 1) {
                itemAdapter.loadMoreFail();
            }
            pageIndex = loadedPageIndex;
        }
    }

    /**
     * Row adapter shared by the main list and the search list; click handling is attached per
     * instance in initItemAdapter and initSearchAdapter.
     */
    class ItemAdapter extends BaseQuickAdapter<TreeItemEntity, BaseViewHolder> {

        private ItemAdapter(@Nullable List<TreeItemEntity> data) {
            super(R.layout.adapter_tree_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreeItemEntity item) {
            // Tree rows show the edit and next buttons and hide the right arrow, while other kinds
            // show only the arrow; all three views report clicks to handleItem.
            helper.setText(R.id.tv_title, item.getNameDes())
                    .setGone(R.id.ll_edit, isTree())
                    .setGone(R.id.ll_next, isTree())
                    .setGone(R.id.iv_right, !isTree());
            helper.addOnClickListener(R.id.ll_edit)
                    .addOnClickListener(R.id.ll_next)
                    .addOnClickListener(R.id.ll_item);
        }
    }
}
