/*
 * Lists the tickets eligible for refund, each with a selection checkbox and its own refund price.
 * The selection state is read from the ticket on every bind. The refund price comes from the
 * ticket itself, so rows can differ. A second bind pass hides the separator line on the first data
 * row.
 */
package com.zenvevan.homsom.business.activity.train.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderTicketEntity;

import java.util.List;

public class TrainRefundPassengerAdapter extends BaseQuickAdapter<TrainOrderTicketEntity, BaseViewHolder> {

  public TrainRefundPassengerAdapter(@Nullable List<TrainOrderTicketEntity> data) {
    super(R.layout.adapter_train_refund_passenger_item, data);
  }

  @SuppressLint("CheckResult")
  @Override
  protected void convert(BaseViewHolder helper, TrainOrderTicketEntity item) {
    // The credential shows only when present. The price is formatted from the ticket's own
    // getRefundPrice().
    helper.setText(R.id.tv_name, item.getPsgName())
        .setText(R.id.tv_credential, item.getCredential() != null ?
            item.getCredential().getCredentialName() + " " + item.getCredential().getCredentialNo() : "")
        .setText(R.id.tv_refund_price,StrUtil.showPriceToStr(item.getRefundPrice()))

        .setGone(R.id.tv_credential, item.getCredential() != null);

    helper.setChecked(R.id.cb_select,item.isSelect());
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Skips header rows and offsets by the header count so that the data index starts at 0.
    if (holder.getItemViewType() == 0) {
      convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
    }
  }

  private void convert(BaseViewHolder holder, TrainOrderTicketEntity item, int position) {
    if (item == null) {
      return;
    }
    // Only the first data row hides v_line; every later row shows it as a divider.
    if (position == 0) {
      holder.setVisible(R.id.v_line,false);
    } else {
      holder.setVisible(R.id.v_line,true);
    }
  }
}
