/*
 * Shows travelers as quick-pick choices and keeps their selection flags in step with a current
 * traveler list. update marks which given travelers already appear, by ID, in an existing list,
 * then loads them. change builds a new list after one traveler is toggled, either putting that
 * traveler first or removing it by ID.
 */
package com.zenvevan.homsom.business.activity.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class QuickTravelerAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {


    public QuickTravelerAdapter(@Nullable List<TravelerEntity> data) {
        super(R.layout.adapter_quick_select_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TravelerEntity item) {
        // The name turns red if the traveler is selected or isCanAdd is set, but the check icon
        // shows only for a selected traveler without isCanAdd. For example, isSelect false and
        // isCanAdd true gives a red name, no icon and an unselected frame.
        boolean selected = item.isSelect() || item.isCanAdd();
        helper.getView(R.id.fl_select).setSelected(item.isSelect());
        helper.setGone(R.id.iv_select, item.isSelect() && !item.isCanAdd())
                .setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name,getColor(selected ? R.color.red_0 : R.color.black));
    }

    public void update(List<TravelerEntity> data,List<TravelerEntity> originTraveler){
        // Holds the IDs from originTraveler. A null originTraveler leaves this empty, so every
        // traveler in data ends up unselected.
        List<String> ids = new ArrayList<>();
        if (originTraveler != null)
            for (TravelerEntity traveler:originTraveler)
                ids.add(traveler.getID());

        // With data null nothing is changed, and the adapter keeps its current rows.
        if (data != null) {
            for (TravelerEntity traveler:data)
                traveler.setSelect(ids.contains(traveler.getID()));
            setNewData(data);
        }
    }

    public List<TravelerEntity> change(TravelerEntity currentTraveler,List<TravelerEntity> data) {
        // Without a current traveler the result is a copy of data, and with no data it is empty.
        // data itself is never modified.
        List<TravelerEntity> temp = new ArrayList<>();
        if (currentTraveler != null && data != null) {

            // A selected, non-addable traveler is placed first, followed by data unchanged. Any
            // other state removes every entry of data with the same ID.
            if (currentTraveler.isSelect() && !currentTraveler.isCanAdd()) {
                temp.add(currentTraveler);
                temp.addAll(data);
            } else {
                for (TravelerEntity traveler : data) {
                    if (StrUtil.notEquals(traveler.getID(), currentTraveler.getID()))
                        temp.add(traveler);
                }
            }

        } else if (data != null) {
            temp.addAll(data);
        }
            return temp;
    }
}
