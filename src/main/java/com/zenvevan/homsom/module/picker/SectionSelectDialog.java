/*
 * Searches airports or train stations through the network API and returns the picked one to
 * ClickListener as a MapAddressEntity. build records businessType, sets the layout and fires an
 * empty-keyword query: 1 queries airports and 10 queries train stations. Later keywords from the
 * search box take the same route. handleResult flattens the grouped response into one list of
 * PortEntity rows for StationAdapter, and the dialog is only shown when a query succeeds. Any
 * other businessType sends no query, so nothing shows it.
 */
package com.zenvevan.homsom.module.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;
import com.zenvevan.homsom.module.picker.adapter.StationAdapter;
import com.zenvevan.homsom.module.picker.entity.PortEntity;
import com.zenvevan.homsom.module.picker.entity.SectionResult;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SectionSelectDialog extends BaseDialog {

    private LinearLayout llActionbarClose, llDialog, llSearchNoResult;
    private TextView tvTitle;
    private EditText etSearch;
    private RecyclerView rvStation;

    private StationAdapter stationAdapter;

    private ClickListener listener;
    private String tittle; // 标题
    /**
     * Chooses which query runs, both in build and on each search. Only 1 and 10 are handled.
     */
    private int businessType; // 业务类型

    /**
     * build does not call show; the first successful response in handleResult does.
     */
    public void build(int businessType) {
        this.businessType = businessType;
        setContentView(R.layout.dialog_station);

        if (businessType == 1) {
            searchAirportWeb("");
        } else if (businessType == 10) {
            searchStationWeb("");
        }
    }

    public SectionSelectDialog setTitle(String tittle) {
        this.tittle = tittle;
        return this;
    }

    public SectionSelectDialog(@NonNull Activity context, ClickListener listener) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
    }

    @Override
    public void initView() {
        tvTitle = findView(R.id.tv_title);
        llActionbarClose = findView(R.id.ll_actionbar_close);
        etSearch = findView(R.id.et_search);
        llDialog = findView(R.id.ll_dialog);
        llSearchNoResult = findView(R.id.ll_search_no_result);
        rvStation = findView(R.id.rv_station);
    }

    @Override
    public void initEvent() {
        llActionbarClose.setOnClickListener(this);

        llSearchNoResult.setVisibility(View.GONE);

        // skip(1) discards the first debounced value, which covers the initial empty text that
        // build has already queried. clearRequestSubscribe runs before each new search, so request
        // subscriptions from earlier keywords are cleared first.
        addSubscribe(RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS).skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    clearRequestSubscribe();
                    if (businessType == 1) {
                        searchAirportWeb(s);
                    } else if (businessType == 10) {
                        searchStationWeb(s);
                    }
                }));
    }

    @Override
    public void initData() {
        tvTitle.setText(tittle);
    }

    /**
     * The first call creates the adapter, binds its click handler and sets up the RecyclerView.
     * Later calls only swap the data. An empty or null result shows the no-result view.
     */
    private void initCalendarAdapter(List<PortEntity> stationList) {
        if (stationList == null) stationList = new ArrayList<>();

        llSearchNoResult.setVisibility(stationList.size() == 0 ? View.VISIBLE : View.GONE);

        if (stationAdapter == null) {
            stationAdapter = new StationAdapter(stationList);
            stationAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The position is bounds-checked and type-checked against the adapter's current
                // data before conversion.
                if (listener != null && adapter.getData().size() > position && adapter.getData().get(position) instanceof PortEntity) {
                    PortEntity entity = ((PortEntity) adapter.getData().get(position));

                    MapAddressEntity mapEntity = new MapAddressEntity();
                    mapEntity.setCityName(entity.getCityName());
                    // The entry's name is used for both the address and its description; the city
                    // and coordinates are copied as they are.
                    mapEntity.setAddress(entity.getName());
                    mapEntity.setAddressDesc(entity.getName());
                    mapEntity.setLatitude(entity.getLatitude());
                    mapEntity.setLongitude(entity.getLongitude());

                    listener.click(mapEntity);
                    SectionSelectDialog.this.dismiss();
                }
            });

            rvStation.setLayoutManager(new LinearLayoutManager(context));
            rvStation.setHasFixedSize(true);
            rvStation.setAdapter(stationAdapter);
        } else {
            stationAdapter.setNewData(stationList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_close:
                dismiss();
                break;
        }
    }

    /**
     * 空港搜索
     */
    private void searchAirportWeb(String keyword) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("AirportName", keyword);

        handleResult(NetHelper.getInstance().api().queryAirport(HsUtil.getRequestBody(params)));
    }

    /**
     * 火车站搜索
     */
    private void searchStationWeb(String keyword) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("TrainStationName", keyword);

        handleResult(NetHelper.getInstance().api().queryTrainStation(HsUtil.getRequestBody(params)));
    }

    /**
     * While the dialog is showing, the in-layout llDialog indicator is used. Before the first
     * show, as with the initial query from build, showLoading is used instead.
     */
    private void handleResult(Observable<BaseResp<List<SectionResult>>> observable) {
        if (isShowing() && llDialog != null) {
            llDialog.setVisibility(View.VISIBLE);
        } else {
            showLoading();
        }
        addRequestSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<SectionResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<SectionResult>> resp) throws Exception {
                        SectionSelectDialog.this.hideLoading();
                        llDialog.setVisibility(View.GONE);

                        List<PortEntity> result = new ArrayList<>();

                        if (resp.getResultData() != null) {
                            // Each section adds a header PortEntity made from its label, followed
                            // by its own entries. For example, a section with label "A" and two
                            // entries yields three rows: the "A" header and then the two entries.
                            // Null sections add nothing, and an empty label adds no header.
                            for (SectionResult section : resp.getResultData()) {
                                if (section != null && StrUtil.isNotEmpty(section.getLabel()))
                                    result.add(new PortEntity(section.getLabel()));

                                if (section != null && section.getSections() != null)
                                    result.addAll(section.getSections());
                            }
                        }
                        initCalendarAdapter(result);
                        // Called on every success. The first call is what makes the dialog
                        // visible.
                        SectionSelectDialog.this.show();
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        SectionSelectDialog.this.hideLoading();
                        llDialog.setVisibility(View.GONE);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public int setHeight() {
        // Passes 0.95 to fullHeight, and the dialog is anchored to the bottom below.
        return fullHeight(0.95);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    public interface ClickListener {
        void click(MapAddressEntity entity);
    }
}
