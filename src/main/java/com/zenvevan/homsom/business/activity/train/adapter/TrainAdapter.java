/*
 * Feeds a ListView of train routes, turning each TrainRouteEntity into one row with times,
 * stations, duration, lowest price and up to four seat-availability labels. Rows are recycled
 * through a ViewHolder kept in the view tag, so every bind must overwrite or clear each field a
 * previous route may have set. Seat text is built from two helpers: seatCount picks a word or
 * number for a count, and seatColor picks the matching colour. The language of those words is read
 * once, at construction. The route list is replaced through updateDate, which also triggers a
 * redraw.
 */
package com.zenvevan.homsom.business.activity.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class TrainAdapter extends BaseAdapter {

  /**
   * Never null after construction or updateDate, since both swap a null argument for an empty
   * list.
   */
  private List<TrainRouteEntity> trainRouteList;
  private Context context;
  private boolean isEnglish;

  public TrainAdapter(Context context, List<TrainRouteEntity> trainRouteEntities) {
    if (trainRouteEntities == null) {
      trainRouteEntities = new ArrayList<>();
    }
    this.context = context;
    trainRouteList = trainRouteEntities;
    // Read once from Hawk, defaulting to false; a later language switch only affects adapters
    // created afterwards.
    isEnglish = Hawk.get("isEnglish", false);
  }

  @Override
  public int getCount() {
    return (trainRouteList != null) ? trainRouteList.size() : 0;
  }

  @Override
  public TrainRouteEntity getItem(int position) {
    // Returns null instead of throwing when the position is out of range; for example, position 3
    // on a 3-item list gives null.
    return (trainRouteList != null && position >= 0 && trainRouteList.size() > position) ? trainRouteList.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.adapter_train_item, null);
      holder = new ViewHolder(convertView);
      // The holder rides in the view tag, so a recycled row skips the findViewById calls.
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Reads the list directly rather than through getItem, relying on the ListView passing only
    // positions below getCount().
    TrainRouteEntity routeEntity = trainRouteList.get(position);
    holder.tvDepartTime.setText(routeEntity.getTimeHM(1));
    holder.tvDepartAddress.setText(routeEntity.getDepartStationName());
    holder.tvArriveTime.setText(routeEntity.getTimeHM(2));
    holder.tvArriveAddress.setText(routeEntity.getArrivalStationName());
    holder.tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, routeEntity.getArrivalDays()));
    // INVISIBLE rather than GONE, so the day label keeps its layout space when the train arrives
    // on the same day.
    holder.tvDay.setVisibility(routeEntity.getArrivalDays() > 0 ? View.VISIBLE : View.INVISIBLE);

    holder.tvTrainCode.setText(routeEntity.getTrainCode());
    holder.tvRunTime.setText(routeEntity.getRunTime());
    // The timetable label is hidden on every row of this list.
    holder.tvTimeTable.setVisibility(View.GONE);

    HsUtil.setTrainStatinTypeColor(holder.vStart, routeEntity.getDepartPassByType());
    HsUtil.setTrainStatinTypeColor(holder.vEnd, routeEntity.getArrivePassByType());

    holder.tvPrice.setText(StrUtil.doubleToStr(routeEntity.getLowPrice()));
    int count = routeEntity.ticketCount();
    // The seat row and the "no ticket" label are mutually exclusive, switched on ticketCount() >
    // 0.
    holder.llSeatContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    holder.tvNoTicket.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    // All four seat labels are cleared first because a recycled row may still show a previous
    // route's seats; a route with two seats would otherwise keep stale text in slots three and
    // four.
    holder.tvSeatFirst.setText("");
    holder.tvSeatTwo.setText("");
    holder.tvSeatThree.setText("");
    holder.tvSeatFour.setText("");

    // Stops at the first null seat entry. Entries from index 4 onward get no view from seatViewId
    // and are skipped by the i < 4 check.
    for (int i = 0; i < routeEntity.getShowSeats().size(); i++) {
      TrainSeatEntity entity = routeEntity.getShowSeats().get(i);
      if (entity == null) {
        break;
      }
      TextView textView = seatViewId(i, holder);
      if (i < 4 && textView != null) {
        // The span is built as the type name, a space, then the count text coloured by seatColor;
        // for example, 5 seats gives the name, then "5" in red_0.
        TextSpanUtil.create(context)
                .addSection(entity.getTypeName())
                .addSection(" ")
                .addForeColorSection(seatCount(entity.getCount()), seatColor(entity.getCount()))
                .showIn(textView);
      }
    }
    return convertView;
  }

  /**
   * Caches the child views of one inflated adapter_train_item row.
   */
  class ViewHolder {
    private TextView tvDepartTime;
    private TextView tvDepartAddress;
    private TextView tvTrainCode;
    private TextView tvRunTime;
    private TextView tvTimeTable;
    private View vStart;
    private View vEnd;
    private TextView tvArriveTime;
    private TextView tvArriveAddress;
    private TextView tvDay;
    private LinearLayout llSeatContainer;
    private TextView tvSeatFirst;
    private TextView tvSeatTwo;
    private TextView tvSeatThree;
    private TextView tvSeatFour;
    private TextView tvPrice;
    private TextView tvNoTicket;

    ViewHolder(View view) {
      tvDepartTime = view.findViewById(R.id.tv_depart_time);
      tvDepartAddress = view.findViewById(R.id.tv_depart_address);
      tvTrainCode = view.findViewById(R.id.tv_train_code);
      tvRunTime = view.findViewById(R.id.tv_run_time);
      tvTimeTable = view.findViewById(R.id.tv_time_table);
      vStart = view.findViewById(R.id.v_start);
      vEnd = view.findViewById(R.id.v_end);
      tvArriveTime = view.findViewById(R.id.tv_arrive_time);
      tvArriveAddress = view.findViewById(R.id.tv_arrive_address);
      tvDay = view.findViewById(R.id.tv_day);
      llSeatContainer = view.findViewById(R.id.ll_seat_container);
      tvSeatFirst = view.findViewById(R.id.tv_seat_first);
      tvSeatTwo = view.findViewById(R.id.tv_seat_two);
      tvSeatThree = view.findViewById(R.id.tv_seat_three);
      tvSeatFour = view.findViewById(R.id.tv_seat_four);
      tvNoTicket = view.findViewById(R.id.tv_no_ticket);
      tvPrice = view.findViewById(R.id.tv_price);
    }
  }

  /**
   * Maps slot 0–3 to the four seat labels; any other index returns null.
   */
  public TextView seatViewId(int i, ViewHolder holder) {
    switch (i) {
      case 0: return holder.tvSeatFirst;
      case 1: return holder.tvSeatTwo;
      case 2: return holder.tvSeatThree;
      case 3: return holder.tvSeatFour;
    }
    return null;
  }

  /**
   * Colour band for a seat count: above 9 is black, 1 to 9 is red_0, and 0 or negative is gray_9.
   * For example, count 12 gives black and count 0 gives gray.
   */
  public int seatColor(int count) {
    if (count > 9){
      return R.color.black;
    } else if (0 < count && count < 10) {
      return R.color.red_0;
    } else{
      return com.lib.app.core.R.color.gray_9;
    }
  }

  /**
   * Uses the same bands as seatColor. Above 9 shows a plain "available" word and hides the exact
   * number, 1 to 9 shows the number itself (3 gives "3"), and 0 or less shows the "unavailable"
   * word, in the language chosen at construction.
   */
  public String seatCount(int count) {
    if (count > 9){
      return isEnglish ? "Available" : "有";
    } else if (0 < count && count < 10) {
      return String.valueOf(count);
    } else{
      return isEnglish ? "Unavailable" : "无";
    }
  }

  public void updateDate(List<TrainRouteEntity> trainRouteEntities){
    if (trainRouteEntities == null) {
      trainRouteEntities = new ArrayList<>();
    }
    // Keeps the caller's list by reference, so later changes to that list show up on the next
    // redraw.
    trainRouteList = trainRouteEntities;
    notifyDataSetChanged();
  }
}
