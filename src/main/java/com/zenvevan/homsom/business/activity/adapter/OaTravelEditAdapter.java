/*
 * Shows travelers in a list with name, credential and phone, and shows each detail block only when
 * that data exists.
 */
package com.zenvevan.homsom.business.activity.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public class OaTravelEditAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {


    public OaTravelEditAdapter(@Nullable List<TravelerEntity> data) {
        super(R.layout.adapter_oa_travel_edit_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, TravelerEntity item) {

        // Without a credential, both credential texts are set empty and the credential block is
        // GONE. Likewise, the phone row is GONE when the mobile number is empty, though its text
        // is still set.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_credential_name, item.getCredential() != null
                        ?item.getCredential().getCredentialName():"")
                .setText(R.id.tv_credential_no,  item.getCredential() != null
                        ?item.getCredential().getCredentialNo():"")
                .setGone(R.id.flex_credential_info,item.getCredential() != null)
                .setText(R.id.tv_phone, item.getMobile())
                .setGone(R.id.ll_phone,StrUtil.isNotEmpty(item.getMobile()));
    }
}
