/*
 * Binds the rows of the domestic city list, picking a layout for each row from the item's view
 * type and filling it from a CityMultiEntity. The constructor registers one layout for each of six
 * view types. convert switches on the holder's type and reads the title, display name, location
 * name, code or image URL from the entity. The English flag chooses between English and Chinese
 * text, and the business type decides in some rows whether a gray city code follows the name.
 */
package com.zenvevan.homsom.module.city.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.glide.GlideRoundTransform;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.CityMultiViewType;

import java.util.List;

/**
 * 城市多个布局
 */
public class CityMultiAdapter extends BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder> {

    private Activity activity;
    /**
     * Checked against fixed values: 2 and 11 hide the code on English city cells, and 10 shows it
     * on horizontal cells.
     */
    private int businessType;                   //业务类型
    private boolean isEnglish;                  //是否英文

    public CityMultiAdapter(Activity activity, int businessType, boolean isEnglish, List<CityMultiEntity> data) {
        super(data);

        this.activity = activity;
        this.businessType = businessType;
        this.isEnglish = isEnglish;

        // The rows this adapter binds use these six types; the two search types are registered by
        // the search adapter instead.
        addItemType(CityMultiViewType.TITLE, R.layout.adapter_city_multi_title);
        addItemType(CityMultiViewType.ANCHOR, R.layout.adapter_city_multi_anchor);
        addItemType(CityMultiViewType.CITYLOCATION, R.layout.adapter_city_multi_location);
        addItemType(CityMultiViewType.CITY, R.layout.adapter_city_multi_city);
        addItemType(CityMultiViewType.CITYOTHER, R.layout.adapter_city_multi_other);
        addItemType(CityMultiViewType.CITYHORIZONTAL, R.layout.adapter_city_multi_horizontal);

    }

    @Override
    protected void convert(BaseViewHolder holder, CityMultiEntity item) {
        switch (holder.getItemViewType()) {
            case CityMultiViewType.TITLE: {
                holder.setText(R.id.tv_title, item.getTitleName(isEnglish));
                break;
            }
            case CityMultiViewType.ANCHOR: {
                // Anchor rows always show the Chinese title whatever the English flag is, drawn in
                // fake bold through the text paint.
                holder.setText(R.id.tv_name, item.getTitleName(false));
                ((TextView) holder.getView(R.id.tv_name)).getPaint().setFakeBoldText(true);
                break;
            }
            case CityMultiViewType.CITY: {
                if (!isEnglish) {
                    holder.setText(R.id.tv_city_name, item.getDisplayCityName(false));
                    int textSize = com.lib.app.core.R.dimen.sp_per_80;
                    // Chinese names are sized by length. Fewer than four characters use the
                    // default size, exactly four use sp_per_90 from this module's resources, and
                    // five or more use sp_per_80. For example, a four-character name gets
                    // sp_per_90.
                    int nameSize = item.getDisplayCityName(false).length();
                    if (nameSize < 4) {
                        textSize = com.lib.app.core.R.dimen.sp_default;
                    } else if (nameSize == 4) {
                        textSize = R.dimen.sp_per_90;
                    } else {
                        textSize = com.lib.app.core.R.dimen.sp_per_80;
                    }
                    AndroidUtils.setTextSize((TextView) holder.getView(R.id.tv_city_name), textSize);
                } else {
                    // Business types 2 and 11 add an empty gray section in place of the code, so
                    // only the name and two spaces remain.
                    boolean isShowCode = businessType == 2 || businessType == 11 ? false : true;
                    TextSpanUtil.create(activity)
                            .addSection(item.getDisplayCityName(isEnglish))
                            .addSection("  ")
                            .addForeColorSection(isShowCode ? item.getCode() : "", com.lib.app.core.R.color.gray_9)
                            .showIn(((TextView) holder.getView(R.id.tv_city_name)));
                }
                break;
            }
            case CityMultiViewType.CITYLOCATION: {
                // This placeholder is the same text getLocationCityName returns when the item has
                // no city. Comparing against it tells a real location from the placeholder: a real
                // name gets the default size, the placeholder the smaller sp_per_80.
                String noSetPosition = isEnglish ? "Location" : "未开启定位";
                String locationCityName = item.getLocationCityName(isEnglish);
                holder.setText(R.id.tv_city_name, locationCityName);
                AndroidUtils.setTextSize(((TextView) holder.getView(R.id.tv_city_name)), !StrUtil.equals(noSetPosition, locationCityName) ? com.lib.app.core.R.dimen.sp_default : com.lib.app.core.R.dimen.sp_per_80);
                break;
            }
            case CityMultiViewType.CITYOTHER: {
                holder.setText(R.id.tv_city_name, item.getDisplayCityName(isEnglish));
                ImageView imageView = holder.getView(R.id.iv_bg);
                // A rounded transform with radius 2, and the same bordered drawable as both
                // placeholder and error image, keep the cell framed while loading or when loading
                // fails.
                RequestOptions options = new RequestOptions()
                        .transform(new GlideRoundTransform(2))
                        .placeholder(R.drawable.bg_border_city_other)
                        .error(R.drawable.bg_border_city_other);
                Glide.with(activity)
                        .load(item.getImagerUrl())
                        .apply(options)
                        .into(imageView);
                break;
            }
            case CityMultiViewType.CITYHORIZONTAL: {
                // Only business type 10 appends the gray code on horizontal cells; all other types
                // show the plain name.
                if (businessType == 10) {
                    TextSpanUtil.create(activity)
                            .addSection(item.getDisplayCityName(isEnglish))
                            .addSection("  ")
                            .addForeColorSection(item.getCode(), com.lib.app.core.R.color.gray_9)
                            .showIn(((TextView) holder.getView(R.id.tv_city_name)));
                } else {
                    holder.setText(R.id.tv_city_name, item.getDisplayCityName(isEnglish));
                }
                break;
            }
        }
    }


}
