/*
 * Shows each passenger ticket of an order: name, credential, seat type and position, and an issue
 * status. The base bind fills the text, and the status column depends on isOrigin, which is fixed
 * per adapter. A second pass, run only for data rows, makes the first row carry the section title.
 * Every later row shows a dashed separator in its place.
 */
package com.zenvevan.homsom.business.activity.train.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderTicketEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.List;

/**
 * @des:订单列表乘车人适配器
 */

public class TrainOrderPassengerAdapter extends BaseQuickAdapter<TrainOrderTicketEntity, BaseViewHolder> {

  /**
   * When true (the original trip of a changed order), the ticket status column is hidden.
   */
  private boolean isOrigin;

  public TrainOrderPassengerAdapter(@Nullable List<TrainOrderTicketEntity> data, boolean isOrigin) {
    super(R.layout.adapter_train_order_passenger_item, data);
    this.isOrigin = isOrigin;
  }

  @SuppressLint("CheckResult")
  @Override
  protected void convert(BaseViewHolder helper, TrainOrderTicketEntity item) {
    // The status text comes from HsUtil.getTrainTicketStatus for the ticket's issue status. The
    // seat line is the localized "seat" label, the seat type name and the seat position, joined by
    // spaces.
    helper.setText(R.id.tv_name, item.getPsgName())
        .setText(R.id.tv_credential, item.getCredential() != null ? item.getCredential().getCredentialName() + " " + item.getCredential().getCredentialNo() : "")

        .setText(R.id.tv_state, HsUtil.getTrainTicketStatus(item.getIssueStatus()))
        .setText(R.id.tv_seat, mContext.getResources().getString(R.string.seat) + " " + item.getSeatTypeName() + " " + item.getSeatPosition())

        .setGone(R.id.tv_credential, item.getCredential() != null)
        .setGone(R.id.tv_state,!isOrigin)
    ;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Header rows are skipped and the position is shifted by the header count, so the first data
    // item gets index 0.
    if (holder.getItemViewType() == 0) {
      convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
    }
  }

  private void convert(BaseViewHolder holder, TrainOrderTicketEntity item, int position) {
    if (item == null) {
      return;
    }
    // Exactly one row, the first data item, shows the title, and the dashed line appears only
    // between items. setVisible switches between VISIBLE and INVISIBLE, so both views keep their
    // space.
    if (position == 0) {
      holder.setVisible(R.id.dashed_line, false)
          .setVisible(R.id.tv_title, true);
    } else {
      holder.setVisible(R.id.dashed_line, true)
          .setVisible(R.id.tv_title, false);
    }
  }
}
