/*
 * Pages roles through RoleManagePresenter and expands one row at a time, with details cached on
 * this screen. Refresh and search ask for page 1 and replace the list; load more asks for the page
 * number the presenter last reported. getRoleDetailsSuccess stores the answer in roleDetails and
 * marks that role open. The adapter's convert reads openRoleId and roleDetails on every bind, so
 * any change to either needs notifyDataSetChanged before it shows. A first-page answer empties the
 * cache and closes the open row, while load-more answers keep both.
 */
package com.zenvevan.homsom.business.activity.manage.role;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.activity.manage.approval.BindListActivity;
import com.zenvevan.homsom.business.contract.manage.RoleManageContract;
import com.zenvevan.homsom.business.data.entity.manage.RoleDetailEntity;
import com.zenvevan.homsom.business.data.entity.manage.RoleEntity;
import com.zenvevan.homsom.business.presenter.manage.RoleManagePresenter;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.zenvevan.homsom.view.treelist.entity.RoleNodeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 角色管理
 * <p>
 * Opened from the company management menu (3). Lists the company's roles with their remark and
 * member count, searched by keyword and paged 30 at a time. Tapping a role loads its details
 * (getRoleDetails) once and opens them under the row: the menu permissions it grants, and a row
 * to its members, which BindListActivity lists read-only (bind type 4). Tapping again closes them.
 * The views are looked up in initView, as this screen has no generated binding.
 */
public class RoleManageActivity extends BaseTopActivity<RoleManagePresenter> implements RoleManageContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These four views are assigned in initView. initEvent uses them at once, so initView must
     * have run before it.
     */
    EditText etName;
    LinearLayout llDialog;
    SwipeRefreshLayout swipeRefreshView;
    RecyclerView rvRole;

    private RoleAdapter roleAdapter;
    /**
     * Page to ask for on load more, as last reported by getRoleListSuccess; it is 0 until the
     * first answer arrives.
     */
    private int pageIndex;
    /**
     * Details already loaded, by role id, and the role whose details are open (null: none).
     */
    private final Map<String, RoleDetailEntity> roleDetails = new HashMap<>();
    private String openRoleId;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_role_manage;
    }

    @Override
    protected RoleManagePresenter createPresenter() {
        return new RoleManagePresenter();
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.m_role);
    }

    @Override
    protected void initView() {
        super.initView();
        etName = (EditText) findView(R.id.et_name);
        llDialog = (LinearLayout) findView(R.id.ll_dialog);
        swipeRefreshView = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        rvRole = (RecyclerView) findView(R.id.rv_role);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        roleAdapter = new RoleAdapter(new ArrayList<>());
        roleAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        // The empty view stays off until the first answer, so "no data" does not flash while
        // loading.
        roleAdapter.isUseEmpty(false);
        roleAdapter.setOnLoadMoreListener(this, rvRole);
        roleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            hideInput();
            RoleEntity role = roleAdapter.getItem(position);
            if (role == null) return;
            // Tapping the role that is already open closes it.
            if (StrUtil.equals(openRoleId, role.getId())) {
                openRoleId = null;
                roleAdapter.notifyDataSetChanged();
            } else if (roleDetails.containsKey(role.getId())) {
                openRoleId = role.getId();
                roleAdapter.notifyDataSetChanged();
            } else {
                // Without cached details the row opens only when getRoleDetailsSuccess arrives.
                // The position is sent so that answer can find the row again.
                mPresenter.getRoleDetails(role.getId(), position);
            }
        });
        roleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            RoleEntity role = roleAdapter.getItem(position);
            // Only the members row is registered for child clicks in convert, so this check
            // singles it out.
            if (role != null && view.getId() == R.id.tv_role_person) {
                Intent intent = new Intent(context, BindListActivity.class);
                // Bind type 4 lists the role's members read only. No businessType is sent, so
                // BindListActivity falls back to 0.
                intent.putExtra("bindType", 4);
                intent.putExtra("title", role.getName());
                intent.putExtra("Id", role.getId());
                startActivity(intent);
            }
        });

        rvRole.setLayoutManager(new LinearLayoutManager(context));
        rvRole.setAdapter(roleAdapter);

        // Searches run 600 ms after typing stops; skip(1) drops the text emitted on subscribe, so
        // opening the screen does not search next to initData.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .map(CharSequence::toString)
                .subscribe(s -> {
                    llDialog.setVisibility(View.VISIBLE);
                    // A search restarts at page 1 with the trimmed text and replaces the list.
                    mPresenter.getRoleList(1, s.trim(), false, true);
                }));
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The loading dialog shows progress, so the swipe spinner is dismissed at once.
        swipeRefreshView.setRefreshing(false);
        // Keeps the current search text, so a refresh stays inside the filter.
        mPresenter.getRoleList(1, AndroidUtils.getText(etName), false, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues the same search with the stored page number.
        mPresenter.getRoleList(pageIndex, AndroidUtils.getText(etName), true, true);
    }

    @Override
    public void getRoleListSuccess(List<RoleEntity> roles, int pageIndex, boolean isLoadMore) {
        llDialog.setVisibility(View.GONE);
        this.pageIndex = pageIndex;
        List<RoleEntity> data = new ArrayList<>();
        if (isLoadMore) {
            // On load more, the new page is appended to the rows already shown, for example 30
            // plus 30 gives 60.
            data.addAll(roleAdapter.getData());
            roleAdapter.loadMoreComplete();
        } else {
            // A new first page may hold changed roles, so their details are loaded again.
            roleDetails.clear();
            openRoleId = null;
        }
        data.addAll(roles);
        roleAdapter.setNewData(data);
        roleAdapter.isUseEmpty(true);
        // A page shorter than 30 is the last one.
        if (roles.size() < 30 && roleAdapter.getData().size() > 0) {
            roleAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getRoleListFail(boolean isLoadMore) {
        llDialog.setVisibility(View.GONE);
        // A failed first load may now show the empty view.
        roleAdapter.isUseEmpty(true);
        if (isLoadMore) {
            // Marks the footer as failed so the page can be asked for again.
            roleAdapter.loadMoreFail();
        }
    }

    @Override
    public void getRoleDetailsSuccess(RoleDetailEntity details, int position) {
        RoleEntity role = roleAdapter.getItem(position);
        // A position that no longer has a row gives null, and the answer is dropped without
        // caching.
        if (role == null) return;
        // Cached by role id, so reopening this role later needs no request until the next
        // first-page answer.
        roleDetails.put(role.getId(), details);
        // Opening this role closes whichever role was open before.
        openRoleId = role.getId();
        roleAdapter.notifyDataSetChanged();
    }

    /**
     * A role row: name, member count and remark, and under it the open role's permissions and the
     * row to its members.
     */
    class RoleAdapter extends BaseQuickAdapter<RoleEntity, BaseViewHolder> {

        RoleAdapter(@Nullable List<RoleEntity> data) {
            super(R.layout.adapter_role_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoleEntity item) {
            // Read on every bind, so a row's open state follows openRoleId after each
            // notifyDataSetChanged.
            boolean isOpen = StrUtil.equals(openRoleId, item.getId());
            RoleDetailEntity details = roleDetails.get(item.getId());
            List<String> menuNames = new ArrayList<>();
            if (details != null) {
                // Permission names are joined with the enumeration comma, so ["A", "B"] shows as
                // "A、B"; no permissions show the empty text.
                for (RoleNodeEntity node : details.getMenuPermissionList()) {
                    menuNames.add(node.getName());
                }
            }

            helper.setText(R.id.tv_role_name, item.getName())
                    .setText(R.id.tv_person_count, AndroidUtils.getInt(mContext, R.string.how_many_people, item.getPersonCount()))
                    .setText(R.id.tv_remark, StrUtil.isNotEmpty(item.getRemark()) ? item.getRemark() : mContext.getResources().getString(R.string.empty))
                    .setText(R.id.tv_permission, menuNames.size() > 0 ? StrUtil.join("、", menuNames) : mContext.getResources().getString(R.string.empty))
                    .setGone(R.id.ll_role_details, isOpen && details != null);
            // Registers the members row, so its taps reach the item child click listener.
            helper.addOnClickListener(R.id.tv_role_person);
        }
    }
}
