/*
 * Fills each adapter_other cell from an OtherEntity, setting the icon from the entity's drawable
 * resource id and the label from its name.
 */
package com.zenvevan.homsom.business.activity.kefu.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.qa.OtherEntity;

import java.util.List;

public class OtherAdapter extends BaseQuickAdapter<OtherEntity, BaseViewHolder> {
    public OtherAdapter(List<OtherEntity> list) {
        // Every row uses the adapter_other layout, and the given list is handed to the base
        // adapter as its data.
        super(R.layout.adapter_other, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OtherEntity item) {
        helper.setImageResource(R.id.iv_img, item.getDrawable())
                .setText(R.id.tv_name, item.getName());
    }
}
