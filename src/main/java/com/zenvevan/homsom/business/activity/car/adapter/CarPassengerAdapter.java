/*
 * Binds each CarPassengerEntity to one adapter_passenger_item row, showing the name and a
 * localized phone label before the mobile number. The credential, insurance and seat views are
 * always passed false, and the row's position decides between the title and the dashed line.
 */
package com.zenvevan.homsom.business.activity.car.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.car.CarPassengerEntity;

import java.util.List;

public class CarPassengerAdapter extends BaseQuickAdapter<CarPassengerEntity, BaseViewHolder> {

    public CarPassengerAdapter(@Nullable List<CarPassengerEntity> data) {
        super(R.layout.adapter_passenger_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, CarPassengerEntity item) {
        // With this adapter's setGone, true shows a view and false hides it. Position 0 shows only
        // the title and later rows show only the dashed divider. A -1 position, which
        // getBindingAdapterPosition gives when the holder is not bound, hides both.
        int adapterPosition = helper.getBindingAdapterPosition();
        helper
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, mContext.getResources().getString(R.string.phone) + " " + item.getMobile())
                .setGone(R.id.tv_credential, false)
                .setGone(R.id.tv_insurance_info, false)
                .setGone(R.id.tv_seat_info, false)
                .setGone(R.id.tv_title, adapterPosition == 0)
                .setGone(R.id.dashed_line, adapterPosition > 0);
    }
}
