/*
 * Shows the stop timetable for one train. It reads its request parameters from the launching
 * Intent, posts them to the stop-info endpoint, and lists one row per returned stop. initEvent
 * creates the adapter and attaches it to the list. initData sends the request, and its success
 * callback replaces the adapter's rows. That callback uses the shared itemAdapter field, so
 * initEvent must have run before any response arrives.
 */
package com.zenvevan.homsom.business.activity.train;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.train.StopInfosResult;
import com.zenvevan.homsom.business.data.params.train.TrainGetTableTimeParams;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 时刻表
 */

public class TableTimeActivity extends BaseTopActivity {
    /**
     * Set by findRequiredViewAsType in the binding class, so it is non-null once binding succeeds
     * and null again after unbind.
     */
    @BindView(R.id.rv_table_time)
    RecyclerView rvTableTime;
    /**
     * Falls back to an empty instance when the Intent lacks the extra or it deserializes to null,
     * so the getter calls in initData never run on a null object.
     */
    private TrainGetTableTimeParams tableTimeParams;
    /**
     * Created in initEvent and read in the network success callback.
     */
    private ItemAdapter itemAdapter;

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.time_table);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Starts empty so the list can render before data arrives; setNewData swaps in the server
        // rows later.
        itemAdapter = new ItemAdapter(new ArrayList<>());
        rvTableTime.setLayoutManager(new LinearLayoutManager(context));
        rvTableTime.setNestedScrollingEnabled(false);
        rvTableTime.setAdapter(itemAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getSerializableExtra is only attempted when the key exists; the cast assumes the sender
        // stored a TrainGetTableTimeParams under it.
        if (intent.hasExtra("tableTimeParams")) {
            tableTimeParams = (TrainGetTableTimeParams) intent.getSerializableExtra("tableTimeParams");
        }
        if (tableTimeParams == null) {
            tableTimeParams = new TrainGetTableTimeParams();
        }
        // The indicator stays up until onSuccess or onFailure calls hideLoading.
        showLoading(true);

        // LinkedHashMap keeps the keys in the order they are put below when the body is built from
        // the map.
        Map<String, Object> map = new LinkedHashMap<>();

        map.put("DepartStationCode", tableTimeParams.getDepartStationCode());
        map.put("DepartStationName", tableTimeParams.getDepartStationName());
        map.put("ArrivalStationCode", tableTimeParams.getArrivalStationCode());
        map.put("ArrivalStationName", tableTimeParams.getArrivalStationName());
        map.put("DepartDate", tableTimeParams.getDepartDate());
        map.put("TrainNo", tableTimeParams.getTrainNo());
        map.put("TrainCode", tableTimeParams.getTrainCode());

        // addSubscribe receives the disposable returned by subscribeWith, handing this request to
        // the base activity.
        addSubscribe(
                NetHelper.getInstance().api().getTrainStopInfo(HsUtil.getRequestBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseObserver<StopInfosResult>() {
                            @Override
                            protected void onSuccess(BaseResp<StopInfosResult> resp) throws Exception {
                                hideLoading();
                                StopInfosResult resultData = resp.getResultData();
                                // A null resultData leaves the empty list on screen and shows no
                                // message.
                                if (resultData != null) {
                                    // setNewData replaces the adapter's whole list instead of
                                    // appending, so this request fills the screen by itself.
                                    itemAdapter.setNewData(resultData.getStopInfos());
                                }
                            }

                            @Override
                            protected void onFailure(HSThrowable throwable, boolean netWork) throws Exception {
                                hideLoading();
                                // Only the throwable's message is shown. The netWork flag is not
                                // read, so network and server failures look the same.
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        })
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_table_time;
    }

    /**
     * An inner, non-static class, so it can reach TableTimeActivity.this.context for the colour
     * lookup.
     */
    class ItemAdapter extends BaseQuickAdapter<StopInfosResult.StopInfoEntity, BaseViewHolder> {
        private ItemAdapter(@Nullable List<StopInfosResult.StopInfoEntity> data) {
            super(R.layout.adapter_train_table_time_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, StopInfosResult.StopInfoEntity entity) {
            // An overdue value of exactly -1 gives a grey dot with black number text. Any other
            // value, including 0 or 1, gives a red dot with white text.
            holder.setText(R.id.tv_number, entity.getOrder())
                    .setText(R.id.tv_station_name, entity.getStationName())
                    .setText(R.id.tv_arrive, entity.getArrivalTime())
                    .setText(R.id.tv_depart, entity.getDepartureTime())
                    .setText(R.id.tv_stay, entity.getStopTime())
                    .setBackgroundRes(R.id.tv_number, entity.getOverdue() == -1 ? R.drawable.dot_gray : R.drawable.dot_red)
                    .setTextColor(R.id.tv_number, ContextCompat.getColor(TableTimeActivity.this.context, entity.getOverdue() == -1 ? com.lib.app.core.R.color.black_0 : R.color.white));
        }

    }
}
