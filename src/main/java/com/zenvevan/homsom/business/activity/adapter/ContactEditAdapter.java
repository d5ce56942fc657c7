/*
 * Shows editable contact rows with name, phone and email, each falling back to a "not filled" text
 * when empty. A contact's canDelete flag switches between two states. When it is false, the delete
 * area and arrow are shown. When it is true, those are removed and a delete button is shown and
 * animated in.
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
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;

import java.util.List;

public class ContactEditAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder>  {

    public ContactEditAdapter(@Nullable List<ContactEntity> data) {
        super(R.layout.adapter_contact_edit_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, ContactEntity item) {
        // setGone shows the view when its flag is true and makes it GONE otherwise, so exactly one
        // of the delete area and the delete button is visible at a time.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile())
                ? item.getMobile() : getString(R.string.not_filled))
                .setText(R.id.tv_email, StrUtil.isNotEmpty(item.getEmail())
                        ? item.getEmail() : getString(R.string.not_filled))
                .setGone(R.id.ll_delete, !item.isCanDelete())
                .setGone(R.id.iv_arrow, !item.isCanDelete())
                .setGone(R.id.tv_delete, item.isCanDelete());

        // The animation runs on every bind of a deletable row. It moves the delete button right by
        // 60 dp converted to pixels, with 600 as the duration.
        if (item.isCanDelete())
            AnimUtil.doAnimRight(helper.getView(R.id.tv_delete),
                    AndroidUtils.dp2px(CoreApplication.getApplication(), 60),600);

        // Taps on these three child views reach the adapter's item-child click listener, where the
        // caller tells them apart by view ID.
        helper.addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_contact_info)
                .addOnClickListener(R.id.tv_delete);
    }

}
