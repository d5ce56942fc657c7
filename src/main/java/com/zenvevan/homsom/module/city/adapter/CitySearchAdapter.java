/*
 * Binds search results, where each row is either a city or a child place under it, built as styled
 * text from name, optional nation and gray code. Both types read the wrapped CityEntity before the
 * switch, so every row passed here needs a non-null city entity. The English flag chooses the
 * English or Chinese names, and the business type controls the sign view and the city code.
 */
package com.zenvevan.homsom.module.city.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.CityMultiViewType;

import java.util.List;

/**
 * 搜索适配器
 */
public class CitySearchAdapter extends BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder> {

    private Activity activity;
    private boolean isEnglish;              //是否英文
    private int businessType;               //业务类型

    public CitySearchAdapter(Activity activity, boolean isEnglish, int businessType, List<CityMultiEntity> data) {
        super(data);

        this.activity = activity;
        this.isEnglish = isEnglish;
        this.businessType = businessType;

        addItemType(CityMultiViewType.SEARCHCITY, R.layout.adapter_city_multi_search);
        addItemType(CityMultiViewType.SEARCHCITYCHILD, R.layout.adapter_city_multi_search_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityMultiEntity item) {
        CityEntity cityEntity = item.getCityEntity();
        switch (holder.getItemViewType()) {
            case CityMultiViewType.SEARCHCITY: {
                holder.setGone(R.id.tv_city_sign, businessType == 10 ? false : true);
                String nationName = isEnglish ? cityEntity.getNationEName() : cityEntity.getNationName();
                // The nation appears in parentheses only if its name is non-empty and the nation
                // type is 2. Business type 2 replaces the code with an empty section. For example,
                // name A, nation B of type 2 and code C under another business type give "A(B)
                // C".
                TextSpanUtil.create(activity)
                        .addSection(cityEntity.getCityName(isEnglish))
                        .addSection(StrUtil.isNotEmpty(nationName) && cityEntity.getNationType() == 2 ? ("(" + nationName + ")") : "")
                        .addSection("  ")
                        .addForeColorSection(businessType == 2 ? "" : cityEntity.getCityCode(), com.lib.app.core.R.color.gray_9)
                        .showIn(((TextView) holder.getView(R.id.tv_city_name)));

                break;
            }
            case CityMultiViewType.SEARCHCITYCHILD: {
                String nationName = isEnglish ? cityEntity.getNationEName() : cityEntity.getNationName();

                //名称、区域、code
                TextSpanUtil.create(activity)
                        .addSection(cityEntity.getName(isEnglish))
                        .addSection(!StrUtil.isNotEmpty(cityEntity.getExpand1()) &&
                                StrUtil.isNotEmpty(nationName) &&
                                cityEntity.getNationType() == 2 ? "(" + nationName + ")" : "")
                        .addSection("  ")
                        .addForeColorSection(cityEntity.getCode(), com.lib.app.core.R.color.gray_9)
                        .showIn(((TextView) holder.getView(R.id.tv_city_name)));

                //二级空港
                holder.setGone(R.id.ll_airport_head, StrUtil.isNotEmpty(cityEntity.getExpand1()))
                        .setGone(R.id.v_line_airport_head, StrUtil.isNotEmpty(cityEntity.getExpand1()))
                        .setGone(R.id.v_line, !StrUtil.isNotEmpty(cityEntity.getExpand1()));
                break;
            }
        }
    }

}
