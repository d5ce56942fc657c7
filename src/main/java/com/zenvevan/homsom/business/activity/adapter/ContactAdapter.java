/*
 * Shows contacts in a list, one row per contact with name, phone and email, and writes a "not
 * filled" text where phone or email is empty. Binding runs in two passes. The library's binding
 * calls the two-argument convert for the texts. onBindViewHolder then adds a second pass keyed on
 * the row's data index, which shows a title on the first contact only and a dashed separator on
 * every other.
 */
package com.zenvevan.homsom.business.activity.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder>  {

    public ContactAdapter(@Nullable List<ContactEntity> data) {
        super(R.layout.adapter_contact_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, ContactEntity item) {
        // Each label is followed by a space and then either the value or the not-filled text, so
        // an empty phone still produces a complete line.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, getString(R.string.phone) + " " + (StrUtil.isNotEmpty(item.getMobile())
                        ? item.getMobile() : getString(R.string.not_filled)))
                .setText(R.id.tv_email, getString(R.string.email) + " " + (StrUtil.isNotEmpty(item.getEmail())
                ? item.getEmail() : getString(R.string.not_filled)));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Only rows of view type 0 get the extra pass. The adapter position is shifted by the
        // header count to get the data index, so with one header the row at position 1 is contact
        // 0 and gets the title.
        if (holder.getItemViewType() == 0)
            convert(holder, getItem(positions - getHeaderLayoutCount()), positions - getHeaderLayoutCount());
    }

    private void convert(BaseViewHolder helper, ContactEntity item, int positions) {
        // Skips the pass when no contact is found for that index.
        if (item == null)return;
        if (positions == 0) {
            helper.setVisible(R.id.dashed_line, false)
                    .setVisible(R.id.tv_title, true);
        } else {
            helper.setVisible(R.id.dashed_line, true)
                    .setVisible(R.id.tv_title, false);
        }
    }

}
