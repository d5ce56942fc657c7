/*
 * Lists room counts as checkable rows. The count equal to defaultRoom is checked and drawn red,
 * and all others are unchecked and black.
 */
package com.zenvevan.homsom.business.activity.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;

import java.util.List;

public class RoomAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int defaultRoom;

    public RoomAdapter(@Nullable List<Integer> data,int defaultRoom) {
        super(R.layout.adapter_room_mount_item, data);
        this.defaultRoom = defaultRoom;
    }

    /**
     * Redraws every row so the previous choice is unchecked. With counts 1, 2 and 3 and value 3,
     * only the row "3" ends up checked.
     */
    public void setDefaultRoom(int value) {
        defaultRoom = value;
        this.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {

        // The Integer item is unboxed for the comparison with defaultRoom, so rows match by value.
        helper.setChecked(R.id.cb_room_mount, item == defaultRoom)
                .setTextColor(R.id.cb_room_mount, ContextCompat.getColor(mContext,
                        item == defaultRoom ? R.color.red_0 : R.color.black))
                .setText(R.id.cb_room_mount, String.valueOf(item));
    }
}
