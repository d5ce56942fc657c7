/*
 * Lets the user find a pick-up or drop-off place: typed text becomes an AMap POI search limited to
 * one city, and an empty field shows the places saved earlier for that city. Each change of text
 * or city goes through doSearchQuery. That method either starts an async search, whose answer
 * arrives in onPoiSearched, or builds the history list right away. Both paths end in
 * initSearchAdapter, which redraws the one adapter and decides whether the history label, the
 * progress row and the clear-history footer are shown. The query field is shared with
 * onPoiSearched so that answers to older searches are dropped. Picking a row stores it in the
 * history and returns it to the caller.
 */
package com.zenvevan.homsom.business.activity.car;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.DPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.MapLocation;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.base.BaseHsActivity;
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

/**
 * 用车地址搜索。Started for a result (request code 100) by the car query fragments with "cityList"
 * and the current "address"; searches AMap POIs in the chosen city and hands the picked place back
 * under "address". Empty input shows the saved history of that city.
 */
public class SearchCarActivity extends BaseHsActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Looked up by id in initView rather than through ButterKnife.
     */
    private LinearLayout llActionbarBack;
    private LinearLayout llCity;
    private LinearLayout llDialog;
    private TextView tvCityName;
    private TextView tvSearchHistory;
    private EditText etSearch;
    private RecyclerView rvContainer;

    /**
     * Taken from the intent. When it is null or empty, tapping the city row does nothing.
     */
    private List<CityEntity> cityList;
    /**
     * Used both as the search city and as the filter for history entries. It is an empty string
     * when there is no address city and no location city has been saved.
     */
    private String cityName;
    /**
     * Stays null until a location arrives, so rows show no distance until then.
     */
    private DPoint userPoint;
    /**
     * Kept newest first. selectAddress saves at most six entries, one per address.
     */
    private List<MapAddressEntity> historyAddress;
    /**
     * The latest query; results of older, superseded searches are dropped.
     */
    private PoiSearch.Query query;
    /**
     * Created on the first initSearchAdapter call and reused for both search results and history.
     */
    private ItemSearchAdapter itemSearchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_search_car;
    }

    @Override
    protected void initView() {
        super.initView();
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        llCity = (LinearLayout) findView(R.id.ll_city);
        tvCityName = (TextView) findView(R.id.tv_city_name);
        etSearch = (EditText) findView(R.id.et_search);
        tvSearchHistory = (TextView) findView(R.id.tv_search_history);
        rvContainer = (RecyclerView) findView(R.id.rv_container);
        llDialog = (LinearLayout) findView(R.id.ll_dialog);
        // The progress row starts hidden and is shown only while a POI search is pending.
        llDialog.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Finishing without setResult hands nothing back to the caller.
        llActionbarBack.setOnClickListener(v -> finish());
        llCity.setOnClickListener(v -> {
            // The city picker opens only with a city list from the caller.
            if (cityList != null && cityList.size() > 0) {
                PickerCity.getInstance()
                        .setDomesticCityList(HsUtil.handleDomesticCityList(context, cityList, 0))
                        .setIntlCityList(new ArrayList<>())
                        .setIntlInit(false)
                        .setBusinessType(14)
                        .setCityPopListener(entity -> {
                            cityName = entity.getCityName();
                            tvCityName.setText(cityName);
                            // A new city searches the current text again, or shows its history.
                            doSearchQuery(etSearch.getText().toString().trim());
                        }).show(this, getString(R.string.select_city));
            }
        });
        // skip(1) drops the value emitted on subscribe; one query per 500 ms typing pause.
        addSubscribe(RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> doSearchQuery(s.trim())));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Null when the caller passes no list, which disables the city picker.
        cityList = IntentHelper.getSerializableExtra(intent, "cityList", null);
        MapAddressEntity address = IntentHelper.getSerializableExtra(intent, "address", null);
        // Searches in the city of the current address, else in the last located city.
        cityName = address != null && StrUtil.isNotEmpty(address.getCityName())
                ? address.getCityName() : Hawk.get("LocationCityName", "");
        tvCityName.setText(cityName);
        // Falls back to an empty list, so a first-time user sees no history label.
        historyAddress = Hawk.get("HistoryCarAddress", new ArrayList<>());
        // Location is requested alongside the first list. When it arrives, the rows already on
        // screen are redrawn with distances.
        startLocation();
        // An empty query shows the history of the chosen city at once.
        doSearchQuery("");
    }

    /**
     * Locates the user so each row can show its distance.
     */
    private void startLocation() {
        // Added to the activity's group, so it is disposed on destroy. If the permission is
        // denied, userPoint stays null and no distances are shown.
        addSubscribe(new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                MapLocation.getInstance(context).startLocation(aMapLocation -> {
                    // Each location callback replaces the point and redraws every row, so each
                    // distance is measured from the newest fix.
                    userPoint = new DPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    if (itemSearchAdapter != null) {
                        itemSearchAdapter.notifyDataSetChanged();
                    }
                });
            }
        }));
    }

    private void doSearchQuery(String name) {
        if (StrUtil.isNotEmpty(name)) {
            // The type is empty and the city is cityName. setCityLimit(true) keeps AMap's results
            // inside that city, and only the first page of ten is ever requested.
            query = new PoiSearch.Query(name, "", cityName);
            query.setPageSize(10);
            query.setPageNum(1);
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(this);
            // The answer comes later through onPoiSearched. Typing "air" and then "airport" starts
            // two queries; only the second is stored in query, so the answer for "air" fails the
            // equals check and is dropped.
            poiSearch.searchPOIAsyn();
            // The list is cleared and the progress row shown until onPoiSearched answers.
            initSearchAdapter(new ArrayList<>(), false);
            // Must come after initSearchAdapter, which always hides the progress row.
            llDialog.setVisibility(View.VISIBLE);
        } else {
            // A cleared field drops the pending search, so its late answer is ignored.
            query = null;
            List<MapAddressEntity> list = new ArrayList<>();
            if (historyAddress != null) {
                for (MapAddressEntity entity : historyAddress) {
                    // Only entries stamped with the current city are listed, so each city keeps
                    // its own history in the one shared store.
                    if (StrUtil.equals(cityName, entity.getCityName())) {
                        list.add(entity);
                    }
                }
            }
            // The history label and footer appear only when the city has saved entries. Otherwise
            // the list is simply empty.
            initSearchAdapter(list, list.size() > 0);
        }
    }

    private void initSearchAdapter(List<MapAddressEntity> list, boolean isHistory) {
        // Every redraw hides the progress row, whether it shows results, history or an empty list.
        llDialog.setVisibility(View.GONE);
        tvSearchHistory.setVisibility(isHistory ? View.VISIBLE : View.GONE);
        if (itemSearchAdapter == null) {
            itemSearchAdapter = new ItemSearchAdapter(new ArrayList<>());
            itemSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                MapAddressEntity entity = (MapAddressEntity) adapter.getItem(position);
                if (entity != null) {
                    selectAddress(entity);
                }
            });
            rvContainer.setLayoutManager(new LinearLayoutManager(context));
            rvContainer.setAdapter(itemSearchAdapter);
        }
        // setNewData replaces all rows. The footer is then removed and added again below, so at
        // most one footer is ever present.
        itemSearchAdapter.setNewData(list);

        // The clear-history footer is shown only under the history.
        itemSearchAdapter.removeAllFooterView();
        if (isHistory) {
            View footView = ViewBuild.buildFootEmpltyView(context, getString(R.string.clear_history), true);
            // Empties both the in-memory list and the stored copy, then redraws with no history
            // label and no footer.
            footView.setOnClickListener(v -> {
                historyAddress = new ArrayList<>();
                Hawk.put("HistoryCarAddress", new ArrayList<>());
                initSearchAdapter(new ArrayList<>(), false);
            });
            itemSearchAdapter.addFooterView(footView);
        }
    }

    /**
     * Saves the place first in the history (unique by address, at most 6) and returns it to the
     * caller, stamped with the chosen city.
     */
    private void selectAddress(MapAddressEntity entity) {
        if (historyAddress == null) {
            historyAddress = new ArrayList<>();
        }
        // Stamped with the chosen city, so the history filter shows it later for that city.
        entity.setCityName(cityName);
        // Putting the pick first makes distinct keep it over any older entry with the same
        // address. For example, history [A, B, C] with B picked becomes [B, A, B, C], and then [B,
        // A, C] is saved. take(6) drops anything past six.
        historyAddress.add(0, entity);
        // fromIterable with no scheduler runs synchronously, so the history is written before
        // finish() runs.
        addSubscribe(Observable.fromIterable(historyAddress)
                .distinct(MapAddressEntity::getAddress)
                .take(6)
                .toList()
                .subscribe(list -> Hawk.put("HistoryCarAddress", list)));

        Intent intent = new Intent();
        // The caller reads the picked place back under the same "address" key.
        intent.putExtra("address", entity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // 1000 is AMap's success code; any other code is a failed search and is reported.
        if (code != 1000) {
            // A failure is reported only while a text search is current. After the field is
            // cleared, the history stays on screen and nothing is shown.
            if (query != null) {
                llDialog.setVisibility(View.GONE);
                ToastUtils.showMaperror(code);
            }
            return;
        }
        // The result is shown only when it belongs to the latest query. Stale answers, and answers
        // arriving after the field was cleared, are ignored.
        if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {
            List<MapAddressEntity> list = new ArrayList<>();
            List<PoiItem> poiItems = poiResult.getPois();
            if (poiItems != null) {
                for (PoiItem item : poiItems) {
                    list.add(new MapAddressEntity(item));
                }
            }
            // Results replace the progress row and are shown without the history label or footer.
            initSearchAdapter(list, false);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    /**
     * A non-static inner class, so convert reads the activity's current userPoint on every bind.
     */
    class ItemSearchAdapter extends BaseQuickAdapter<MapAddressEntity, BaseViewHolder> {

        private ItemSearchAdapter(@Nullable List<MapAddressEntity> data) {
            super(R.layout.adapter_map_serach_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MapAddressEntity entity) {
            // BaseViewHolder.setGone shows a view when its flag is true. The distance therefore
            // appears only once a location is known, and the divider appears on every row except
            // the first.
            helper.setText(R.id.tv_title, entity.getAddress())
                    .setText(R.id.tv_description, entity.getAddressDescStr())
                    .setText(R.id.tv_distance, HsUtil.calculateMapDistance(userPoint,
                            new DPoint(entity.getLatitude(), entity.getLongitude())))
                    .setGone(R.id.tv_distance, userPoint != null)
                    .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
        }
    }
}
