/*
 * Lets the user pick contacts, up to a limit, from a paged server list that can be searched by
 * name, and sends the picks back to the caller. The caller's extras set the business type, the
 * limit, the contacts already picked and the notice settings. Pulls to refresh, the name box,
 * load-more and results from the edit screen all lead to getDefaultContacts. That method hands
 * each page to initContactInfo, which rebuilds the adapter list with the picked contacts first.
 * The picks are kept in selectContactList, which is rebuilt from the adapter's selected rows after
 * each change.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.content.res.Resources;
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
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.ContactManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ContactListActivity extends BaseHsActivity implements
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    /**
     * Read from the "BusinessType" extra (default -1). It is passed to the edit screen and also
     * used as the result code on confirm.
     */
    private int businessType;
    /**
     * Largest number of contacts that can be picked, from the "limitCount" extra (default 5).
     */
    private int limitCount;
    /**
     * The contacts picked so far, rebuilt from the adapter's rows after a tap or an edit. Because
     * initContactInfo always puts these first in the adapter list, rebuilding from adapter data
     * keeps picks that a name search would otherwise hide.
     */
    private List<ContactEntity> selectContactList;
    private ContactAdapter contactAdapter;
    /**
     * Notice settings copied onto every contact that is loaded or created here.
     */
    private ConfigureNoticeInfo configureNoticeInfo;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Page last asked for. It is reset to 1 on refresh or search, and moved back by one when a
     * load-more fails.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_contact_list;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        llActionbarBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        contactAdapter = new ContactAdapter(new ArrayList<>());

        // Keeps the empty view on screen even when the "add" header is present.
        contactAdapter.setHeaderAndEmpty(true);
        contactAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        contactAdapter.setOnLoadMoreListener(this, rvContact);

        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContactEntity contactEntity = (ContactEntity) adapter.getItem(position);
            // A contact that is not yet picked cannot be picked if its non-empty mobile number
            // matches one already picked. Deselecting skips this check.
            if (selectContactList != null && selectContactList.size() > 0) {
                for (ContactEntity contact : selectContactList) {
                    if (contactEntity != null && !contactEntity.isSelect() && StrUtil.isNotEmpty(contactEntity.getMobile()) && StrUtil.equals(contact.getMobile(), contactEntity.getMobile())) {
                        ToastUtils.showShort(R.string.contact_same_phone);
                        return;
                    }
                }
            }
            // Only new picks are limited. For example, with limitCount 5 and five picks, tapping a
            // sixth shows the limit toast, but tapping one of the five still goes through.
            if (contactEntity != null && !contactEntity.isSelect() && selectContactList != null && selectContactList.size() >= limitCount) {
                ToastUtils.showShort(
                        AndroidUtils.getInt(context, R.string.limit_contact, limitCount)
                );
                return;
            }

            contactEntity.setSelect();
            contactAdapter.notifyDataSetChanged();
            // Rebuilds the picked list from every adapter row marked selected, so the order
            // follows the list on screen.
            selectContactList = new ArrayList<>();
            List<ContactEntity> newData = contactAdapter.getData();
            if (newData.size() > 0) {
                for (ContactEntity contact : newData) {
                    if (contact.isSelect()) {
                        selectContactList.add(contact);
                    }
                }
            }
        });

        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContactEntity contactEntity = (ContactEntity) adapter.getItem(position);
            // The position is passed on so that onActivityResult can put the edited contact back
            // in the same row.
            RouterCenter.toContactEditDetails(context, businessType, contactEntity, position);
        });
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setHasFixedSize(true);
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);

        // Searches by name 600 ms after the user stops typing. skip(1) drops the current text that
        // textChanges emits on subscribe, so no extra search runs at start. The search always
        // restarts at page 1 and shows the in-list loading panel, not the full-screen spinner.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .map(CharSequence::toString)
                .subscribe(s -> {
                    llDialog.setVisibility(View.VISIBLE);
                    getDefaultContacts(false, true);
                })
        );
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        businessType = intent.getIntExtra("BusinessType", -1);
        // Contacts passed in are marked selected so they show as checked and are counted against
        // the limit.
        limitCount = intent.getIntExtra("limitCount", 5);
        selectContactList = new ArrayList<>();
        if (intent.hasExtra("selectContactList")) {
            selectContactList = (List<ContactEntity>) intent.getSerializableExtra("selectContactList");
        }
        if (selectContactList == null) {
            selectContactList = new ArrayList<>();
        }

        configureNoticeInfo = new ConfigureNoticeInfo();
        if (intent.hasExtra("configureNoticeInfo")) {
            configureNoticeInfo = (ConfigureNoticeInfo) intent.getSerializableExtra("configureNoticeInfo");
            if (configureNoticeInfo == null) {
                configureNoticeInfo = new ConfigureNoticeInfo();
            }
        }
        if (selectContactList != null && selectContactList.size() > 0) {
            for (ContactEntity contact : selectContactList) {
                contact.setSelect(true);
            }
        }
        // Shows the picked contacts at once, before the first page arrives.
        initContactInfo(new ArrayList<>(), false);

        // The add header appears only when the cached contact permission, read from Hawk under
        // "ContactManagePermission", allows adding.
        ContactManagePermissionEntity contactManagePermissionEntity = Hawk.get("ContactManagePermission", new ContactManagePermissionEntity());
        if (contactManagePermissionEntity != null && contactManagePermissionEntity.isEnableAdd()) {
            contactAdapter.addHeaderView(buildViewAdd());
        }
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_actionbar_back) {
            finish();
        } else if (i == R.id.tv_confirm) {
            // Confirming is refused if any picked contact has no mobile number but needs SMS, and
            // the toast names that contact. Otherwise the list is returned with businessType as
            // the result code.
            if (selectContactList == null) {
                selectContactList = new ArrayList<>();
            }
            for (ContactEntity contact : selectContactList) {
                if (StrUtil.isEmpty(contact.getMobile()) && contact.needSms()) {
                    ToastUtils.showShort(String.format(getResources().getString(R.string.hint_phone_someone), contact.getName()));
                    return;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("selectContactList", (Serializable) selectContactList);
            setResult(businessType, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edited contact comes back with its row position. A valid position replaces that row
        // and rebuilds the picks. Any other position, such as -1 for a new contact from the add
        // header, reloads the list. A plain result code of 1 also reloads the list.
        if (data != null && data.hasExtra("selectContact")) {
            ContactEntity selectContact = (ContactEntity) data.getSerializableExtra("selectContact");
            int pos = data.getIntExtra("position", -1);
            if (selectContact != null && contactAdapter != null) {
                List<ContactEntity> contactEntityList = contactAdapter.getData();
                if (pos >= 0 && pos < contactEntityList.size()) {
                    contactEntityList.set(pos, selectContact);
                    selectContactList = new ArrayList<>();
                    for (ContactEntity contact : contactEntityList) {
                        if (contact.isSelect()) {
                            selectContactList.add(contact);
                        }
                    }
                } else {
                    onRefresh();
                }
                contactAdapter.setNewData(contactEntityList);
            }
        } else if (resultCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The built-in swipe spinner is stopped at once. Loading is shown with showLoading
        // instead.
        swipeRefreshView.setRefreshing(false);
        getDefaultContacts(false, false);
    }

    class ContactAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {
        public ContactAdapter(@Nullable List<ContactEntity> data) {
            super(R.layout.adapter_contact_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContactEntity item) {
            Resources resources = getResources();
            // A missing phone or email shows the "not filled" text. In this adapter library,
            // setGone's boolean means visible, so each tag (self, traveler, default) shows only
            // when its condition is true.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, StrUtil.appendTo(resources.getString(R.string.phone), " ",
                            StrUtil.isNotEmpty(item.getMobile()) ? item.getMobile() : resources.getString(R.string.not_filled)))
                    .setText(R.id.tv_email, StrUtil.appendTo(resources.getString(R.string.email), " ",
                            StrUtil.isNotEmpty(item.getEmail()) ? item.getEmail() : resources.getString(R.string.not_filled)))
                    .setGone(R.id.tv_self, item.isCurrentLoginUser())
                    .setGone(R.id.tv_traveler, StrUtil.isNotEmpty(item.getContactUpID()))
                    .setGone(R.id.tv_default, item.isDefault());
            helper.setChecked(R.id.cb_select, item.isSelect());
            // Registers the edit button so that taps reach the item child click listener.
            helper.addOnClickListener(R.id.tv_edit);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getDefaultContacts(true, false);
    }

    /**
     * Builds the list header with an "add" button that opens the edit screen for a new contact
     * with position -1. The import button is hidden here.
     */
    public View buildViewAdd() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_add, null);
        TextView tvAdd = inflate.findViewById(R.id.tv_add);
        TextView tvImport = inflate.findViewById(R.id.tv_import);
        tvImport.setVisibility(View.GONE);
        inflate.findViewById(R.id.v_top_line).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);

        tvAdd.setOnClickListener(v -> {
            ContactEntity contactEntity = new ContactEntity();
            contactEntity.setNotice(configureNoticeInfo);
            RouterCenter.toContactEditDetails(context, businessType, contactEntity, -1);
        });

        tvImport.setOnClickListener(v -> {
            List<ContactEntity> contactDataList = contactAdapter.getData();
            Intent intent = new Intent(context, ContactHandleActivity.class);
            intent.putExtra("contactList", (Serializable) contactDataList);
            startActivityForResult(intent, 400);
        });
        return inflate;
    }

    private void getDefaultContacts(boolean isLoadMore, boolean isEditChange) {
        // The full-screen spinner shows only for a plain refresh, not for load-more or search.
        if (!isLoadMore && !isEditChange) {
            showLoading(true);
        }
        // Examples: a refresh or search sets page 1. A load-more after page 2 asks for page 3. If
        // that load-more fails, the failure handler moves back to page 2, so a retry asks for page
        // 3 again.
        pageIndex = isEditChange || !isLoadMore ? 1 : pageIndex + 1;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Name", etName.getText().toString().trim());
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 30);
        addSubscribe(NetHelper.getInstance().api().getDefaultContacts(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<ContactEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<ContactEntity>> resp) throws Exception {
                        hideLoading();
                        llDialog.setVisibility(View.GONE);
                        rvContact.setVisibility(View.VISIBLE);
                        initContactInfo(resp.getResultData(), isLoadMore);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetError) throws Exception {
                        hideLoading();
                        llDialog.setVisibility(View.GONE);
                        rvContact.setVisibility(View.VISIBLE);
                        if (isLoadMore) {
                            pageIndex--;
                            contactAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                })
        );

    }


    /**
     * Builds the list shown: picked contacts first, then the rows already shown when this is a
     * load-more, then the new page. Duplicate IDs are then dropped, and the first copy is kept.
     * For example, with picked [A] and a page of [B, A'] where A' has A's ID, the result is [A,
     * B]. This keeps the picked copy with its selection mark.
     */
    public void initContactInfo(List<ContactEntity> contactList, boolean isLoadMore) {
        if (contactList != null && contactList.size() > 0) {
            for (ContactEntity c : contactList) {
                c.setNotice(configureNoticeInfo);
            }
        } else {
            // A null or empty page is treated as an empty list. Only the picked contacts, and the
            // current rows on load-more, remain.
            contactList = new ArrayList<>();
        }
        if (contactAdapter != null) {
            List<ContactEntity> newData = new ArrayList<>();
            if (selectContactList != null) {
                newData.addAll(selectContactList);
            }
            if (isLoadMore) {
                List<ContactEntity> allData = contactAdapter.getData();
                newData.addAll(allData);
                contactAdapter.loadMoreComplete();
            }
            newData.addAll(contactList);
            // With no scheduler given, this chain runs on the calling thread. The adapter data is
            // therefore replaced before the size check below.
            addSubscribe(Observable.fromIterable(newData)
                    .distinct(ContactEntity::getID)
                    .toList()
                    .subscribe(list -> {
                        contactAdapter.isUseEmpty(true);
                        contactAdapter.setNewData(list);
                    })
            );
            // A page with fewer than 30 items (the PageSize sent) is taken as the last one and
            // ends load-more. The end is not marked when the list is empty.
            if (contactList.size() != 30 && contactAdapter.getData().size() > 0) {
                contactAdapter.loadMoreEnd();
            }
        }
    }

}
