/*
 * Shows each Emojicon in an adapter_emoji cell by setting the cell's image to the emoji's icon
 * resource id.
 */
package com.zenvevan.homsom.business.activity.kefu.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.hyphenate.helpdesk.emojicon.Emojicon;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<Emojicon, BaseViewHolder> {

    public EmojiAdapter(List<Emojicon> data) {
        super(R.layout.adapter_emoji, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Emojicon item) {
        helper.setImageResource(R.id.iv_expression,item.getIcon());
    }
}
