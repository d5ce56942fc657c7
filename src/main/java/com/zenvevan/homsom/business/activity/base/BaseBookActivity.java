/*
 * Base booking screen that keeps three lists in step: the quick-pick travelers shown as a grid,
 * the selected travelers, and the contacts, each shown by its own RecyclerView adapter. Subclasses
 * call init with a business type after the views are bound, which builds the three lists and wires
 * the add-contact row. Taps on the grid or on selected rows either open other screens through
 * RouterCenter or go through handleQuickTraveler, which updates selection and rebuilds the
 * selected list through the quick adapter. Results returned to onActivityResult replace or patch
 * the lists and refresh the adapters. Subclasses supply settings, notice info, the traveler limit
 * and a price refresh hook.
 */
package com.zenvevan.homsom.business.activity.base;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.ContactEditAdapter;
import com.zenvevan.homsom.business.activity.adapter.QuickTravelerAdapter;
import com.zenvevan.homsom.business.activity.adapter.TravelerEditAdapter;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBookActivity<T extends AbstractPresenter> extends BaseHsActivity<T>
        implements View.OnClickListener {
    //常用旅客、旅客、联系人
    protected List<TravelerEntity> quickTravelerList;
    /**
     * Selected travelers. This field is reassigned to a new list object in initPassenger,
     * handleQuickTraveler and onActivityResult, so each change is followed by setNewData on the
     * passenger adapter.
     */
    protected List<TravelerEntity> travelerList;
    /**
     * Selected contacts. The add-contact row hands this list to the contact list screen, and
     * returned results replace or patch it.
     */
    protected List<ContactEntity> contactList;
    /**
     * The four bound views are filled by BaseBookActivity_ViewBinding, so the layout must contain
     * all four ids.
     */
    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    protected QuickTravelerAdapter quickTravelerAdapter;
    protected TravelerEditAdapter passengerAdapter;
    protected ContactEditAdapter contactAdapter;
    /**
     * Set once by init and passed to every route call. onActivityResult also compares it with
     * resultCode, so a result is applied only when the returning screen answers with this same
     * value.
     */
    private int businessType;

    /**
     * Must run after view binding, because the init methods dereference the bound RecyclerViews.
     * businessType is stored first because initPassenger hands it to TravelerEditAdapter.
     */
    protected void init(int businessType) {
        this.businessType = businessType;

        // Called with null, so the grid starts with only the add-traveler entry. Subclasses can
        // call initQuickTraveler again with loaded travelers.
        initQuickTraveler(null);
        // Starts with an empty selected list and the quick grid visible.
        initPassenger(null, false);
        initContact();

        llAddContact.setOnClickListener(v -> {
            // Passes false, so the subclass returns notice info without traveler settings; the
            // quick traveler tap passes true instead.
            ConfigureNoticeInfo noticeInfo = getNoticeInfo(false);
            RouterCenter.toContactList(context, businessType, contactList, noticeInfo);
        });
    }

    // <editor-fold defaultstate="collapsed" desc="===常用旅客===">
    protected void initQuickTraveler(List<TravelerEntity> quickList) {
        // A null argument becomes an empty list so the add entry can still be appended. A non-null
        // list is used as-is, so the caller's list gets the add entry too.
        if (quickList == null) {
            quickList = new ArrayList<>();
        }
        quickTravelerList = quickList;

        // The add-traveler entry is appended after any passed travelers, so it takes the last grid
        // cell.
        TravelerEntity addTravelerEntity = new TravelerEntity(getResources().getString(R.string.add_traveler));
        quickTravelerList.add(addTravelerEntity);
        quickTravelerAdapter = new QuickTravelerAdapter(quickTravelerList);

        // The span count is computed after the add entry is appended, so that entry is counted
        // too.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,
                HsUtil.getSpanCount(quickTravelerList));
        rvQuickTraveler.setLayoutManager(gridLayoutManager);
        rvQuickTraveler.setHasFixedSize(true);
        rvQuickTraveler.setNestedScrollingEnabled(false);
        rvQuickTraveler.setAdapter(quickTravelerAdapter);
        // Checks run in this order: the add entry opens the full traveler list; an unselected
        // traveler is refused when the selected list is at the limit; a traveler with incomplete
        // data is sent to edit; otherwise handleQuickTraveler runs. Example: with a limit of 3 and
        // three travelers selected, tapping an unselected traveler only shows the limit toast,
        // while tapping a selected one falls through to the later checks.
        quickTravelerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            CommonSettingsEntity commonSettings = getCommonSettings();

            final ConfigureNoticeInfo noticeInfo = getNoticeInfo(true);

            // Skips a position that lies outside the list, for example after the list was
            // replaced.
            if (quickTravelerList == null || quickTravelerList.size() <= position) {
                return;
            }
            TravelerEntity travelerEntity = quickTravelerList.get(position);
            // The notice info is set on the tapped entity itself, so it goes with that entity to
            // any screen opened below.
            travelerEntity.setNotice(noticeInfo);

            int limitCount = getLimitCount();
            if (travelerEntity.isCanAdd()) {
                RouterCenter.toTravelerList(context, businessType, travelerList, new ConfigureEntity(commonSettings), noticeInfo, limitCount, false, -1);
            } else if (!travelerEntity.isSelect()
                    && travelerList != null && travelerList.size() >= limitCount) {
                // Business type 2 uses the guest wording and every other type the passenger
                // wording; both are formatted with the limit.
                if (businessType == 2) {
                    ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_guest, limitCount));
                } else {
                    ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_passenger, limitCount));
                }
            } else if (travelerEntity.isQuickTravelerNeedEdit(new ConfigureEntity(commonSettings), businessType)) {
                // The dialog's listener opens traveler details with position -100.
                // onActivityResult treats -100 as an edit started from the grid and passes the
                // returned traveler to handleQuickTraveler.
                new AlertDialog(context, R.string.incomplete_information_by_edit)
                        .setListener(() -> RouterCenter.toTravelerDetails(context, businessType, travelerEntity,
                                new ConfigureEntity(commonSettings), -100, false))
                        .setRightId(R.string.edit)
                        .build();
            } else {
                handleQuickTraveler(travelerEntity);
            }
        });
    }

    /**
     * Calls setSelect() on the traveler and writes it into every grid slot with a matching
     * traveler ID. It then asks the quick adapter for the new selected list and refreshes both
     * adapters and the price display.
     */
    private void handleQuickTraveler(TravelerEntity travelerEntity) {
        travelerEntity.setSelect();
        //改变quickTravelerList中对应的数据以及显示不删除icon
        if (quickTravelerList != null) {
            for (int i = 0; i < quickTravelerList.size(); i++) {
                // IDs are compared with StrUtil.equals, so an entity returned from another screen
                // replaces the matching grid entry even though it is a different object.
                if (StrUtil.equals(quickTravelerList.get(i).getTravelerID(), travelerEntity.getTravelerID())) {
                    quickTravelerList.set(i, travelerEntity);
                }
                // Runs for every entry, not only the match, so any delete mark open on the grid is
                // cleared.
                quickTravelerList.get(i).setCanDelete(false);
            }
        }
        quickTravelerAdapter.setNewData(quickTravelerList);
        //改变travelerList以及显示不删除icon
        travelerList = quickTravelerAdapter.change(travelerEntity, travelerList);
        if (passengerAdapter != null) {
            passengerAdapter.setNewData(travelerList);
        }
        // Subclass hook, called after every selection change so that prices follow the selected
        // travelers.
        displayPriceDetails();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="===已选旅客===">
    protected void initPassenger(List<TravelerEntity> travelerBeans, boolean isNotQuick) {
        //isNotQuick时不显示常用旅客列表
        rvQuickTraveler.setVisibility(isNotQuick ? View.GONE : View.VISIBLE);

        // Null becomes an empty list. A passed list becomes the live selected list, and the row
        // handlers below edit its entries in place.
        if (travelerBeans == null) {
            travelerBeans = new ArrayList<>();
        }
        travelerList = travelerBeans;

        passengerAdapter = new TravelerEditAdapter(travelerList, businessType);
        // When isNotQuick is true, the grid is hidden and the adapter gets setNotDelete(true).
        passengerAdapter.setNotDelete(isNotQuick);
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);
        // Rows use a two-step delete. ll_delete marks the row as deletable. Tapping the row info
        // clears that mark or, if there is none, opens details. tv_delete sets the traveler
        // selected and passes it to handleQuickTraveler, the same path a grid tap takes.
        passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            if (travelerList != null && travelerList.size() > 0) {
                switch (view.getId()) {
                    case R.id.ll_delete:
                        //操作方式与联系人相同
                        travelerList.get(position).setCanDelete(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_traveler_info:
                        //操作方式与联系人相同
                        if (travelerList.get(position).isCanDelete()) {
                            travelerList.get(position).setCanDelete(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            ConfigureEntity configureEntity = new ConfigureEntity(getCommonSettings());
                            // The row index is passed as position, so the edited traveler returned
                            // to onActivityResult replaces the same slot.
                            RouterCenter.toTravelerDetails(context, businessType, travelerList.get(position),
                                    configureEntity, position, false);
                        }
                        break;
                    case R.id.tv_delete:
                        travelerList.get(position).setSelect(true);
                        //操作方式与常用旅客相同
                        handleQuickTraveler(travelerList.get(position));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="===联系人===">
    private void initContact() {
        // Contacts always start empty and are filled only from the results of the contact screens.
        contactList = new ArrayList<>();

        contactAdapter = new ContactEditAdapter(contactList);
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
        // Same two-step delete as the passenger rows, except that tv_delete removes the contact
        // from contactList directly.
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;

            if (contactList == null || contactList.size() <= position) return;

            switch (view.getId()) {
                case R.id.ll_delete:
                    contactList.get(position).setCanDelete(true);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.ll_contact_info:
                    if (contactList.get(position).isCanDelete()) {
                        contactList.get(position).setCanDelete(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The row index lets onActivityResult put the returned contact back into
                        // this row.
                        RouterCenter.toContactEditDetails(context, businessType, contactList.get(position), position);
                    }
                    break;
                case R.id.tv_delete:
                    contactList.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
    }
    // </editor-fold>

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires resultCode to equal businessType, so results carrying any other
        // code are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == businessType) {    //旅客列表 <<返回
            // <editor-fold defaultstate="collapsed" desc="===赋值===">
            travelerList = new ArrayList<>();
            if (data != null && data.hasExtra("selectTravelerList")) {
                travelerList = IntentHelper.getSerializableExtra(data, "selectTravelerList", new ArrayList<>());
            }
            // </editor-fold>
            if (passengerAdapter != null) {
                passengerAdapter.setNewData(travelerList);
            }
            //修改常用差旅Adapter选中数据
            if (quickTravelerAdapter != null) {
                // Marks the grid entries as selected or not so they match the returned list.
                quickTravelerAdapter.update(quickTravelerList, travelerList);
            }
            displayPriceDetails();
        } else if (requestCode == 200 && resultCode == businessType) {    //旅客详情 <<返回
            if (data != null && data.hasExtra("selectTraveler")) {
                // <editor-fold defaultstate="collapsed" desc="===赋值===">
                TravelerEntity result = IntentHelper.getSerializableExtra(data, "selectTraveler", null);
                int position = data.getIntExtra("position", -1);
                // </editor-fold>

                if (travelerList == null) {
                    travelerList = new ArrayList<>();
                }
                // Only an in-range index patches a row. A -1 from a missing extra, or the -100
                // from the grid edit path, leaves travelerList unchanged here.
                if (result != null && position >= 0 && position < travelerList.size()) {
                    travelerList.set(position, result);
                }
                if (passengerAdapter != null) {
                    passengerAdapter.setNewData(travelerList);
                }
                // -100 marks an edit started from the grid. The returned traveler goes through
                // handleQuickTraveler, which also replaces its grid entry by ID.
                if (position == -100 && result != null) {
                    handleQuickTraveler(result);
                }
            }
        } else if (requestCode == 300 && resultCode == businessType) {    //联系人列表 <<返回
            // <editor-fold defaultstate="collapsed" desc="===赋值===">
            contactList = new ArrayList<>();
            if (data != null && data.hasExtra("selectContactList")) {
                contactList = IntentHelper.getSerializableExtra(data, "selectContactList", new ArrayList<>());
            }
            // </editor-fold>
            if (contactAdapter != null) {
                contactAdapter.setNewData(contactList);
            }
        } else if (requestCode == 400 && resultCode == businessType) {    //联系人详情 <<返回
            if (data != null && data.hasExtra("selectContact")) {
                // <editor-fold defaultstate="collapsed" desc="===赋值===">
                ContactEntity result = IntentHelper.getSerializableExtra(data, "selectContact", null);
                int position = data.getIntExtra("position", -1);
                // </editor-fold>

                if (contactList == null) {
                    contactList = new ArrayList<>();
                }

                // Unlike travelers, a contact with no valid position is appended, so a detail
                // result with position -1 adds a new contact.
                if (result != null && position >= 0 && position < contactList.size()) {
                    contactList.set(position, result);
                } else if (result != null) {
                    contactList.add(result);
                }

                if (contactAdapter != null) {
                    contactAdapter.setNewData(contactList);
                }
            }
        }
    }

    @Override
    protected boolean onClickBackOperation() {
        // Back does not leave the screen directly. A confirm dialog is shown, and only its
        // listener calls finish.
        new AlertDialog(context, R.string.leave_fill_in_order)
                .setListener(BaseBookActivity.this::finish)
                .build();
        return false;
    }

    /**
     * Each route call and completeness check wraps this value in a new ConfigureEntity.
     */
    protected abstract CommonSettingsEntity getCommonSettings();

    /**
     * The grid tap passes true and the add-contact row passes false.
     */
    protected abstract ConfigureNoticeInfo getNoticeInfo(boolean needTravelerSettings);

    protected abstract void displayPriceDetails();

    /**
     * Maximum number of selected travelers. It is compared with travelerList.size() before an
     * unselected traveler can be chosen, and it is passed to the traveler list screen.
     */
    protected abstract int getLimitCount();
}
