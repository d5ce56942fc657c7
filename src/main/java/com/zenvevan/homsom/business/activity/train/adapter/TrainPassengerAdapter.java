/*
 * Shows passengers chosen for a train booking, one row each, with name, optional credential and
 * mobile number. The insurance and seat-info lines of the shared passenger layout are hidden on
 * every row. A second bind pass gives the first data row the section title and every later row a
 * dashed separator.
 */
package com.zenvevan.homsom.business.activity.train.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.train.TrainPassengerEntity;

import java.util.List;

/**
 * @des:乘车人列表适配器
 */

public class TrainPassengerAdapter extends BaseQuickAdapter<TrainPassengerEntity, BaseViewHolder> {

  public TrainPassengerAdapter(@Nullable List<TrainPassengerEntity> data) {
    super(R.layout.adapter_passenger_item, data);
  }

  @SuppressLint("CheckResult")
  @Override
  protected void convert(BaseViewHolder helper, TrainPassengerEntity item) {
    // The phone line is the localized "phone" label followed by the mobile number. The credential
    // line is shown only when a credential exists.
    helper.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_credential, item.getCredential() != null ? item.getCredential().getCredentialName() + " " + item.getCredential().getCredentialNo() : "")
        .setText(R.id.tv_phone, mContext.getResources().getString(R.string.phone) + " " + item.getMobile())

        .setGone(R.id.tv_credential, item.getCredential() != null)
        .setGone(R.id.tv_insurance_info, false)
        .setGone(R.id.tv_seat_info, false)
    ;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Runs only for type-0 data rows; subtracting the header count turns the adapter position into
    // the data index.
    if (holder.getItemViewType() == 0) {
      convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
    }
  }

  private void convert(BaseViewHolder holder, TrainPassengerEntity item, int position) {
    if (item == null) {
      return;
    }
    // Title on the first data row only, dashed separator on all others.
    if (position == 0) {
      holder.setVisible(R.id.dashed_line, false)
          .setVisible(R.id.tv_title, true);
    } else {
      holder.setVisible(R.id.dashed_line, true)
          .setVisible(R.id.tv_title, false);
    }
  }
}
