/*
 * Binds each passenger in a flight refund list to a row showing name, credential, contact details,
 * original ticket number and refund fee. It also lets the user toggle refund SMS and email notices
 * and expand or collapse the passenger details. The refund type, set through the constructor or
 * setter, decides whether the fee is forced to zero. Switch changes are written straight into the
 * bound entity, so the list data holds the user's choices.
 */
package com.zenvevan.homsom.business.activity.flight.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundPassengerEntity;

import java.util.List;

public class PassengerRefundAdapter extends BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder> {

    /**
     * A value of 1 makes every row show a zero fee; any other value shows the entity's own fee.
     */
    private int RefundType = 0;

    public PassengerRefundAdapter(@Nullable List<FlightRefundPassengerEntity> data, int RefundType) {
        super(R.layout.adapter_passenger_refund_item, data);
        this.RefundType = RefundType;
    }

    /**
     * Only the field changes here, so rows already bound keep their old fee text until the adapter
     * rebinds them.
     */
    public void setRefundType(int RefundType) {
        this.RefundType = RefundType;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, FlightRefundPassengerEntity entity) {
        //退票费
        String refundPrice = "";

        // The maintenance string is the fallback shown when the fee is zero and the type is not 1;
        // without a context the fallback stays empty.
        if (mContext != null) {
            refundPrice = mContext.getResources().getString(R.string.flights_maintenance);
        }

        helper.setText(R.id.tv_name, entity.getName());

        // For example, type 1 with a fee of 50 shows "￥0", while type 0 with a fee of 0 keeps the
        // maintenance text.
        if (RefundType == 1) {
            refundPrice = "￥0";
        } else if (entity.getRefundPrice() != 0) {
            refundPrice = StrUtil.showPriceToStr(entity.getRefundPrice());//退票费
        }

        // setGone shows a view when its flag is true, so the details and dashed line appear only
        // while expanded, and the send options only for refundable passengers.
        helper.setText(R.id.tv_change_price, refundPrice)
                .setText(R.id.tv_credential_name, entity.getCredentialName())//证件类型
                .setText(R.id.tv_credential_no, entity.getCredentialNo())//证件号码
                .setText(R.id.tv_email, entity.getEmail())//邮箱
                .setText(R.id.tv_phone, entity.getMobile())//手机号码
                .setText(R.id.tv_origin_ticket_no, entity.getOriginTicketNo())//原票号
                .setGone(R.id.ll_passenger_container, entity.isExpend())
                .setGone(R.id.dashed_line, entity.isExpend())
                .setGone(R.id.ll_send_comtainer, entity.isCanRefund());

        Switch mRefundSms = helper.getView(R.id.sw_IsRefundSms);
        // The previous row's listener is cleared and the saved state applied before this entity's
        // listener is attached, so restoring it does not write back into any entity.
        mRefundSms.setOnCheckedChangeListener(null);
        mRefundSms.setChecked(entity.isSendRefundSms());
        mRefundSms.setOnCheckedChangeListener((buttonView, isChecked) -> entity.setSendRefundSms(isChecked));

        Switch mRefundEmail = helper.getView(R.id.sw_IsRefundEmail);
        mRefundEmail.setOnCheckedChangeListener(null);
        mRefundEmail.setChecked(entity.isSendRefundEmail());
        mRefundEmail.setOnCheckedChangeListener((buttonView, isChecked) -> entity.setSendRefundEmail(isChecked));

        ImageView mArrow = helper.getView(R.id.iv_arrow);

        // The arrow rotates to 90 degrees when expanded and 270 when collapsed.
        mArrow.setRotation(entity.isExpend() ? 90 : 270);

        if (entity.isCanRefund()) {
            //cb_select选中状态
            helper.setBackgroundRes(R.id.cb_select, R.drawable.selector_checkbox)
                    .setChecked(R.id.cb_select, entity.isSelect())
                    .setChecked(R.id.sw_IsRefundSms, entity.isSendRefundSms())
                    .setChecked(R.id.sw_IsRefundEmail, entity.isSendRefundEmail())
                    .setText(R.id.tv_description, "");
        } else {
            // A non-refundable row gets the disabled checkbox image and shows the reason in
            // parentheses.
            helper.setBackgroundRes(R.id.cb_select, R.mipmap.check_box_disabled)
                    .setText(R.id.tv_description, "(" + entity.getCannotRefundDesc() + ")");
        }

        // Taps on these views reach the host through the adapter's child-click listener, which
        // handles selecting, expanding and the note icon.
        helper.addOnClickListener(R.id.ll_select_contaienr)
                .addOnClickListener(R.id.ll_expend_coantaienr)
                .addOnClickListener(R.id.iv_zhushi);
    }
}
