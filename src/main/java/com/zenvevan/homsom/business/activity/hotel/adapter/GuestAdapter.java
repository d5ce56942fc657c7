/*
 * Shows one row per hotel guest with the guest's name and phone number, and marks the first guest
 * row with a title instead of a dashed separator. Binding runs in two passes. The library's own
 * bind calls the two-argument convert for the text and click target. onBindViewHolder then applies
 * the position-based layout to data rows.
 */
package com.zenvevan.homsom.business.activity.hotel.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.hotel.HotelGuestBean;

import java.util.List;

/**
 * 入住人
 */

public class GuestAdapter extends BaseQuickAdapter<HotelGuestBean, BaseViewHolder> {

    public GuestAdapter(@Nullable List<HotelGuestBean> data) {
        super(R.layout.adapter_guest_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HotelGuestBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone,mContext.getResources().getString(R.string.phone)+" "+item.getMobile());
        // Registers tv_seat_info as a child click target; the tap is delivered to the item-child
        // click listener set on this adapter.
        helper.addOnClickListener(R.id.tv_seat_info);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        switch (holder.getItemViewType()) {
            case 0:
                // Adapter positions include header rows, so subtracting the header count gives the
                // data index; with one header, position 1 maps to guest 0.
                HotelGuestBean bean = getItem(position - getHeaderLayoutCount());
                convert(holder, bean,position - getHeaderLayoutCount());
                break;
        }
    }

    private void convert(BaseViewHolder helper, HotelGuestBean item,int position) {
        if(null==item){
            return;
        }
        if(position==0){
            helper.setVisible(R.id.dashed_line,false)
                    .setVisible(R.id.tv_title,true);
        }else{
            helper.setVisible(R.id.dashed_line,true)
                    .setVisible(R.id.tv_title,false);
        }
    }



}
