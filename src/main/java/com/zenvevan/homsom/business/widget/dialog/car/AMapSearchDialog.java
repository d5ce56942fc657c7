/*
 * Lets the user pick a place for a car trip by searching AMap points of interest within one city,
 * with a per-city history of earlier picks shown while the search box is empty. build fixes the
 * city; initData starts location, loads stored history and lists it; typed text, debounced, runs
 * doSearchQuery, whose async results come back to onPoiSearched and go into initSearchAdapter, the
 * one method that fills the list. cityName, query, historyAddress and userPoint are shared across
 * these steps. Choosing a row saves it to history, hands it to DialogListener.select and closes
 * the dialog.
 */
package com.zenvevan.homsom.business.widget.dialog.car;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.MapLocation;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.city.PickerCity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AMapSearchDialog extends BaseDialog implements PoiSearch.OnPoiSearchListener {
    private List<CityEntity> cityList;
    private DialogListener listener;
    private String title;

    public AMapSearchDialog setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
        return this;
    }

    public AMapSearchDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AMapSearchDialog(@NonNull Activity context, DialogListener listener) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener= listener;
    }

    public void build(String lastCityName) {
        // Falls back to the name stored under "LocationCityName", or an empty string when none is
        // stored; cityName is used both as the search city and as the history filter.
        cityName=StrUtil.isNotEmpty(lastCityName)?lastCityName:Hawk.get("LocationCityName", "");
        setContentView(R.layout.dialog_map_search);
        show();
    }

    private String cityName;
    private DPoint userPoint;

    private LinearLayout
            llActionbarBack,
            llDialog,
            llCity;
    private TextView
            tvTitle,
            tvCityName,
            tvSearchHistory;
    private EditText etSearch;
    private RecyclerView rvContainer;

    @Override
    public void initView() {
        llActionbarBack = findViewById(R.id.ll_actionbar_back);
        tvTitle = findViewById(R.id.tv_title);
        llCity = findViewById(R.id.ll_city);
        tvCityName = findViewById(R.id.tv_city_name);
        etSearch = findViewById(R.id.et_search);
        tvSearchHistory = findViewById(R.id.tv_search_history);
        rvContainer = findViewById(R.id.rv_container);
        llDialog = findViewById(R.id.ll_dialog);
        // llDialog stays hidden until a search is in flight; doSearchQuery shows it and
        // initSearchAdapter hides it again.
        llDialog.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        llActionbarBack.setOnClickListener(o -> dismiss());
        llCity.setOnClickListener(o -> {
            // The picker opens only when a non-empty city list was given through setCityList.
            if (cityList != null && cityList.size() > 0) {
                PickerCity.getInstance()
                        .setDomesticCityList(HsUtil.handleDomesticCityList(context, cityList, 0))
                        .setIntlCityList(new ArrayList<>())
                        .setIntlInit(false)
                        .setBusinessType(14)
                        .setCityPopListener(entity -> {
                            cityName = entity.getCityName();
                            tvCityName.setText(entity.getCityName());
                            // Changing city goes back to the history view for the new city,
                            // whatever is typed in the search box.
                            doSearchQuery("");
                        }).show((FragmentActivity) context, getString(R.string.select_city));
            }
        });
        // textChanges emits the current text on subscribe, and skip(1) drops it because initData
        // already lists history. debounce waits for 500 ms without a change, so typing "abc"
        // quickly searches once for "abc"; it delivers on a background scheduler, hence observeOn
        // main before views are touched.
        addSubscribe(RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> doSearchQuery(s)));

    }

    private void startLocation() {
        if(context instanceof FragmentActivity) {
            // Location runs only when the context is a FragmentActivity, which RxPermissions
            // needs, and only after fine location is granted.
            addSubscribe(new RxPermissions(((FragmentActivity) context)).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if (granted) {
                    MapLocation.getInstance(context).startLocation(new MapLocation.LocationListener() {
                        @Override
                        public void locationResult(AMapLocation aMapLocation) {
                            // Rows bind their distance from userPoint, so the adapter is refreshed
                            // to show distances on rows already displayed.
                            userPoint = new DPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            if(itemSearchAdapter!=null){
                                itemSearchAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }));
        }
    }


    @Override
    public void initData() {
        startLocation();
        if(StrUtil.isNotEmpty(title)){
            tvTitle.setText(title);
        }
        tvCityName.setText(cityName);
        // History is read from storage under "HistoryCarAddress", with an empty list as default.
        historyAddress = Hawk.get("HistoryCarAddress", new ArrayList<>());
        doSearchQuery("");
    }

    private List<MapAddressEntity> historyAddress;

    private void doSearchQuery(String name) {
        // A non-empty name runs a search; an empty one shows history for the current city.
        if (StrUtil.isNotEmpty(name)) {
            tvSearchHistory.setVisibility(View.GONE);
            // The query is kept in a field so onPoiSearched can tell the latest search's result
            // from an older one still arriving.
            query = new PoiSearch.Query(name, "", cityName);
            query.setPageSize(10);
            query.setPageNum(1);
            // Only the first page of 10 results is requested, restricted to cityName.
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
            // The list is cleared before llDialog is made visible, because initSearchAdapter hides
            // llDialog; in the other order it would stay hidden while the search runs.
            initSearchAdapter(new ArrayList<>(), false);
            llDialog.setVisibility(View.VISIBLE);
        } else {
            List<MapAddressEntity> list = new ArrayList<>();
            if (historyAddress != null) {
                for (MapAddressEntity entity : historyAddress) {
                    // Only entries saved for the current city are shown; a null history or no
                    // match gives an empty list and hides the history label.
                    if (StrUtil.equals(cityName, entity.getCityName())) {
                        list.add(entity);
                    }
                }
            }
            initSearchAdapter(list, list.size() > 0);
        }
    }

    /**
     * Fills the list; show marks the rows as history, which shows the history label and a
     * clear-history footer. The adapter, its click handler and the RecyclerView setup are created
     * on the first call only, and later calls just swap data and footer.
     */
    private void initSearchAdapter(List<MapAddressEntity> list, boolean show) {
        llDialog.setVisibility(View.GONE);
        if (list == null) list = new ArrayList<>();
        tvSearchHistory.setVisibility(show ? View.VISIBLE : View.GONE);
        if (itemSearchAdapter == null) {
            itemSearchAdapter = new ItemSearchAdapter(new ArrayList<>());
            itemSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                MapAddressEntity entity = (MapAddressEntity) adapter.getItem(position);
                if (historyAddress == null) {
                    historyAddress = new ArrayList<>();
                }
                // Example: with history [B, A, C] and A picked again, the list becomes [A, B, A,
                // C]; distinct on address keeps the first A, giving [A, B, C], and at most six
                // entries are stored.
                historyAddress.add(0, entity);//添加到列头，去重，保留6条
                addSubscribe(Observable.fromIterable(historyAddress)
                        .distinct(MapAddressEntity::getAddress)
                        .take(6)
                        .toList()
                        .subscribe(list1 -> Hawk.put("HistoryCarAddress", list1)));

                if (entity != null && listener != null) {
                    // The entry gets the dialog's city before it reaches the listener; the dialog
                    // closes even when the entry or listener is null.
                    entity.setCityName(cityName);
                    listener.select(entity);
                }
                dismiss();
            });
            rvContainer.setLayoutManager(new LinearLayoutManager(context));
            rvContainer.setHasFixedSize(true);
            rvContainer.setNestedScrollingEnabled(false);
            rvContainer.setAdapter(itemSearchAdapter);
        }

        itemSearchAdapter.setNewData(list);

        // Footers are cleared on every call so the clear-history footer appears only under
        // history, never under search results.
        itemSearchAdapter.removeAllFooterView();
        if (show) {
            View footEmpltyView = ViewBuild.buildFootEmpltyView(context, getString(R.string.clear_history), true);
            footEmpltyView.setOnClickListener(o -> {
                // Clearing empties both the in-memory and the stored history, then redraws an
                // empty list without the label.
                historyAddress = new ArrayList<>();
                Hawk.put("HistoryCarAddress", new ArrayList<>());
                initSearchAdapter(new ArrayList<>(), false);
            });
            itemSearchAdapter.addFooterView(footEmpltyView);
        }
    }

    // 提交搜索参数内容
    private PoiSearch.Query query;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Code 1000 means the search succeeded; results whose query is not the latest one are
        // ignored, and a failed latest search hides the progress row and is reported.
        if (i == 1000 && poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {
            List<PoiItem> poiItems = poiResult.getPois();
            List<MapAddressEntity> list = new ArrayList<>();
            if (poiItems != null) {
                // Each POI is wrapped as a MapAddressEntity, a null POI list gives an empty
                // result, and results are shown with show false, so no history label or footer.
                for (PoiItem entity : poiItems) {
                    list.add(new MapAddressEntity(entity));
                }
            }
            initSearchAdapter(list, false);
        } else if (i != 1000 && (poiResult == null || poiResult.getQuery() == null || poiResult.getQuery().equals(query))) {
            llDialog.setVisibility(View.GONE);
            ToastUtils.showMaperror(i);
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private ItemSearchAdapter itemSearchAdapter;

    class ItemSearchAdapter extends BaseQuickAdapter<MapAddressEntity, BaseViewHolder> {
        private ItemSearchAdapter(@Nullable List<MapAddressEntity> data) {
            super(R.layout.adapter_map_serach_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MapAddressEntity entity) {
            // Distance text is computed for every row, but the view is shown only once userPoint
            // is known; the divider v_line is hidden on the first row and shown from position 1
            // on.
            helper
                    .setText(R.id.tv_title, entity.getAddress())
                    .setText(R.id.tv_description, entity.getAddressDescStr())
                    .setText(R.id.tv_distance, HsUtil.calculateMapDistance(userPoint, new DPoint(entity.getLatitude(), entity.getLongitude())))
                    .setGone(R.id.tv_distance, userPoint != null)
                    .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
        }
    }

    /**
     * Receives the chosen address, with its city name set to the dialog's city.
     */
    public interface DialogListener{
        void select(MapAddressEntity entity);
    }
}
