/*
 * Lists employees that match a search keyword in pages of 30, marks the ones already in the user's
 * default contacts, and lets the user add a listed employee to those defaults. Each page load zips
 * two requests, one for the default contacts and one for the employee search, then uses the
 * default IDs to flag each employee before turning it into a ContactEntity row for the adapter.
 * The fields pageIndex and loadedPageIndex are shared by refresh, load-more and the failure path,
 * so a failed page can be asked for again. Typing in the name box, pull-to-refresh and the first
 * data load all restart at page 1. After an add, only the default flags of the rows already shown
 * are refreshed. Back sets result code 1 and finishes.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactResultEntity;
import com.zenvevan.homsom.business.data.entity.user.EmployeeEntity;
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

public class ContactHandleActivity extends BaseTopActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    private ContactAdapter contactAdapter;
    private int pageIndex;//页码
    /**
     * Last page whose rows reached the adapter; the failure handler copies it back into pageIndex,
     * so the page number never runs ahead of what is shown.
     */
    private int loadedPageIndex;


    @Override
    protected int getLayoutId() {
        return R.layout.acty_contact_handle;
    }


    @Override
    protected String setTitle() {
        return getResources().getString(R.string.contact_manager_import);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // The loading overlay stays hidden until a first-page request starts.
        llDialog.setVisibility(View.GONE);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        contactAdapter = new ContactAdapter(new ArrayList<>());
        contactAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        // The empty view is off until a response or failure comes back, so the no-data view does
        // not show before the first load finishes.
        contactAdapter.isUseEmpty(false);
        contactAdapter.setOnLoadMoreListener(this, rvContact);
        // Only taps on tv_add are handled here; the null check skips a position that has no item.
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContactEntity contactEntity = (ContactEntity) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_add:
                    if (contactEntity != null) addDefaultContact(contactEntity);
                    break;
            }
        });

        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setHasFixedSize(true);
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);

        // textChanges emits the current text at once on subscribe, and skip(1) drops that value so
        // initData does the first load. After that, each pause of 600 ms in typing starts a
        // refresh. The mapped text is not used, because getBookPersons reads the field again.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(600, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(content -> onRefresh()));

    }


    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the llDialog overlay shows progress instead.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        getBookPersons(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // pageIndex is advanced before the request and rolled back on failure, so a retry
        // after loadMoreFail asks for the same page again.
        pageIndex++;
        getBookPersons(true);
    }


    /**
     * With isLoadMore false the fetched page replaces the list; with true it is appended to the
     * rows already shown.
     */
    public void getBookPersons(final boolean isLoadMore) {
        // Only first-page loads show the overlay; load-more relies on the adapter's footer.
        if (!isLoadMore)
            llDialog.setVisibility(View.VISIBLE);

        Map<String, Object> bookEmployeeMap = new LinkedHashMap<>();
        bookEmployeeMap.put("KeyWord", etName.getText().toString().trim());
        bookEmployeeMap.put("PageIndex", pageIndex);
        // This page size must match the 30 that the success handler uses to detect the last page.
        bookEmployeeMap.put("PageSize", 30);
        bookEmployeeMap.put("TravelType", 0);
        bookEmployeeMap.put("ImportType", 0);

        // zip emits only when both requests succeed; if either one fails, onFailure runs. The
        // default contacts are fetched again for every page.
        addSubscribe(Observable.zip(
                NetHelper.getInstance().api().getDefaultContacts(HsUtil.getRequestBody(new LinkedHashMap<>())),
                NetHelper.getInstance().api().getBookPersons(HsUtil.getRequestBody(bookEmployeeMap)),
                (defaultContactBaseResp, listBaseResp) -> {
                    List<String> defaultContactIDList = getContactUpIDList(defaultContactBaseResp);

                    if (listBaseResp.getResultData() != null) {
                        // 常用联系人（ID 作区分）
                        for (EmployeeEntity employeeEntity : listBaseResp.getResultData()) {
                            // Matching is by ID. Example: the default IDs are [A, B] and an
                            // employee has ID B, so it is flagged default and its row hides the
                            // add button.
                            employeeEntity.setDefault(defaultContactIDList.contains(employeeEntity.getID()));
                        }
                    }
                    return listBaseResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<EmployeeEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<EmployeeEntity>> resp) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        List<EmployeeEntity> employeeEntities = resp.getResultData();

                        // If the result data is null, the list and loadedPageIndex are left
                        // unchanged.
                        if (employeeEntities != null && contactAdapter != null) {
                            List<ContactEntity> contacts = new ArrayList<>();

                            // Existing rows are copied first because setNewData replaces the
                            // adapter's whole list.
                            if (isLoadMore)
                                contacts.addAll(contactAdapter.getData());

                            for (EmployeeEntity employeeEntity : employeeEntities) {
                                ContactEntity contactEntity = new ContactEntity();
                                contactEntity.setName(employeeEntity.getName());
                                contactEntity.setCHName(employeeEntity.getChName());
                                contactEntity.setEName(employeeEntity.getName());
                                contactEntity.setEmail(employeeEntity.getEmail());
                                contactEntity.setMobile(employeeEntity.getMobile());
                                contactEntity.setContactUpID(employeeEntity.getID());
                                contactEntity.setDefault(employeeEntity.isDefault());

                                contacts.add(contactEntity);
                            }

                            // setNewData swaps in the full list, whether it is a fresh first page
                            // or old rows plus the new page.
                            contactAdapter.setNewData(contacts);
                            loadedPageIndex = pageIndex;
                            if (isLoadMore)
                                contactAdapter.loadMoreComplete();
                            // A page shorter than 30 means no more pages. Example: page 3 returns
                            // 12 rows, so loadMoreEnd stops further requests. A last page of
                            // exactly 30 costs one extra request, which returns fewer rows and
                            // ends paging then. An empty first page skips this step because the
                            // adapter holds no rows.
                            if (employeeEntities.size() != 30 && contactAdapter.getData().size() > 0)
                                contactAdapter.loadMoreEnd();
                            contactAdapter.isUseEmpty(true);
                        }

                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        ToastUtils.showShort(t.getMessage());
                        // This also covers a failed refresh. Example: pages 1 and 2 are shown, and
                        // a refresh sets pageIndex to 1 and then fails. pageIndex goes back to 2,
                        // so the next load-more asks for page 3, which matches the rows still on
                        // screen.
                        pageIndex = loadedPageIndex;
                        if (contactAdapter != null && isLoadMore) {
                            contactAdapter.loadMoreFail();
                            contactAdapter.isUseEmpty(true);
                        }
                    }
                })
        );

    }

    /**
     * Collects the ContactUpID of each default contact. A null response or null data gives an
     * empty list, so no employee is flagged default.
     */
    public List<String> getContactUpIDList(BaseResp<List<ContactEntity>> resp) {
        List<String> contactIDList = new ArrayList<>();

        if (resp != null && resp.getResultData() != null) {
            for (ContactEntity contactEntity : resp.getResultData()) {
                contactIDList.add(contactEntity.getContactUpID());
            }
        }

        return contactIDList;
    }


    /**
     * Sends the row's ID, name, mobile and email as JSON. On success the default IDs are reloaded
     * instead of setting the flag locally. A missing result or isSuccess() false shows the
     * add-failed toast.
     */
    public void addDefaultContact(ContactEntity contactEntity) {
        showLoading();
        Map<String, Object> submitMap = new LinkedHashMap<>();
        submitMap.put("ContactUpId", contactEntity.getContactUpID());
        submitMap.put("Name", contactEntity.getName());
        submitMap.put("Mobile", contactEntity.getMobile());
        submitMap.put("Email", contactEntity.getEmail());
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(submitMap));

        addSubscribe(NetHelper.getInstance().api().addDefaultContact(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<ContactResultEntity>() {

                    @Override
                    protected void onSuccess(BaseResp<ContactResultEntity> resp) throws Exception {
                        hideLoading();
                        if (resp != null && resp.getResultData() != null
                                && resp.getResultData().isSuccess()) {
                            getDefaultContacts();
                        } else {
                            ToastUtils.showShort(R.string.add_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }


    /**
     * Re-flags the rows already in the adapter in place, without fetching employees again, so the
     * paging position and loaded pages stay as they are. The same list is passed back to
     * setNewData to redraw the rows.
     */
    public void getDefaultContacts() {
        showLoading();
        Map<String, Object> paramsMap = new LinkedHashMap<>();

        addSubscribe(NetHelper.getInstance().api().getDefaultContacts(HsUtil.getRequestBody(paramsMap))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<ContactEntity>>() {

                    @Override
                    protected void onSuccess(BaseResp<List<ContactEntity>> resp) throws Exception {
                        hideLoading();
                        List<String> contactIDList = getContactUpIDList(resp);

                        if (contactAdapter != null) {
                            List<ContactEntity> list = contactAdapter.getData();
                            for (ContactEntity entity : list) {
                                entity.setDefault(contactIDList.contains(entity.getContactUpID()));
                            }
                            contactAdapter.setNewData(list);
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
    protected boolean onClickBackOperation() {
        // Result code 1 with an empty Intent is returned every time back is used from this screen.
        setResult(1, new Intent());
        finish();
        return false;
    }

    /**
     * Each row shows the name and the phone and email, with a not-filled text when either is
     * empty. The add button shows only for rows that are neither a default contact nor the
     * logged-in user.
     */
    class ContactAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {

        public ContactAdapter(@Nullable List<ContactEntity> data) {
            super(R.layout.adapter_contact_handle_item, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ContactEntity item) {
            Resources resources = getResources();
            viewHolder.setText(R.id.tv_name, item.getName())
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black_4))
                    .setText(R.id.tv_phone, StrUtil.appendTo(resources.getString(R.string.phone), " ", StrUtil.isNotEmpty(item.getMobile()) ? item.getMobile() : resources.getString(R.string.not_filled)))
                    .setText(R.id.tv_email, StrUtil.appendTo(resources.getString(R.string.email), " ", StrUtil.isNotEmpty(item.getEmail()) ? item.getEmail() : resources.getString(R.string.not_filled)))
                    .setGone(R.id.tv_add, !item.isDefault() && !item.isCurrentLoginUser());

            // Registering tv_add routes its taps to the child-click listener set in initEvent.
            viewHolder.addOnClickListener(R.id.tv_add);
        }
    }


}
