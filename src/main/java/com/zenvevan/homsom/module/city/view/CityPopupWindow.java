/*
 * Shows a bottom dialog where the user picks a city, either from local domestic and international
 * lists or from a keyword search sent to a server. The constructor picks the tab mode and default
 * side. initView, initEvent and initData then build the views, wire the listeners and prepend
 * stored history. initCitys lazily creates whichever adapter the chosen side needs. The search box
 * is debounced and sends the request that matches businessType, and the results fill the search
 * adapter. Every pick goes through onSelectCityDismiss, which saves a capped history through Hawk,
 * calls the listener and closes the dialog.
 */
package com.zenvevan.homsom.module.city.view;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseBottomDialog;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.MapLocation;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.city.adapter.CityMultiAdapter;
import com.zenvevan.homsom.module.city.adapter.CitySearchAdapter;
import com.zenvevan.homsom.module.city.adapter.IntlMenuAdapter;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;
import com.zenvevan.homsom.module.city.listeners.CityPopListener;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CityPopupWindow extends BaseBottomDialog {
    private RxPermissions rxPermission;

    private CityPopListener cityPopListener;
    /**
     * One of the Tabs constants, fixed in the constructor from which of the two lists are empty;
     * it decides whether the tab bar is shown and which lists get history.
     */
    private int tabCityType;
    private int businessType;
    /**
     * True while the international side is shown; it also hides the back-to-top button, whose
     * logic only applies to the domestic grid.
     */
    private boolean isInternational;
    private boolean isEnglish;
    /**
     * initData mutates this list by inserting the history header, the location entry and history
     * entries at its front, so callers see their list grow.
     */
    private List<CityMultiEntity> originDomesticCityList;
    private List<IntlCityMultiEntity> originIntlCityList;

    /**
     * True only for businessType 2 when the caller allows choosing the country type; it switches
     * hotel search to the international endpoint and files every pick under the international
     * hotel history key.
     */
    private boolean onlyIntHotel;

    private LinearLayout llClose;
    private TextView tvTitle;
    private TabLayout tabCity;
    //国内城市列表
    private RecyclerView rvDomesticCity;
    //国际城市-目的地菜单列表
    private RecyclerView rvIntlMenu;
    //国际城市列表
    private RecyclerView rvIntlCity;
    //搜索布局
    private LinearLayout llSearchContainer;
    //开始搜索时、无结果显示
    private LinearLayout llSearchStart;
    /**
     * Shown only when a non-blank keyword produced zero results; see the end of initSearchAdapter.
     */
    private LinearLayout llSearchNoResult;
    //搜索取消
    private TextView tvSearchCancel;
    //查询框
    private EditText etSearch;
    //查询列表
    private RecyclerView rvSearchCity;
    //加载框
    private LinearLayout llDialog;
    //回到顶部布局
    private LinearLayout llToTop;


    /**
     * Domestic and international lists use separate CityMultiAdapter instances. Each one is
     * created at most once and later refreshed through setNewData.
     */
    private CityMultiAdapter domesticCityAdapter;
    private IntlMenuAdapter intlMenuAdapter;
    private CityMultiAdapter intlCityAdapter;
    private CitySearchAdapter citySearchAdapter;

    //当前位置城市类
    private CityMultiEntity locationCityMulti;
    //国内城市A位置
    private int showTopPostion = 0;

    /**
     * Tab modes held in tabCityType; only AllCity shows the tab bar, and tab position 1 means the
     * international side.
     */
    interface Tabs {
        int AllCity = 0;
        int OnlyDomesticCity = 1;
        int OnlyIntlCity = 2;
    }


    @Override
    public int setHeight() {
        // Passes a fraction of 0.95 to fullHeight, so the dialog nearly fills the screen from the
        // bottom.
        return fullHeight(0.95);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 注意本页面中的列表都是根据一个List＜CityMultiEntity＞作为数据源的
     * 所以在改动传入数据时一定要通盘考虑
     *
     * @param context   activity
     * @param originDomesticCityList    国内城市列表
     * @param originIntlCityList    国际城市列表
     * @param cityPopListener   回调接口
     * @param locationCity  定位城市
     * @param canSelectCountryType  是否选择国际
     * @param businessType  业务类型 //1、机票 2、酒店 10、火车 14、用车
     */
    public CityPopupWindow(FragmentActivity context, final List<CityMultiEntity> originDomesticCityList, final List<IntlCityMultiEntity> originIntlCityList, CityPopListener cityPopListener, CityEntity locationCity, boolean canSelectCountryType, int businessType) {
        super(context, R.style.Dialog_Fullscreen);
        this.rxPermission = new RxPermissions(context);
        this.cityPopListener = cityPopListener;

        // Both checks run in order, so when both lists are empty or null the later check wins and
        // the mode ends as OnlyIntlCity.
        int tabCityType = Tabs.AllCity;
        if (originIntlCityList == null || originIntlCityList.size() == 0) {
            tabCityType = Tabs.OnlyDomesticCity;
        }
        if (originDomesticCityList == null || originDomesticCityList.size() == 0) {
            tabCityType = Tabs.OnlyIntlCity;
        }
        this.tabCityType = tabCityType;

        //默认展示类型
        boolean defaultIntl = false;
        // The international side is the default when international data exists and the caller
        // allows country selection, or when only international data exists. For example, AllCity
        // with canSelectCountryType false starts on the domestic side.
        if (tabCityType != Tabs.OnlyDomesticCity && canSelectCountryType) {
            defaultIntl = true;
        }
        if (tabCityType == Tabs.OnlyIntlCity) {
            defaultIntl = true;
        }
        this.isInternational = defaultIntl;

        //是否只选国际地址
        boolean onlyIntHotel = false;
        if (businessType == 2 && canSelectCountryType) {
            onlyIntHotel = true;
        }
        this.onlyIntHotel = onlyIntHotel;
        this.businessType = businessType;
        this.originDomesticCityList = originDomesticCityList;
        this.originIntlCityList = originIntlCityList;
        this.isEnglish = Hawk.get("isEnglish", false);
        // Type 5 is the item type the domestic click handler treats as the location entry;
        // locationCity may be null, and a click on the entry then starts device location instead
        // of selecting.
        locationCityMulti = new CityMultiEntity(5);
        locationCityMulti.setCityEntity(locationCity);
    }

    public void build(String title) {
        // tvTitle is null-checked because it is only assigned by initView; the title is set before
        // show so it is visible on first display.
        setContentView(com.homsom.jingsuanpan.R.layout.dialog_city_choose);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        show();
    }

    /**********************************************************************
     * 初始化，各种view、adapter初始化
     **********************************************************************/

    @Override
    public void initView() {
        llClose = findViewById(com.homsom.jingsuanpan.R.id.ll_actionbar_close);
        tvTitle = findViewById(com.homsom.jingsuanpan.R.id.tv_title);
        tabCity = findViewById(com.homsom.jingsuanpan.R.id.tab_city);
        rvDomesticCity = findViewById(com.homsom.jingsuanpan.R.id.rv_domestic_city);
        rvIntlMenu = findViewById(com.homsom.jingsuanpan.R.id.rv_intl_menu);
        rvIntlCity = findViewById(com.homsom.jingsuanpan.R.id.rv_intl_city);

        llSearchContainer = findViewById(com.homsom.jingsuanpan.R.id.ll_search_container);
        llSearchStart = findViewById(com.homsom.jingsuanpan.R.id.ll_search_start);
        llSearchNoResult = findViewById(com.homsom.jingsuanpan.R.id.ll_search_no_result);
        tvSearchCancel = findViewById(com.homsom.jingsuanpan.R.id.tv_search_cancel);
        etSearch = findViewById(com.homsom.jingsuanpan.R.id.et_search);
        rvSearchCity = findViewById(com.homsom.jingsuanpan.R.id.rv_search_city);

        llDialog = findView(com.homsom.jingsuanpan.R.id.ll_dialog);
        llToTop = findView(com.homsom.jingsuanpan.R.id.ll_to_top);

        // All lists, the search overlay, the loading view and the back-to-top button start hidden;
        // initData and initCitys later reveal the right list.
        rvDomesticCity.setVisibility(View.GONE);
        rvIntlMenu.setVisibility(View.GONE);
        rvIntlCity.setVisibility(View.GONE);

        llSearchContainer.setVisibility(View.GONE);
        llSearchNoResult.setVisibility(View.GONE);

        llDialog.setVisibility(View.GONE);
        llToTop.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        llClose.setOnClickListener(this);
        llSearchStart.setOnClickListener(this);
        tvSearchCancel.setOnClickListener(this);
        llToTop.setOnClickListener(this);

        rvDomesticCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stays -1 if the layout manager is not a GridLayoutManager, and -1 makes
                // handleToTopView hide the button.
                int scrollPosition = -1;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    scrollPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
                handleToTopView(scrollPosition);
            }
        });

        tabCity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the international tab. The back-to-top button is reset because it
                // only applies to the domestic grid.
                boolean select = tab.getPosition() == 1;
                isInternational = select;
                handleToTopView(-1);
                initCitys(select);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Waits 500 ms after the last keystroke. skip(1) drops the first debounced value, which is
        // the box's starting text, because textChanges emits the current text on subscribe.
        addSubscribe(RxTextView
                .textChanges(etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(name -> {
                    // Runs on every debounced value, before the empty check, so clearing the text
                    // also goes through it.
                    clearRequestSubscribe();
                    if (StrUtil.isEmpty(name)) {
                        llDialog.setVisibility(View.GONE);
                        initSearchAdapter(new ArrayList<>());
                        return;
                    }

                    //1、机票 2、酒店 10、火车 14、用车
                    if (businessType == 1) {
                        searchFlightCityWeb(name);
                        return;
                    }
                    if (businessType == 2) {
                        searchHotelCityWeb(name);
                        return;
                    }
                    if (businessType == 10) {
                        searchTrainCityWeb(name);
                        return;
                    }
                    if (businessType == 14) {
                        searchCarCityWeb(name);
                        return;
                    }

                    // A businessType with no search endpoint gets an empty result list instead of
                    // a request.
                    llDialog.setVisibility(View.GONE);
                    initSearchAdapter(new ArrayList<>());
                }));
    }

    /**
     * re is the first visible adapter position, or -1 to force the button hidden. The button shows
     * once the grid has scrolled to the "A" header or past it. For example, with that header at
     * index 12, position 12 shows it and 11 hides it. If no "A" header was found the threshold
     * stays 0, so any non-negative position shows it.
     */
    private void handleToTopView(int re) {
        if (isInternational || re == -1) {
            llToTop.setVisibility(View.GONE);
        } else {
            llToTop.setVisibility(re >= showTopPostion ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initData() {
        tabCity.setVisibility(tabCityType == Tabs.AllCity ? View.VISIBLE : View.GONE);

        // Null inputs are replaced with empty lists here, so later code can iterate without null
        // checks; the tab mode was already fixed from the original nulls.
        if (originDomesticCityList == null) originDomesticCityList = new ArrayList<>();
        if (originIntlCityList == null) originIntlCityList = new ArrayList<>();

        if (tabCityType != Tabs.OnlyIntlCity) {
            // The domestic list always gets a section header and the location entry, even when
            // there is no stored history.
            List<CityMultiEntity> lists = initHostory(false);
            originDomesticCityList.addAll(0, lists);
        }

        if (tabCityType != Tabs.OnlyDomesticCity) {
            // Only the entry flagged hot-and-history receives the international history and is
            // marked selected; all others are unselected. initIntlCityAdapter shows the first
            // selected entry, so this decides the initial menu choice.
            for (IntlCityMultiEntity intlCity : originIntlCityList) {
                if (intlCity.isHotAndHistory()) {
                    List<CityMultiEntity> historyList = intlCity.getCityList();
                    historyList.addAll(0, initHostory(true));
                    intlCity.setSelect(true);
                    continue;
                }
                intlCity.setSelect(false);
            }
        }

        // Selecting tab 1 relies on the listener added in initEvent to call initCitys(true);
        // without a second tab, initCitys is called directly.
        if (isInternational && tabCity != null && tabCity.getTabCount() > 1) {
            tabCity.getTabAt(1).select();
        } else {
            initCitys(isInternational);
        }
    }

    /**
     * 初始化，列表数据适配器
     *
     * @param isInter 是否选择国际城市
     */
    private void initCitys(boolean isInter) {
        // isInternational is never true in OnlyDomesticCity mode, whatever isInter is; visibility
        // and adapter creation still follow isInter.
        isInternational = tabCityType != Tabs.OnlyDomesticCity && isInter;
        rvDomesticCity.setVisibility(isInter ? View.GONE : View.VISIBLE);
        rvIntlMenu.setVisibility(isInter ? View.VISIBLE : View.GONE);
        rvIntlCity.setVisibility(isInter ? View.VISIBLE : View.GONE);

        // Adapters are created only the first time their side is shown; switching tabs later only
        // toggles visibility and keeps scroll state.
        if (!isInter && domesticCityAdapter == null) {
            initDomesticCityAdapter(originDomesticCityList);
        }
        if (isInter && intlMenuAdapter == null) {
            initIntlMenuAdapter(originIntlCityList);
        }
    }

    /**
     * 初始化，国内城市列表适配器
     *
     * @param cityList 国内城市列表
     */
    private void initDomesticCityAdapter(List<CityMultiEntity> cityList) {
        if (domesticCityAdapter == null) {
            domesticCityAdapter = new CityMultiAdapter(context, businessType, isEnglish, cityList);
            // Eight-column grid. Types 1 and 8 take a full row. Types 7 and 5 take 2 columns, four
            // per row, or a full row in English. Type 6 takes 4 columns, two per row, and every
            // other type takes 1, eight per row.
            int spanCount = 8;
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            rvDomesticCity.setLayoutManager(layoutManager);
            rvDomesticCity.setAdapter(domesticCityAdapter);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = domesticCityAdapter.getItemViewType(position);
                    if (itemType == 1 || itemType == 8) {
                        return spanCount;
                    }
                    if (itemType == 7) {
                        return isEnglish ? 8 : 2;
                    }
                    if (itemType == 5) {
                        return isEnglish ? 8 : 2;
                    }

                    if (itemType == 6) {
                        return 4;
                    }

                    return 1;
                }
            });
            domesticCityAdapter.setOnItemClickListener((adapter, view, position) -> {
                CityMultiEntity item = domesticCityAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // A type-4 item jumps to the type-1 item with the same title name.
                // scrollToPositionWithOffset with offset 0 puts that item at the top edge, not
                // just anywhere on screen. The loop stops at the first match.
                if (item.getItemType() == 4) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        CityMultiEntity entity = (CityMultiEntity) adapter.getData().get(i);
                        if (entity.getItemType() == 1) {
                            if (StrUtil.equals(entity.getTitleName(), item.getTitleName())) {
                                rvDomesticCity.scrollToPosition(i);
                                handleToTopView(i);
                                GridLayoutManager gridLayoutManager = (GridLayoutManager) rvDomesticCity.getLayoutManager();
                                if (gridLayoutManager != null) {
                                    gridLayoutManager.scrollToPositionWithOffset(i, 0);
                                }
                                break;
                            }
                        }
                    }
                } else if (item.getItemType() == 5) {
                    // A location entry without a city starts device location instead of selecting.
                    // Once it holds a city, the check below selects it like any other item.
                    if (item.getCityEntity() == null) {
                        startLocationCity(cityList);
                    }
                }

                if (item.getCityEntity() != null) {
                    onSelectCityDismiss(item.getCityEntity());
                }
            });

        } else {
            // Reached when startLocationCity refreshes the list after a location match; the "A"
            // header position is recomputed below.
            domesticCityAdapter.setNewData(cityList);
        }

        if (cityList == null || cityList.size() <= 0) {
            return;
        } else {
            // Finds the type-1 item titled "A" and stores its index as the back-to-top threshold;
            // the search stops at the first match.
            for (int i = 0; i < cityList.size(); i++) {
                CityMultiEntity entity = cityList.get(i);
                if (entity != null && entity.getItemType() == 1) {
                    if (StrUtil.equals(entity.getTitleName(), "A")) {
                        showTopPostion = i;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 初始化，国际城市-目的地菜单列表适配器
     *
     * @param intlCityList 国际城市列表
     */
    private void initIntlMenuAdapter(List<IntlCityMultiEntity> intlCityList) {
        if (intlMenuAdapter == null) {
            intlMenuAdapter = new IntlMenuAdapter(intlCityList);
            rvIntlMenu.setLayoutManager(new LinearLayoutManager(context));
            rvIntlMenu.setAdapter(intlMenuAdapter);
            // Marks only the tapped index as selected. It redraws the menu and rebuilds the city
            // grid from that entry's list.
            intlMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (intlCityList != null) {
                    for (int i = 0; i < intlCityList.size(); i++) {
                        intlCityList.get(i).setSelect(i == position);
                    }
                }
                intlMenuAdapter.notifyDataSetChanged();
                initIntlCityAdapter(intlCityList);
            });

        } else {
            intlMenuAdapter.setNewData(intlCityList);
        }
        initIntlCityAdapter(intlCityList);
    }

    /**
     * 更新国际城市列表
     *
     * @param intlCityList 全部国际城市列表
     */
    private void initIntlCityAdapter(List<IntlCityMultiEntity> intlCityList) {
        // Takes the city list of the first selected menu entry only; if none is selected the grid
        // gets an empty list.
        List<CityMultiEntity> cityList = new ArrayList<>();
        for (IntlCityMultiEntity intlCity : intlCityList) {
            if (intlCity.isSelect()) {
                cityList.addAll(intlCity.getCityList());
                break;
            }
        }
        if (intlCityAdapter == null) {
            intlCityAdapter = new CityMultiAdapter(context, businessType, isEnglish, cityList);
            // Six-column grid. Types 1 and 8 take a full row, type 6 takes 3 columns, two per row,
            // and all others take 2 columns, three per row, or a full row in English.
            int spanCount = 6;
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            rvIntlCity.setLayoutManager(layoutManager);
            rvIntlCity.setAdapter(intlCityAdapter);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = intlCityAdapter.getItemViewType(position);
                    if (itemType == 1 || itemType == 8) {
                        return spanCount;
                    }
                    if (itemType == 6) {
                        return 3;
                    }
                    return isEnglish ? 6 : 2;
                }
            });
            intlCityAdapter.setOnItemClickListener((adapter, view, position) -> {
                CityMultiEntity item = intlCityAdapter.getItem(position);
                if (item == null || item.getCityEntity() == null) {
                    return;
                }
                onSelectCityDismiss(item.getCityEntity());
            });

        } else {
            intlCityAdapter.setNewData(cityList);
        }
    }

    /**
     * 初始化，查询结果列表适配器
     *
     * @param searchCityList 查询结果列表
     */
    private void initSearchAdapter(List<CityEntity> searchCityList) {
        List<CityMultiEntity> cityList = new ArrayList<>();
        if (searchCityList != null && searchCityList.size() > 0) {
            for (CityEntity entity : searchCityList) {
                // Airport results become type 3 and others type 2. Each is filed under the same
                // fixed category label.
                int type = entity.isAirport() ? 3 : 2;
                cityList.add(new CityMultiEntity(type, "\u57ce\u5e02", entity));
            }
        }

        if (citySearchAdapter == null) {
            citySearchAdapter = new CitySearchAdapter(context, isEnglish, businessType, cityList);
            rvSearchCity.setLayoutManager(new LinearLayoutManager(context));
            rvSearchCity.setAdapter(citySearchAdapter);
            citySearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                CityMultiEntity item = citySearchAdapter.getItem(position);
                if (item == null || item.getCityEntity() == null) {
                    return;
                }
                onSelectCityDismiss(item.getCityEntity());
            });
        } else {
            citySearchAdapter.setNewData(cityList);
        }

        // The no-result view needs both an empty list and non-blank trimmed search text, so
        // clearing or opening the search never shows it.
        boolean show = cityList.size() == 0 && StrUtil.isNotEmpty(etSearch.getText().toString().trim());
        llSearchNoResult.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        int id = v.getId();
        if (id == com.homsom.jingsuanpan.R.id.ll_actionbar_close) {
            dismiss();
        } else if (id == com.homsom.jingsuanpan.R.id.ll_search_start) {
            // Opening search starts from an empty result list. It hides the back-to-top button and
            // focuses the box, then forces the soft keyboard up.
            initSearchAdapter(new ArrayList<>());
            llSearchContainer.setVisibility(View.VISIBLE);
            llToTop.setVisibility(View.GONE);
            etSearch.requestFocus();//获取焦点 光标出现
            imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
        } else if (id == com.homsom.jingsuanpan.R.id.tv_search_cancel) {
            // Cancel hides the overlay and keyboard before clearing the text. The cleared text
            // still passes through the debounced watcher as an empty keyword, which resets the
            // results again.
            llDialog.setVisibility(View.GONE);
            llSearchContainer.setVisibility(View.GONE);
            initSearchAdapter(new ArrayList<>());
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        } else if (id == com.homsom.jingsuanpan.R.id.ll_to_top) {
            if (rvDomesticCity != null) {
                rvDomesticCity.scrollToPosition(0);
            }
        }
    }


    /**********************************************************************
     * 各种数据请求及其处理
     **********************************************************************/

    /**
     * 首页：国内城市，传入“城市”的历史数据
     * 首页：国际城市，将历史放到各菜单下 “热门&历史”
     *
     * @param isIntl 是否是查询国际城市历史
     * @return 城市列表
     */
    private List<CityMultiEntity> initHostory(boolean isIntl) {
        // Reads the stored history list for the business type, choosing the domestic or
        // international key. Other business types, including 14, read nothing here, so their lists
        // get no history entries.
        List<CityEntity> historyList = new ArrayList<>();
        //1、机票 2、酒店 10、火车
        if (businessType == 1) {
            historyList.addAll(Hawk.get(isIntl ? "HistoryIntlFlight" : "HistoryFlight", new ArrayList<>()));
        } else if (businessType == 2) {
            historyList.addAll(Hawk.get(isIntl ? "HistoryIntlHotel" : "HistoryHotel", new ArrayList<>()));
        } else if (businessType == 10) {
            historyList.addAll(Hawk.get("HistoryTrain", new ArrayList<>()));
        }

        List<CityMultiEntity> cityList = new ArrayList<>();
        // The domestic list always starts with a type-1 header followed by the shared location
        // entry. The international list gets a header only when there is history. For example,
        // domestic with no history yields two items, and international with no history yields
        // none.
        if (!isIntl) {
            cityList.add(new CityMultiEntity(1, context.getResources().getString(com.homsom.jingsuanpan.R.string.location_history)));
            cityList.add(locationCityMulti);
        }

        if (historyList.size() > 0) {
            if (isIntl) {
                cityList.add(new CityMultiEntity(1, context.getResources().getString(com.homsom.jingsuanpan.R.string.history)));
            }
            for (CityEntity city : historyList) {
                // History cities become type-7 items, which the domestic grid sizes at four per
                // row, or one per row in English.
                cityList.add(new CityMultiEntity(7, "", city));
            }
        }
        return cityList;
    }

    /**
     * 国内，定位
     * <p>
     * 定位成功后在列表中查找同名城市，作为当前定位城市
     */
    private void startLocationCity(List<CityMultiEntity> list) {
        // The stored location city name is cleared first, so it stays empty if permission is
        // denied or location fails.
        Hawk.put("LocationCityName", "");
        // Nothing happens when the list is empty, because no city could be matched.
        if (rxPermission != null && list != null && list.size() > 0) {
            addSubscribe(rxPermission
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            MapLocation.getInstance(context).startLocation((AMapLocation location) -> {
                                // A location result only counts when its city name equals a
                                // domestic entry's city name. A match puts that entry into the
                                // location item and refreshes the adapter, which also recomputes
                                // the "A" threshold.
                                if (location != null && StrUtil.isNotEmpty(location.getCity())) {
                                    Hawk.put("LocationCityName", location.getCity());
                                    for (CityMultiEntity city : list) {
                                        CityEntity entity = city.getCityEntity();
                                        if (entity != null && StrUtil.equals(entity.getCityName(), location.getCity())) {
                                            locationCityMulti.setCityEntity(entity);
                                            initDomesticCityAdapter(list);
                                        }
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showShort(com.homsom.jingsuanpan.R.string.not_location_jurisdiction);
                        }
                    }));
        }
    }

    /**
     * 查询机票-国内国际城市&三字码 ,不会查询到历史
     *
     * @param keyword 查询关键字
     */
    private void searchFlightCityWeb(String keyword) {
        llDialog.setVisibility(View.VISIBLE);

        Map<String, Object> parameter = new LinkedHashMap<>();
        // CountryType is 1 when only domestic cities are offered and 0 otherwise.
        parameter.put("CountryType", tabCityType == Tabs.OnlyDomesticCity ? 1 : 0);
        parameter.put("KeyWord", keyword);
        addRequestSubscribe(NetHelper.getInstance()
                .api()
                .searchAirportCity(HsUtil.getRequestBody(parameter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<JsonArray>() {

                    @Override
                    protected void onSuccess(BaseResp<JsonArray> baseResp) throws Exception {
                        // Success and failure both hide the loading view; failure shows the error
                        // message as a toast and keeps the previous results.
                        llDialog.setVisibility(View.GONE);
                        JsonArray response = baseResp.getResultData();
                        initSearchAdapter(HsUtil.handleFlightCityJSONObject(response));
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * 查询酒店-国内国际城市&简拼
     *
     * @param keyword 查询关键字
     */
    private void searchHotelCityWeb(String keyword) {
        llDialog.setVisibility(View.VISIBLE);

        Map<String, Object> parameter = new LinkedHashMap<>();
        parameter.put("KeyWord", keyword);
        // onlyIntHotel picks the international hotel endpoint and is also passed to the response
        // parser, so the request and parsing follow the same mode.
        addRequestSubscribe((!onlyIntHotel ?
                NetHelper.getInstance().api().getHotelCityByKeyword(HsUtil.getRequestBody(parameter)) :
                NetHelper.getInstance().api().getIntlHotelCityByKeyword(HsUtil.getRequestBody(parameter)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<JsonArray>() {

                    @Override
                    protected void onSuccess(BaseResp<JsonArray> baseResp) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        JsonArray response = baseResp.getResultData();
                        initSearchAdapter(HsUtil.handleHotelCityJSONObject(response, onlyIntHotel));
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * 查询-火车站
     *
     * @param keyword 查询关键字
     */
    private void searchTrainCityWeb(String keyword) {
        llDialog.setVisibility(View.VISIBLE);

        Map<String, Object> parameter = new LinkedHashMap<>();
        parameter.put("keyWork", keyword);
        addRequestSubscribe(NetHelper.getInstance()
                .api()
                .searchTrainStations(HsUtil.getRequestBody(parameter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<JsonArray>() {

                    @Override
                    protected void onSuccess(BaseResp<JsonArray> baseResp) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        JsonArray response = baseResp.getResultData();
                        initSearchAdapter(HsUtil.handleTrainCityJSONObject(response));
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * 查询-用车城市
     *
     * @param keyword 查询关键字
     */
    private void searchCarCityWeb(String keyword) {
        llDialog.setVisibility(View.VISIBLE);

        Map<String, Object> parameter = new LinkedHashMap<>();
        parameter.put("CityName", keyword);
        addRequestSubscribe(NetHelper.getInstance()
                .api()
                .searchCarCity(HsUtil.getRequestBody(parameter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityEntity>>() {

                    @Override
                    protected void onSuccess(BaseResp<List<CityEntity>> baseResp) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        List<CityEntity> response = baseResp.getResultData();
                        // Each returned city gets city type 6 and is wrapped in a new CityEntity
                        // before being shown.
                        List<CityEntity> theList = new ArrayList<>();
                        if (response != null && response.size() > 0) {
                            for (CityEntity entity : response) {
                                entity.setCityType(6);
                                theList.add(new CityEntity(entity));
                            }
                        }
                        initSearchAdapter(theList);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        llDialog.setVisibility(View.GONE);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    private void onSelectCityDismiss(CityEntity entity) {
        hideInput();

        // A pick counts as international when its nation type is 2, or whenever onlyIntHotel is
        // set; this picks the history key below.
        boolean requestIntl = entity.getNationType() == 2 || onlyIntHotel;

        List<CityEntity> historyList = new ArrayList<>();
        if (businessType == 1) {
            historyList.addAll(Hawk.get(requestIntl ? "HistoryIntlFlight" : "HistoryFlight", new ArrayList<>()));
        } else if (businessType == 2) {
            historyList.addAll(Hawk.get(requestIntl ? "HistoryIntlHotel" : "HistoryHotel", new ArrayList<>()));
        } else if (businessType == 10) {
            historyList.addAll(Hawk.get("HistoryTrain", new ArrayList<>()));
        } else if (businessType == 14) {
            historyList.addAll(Hawk.get("HistoryCar", new ArrayList<>()));
        }

        // The new pick is put first so that distinct keeps it rather than an older entry with the
        // same code.
        historyList.add(0, entity);

        // Nulls are dropped, along with any city whose code equals the location entry's code.
        // Duplicates by code keep their first occurrence, and at most six are saved. For example,
        // stored [B, C, A] plus a new pick A gives [A, B, C, A], which saves [A, B, C].
        String locationCode = locationCityMulti != null ? locationCityMulti.getCode() : "";
        addSubscribe(Observable.fromIterable(historyList)
                .filter(city -> city != null && !StrUtil.equals(city.getCode(), locationCode))
                .distinct(city -> city != null ? city.getCode() : "")
                .take(6)
                .toList()
                .subscribe((selectCityHistoryList -> {
                    if (businessType == 1) {
                        Hawk.put(requestIntl ? "HistoryIntlFlight" : "HistoryFlight", selectCityHistoryList);
                    } else if (businessType == 2) {
                        Hawk.put(requestIntl ? "HistoryIntlHotel" : "HistoryHotel", selectCityHistoryList);
                    } else if (businessType == 10) {
                        Hawk.put("HistoryTrain", selectCityHistoryList);
                    } else if (businessType == 14) {
                        Hawk.put("HistoryCar", selectCityHistoryList);
                    }

                    // The listener runs and the dialog closes only after the history list has been
                    // built and saved.
                    if (cityPopListener != null)
                        cityPopListener.onSelectCity(entity);
                    dismiss();
                })));

    }

}
