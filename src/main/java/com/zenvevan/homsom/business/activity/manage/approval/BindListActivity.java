/*
 * Drives a paged list through PersonBindPresenter, and every query, add or remove result comes
 * back through the PersonBindContract.View callbacks. initEvent reads the intent extras and wires
 * the adapter and the search stream, then initData sets the title and calls onRefresh.
 * queryBindPersonSuccess stores the page number the presenter reports, and onLoadMoreRequested
 * sends that number back unchanged, so this screen never works out pages itself. Refresh and
 * search always ask for page 1 and replace the list, while load more appends to the rows the
 * adapter already holds. A successful add reloads the whole list rather than inserting rows
 * locally.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.manage.adapter.BindPersonAdapter;
import com.zenvevan.homsom.business.contract.manage.PersonBindContract;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;
import com.zenvevan.homsom.business.presenter.manage.PersonBindPresenter;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：绑定人员列表
 * <p>
 * The persons (or custom items) bound to one approval rule, by "bindType": 0 the persons of an
 * approval template, 1 the approval designees of a business, 2 the approval white list, 3 the
 * custom items of a template, 4 the persons of a role (read only). "title", "businessType" (the
 * vetting business type) and "Id" (template or role id) come with it. A header row opens
 * BindSelectActity to bind more; a row's delete control, confirmed by the slid-in delete button,
 * unbinds it. The list is searched by keyword and paged 30 at a time.
 */
public class BindListActivity extends BaseHsActivity<PersonBindPresenter> implements PersonBindContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_white_notice)
    TextView tvWhiteNotice;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rv_person_bind)
    RecyclerView rvPersonBind;

    /**
     * Owns the rows on screen. Its data list is replaced as a whole on each query answer, and each
     * row's canDelete flag records which row shows its delete button.
     */
    private BindPersonAdapter bindPersonAdapter;
    private int bindType;//绑定类型  0代表审核人  1代表处理人 2代表白名单 3代表自定义 4代表角色
    private int businessType;
    /**
     * Template or role id. It is passed unchanged to every presenter call and to the select
     * screen, and it is null when the extra is absent.
     */
    private String Id;
    /**
     * Page to ask for on load more, as last reported by the presenter. It stays 0 until the first
     * query answer arrives.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_bind_list;
    }

    @Override
    protected PersonBindPresenter createPresenter() {
        return new PersonBindPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        Intent intent = getIntent();
        // A missing extra falls back to 0, the approval-template list; businessType falls back to
        // 0 the same way.
        bindType = intent.getIntExtra("bindType", 0);
        businessType = intent.getIntExtra("businessType", 0);
        Id = intent.getStringExtra("Id");

        llActionbarBack.setOnClickListener(v -> finish());
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        bindPersonAdapter = new BindPersonAdapter(new ArrayList<>());
        bindPersonAdapter.setBindType(bindType);
        // Lets the add header show together with the empty view, so binding stays reachable while
        // nothing is bound.
        bindPersonAdapter.setHeaderAndEmpty(true);
        bindPersonAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        // The empty view stays off until the first answer, so "no data" does not flash while
        // loading.
        bindPersonAdapter.isUseEmpty(false);
        // Load more calls onLoadMoreRequested when the list is scrolled to its end.
        bindPersonAdapter.setOnLoadMoreListener(this, rvPersonBind);
        bindPersonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A fast second tap is dropped, so one gesture cannot send two remove requests.
            if (ClickDelayUtils.isFastDoubleClick()) return;
            BindEntity item = bindPersonAdapter.getItem(position);
            // A position that no longer has a row gives null and the tap is ignored.
            if (item == null) return;
            int id = view.getId();
            if (id == R.id.ll_delete) {
                // Only one row shows its delete button at a time.
                for (BindEntity entity : bindPersonAdapter.getData()) {
                    // Compares by identity, so only the tapped row gets true. For example, tapping
                    // row 2 while row 0 was open closes row 0 and opens row 2.
                    entity.setCanDelete(entity == item);
                }
                bindPersonAdapter.notifyDataSetChanged();
            } else if (id == R.id.tv_delete) {
                // The position travels with the request and comes back in romoveBindPersonSuccess,
                // which removes the row at that index.
                mPresenter.romoveBindPerson(bindType, businessType, Id, item, position);
            } else if (id == R.id.ll_container_info && item.isCanDelete()) {
                // Tapping the row again puts the delete button away.
                item.setCanDelete(false);
                bindPersonAdapter.notifyDataSetChanged();
            }
        });
        // Role members are read only, so only the other lists get the add row.
        if (bindType != 4) {
            bindPersonAdapter.addHeaderView(buildViewAdd());
        }

        rvPersonBind.setLayoutManager(new LinearLayoutManager(context));
        rvPersonBind.setAdapter(bindPersonAdapter);

        // Searches run 600 ms after typing stops; skip(1) drops the text emitted on subscribe, so
        // opening the screen does not search next to initData.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .map(CharSequence::toString)
                .subscribe(s -> {
                    llDialog.setVisibility(View.VISIBLE);
                    // A search restarts at page 1 and replaces the list. The text is trimmed
                    // first, so "  ab " searches "ab".
                    mPresenter.queryBindPerson(bindType, businessType, Id, 1, s.trim(), false, true);
                }));
    }

    @Override
    protected void initData() {
        // A missing title extra leaves the bar blank.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Only the white list (type 2) shows its notice.
        tvWhiteNotice.setVisibility(bindType == 2 ? View.VISIBLE : View.GONE);
        onRefresh();
    }

    /**
     * The add row of the list; its text names what is bound, as on the select screen.
     */
    private View buildViewAdd() {
        View viewAdd = LayoutInflater.from(context).inflate(R.layout.layout_new_add, null);
        TextView tvAdd = viewAdd.findViewById(R.id.tv_add);
        // Only the add action is offered: import is hidden, and only the top divider shows.
        viewAdd.findViewById(R.id.tv_import).setVisibility(View.GONE);
        viewAdd.findViewById(R.id.v_top_line).setVisibility(View.VISIBLE);
        viewAdd.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);
        // Custom items (type 3) read as custom names, and every other type reads as staff. The
        // chosen word fills the add_x pattern.
        String typeChoose = getResources().getString(bindType == 3 ? R.string.custom_name : R.string.staff);
        tvAdd.setText(AndroidUtils.getStr(context, R.string.add_x, typeChoose));
        tvAdd.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            // Closes the keyboard before leaving, so it does not stay open over the select screen.
            hideInput();
            Intent intent = new Intent(context, BindSelectActity.class);
            intent.putExtra("bindType", bindType);
            intent.putExtra("businessType", businessType);
            intent.putExtra("Id", Id);
            // Request code 100 is the one onActivityResult checks.
            startActivityForResult(intent, 100);
        });
        return viewAdd;
    }

    @Override
    public void onRefresh() {
        // The loading dialog shows progress, so the swipe spinner is dismissed at once.
        swipeRefreshView.setRefreshing(false);
        // Keeps the current search text, so pull-to-refresh stays inside the filter.
        mPresenter.queryBindPerson(bindType, businessType, Id, 1, AndroidUtils.getText(etName), false, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the same keyword as the rows already shown, so the next page continues the same
        // search.
        mPresenter.queryBindPerson(bindType, businessType, Id, pageIndex, AndroidUtils.getText(etName), true, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The select screen returns the chosen persons, which are bound here.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.hasExtra("selectBindList")) {
            // The extra is read back as a serialized list; the cast is unchecked.
            List<BindEntity> selectBindList = (List<BindEntity>) data.getSerializableExtra("selectBindList");
            // An empty selection sends no add request.
            if (selectBindList != null && selectBindList.size() > 0) {
                mPresenter.addBindPerson(bindType, businessType, Id, selectBindList);
            }
        }
    }

    @Override
    public void addBindPersonSuccess(boolean isSuccess) {
        if (isSuccess) {
            // Reloads page 1 so the newly bound rows appear in the order the server gives.
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.add_fail);
        }
    }

    @Override
    public void queryBindPersonSuccess(List<BindEntity> bindEntities, int pageIndex, boolean isLoadMore) {
        llDialog.setVisibility(View.GONE);
        this.pageIndex = pageIndex;
        // Builds a fresh list. On load more it holds the current rows plus the new page, for
        // example 30 shown plus 12 returned gives 42. Otherwise it holds only the new page, so a
        // refresh or search replaces everything.
        List<BindEntity> data = new ArrayList<>();
        if (isLoadMore) {
            data.addAll(bindPersonAdapter.getData());
            bindPersonAdapter.loadMoreComplete();
        }
        // A null page counts as empty.
        if (bindEntities != null) {
            data.addAll(bindEntities);
        }
        bindPersonAdapter.setNewData(data);
        // The empty view may show from here on, since an answer has arrived.
        bindPersonAdapter.isUseEmpty(true);
        // A page shorter than 30 is the last one.
        if ((bindEntities == null || bindEntities.size() < 30) && bindPersonAdapter.getData().size() > 0) {
            // For example, a second page of 12 after 30 rows ends loading at 42. With no rows at
            // all this call is skipped, and the empty view shows instead.
            bindPersonAdapter.loadMoreEnd();
        }
    }

    @Override
    public void queryBindPersonSuccessFail(boolean isLoadMore) {
        llDialog.setVisibility(View.GONE);
        // A failed first load may now show the empty view rather than a blank list.
        bindPersonAdapter.isUseEmpty(true);
        if (isLoadMore) {
            // Marks the footer as failed so the page can be asked for again.
            bindPersonAdapter.loadMoreFail();
        }
    }

    @Override
    public void romoveBindPersonSuccess(boolean isSuccess, int pos) {
        if (isSuccess) {
            ToastUtils.showShort(R.string.show_remove_success);
            // The index is checked against the current rows, because the list can change between
            // the tap and the answer.
            if (pos >= 0 && pos < bindPersonAdapter.getData().size()) {
                bindPersonAdapter.remove(pos);
            }
        } else {
            ToastUtils.showShort(R.string.show_remove_fail);
        }
    }
}
