/*
 * Binds each BindEntity to an editable row showing name, mobile and email, and shows the
 * not_filled string when a value is empty. Which parts of a row are visible depends on the
 * adapter-wide bindType set through setBindType and on the item's own delete flag. Taps on the
 * delete area, the info container and the delete label are passed on as child clicks to whoever
 * registered the item-child click listener.
 */
package com.zenvevan.homsom.business.activity.manage.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.AnimUtil;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;

import java.util.List;

public class BindPersonAdapter extends BaseQuickAdapter<BindEntity, BaseViewHolder> {
    /**
     * Shared by every row and 0 until setBindType is called, so callers set it before rows bind,
     * or rebind after changing it.
     */
    private int bindType;

    public BindPersonAdapter(@Nullable List<BindEntity> data) {
        super(R.layout.adapter_bind_person_edit_item, data);
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder holder, BindEntity item) {
        // Phone and email rows are hidden when bindType is 3 (custom items have none). The delete
        // area is hidden when bindType is 4 (read-only role members) or the item is deletable,
        // and tv_delete shows only for deletable items.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile()) ? item.getMobile() : mContext.getResources().getString(R.string.not_filled))
                .setText(R.id.tv_email, StrUtil.isNotEmpty(item.getEmail()) ? item.getEmail() : mContext.getResources().getString(R.string.not_filled))
                .setGone(R.id.ll_phone, bindType != 3)
                .setGone(R.id.ll_email, bindType != 3)
                .setGone(R.id.ll_delete, bindType != 4 && !item.isCanDelete())
                .setGone(R.id.tv_delete, item.isCanDelete());

        // Slides the delete label in over 600 ms across 60 dp (15 × 4, converted to pixels). It
        // runs each time a deletable row binds, including when a recycled view is rebound.
        if (item.isCanDelete()) {
            AnimUtil.doAnimRight(holder.getView(R.id.tv_delete), AndroidUtils.dp2px(CoreApplication.getApplication(), 15F * 4), 600L);
        }
        // Registering these ids sends taps on them to the item-child click listener instead of the
        // whole-row click listener.
        holder.addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_container_info)
                .addOnClickListener(R.id.tv_delete);
    }
}
