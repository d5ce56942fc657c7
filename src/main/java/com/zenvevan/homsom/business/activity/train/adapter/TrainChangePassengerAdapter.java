/*
 * Lists the tickets of an order in a RecyclerView with a checkbox per passenger, alongside a price
 * difference and a change fee. Those two prices are held on the adapter, not on the tickets, so
 * every row shows the same values. update() sets them and replaces the data. A second bind pass
 * hides the divider on the first data row.
 */
package com.zenvevan.homsom.business.activity.train.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderTicketEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;

import java.util.List;

public class TrainChangePassengerAdapter extends BaseQuickAdapter<TrainOrderTicketEntity, BaseViewHolder> {

  /**
   * Shared by all rows. Both stay 0 until update() receives a non-null entity.
   */
  private double diffPrice,  changePrice;

  public TrainChangePassengerAdapter(@Nullable List<TrainOrderTicketEntity> data) {
    super(R.layout.adapter_train_change_passenger_item, data);
  }

  @SuppressLint("CheckResult")
  @Override
  protected void convert(BaseViewHolder helper, TrainOrderTicketEntity item) {
    // setGone(id, true) shows the view in this library, so the credential line appears only when
    // the ticket has a credential.
    helper.setText(R.id.tv_name, item.getPsgName())

        .setText(R.id.tv_credential, item.getCredential() != null ?
            item.getCredential().getCredentialName() + " " + item.getCredential().getCredentialNo() : "")
        .setText(R.id.tv_diff_price,StrUtil.showPriceToStr(diffPrice))
        .setText(R.id.tv_change_price,StrUtil.showPriceToStr(changePrice))

        .setGone(R.id.tv_credential, item.getCredential() != null);

    helper.setChecked(R.id.cb_select,item.isSelect());
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Only type-0 rows, the plain data items, get the extra pass. The header count is subtracted
    // so that, with one header, adapter position 1 maps to data index 0.
    if (holder.getItemViewType() == 0) {
      convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
    }
  }

  private void convert(BaseViewHolder holder, TrainOrderTicketEntity item, int position) {
    if (item == null) {
      return;
    }
    // The first data row hides the line that separates it from the row above.
    if (position == 0) {
      holder.setVisible(R.id.v_line,false);
    } else {
      holder.setVisible(R.id.v_line,true);
    }
  }

  public void update(List<TrainOrderTicketEntity> tickets, TrainRefundOrChangeInitEntity entity) {
    // A null entity leaves the previous prices in place while the ticket list is still replaced.
    if (entity != null) {
      changePrice = entity.getChangePrice();
      diffPrice = entity.getDiffPrice();
    }

    setNewData(tickets);
  }

}
