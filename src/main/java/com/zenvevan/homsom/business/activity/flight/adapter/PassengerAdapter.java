/*
 * Binds passenger rows for a RecyclerView through BaseQuickAdapter, showing name, credential,
 * phone, ticket number, insurance summary and ticket status. It also registers child clicks for
 * the seat label and the row container. The routeType set by setTripType changes how insurance is
 * summarised. Type 2 merges duplicate insurance IDs into summed counts, and type 1 adds a leg tag
 * to each line. After the normal bind, onBindViewHolder runs a second pass so only the first data
 * row shows the title and the others show a dashed separator.
 */
package com.zenvevan.homsom.business.activity.flight.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.user.InsurancesEntity;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PassengerAdapter extends BaseQuickAdapter<FlightPassengerEntity, BaseViewHolder> {
    //行程类型
    private int routeType;
    //是否显示票号
    private boolean isDisplayTicketNo;

    public PassengerAdapter(@Nullable List<FlightPassengerEntity> data) {
        super(R.layout.adapter_passenger_item, data);
    }

    /**
     * 设置 类型
     */
    public void setTripType(int routeType) {
        // Read on every bind, so call notifyDataSetChanged after changing it for rows already
        // shown.
        this.routeType = routeType;
    }

    /**
     * Only affects visibility of the ticket-number line; its text is always set.
     */
    public void setDisplayTicketNo(boolean displayTicketNo) {
        isDisplayTicketNo = displayTicketNo;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, FlightPassengerEntity item) {
        //获取保险列表
        List<InsurancesEntity> insurancesList = getInsurancesList(item);

        //保险
        String insuranceStr = getInsuranceStr(insurancesList);

        // setGone shows the view when the flag is true and hides it otherwise. The seat label is
        // toggled here, but its text is not set in this method.
        helper.setText(R.id.tv_name, item.getName())
                //证件
                .setText(R.id.tv_credential, item.getCredential() != null ? (item.getCredential().getCredentialName() + " " + item.getCredential().getCredentialNo()) : "")
                .setGone(R.id.tv_credential, item.getCredential() != null )
                .setText(R.id.tv_phone, mContext.getResources().getString(R.string.phone) + " " + item.getMobile())
                .setText(R.id.tv_ticket_no, mContext.getResources().getString(R.string.origin_ticket_no) + " " + item.getTicketNo())
                //保险
                .setGone(R.id.tv_insurance_info, StrUtil.isNotEmpty(insuranceStr))
                .setText(R.id.tv_insurance_info, insuranceStr)
                //座位
                .setGone(R.id.tv_seat_info, item.getChooseSeats() != null && item.getChooseSeats().size() > 0)

                .setGone(R.id.tv_ticket_no, isDisplayTicketNo && StrUtil.isNotEmpty(item.getTicketNo()))

                //退票信息
                .setText(R.id.tv_ticket_status, item.getTicketStatusDesc())
                .setGone(R.id.ll_ticket_status, StrUtil.isNotEmpty(item.getTicketStatusDesc()));

        // Taps are delivered to the adapter's item-child click listener with the row position.
        helper.addOnClickListener(R.id.tv_seat_info)//座位
                //编辑姓名
                .addOnClickListener(R.id.ll_container);
    }

    @SuppressLint("CheckResult")
    private List<InsurancesEntity> getInsurancesList(FlightPassengerEntity item) {
        //当是往返 赋值的时候  一个保险右多个  需要合并
        if (routeType == 2) {
            // Builds a new list for type 2, so merging never alters the passenger's entity list.
            List<InsurancesEntity> insuranceList = new ArrayList<>();

            if (item.getInsurances() != null && item.getInsurances().size() > 0) {
                // distinct keeps the first entity for each ID; a copy of it takes the summed count,
                // so the passenger's own entities keep their counts across binds.
                Observable.fromIterable(item.getInsurances())
                        .distinct(InsurancesEntity::getID)
                        .subscribe(e -> insuranceList.add(new InsurancesEntity(e)));

                // Example: entries ID 5 count 1, ID 5 count 1 and ID 7 count 2 give copies ID 5
                // count 2 and ID 7 count 2.
                for (InsurancesEntity it : insuranceList) {
                    int count = 0;
                    for (InsurancesEntity itt : item.getInsurances()) {
                        if (it.getID() == itt.getID()) {
                            count += itt.getCount();
                        }
                    }
                    it.setCount(count);
                }
            }
            // With no insurances this is an empty list, so the summary text is empty and its view
            // hidden.
            return insuranceList;
        }
        // For other route types the passenger's own list is returned unchanged, possibly null.
        return item.getInsurances();
    }

    private String getInsuranceStr(List<InsurancesEntity> insurancesList) {
        // The language flag is read from Hawk storage on every bind, defaulting to false.
        boolean isEn = Hawk.get("isEnglish", false);

        StringBuilder insurance = new StringBuilder();
        if (insurancesList != null && insurancesList.size() > 0) {
            for (InsurancesEntity it : insurancesList) {
                // Entries with zero or negative count are left out of the summary entirely.
                if (it.getCount() <= 0) {
                    continue;
                }
                // A newline goes only between entries, never before the first.
                if (StrUtil.isNotEmpty(insurance.toString())) {
                    insurance.append("\n");
                }
                insurance.append(it.getInsuranceCategory());//保险名称
                //往返 要展示是去程还是返程
                if (routeType == 1) {
                    if (isEn) {
                        insurance.append(it.getOrder() == 1 ? "(Departing)" : "(Return)");
                    } else {
                        insurance.append(it.getOrder() == 1 ? "(去程)" : "(返程)");
                    }
                }
                // Example: category "A" with count 2 gives "A x 2" in English and "A x 2份"
                // otherwise.
                insurance.append(" x " + it.getCount() + (isEn ? "" : "份"));//份数
            }
        }
        return insurance.toString();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //普通数据项
        if (holder.getItemViewType() == 0) {
            convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
        }
    }

    private void convert(BaseViewHolder holder, FlightPassengerEntity item, int position) {
        // Skips rows whose data lookup yields null.
        if (item == null) return;
        // Both branches set both views, because recycled holders would otherwise keep the first
        // row's title or another row's separator.
        if (position == 0) {
            holder.setVisible(R.id.dashed_line, false)
                    .setVisible(R.id.tv_title, true);
        } else {
            holder.setVisible(R.id.dashed_line, true)
                    .setVisible(R.id.tv_title, false);
        }
    }

}
