/*
 * Keeps the travelers chosen on a booking query screen in step across three views: a grid of
 * quick-pick travelers with one extra entry appended last, the list of selected travelers, and,
 * for international hotels, one guest slot per room and guest. Subclasses call initTraveler first,
 * which stores the settings, the business type and the traveler limit and builds the first two
 * lists; intIntlGuest builds the guest slots separately. Taps either pass a traveler to
 * handleQuickTravel or open traveler screens, and the answers come back through onActivityResult,
 * which tells travelers from guests by comparing the result code with the business type or with
 * 11. getRankTraveler then reads whichever selection applies.
 */
package com.zenvevan.homsom.business.activity.base;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.QuickTravelerAdapter;
import com.zenvevan.homsom.business.activity.adapter.TravelerEditAdapter;
import com.zenvevan.homsom.business.activity.intlHotel.adapter.IntlHotelGuestEditAdapter;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQueryActivity<T extends AbstractPresenter> extends BaseHsActivity<T> {


    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    @BindView(R.id.ll_select_traveler)
    protected LinearLayout llSelectTraveler;


    protected QuickTravelerAdapter quickTravelerAdapter;//快速添加差旅人
    protected List<TravelerEntity> quickTravelerList;//快速添加人
    protected TravelerEditAdapter travelerEditAdapter;//已选差旅人适配器
    protected List<TravelerEntity> travelerList;//已选乘客信息

    protected IntlHotelGuestEditAdapter guestAdapter;//已选入住人信息
    protected List<IntlHotelGuestEntity> guestList;//已选入住人信息


    /**
     * Null until initTraveler runs; the click handlers and isNeedTraveler treat null as having no
     * settings.
     */
    protected QueryInitSettingEnity querySetting;
    protected int businessType;

    //差旅人信息相关参数
    private int limitCount;//允许的差旅人数量


    /**
     * 是否需要选择差旅人
     */
    protected boolean isNeedTraveler(boolean isLocal) {
        // Without settings no traveler is asked for.
        return querySetting != null &&  querySetting.isBeforeTraveler(isLocal);
    }


    protected void initTraveler(QueryInitSettingEnity entity, int businessType, int limitCount) {
        this.limitCount = limitCount;
        this.querySetting = entity;
        this.businessType = businessType;
        // Passing null starts the grid with only the appended entry; initQuickTraveler can be
        // called again later with a list to rebuild it.
        initQuickTraveler(null);
        initSelectTraveler();
    }


    /**
     * 快速添加更多  旅客信息
     */
    protected void initQuickTraveler(List<TravelerEntity> values) {
        //快速差旅人
        if (values == null) {
            values = new ArrayList<>();
        }
        // A new list each time, so appending the extra entry never changes the list the caller
        // passed in.
        quickTravelerList = new ArrayList<>();
        quickTravelerList.addAll(values);
        // This entry always sits last, and the grid's span count is worked out from the whole list
        // including it.
        quickTravelerList.add(new TravelerEntity(getResources().getString(R.string.add_traveler)));
        quickTravelerAdapter = new QuickTravelerAdapter(quickTravelerList);
        rvQuickTraveler.setLayoutManager(new GridLayoutManager(context, HsUtil.getSpanCount(quickTravelerList)));
        rvQuickTraveler.setHasFixedSize(true);
        rvQuickTraveler.setNestedScrollingEnabled(false);
        rvQuickTraveler.setAdapter(quickTravelerAdapter);

        // Taps that come too close together by ClickDelayUtils are dropped, and nothing happens at
        // all until settings exist.
        quickTravelerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            if (quickTravelerList != null && quickTravelerList.size() > position) {
                if (querySetting == null){
                    return;
                }
                TravelerEntity traveler = quickTravelerList.get(position);
                traveler.setNotice(querySetting.getNoticeInfo());
                // Three cases: an entry reporting isCanAdd opens the full traveler list with the
                // current selection and the limit; an entry already selected, or any entry while
                // fewer than limitCount are chosen, goes to handleQuickTravel, or first to an edit
                // dialog when its data is incomplete, which opens details with position -100;
                // anything else shows the limit. With limitCount 2 and two chosen, tapping an
                // unselected third traveler only shows the toast.
                if (traveler.isCanAdd()) {
                    //添加更多
                    RouterCenter.toTravelerList(context, businessType, travelerList,
                            querySetting.getConfigureInfo(), querySetting.getNoticeInfo(), limitCount, false, -1);
                } else if (traveler.isSelect() || travelerList == null || travelerList.size() < limitCount) {
                    //判断另外先决条件
                    if (traveler.isQuickTravelerNeedEdit(querySetting.getConfigureInfo(), businessType)) {
                        //编辑
                        new AlertDialog(context, R.string.incomplete_information_by_edit)
                                .setListener(() -> RouterCenter.toTravelerDetails(context,businessType,traveler, querySetting.getConfigureInfo(),-100,false))
                                .setRightId(R.string.edit).build();
                    } else {
                        //快速添加该旅客信息
                        handleQuickTravel(traveler);
                    }

                } else {
                    // Business type 2 words the limit as guests, every other type as passengers.
                    if (businessType == 2) {
                        ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_guest, limitCount));
                    } else {
                        ToastUtils.showShort(AndroidUtils.getInt(context, R.string.limit_traveler_passenger, limitCount));
                    }

                }
            }

        });
    }

    /**
     * 快速添加 旅客信息
     */
    private void handleQuickTravel(TravelerEntity traveler) {
        // The flag is set on the tapped entry first; then every quick entry with the same traveler
        // id is replaced by it and every delete state is closed before the grid redraws.
        traveler.setSelect();
        if (quickTravelerList != null) {
            for (int i = 0; i < quickTravelerList.size(); i++) {
                if (StrUtil.equals(quickTravelerList.get(i).getTravelerID(), traveler.getTravelerID())) {
                    quickTravelerList.set(i, traveler);
                }
                quickTravelerList.get(i).setCanDelete(false);
            }
        }
        quickTravelerAdapter.setNewData(quickTravelerList);
        // The adapter's change builds the new selection from this traveler and the old one, and it
        // replaces travelerList, so the edit list has to be refreshed after it.
        travelerList = quickTravelerAdapter.change(traveler, travelerList);
        if (null != travelerEditAdapter) {
            travelerEditAdapter.setNewData(travelerList);
        }
    }


    /**
     * 已添加 差旅人  入住人信息
     */
    private void initSelectTraveler() {
        // A selection already present is kept; only a missing list is created.
        if (travelerList == null){
            travelerList = new ArrayList<>();
        }
        //旅客信息
        travelerEditAdapter = new TravelerEditAdapter(travelerList, businessType);
        rvTraveler.setLayoutManager(new LinearLayoutManager(context));
        rvTraveler.setNestedScrollingEnabled(false);
        rvTraveler.setAdapter(travelerEditAdapter);

        travelerEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            if (travelerList != null && travelerList.size() > position) {
                switch (view.getId()) {
                    // ll_delete only reveals the delete state, a tap on the row itself hides it
                    // again instead of opening details, and tv_delete does the actual removal.
                    case R.id.ll_delete://删除操作
                        travelerList.get(position).setCanDelete(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_traveler_info: //判断是否删除操作
                        if (travelerList.get(position).isCanDelete()) {
                            travelerList.get(position).setCanDelete(false);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        ConfigureEntity entity;
                        if (querySetting != null){
                            entity = querySetting.getConfigureInfo();
                        } else {
                            entity = new ConfigureEntity();
                        }
                        // The row's position is sent along so that an edit answer carrying it
                        // replaces this same row; the last flag is true when the stored TravelType
                        // is 1.
                        RouterCenter.toTravelerDetails(context, businessType, travelerList.get(position),
                                entity, position,Hawk.get("TravelType",0) == 1);
                        break;
                    case R.id.tv_delete:
                        // Removal goes through handleQuickTravel so the quick grid and the
                        // selected list change together.
                        travelerList.get(position).setSelect(true);
                        handleQuickTravel(travelerList.get(position));
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Branches are tested in order, so when businessType is itself 11 a result of 11 takes the
        // traveler branches and never reaches the guest ones.
        if (requestCode == 100 && resultCode == businessType) {
            //选择差旅人回传信息
            travelerList = new ArrayList<>();
            // travelerList was reset just above, so an answer without the extra empties the
            // selection instead of keeping it.
            if (data != null && data.hasExtra("selectTravelerList")) {
                travelerList = ((List<TravelerEntity>) data.getSerializableExtra("selectTravelerList"));
            }
            if (null != travelerEditAdapter) {
                travelerEditAdapter.setNewData(travelerList);
            }
            if (quickTravelerAdapter != null) {
                // The quick grid is brought in line with the returned selection.
                quickTravelerAdapter.update(quickTravelerList, travelerList);
            }
        } else if (requestCode == 200 && resultCode == businessType) {
            //差旅人信息更新
            if (data != null && data.hasExtra("selectTraveler")) {
                TravelerEntity traveler = (TravelerEntity) data.getSerializableExtra("selectTraveler");
                // Index is -1 when absent; an index inside the list replaces that row, while -100,
                // the position the quick-pick edit dialog opens details with, instead passes the
                // edited traveler to handleQuickTravel.
                int index = data.getIntExtra("position", -1);
                //修改
                if (travelerList == null) {
                    travelerList = new ArrayList<>();
                }
                if (traveler != null && index >= 0 && index < travelerList.size()) {
                    travelerList.set(index, traveler);
                }
                if (null != travelerEditAdapter) {
                    travelerEditAdapter.setNewData(travelerList);
                }
                if (index == -100 && traveler != null){
                    handleQuickTravel(traveler);
                }
            }

        } else if (requestCode == 100 && resultCode == 11) {//入住人
            //选择入住人回传信息
            if (guestList == null) {
                guestList = new ArrayList<>();
            }
            // Without the extra every slot keeps its current guest.
            if (data != null && data.hasExtra("selectTravelerList")) {
                List<TravelerEntity> guests = ((List<TravelerEntity>) data.getSerializableExtra("selectTravelerList"));
                // Each slot is emptied, then given the first returned traveler with the same room
                // number, which is removed so the room's next slot takes the next one; the break
                // right after the removal stops the inner loop before its iterator moves on.
                // Returned A and B for room 1 with slots (1,0) and (1,1): (1,0) gets A, (1,1) gets
                // B, and a room with nothing returned stays empty.
                for (IntlHotelGuestEntity entity : guestList) {
                    entity.setGuest(null);
                    for (TravelerEntity guest : guests) {
                        if (entity.getGuestToRoomNo() == guest.getGuestToRoomNo()) {//同房号
                            entity.setGuest(guest);
                            guests.remove(guest);
                            break;
                        }
                    }
                }
            }
            if (guestAdapter != null) {
                guestAdapter.setNewData(guestList);
            }

        } else if (requestCode == 200 && resultCode == 11) {
            //入住人信息更新
            if (data != null && data.hasExtra("selectTraveler")) {
                TravelerEntity traveler = (TravelerEntity) data.getSerializableExtra("selectTraveler");
                int index = data.getIntExtra("position", -1);
                //修改
                if (guestList == null) {
                    guestList = new ArrayList<>();
                }
                if (traveler != null && index >= 0 && index < guestList.size()) {
                    // The slot objects stay where they are; only the guest inside the slot at that
                    // position changes.
                    guestList.get(index).setGuest(traveler);
                    guestList.set(index, guestList.get(index));//适配器数据
                }
                if (guestAdapter != null) {
                    guestAdapter.setNewData(guestList);
                }
            }
        }
    }



    private int adultAmount;
    /**
     * 国际酒店初始化入住人信息
     *
     * @param roomCount 房间数
     * @param adult     入住人数
     * @param rv        入住人列表
     */
    protected void intIntlGuest(int roomCount, int adult, RecyclerView rv) {
        if (guestList == null) {
            guestList = new ArrayList<>();
        }
        // Kept for tv_add_guest, which sends it as the limit when picking guests for one room.
        adultAmount = adult;
        List<IntlHotelGuestEntity> guests = new ArrayList<>();
        MyLog.i("123",adult+"==入住人=="+roomCount);
        // One slot per room and guest, rooms numbered from 1 and guests from 0: roomCount 2 and
        // adult 2 give (1,0), (1,1), (2,0), (2,1). getGuest hands back an existing slot with the
        // same numbers, so guests already chosen survive a change of counts, while slots beyond
        // the new counts are dropped.
        for (int i = 0; i < roomCount; i++) {
            for (int j = 0; j < adult; j++) {
                guests.add(getGuest(i+1, j));
            }
        }
        // guests is built before guestList is cleared because getGuest searches guestList; the
        // same list object is then refilled so an adapter made with it keeps seeing it.
        guestList.clear();
        guestList.addAll(guests);
        MyLog.i("123","入住人人数="+guestList.size());
        // The adapter and its click handling are set up only once; later calls only refresh it,
        // and rv is not used then.
        if (guestAdapter == null) {
            guestAdapter = new IntlHotelGuestEditAdapter(guestList, false, true);

            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(guestAdapter);

            guestAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                if (guestList != null && guestList.size() > position) {
                    IntlHotelGuestEntity guest = guestList.get(position);
                    ConfigureEntity configure;
                    ConfigureNoticeInfo notice;
                    if (querySetting != null){
                        configure= querySetting.getConfigureInfo();
                        notice = querySetting.getNoticeInfo();
                    } else {
                        configure = new ConfigureEntity();
                        notice = new ConfigureNoticeInfo();
                    }
                    switch (view.getId()) {
                        case R.id.ll_delete:
                            // An empty slot has nothing to delete.
                            if (guest.getGuest() == null) {
                                return;
                            }
                            guest.setCanDelete(true);
                            adapter.notifyDataSetChanged();
                            break;
                        case R.id.ll_traveler_info:
                            if (guest.getGuest() == null) {
                                ToastUtils.showShort(R.string.hint_add_guest);
                                return;
                            }
                            if (guest.isCanDelete()) {
                                guest.setCanDelete(false);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            // Opens details with type 11 and the slot position; an answer for
                            // request 200 with result 11 carrying that position puts the edited
                            // guest back into this slot.
                            RouterCenter.toTravelerDetails(context, 11, guest.getGuest(), configure, position,Hawk.get("TravelType",0) == 1);

                            break;
                        case R.id.tv_delete:
                            // Deleting empties the slot but keeps it, so the room still has a
                            // place for a guest.
                            guest.setGuest(null);
                            guest.setCanDelete(false);
                            adapter.notifyDataSetChanged();
                            break;
                        case R.id.tv_add_guest:
                            //增加操作
                            List<TravelerEntity> guestTravel = new ArrayList<>();
                            // Each chosen guest is stamped with its slot's room number, which the
                            // 100/11 answer later uses to put returned guests back into rooms.
                            for (IntlHotelGuestEntity entity : guestList) {
                                TravelerEntity traveler = entity.getGuest();
                                if (null != traveler) {
                                    traveler.setGuestToRoomNo(entity.getGuestToRoomNo());
                                    guestTravel.add(traveler);
                                }
                            }

                            // Nothing opens without settings; the tapped slot's room number is
                            // sent along with adultAmount.
                            if (querySetting != null && guest != null) {
                                RouterCenter.toTravelerList(context, 11, guestTravel, configure, notice, adultAmount, false, guest.getGuestToRoomNo());
                            }
                            break;
                    }
                }
            });
        } else {
            guestAdapter.setNewData(guestList);
        }
    }

    /**
     * Returns the existing slot with these room and guest numbers, or a new one, so with an empty
     * list every slot comes back new.
     */
    private IntlHotelGuestEntity getGuest(int roomNO, int guestNO) {
        if (guestList == null) {
            guestList = new ArrayList<>();
        }
        for (IntlHotelGuestEntity entity : guestList) {
            if (entity.getGuestToRoomNo() == roomNO && entity.getGuestToNo() == guestNO) {
                return entity;
            }
        }
        return new IntlHotelGuestEntity(roomNO, guestNO);
    }

    public List<TravelerEntity> getRankTraveler(boolean isIntlHotel) {
        List<TravelerEntity> selectTravelers = new ArrayList<>();
        // For international hotels only filled slots count, in slot order; an international hotel
        // with no slots gives an empty list, as does any other screen with no selection, and each
        // call returns a new list.
        if (isIntlHotel && guestList != null && guestList.size() > 0) {
            for (IntlHotelGuestEntity guest : guestList) {
                if (guest.getGuest() != null) {
                    selectTravelers.add(guest.getGuest());
                }
            }
        } else {
            if (!isIntlHotel && travelerList != null && travelerList.size() > 0) {
                selectTravelers.addAll(travelerList);
            }
        }
        return selectTravelers;
    }


}
