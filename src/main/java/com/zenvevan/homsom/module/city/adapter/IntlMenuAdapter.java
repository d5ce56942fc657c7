/*
 * Binds the side menu of international city groups with a single layout, showing each group's
 * title. The selected group gets a white background and the others gray_5, taken from the entity's
 * isSelect flag, which callers set.
 */
package com.zenvevan.homsom.module.city.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 国际码表导航
 */
public class IntlMenuAdapter extends BaseQuickAdapter<IntlCityMultiEntity, BaseViewHolder> {

    public IntlMenuAdapter(@Nullable List<IntlCityMultiEntity> data) {
        super(R.layout.adapter_city_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntlCityMultiEntity item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setBackgroundRes(R.id.ll_container, item.isSelect() ? R.color.white : com.lib.app.core.R.color.gray_5);
    }
}
