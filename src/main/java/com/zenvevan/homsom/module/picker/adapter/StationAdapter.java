/*
 * Binds PortEntity entries to a sectioned list. Header entries use the title layout and show only
 * their header text. Other entries use the item layout and show the name with the city name below
 * it. The base adapter picks the layout for each entry from its header flag.
 */
package com.zenvevan.homsom.module.picker.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.module.picker.entity.PortEntity;

import java.util.List;

/**
 * des: 车票 车站/机场适配器
 * <p>
 */
public class StationAdapter extends BaseSectionQuickAdapter<PortEntity, BaseViewHolder> {

    public StationAdapter(List<PortEntity> data) {
        super(R.layout.adapter_station_item, R.layout.adapter_station_title, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PortEntity item) {
        // item.header is the text given to the PortEntity header constructor, so header rows never
        // read getName.
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PortEntity item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_sub_title, item.getCityName());
    }

}
