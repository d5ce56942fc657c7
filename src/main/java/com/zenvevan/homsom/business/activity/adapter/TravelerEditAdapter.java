/*
 * Shows editable traveler rows with name, credential, phone and delete controls. The businessType
 * given at construction decides whether credentials and a driver-contact label appear. Each
 * traveler's canDelete flag swaps the delete area and arrow for an animated delete button, and
 * notDelete can hide the delete area for every row.
 */
package com.zenvevan.homsom.business.activity.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.AnimUtil;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public class TravelerEditAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {

    /**
     * When true, each bound row hides its delete area after the canDelete rule runs. The setter
     * does not redraw, so rows already on screen change only when next bound.
     */
    private boolean notDelete;

    /**
     * Set once in the constructor and compared against fixed values in convert.
     */
    private int businessType;

    public TravelerEditAdapter(@Nullable List<TravelerEntity> data,int businessType) {
        super(R.layout.adapter_passenger_edit_item, data);
        this.businessType = businessType;
    }

    public void setNotDelete(boolean notDelete) {
        this.notDelete = notDelete;
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("deprecation")
    @Override
    protected void convert(BaseViewHolder helper, TravelerEntity item) {
        // credential info is hidden for business types 2, 11 and 14
        boolean isShowData = businessType != 2
                && businessType != 11
                && businessType != 14;

        // The credential block needs both a credential and a business type that allows it, so type
        // 11 with a credential still hides it. The driver-contact label appears only for type 14,
        // on the row at layout position 0.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_credential_name, item.getCredential() != null
                        ? item.getCredential().getCredentialName() : "")
                .setText(R.id.tv_credential_no,  item.getCredential() != null
                        ?item.getCredential().getCredentialNo():"")
                .setGone(R.id.flex_credential_info, item.getCredential() != null && isShowData)
                .setText(R.id.tv_phone, item.getMobile())
                .setGone(R.id.ll_phone,StrUtil.isNotEmpty(item.getMobile()))
                .setGone(R.id.ll_delete, !item.isCanDelete())
                .setGone(R.id.iv_arrow, !item.isCanDelete())
                .setGone(R.id.tv_delete, item.isCanDelete())
                .setGone(R.id.tv_driver_contact, businessType == 14
                        && helper.getLayoutPosition() == 0);

        // setVisible false makes the area INVISIBLE rather than GONE, so it still takes its space
        // in the layout.
        if (notDelete) helper.setVisible(R.id.ll_delete, false);
        // Deletable rows animate the delete button right by 60 dp, with 300 as the duration.
        if (item.isCanDelete()) AnimUtil.doAnimRight(helper.getView(R.id.tv_delete),
                AndroidUtils.dp2px(CoreApplication.getApplication(), 60),300);
        // The three child views report taps through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_traveler_info)
                .addOnClickListener(R.id.tv_delete);
    }
}
