/*
 * Binds traveler rows for a RecyclerView through BaseQuickAdapter, showing name, credential, phone
 * and a selection checkbox. Credential and phone sections are hidden when that data is missing.
 * Taps on the info area and the select area go to the adapter's item-child click listener.
 */
package com.zenvevan.homsom.business.activity.flight.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public class PassengerChangeEditAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {

    public PassengerChangeEditAdapter(@Nullable List<TravelerEntity> data) {
        super(R.layout.adapter_change_passenger_edit_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, TravelerEntity item) {
        // Without a credential both credential texts are blanked and their container hidden; an
        // empty mobile hides the phone row.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_credential_name, item.getCredential()!=null?item.getCredential().getCredentialName():"")
                .setText(R.id.tv_credential_no, item.getCredential()!=null?item.getCredential().getCredentialNo():"")
                .setGone(R.id.flex_credential_info, item.getCredential() != null)
                .setText(R.id.tv_phone, item.getMobile())
                .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.getMobile()));

        // The checkbox is set from the entity each bind, so selection must be changed on the
        // entity and followed by a notify to show.
        helper.setChecked(R.id.cb_select, item.isSelect());

        helper.addOnClickListener(R.id.ll_traveler_info)
                .addOnClickListener(R.id.ll_select);
    }
}
