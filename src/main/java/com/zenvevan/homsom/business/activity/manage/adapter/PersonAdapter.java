/*
 * Binds each BindEntity to a selectable list row showing the name and labelled mobile, email and
 * template name lines. An empty value is replaced by a string resource passed to StrUtil.getText.
 * Line visibility and checkbox size depend on the adapter-wide bindType set through setBindType,
 * so it has to be set before rows bind.
 */
package com.zenvevan.homsom.business.activity.manage.adapter;

import android.annotation.SuppressLint;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;

import java.util.List;

public class PersonAdapter extends BaseQuickAdapter<BindEntity, BaseViewHolder> {
    /**
     * Stays 0 until setBindType is called and applies to every row alike.
     */
    private int bindType;

    public PersonAdapter(@Nullable List<BindEntity> data) {
        super(R.layout.adapter_person_list_item, data);
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder holder, BindEntity item) {

        // Phone and email lines are hidden when bindType is 3 (custom items), and the template line
        // shows only when a template name is present. The checkbox always mirrors item.isSelect(),
        // so toggling must update the entity and then rebind.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, mContext.getResources().getString(R.string.phone) + "  " + StrUtil.getText(item.getMobile(), R.string.not_filled))
                .setText(R.id.tv_email, mContext.getResources().getString(R.string.email) + "  " + StrUtil.getText(item.getEmail(), R.string.not_filled))
                .setText(R.id.tv_template_name, mContext.getResources().getString(R.string.template_name) + "  " + StrUtil.getText(item.getTemplateName(), R.string.empty))
                .setGone(R.id.tv_phone, bindType != 3)
                .setGone(R.id.tv_email, bindType != 3)
                .setGone(R.id.tv_template_name, StrUtil.isNotEmpty(item.getTemplateName()))
                .setChecked(R.id.cb_select, item.isSelect());

        // For custom items the checkbox becomes a 25 dp square. Fresh RelativeLayout params carry
        // no alignment rules, so any positioning the layout gave the checkbox is dropped. While
        // bindType stays the same, every recycled row gets the same params, so nothing has to be
        // restored.
        if (bindType == 3) {
            CheckBox checkBox = holder.getView(R.id.cb_select);
            int height = AndroidUtils.dp2px(mContext, 25F);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, height);
            checkBox.setLayoutParams(layoutParams);
        }
    }
}
