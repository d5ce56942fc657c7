/*
 * Lets the user pick a nationality from a full-screen list. The constructor splits the given
 * entries into hot ones and the rest, then groups the rest by sort letter. initEvent places two
 * headers above an expandable list of those groups: search results first, then the hot list. Typed
 * text, debounced, drives filter, which fills the search header. Every pick, whether from search,
 * the hot list or a group child, wraps the NationalityEntity in a NationEntity, hands it to the
 * listener and dismisses. initView must run before initEvent, because initEvent reads exListView.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.widget.adapter.ChooseNationAdapter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NationalityDialog extends BaseDialog {
    /**
     * Sets the order of the group headers. Non-hot entries whose sort type equals none of these
     * strings get no group, though filter can still find them.
     */
    public static String[] array = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"
    };
    private LinearLayout lvSearchContainer;
    private TextView tvNoData;
    private EditText etSearch;
    private TextView tvCancel;
    private ClickPopListener listener;
    private ExpandableListView exListView;
    private ChooseNationAdapter nationAdapter;
    private List<NationalityEntity> nationlityList;    // 国籍列表
    private List<NationalityEntity> nationlityHotList;    // 热门国籍
    private List<String> groupList;    // 分组名
    /**
     * Kept parallel to groupList: index i in both lists refers to the same letter, and the child
     * click handler indexes into this list directly.
     */
    private List<List<NationalityEntity>> childCityList;
    /**
     * Created in buildSearchView. Until then filter returns early.
     */
    private Item2Adapter itemSesarchAdapter;

    public NationalityDialog(@NonNull Activity activity, ClickPopListener listener, List<NationalityEntity> nationalityList) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
        nationlityHotList = new ArrayList<>();
        nationlityList = new ArrayList<>();
        // A null or empty input leaves both lists empty, so the dialog opens with no groups and an
        // empty hot header.
        if (nationalityList != null && nationalityList.size() > 0) {
            for (NationalityEntity item : nationalityList) {
                // Hot entries go only into the hot list. They never appear in the letter groups or
                // in search results.
                if (item.isHot())
                    nationlityHotList.add(item);
                else
                    nationlityList.add(item);
            }
        }
        groupList = new ArrayList<>();
        childCityList = new ArrayList<>();
        List<String> groupAllList = Arrays.asList(array);
        // The outer loop runs over the letters, so groups come out in A..Z then # order whatever
        // the input order, and each pass rescans the whole non-hot list. Example: sort types C, A,
        // C give groupList [A, C] and children [[A], [C, C]], with input order kept inside a
        // group.
        for (String itemD : groupAllList) {//遍历字母，按字母分组获取数据
            List<NationalityEntity> itemCityList = new ArrayList<>();
            for (NationalityEntity itemCity : nationlityList) {
                // Each non-hot entry needs a non-null sort type here. The match is case-sensitive,
                // so "a" falls into no group.
                if (itemCity.getSortType().equals(itemD)) itemCityList.add(itemCity);
            }
            // Letters with no entries are skipped, so the adapter never gets an empty group.
            if (itemCityList.size() > 0) {
                groupList.add(itemD);
                childCityList.add(itemCityList);
            }
        }
    }

    public void build() {
        setContentView(R.layout.dialog_nationality);
    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        exListView = findViewById(R.id.ex_list_view);
    }

    @Override
    public void initEvent() {
        // Both headers are added before setAdapter, the search header first, so search results sit
        // above the hot list.
        exListView.addHeaderView(buildSearchView(context));
        exListView.addHeaderView(buildHotView(context));
        nationAdapter = new ChooseNationAdapter(childCityList, groupList, context);
        exListView.setAdapter(nationAdapter);
        // i is the group position and i1 the child position. Both are bounds-checked, but the
        // dialog dismisses even when nothing is passed on. Returning false reports the click as
        // not handled.
        exListView.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            if (listener != null && childCityList != null && childCityList.size() > i) {
                if (childCityList.get(i).size() > i1) {
                    NationalityEntity nationalityEntity = childCityList.get(i).get(i1);
                    NationEntity nationEntity = new NationEntity(nationalityEntity);
                    listener.onClick(nationEntity);
                }
            }
            dismiss();
            return false;
        });
        tvCancel.setOnClickListener(v -> dismiss());
        // RxTextView emits the current text on subscription. skip(1) after the 100 ms debounce
        // drops the first debounced value, normally that initial empty text.
        addSubscribe(RxTextView.textChanges(etSearch)
                .debounce(100, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(charSequence -> charSequence.toString())
                .subscribe(text -> {
                    filter(text);
                }));
    }

    @Override
    public void initData() {

    }

    /**
     * The header starts hidden. Its container, no-data view and adapter are kept in fields so that
     * filter can fill and show them later.
     */
    private View buildSearchView(Context context) {
        View headSearch = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview_head, null);
        lvSearchContainer = headSearch.findViewById(R.id.ll_container);
        tvNoData = headSearch.findViewById(R.id.tv_not_data);
        TextView tvTitle = headSearch.findViewById(R.id.tv_title);
        RecyclerView rvHead = headSearch.findViewById(R.id.rv_head);
        tvTitle.setText(context.getResources().getString(R.string.search_result));
        lvSearchContainer.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        rvHead.setLayoutManager(new LinearLayoutManager(context));
        rvHead.setNestedScrollingEnabled(false);
        itemSesarchAdapter = new Item2Adapter(new ArrayList<>());
        rvHead.setAdapter(itemSesarchAdapter);
        // The size check guards against a position past the current results. The dialog dismisses
        // even when the listener is null.
        itemSesarchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null && adapter.getData().size() > position) {
                NationalityEntity nationalityEntity = (NationalityEntity) adapter.getItem(position);
                if (nationalityEntity != null) {
                    NationEntity nationEntity = new NationEntity(nationalityEntity);
                    listener.onClick(nationEntity);
                }
            }
            dismiss();
        });
        return headSearch;
    }

    /**
     * The layout depends on the Hawk flag "isEnglish" (default false). When it is set, the header
     * is a one-column list using Item2Adapter with no padding. Otherwise it is a three-column grid
     * of Chinese names using Item1Adapter with 10 dp top padding.
     */
    private View buildHotView(Context context) {
        View headHot = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview_head, null);
        TextView tvTitle = headHot.findViewById(R.id.tv_title);
        RecyclerView rvHead = headHot.findViewById(R.id.rv_head);
        tvTitle.setText(this.context.getResources().getString(R.string.hot_nation));
        if (Hawk.get("isEnglish", false)) {
            rvHead.setPadding(0, 0, 0, 0);
            Item2Adapter adapter2 = new Item2Adapter(nationlityHotList);
            rvHead.setLayoutManager(new LinearLayoutManager(context));
            rvHead.setNestedScrollingEnabled(false);
            rvHead.setAdapter(adapter2);
            adapter2.setOnItemClickListener((adapter, view, position) -> {
                if (listener != null && adapter.getData().size() > position) {
                    NationalityEntity nationalityEntity = (NationalityEntity) adapter.getItem(position);
                    if (nationalityEntity != null) {
                        NationEntity nationEntity = new NationEntity(nationalityEntity);
                        listener.onClick(nationEntity);
                    }
                }
                dismiss();
            });
        } else {
            rvHead.setPadding(0, AndroidUtils.dp2px(context, 10), 0, 0);
            Item1Adapter adapter1 = new Item1Adapter(nationlityHotList);
            rvHead.setLayoutManager(new GridLayoutManager(context, 3));
            rvHead.setNestedScrollingEnabled(false);
            rvHead.setAdapter(adapter1);
            adapter1.setOnItemClickListener((adapter, view, position) -> {
                if (listener != null && adapter.getData().size() > position) {
                    NationalityEntity nationalityEntity = (NationalityEntity) adapter.getItem(position);
                    if (nationalityEntity != null) {
                        NationEntity nationEntity = new NationEntity(nationalityEntity);
                        listener.onClick(nationEntity);
                    }
                }
                dismiss();
            });
        }
        return headHot;
    }

    /**
     * For a non-empty key, a non-hot entry matches when its Chinese or English name contains the
     * key (case-sensitive) or its dist code contains it ignoring case under the default locale. At
     * most the first 10 matches, in list order, are shown. Example: key "ch" does not match
     * English name "China" but does match code "CHN".
     */
    @SuppressLint("CheckResult")
    public void filter(String key) {
        // Guards against calls made before buildSearchView has created these views.
        if (itemSesarchAdapter == null || lvSearchContainer == null || tvNoData == null) return;
        if (StrUtil.isNotEmpty(key)) {
            Locale currentLocale = Locale.getDefault();    // get the current default locale
            // && binds tighter than ||, so each contains() test is paired only with its own
            // non-empty check.
            Observable.fromIterable(nationlityList).filter(nationalityEntity ->
                    StrUtil.isNotEmpty(nationalityEntity.getNationName_CN()) && nationalityEntity.getNationName_CN().contains(key) || StrUtil.isNotEmpty(nationalityEntity.getNationName_EN()) && nationalityEntity.getNationName_EN().contains(key) || StrUtil.isNotEmpty(nationalityEntity.getNationDistCode()) && nationalityEntity.getNationDistCode().toUpperCase(currentLocale).contains(key.toUpperCase(currentLocale)))
                    .compose(RxUtils.rxSchedulerHelper())
                    .take(10)
                    .toList()
                    .subscribe(cityEntities -> {
                        itemSesarchAdapter.setNewData(cityEntities);
                        lvSearchContainer.setVisibility(View.VISIBLE);
                        // The container is shown even with zero matches, so the no-data text
                        // inside it becomes visible.
                        tvNoData.setVisibility(cityEntities.size() > 0 ? View.GONE : View.VISIBLE);
                    });
        } else {
            // An empty key clears the results and hides the whole search header again.
            itemSesarchAdapter.setNewData(new ArrayList<NationalityEntity>());
            lvSearchContainer.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public interface ClickPopListener {
        void onClick(NationEntity nationEntity);
    }

    /**
     * Grid cell for the non-English hot header, showing only the Chinese name.
     */
    class Item1Adapter extends BaseQuickAdapter<NationalityEntity, BaseViewHolder> {

        private Item1Adapter(@Nullable List<NationalityEntity> data) {
            super(R.layout.adapter_nation_hot, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NationalityEntity item) {
            helper.setText(R.id.tv_name, item.getNationName_CN());
        }
    }

    /**
     * Row showing the name in the language chosen by the Hawk flag, then two spaces and the dist
     * code in gray_0. Used for both search results and the English hot list.
     */
    class Item2Adapter extends BaseQuickAdapter<NationalityEntity, BaseViewHolder> {
        private Item2Adapter(@Nullable List<NationalityEntity> data) {
            super(R.layout.adapter_nation_child_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NationalityEntity item) {
            // The flag is read on every bind, so a change takes effect on the next redraw.
            boolean isEnglish = Hawk.get("isEnglish", false);
            String nationText;
            if (isEnglish)
                nationText = item.getNationName_EN();
            else
                nationText = item.getNationName_CN();
            TextSpanUtil.create(context)
                    .addSection(nationText)
                    .addForeColorSection("  " + item.getNationDistCode(), com.lib.app.core.R.color.gray_0)
                    .showIn(helper.getView(R.id.tv_chile_name));
        }

        /**
         * After the base binding, items of view type 0 get their divider set. The header count is
         * subtracted to turn the adapter position into a data index.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
            super.onBindViewHolder(viewHolder, i);
            switch (viewHolder.getItemViewType()) {
                case 0:
                    convert(viewHolder, (i - getHeaderLayoutCount()));
                    break;
            }
        }

        private void convert(BaseViewHolder viewHolder, final int position) {
            if (viewHolder == null) {
                return;
            }
            // The divider shows on every row but the last. With 3 items, positions 0 and 1 show it
            // (2 > 0, 2 > 1) and position 2 hides it.
            viewHolder.setVisible(R.id.v_line, getData().size() - 1 > position);
        }
    }
}
