/*
 * Renders one editable guest row per IntlHotelGuestEntity from a single layout. The entity's name,
 * canDelete and mainGuest flags decide which child views show. Two modes set at construction,
 * query page and isBeforeTraveler, are applied after that base state, so they override it. Taps on
 * the add, delete and traveler-info views are registered as child clicks and reach the adapter's
 * item-child click listener.
 */
package com.zenvevan.homsom.business.activity.intlHotel.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.AnimUtil;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;

import java.util.List;

public class IntlHotelGuestEditAdapter extends BaseQuickAdapter<IntlHotelGuestEntity, BaseViewHolder> {

    /** 为真时隐藏新增、删除入住人的入口 */
    private boolean isBeforeTraveler;
    /** 查询页 */
    private boolean isQuery;

    /**
     * Leaves both mode flags false, so rows get only the base visibility and the default padding.
     */
    public IntlHotelGuestEditAdapter(@Nullable List<IntlHotelGuestEntity> data) {
        super(R.layout.adapter_intl_hotel_guest_edit_item, data);
    }

    public IntlHotelGuestEditAdapter(@Nullable List<IntlHotelGuestEntity> data, boolean isBeforeTraveler, boolean isQuery) {
        super(R.layout.adapter_intl_hotel_guest_edit_item, data);
        this.isBeforeTraveler = isBeforeTraveler;
        this.isQuery = isQuery;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, IntlHotelGuestEntity item) {
        // Every visibility is set on each bind because row views are recycled and would otherwise
        // keep another guest's state. setGone(id, x) shows the view when x is true, so the hint
        // and the name are mutually exclusive, as are ll_delete/iv_arrow (non-deletable rows) and
        // tv_delete (deletable rows).
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.tv_hint_name, StrUtil.isEmpty(item.getName()))
                .setGone(R.id.tv_name, StrUtil.isNotEmpty(item.getName()))
                .setGone(R.id.ll_delete, !item.isCanDelete())
                .setGone(R.id.iv_arrow, !item.isCanDelete())
                .setGone(R.id.tv_delete, item.isCanDelete())
                .setGone(R.id.ll_add_container, item.isMainGuest())
                .setVisible(R.id.tv_main_guest, item.isMainGuest())
                .setGone(R.id.v_middle, false);

        // 可删除且已选入住人时
        if (item.isCanDelete() && item.getGuest() != null) {
            // 侧滑删除动画
            AnimUtil.doAnimRight(helper.getView(R.id.tv_delete),
                    AndroidUtils.dp2px(CoreApplication.getApplication(), 60.0F), 300L);
        }

        // Query mode hides the top divider and shows the middle divider on every row but the
        // first; for example, position 0 has no divider and position 1 has one. It also removes
        // the padding of the bottom and container layouts.
        if (isQuery) {
            helper.setGone(R.id.v_top, false)
                    .setGone(R.id.v_middle, helper.getLayoutPosition() > 0);
            helper.getView(R.id.ll_bottom).setPadding(0, 0, 0, 0);
            helper.getView(R.id.ll_container).setPadding(0, 0, 0, 0);
        }

        // Runs after the base setup, so it hides ll_delete even for rows where the item is not
        // deletable, and it hides the add-guest entry.
        if (isBeforeTraveler) {
            helper.setGone(R.id.ll_delete, false)
                    .setGone(R.id.tv_add_guest, false);
        }
        // The clicks are only registered here; the ids are told apart in the item-child click
        // listener that the adapter's owner sets.
        helper.addOnClickListener(R.id.tv_add_guest)
                .addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_traveler_info)
                .addOnClickListener(R.id.tv_delete);
    }

}
