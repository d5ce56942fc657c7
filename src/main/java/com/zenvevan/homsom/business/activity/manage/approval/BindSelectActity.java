/*
 * Screen where the user picks people to bind; it hosts one or two BindSelectFragment pages in a
 * pager and returns their combined selection to the caller. initData reads bindType, businessType
 * and Id from the intent and builds the pages: types 0 and 3 get two tabs with searchType 1 and 2,
 * and any other type gets a single page with searchType 0. Each page registers itself through
 * setCallBackListener and reports its ticked items through setSelectBindList. Search text is
 * debounced and sent to every registered page. Save returns the merged list with RESULT_OK, or
 * shows a toast if nothing is selected.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.view.vp.AutoHeightViewPager;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.VpAdapter;
import com.zenvevan.homsom.business.activity.manage.fragment.BindSelectFragment;
import com.zenvevan.homsom.business.activity.manage.listener.BindCallBack;
import com.zenvevan.homsom.business.activity.manage.listener.PersonListener;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：可绑定人员选择页面
 */
public class BindSelectActity extends BaseHsActivity implements PersonListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    AutoHeightViewPager viewPager;

    /**
     * There is one slot per searchType, and a page registering again with the same searchType
     * replaces the earlier one.
     */
    private BindCallBack callBackBind;
    private BindCallBack callBackUnBind;
    private BindCallBack callBack;
    private int bindType;//绑定类型  0代表审核人  1代表处理人 2代表白名单 3代表自定义
    /**
     * Merged selection across all pages; it stays null until the first tap on any page.
     */
    private List<BindEntity> selectBindList;

    /**
     * searchType 1 and 2 have their own slots; every other value, including 0, goes into callBack.
     */
    public void setCallBackListener(int searchType, BindCallBack callBack) {
        if (searchType == 1) {
            callBackBind = callBack;
        } else if (searchType == 2) {
            callBackUnBind = callBack;
        } else {
            this.callBack = callBack;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_bind_select;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(view -> finish());
        tvSave.setOnClickListener(view -> {//提交
            // The list can be non-null but empty once every ticked item has been tapped off again,
            // because the merge drops items that are no longer selected.
            if (selectBindList == null || selectBindList.size() <= 0) {
                // With bindType 3 the toast asks for a custom name; with any other type it asks
                // for staff.
                String typeChoose = getResources().getString(bindType == 3 ? R.string.custom_name : R.string.staff);
                ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, typeChoose));
            } else {
                Intent intent = new Intent();
                // The caller reads the result back under the key "selectBindList".
                intent.putExtra("selectBindList", (Serializable) selectBindList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Only text left unchanged for 600 ms is searched. observeOn moves delivery back to the
        // main thread, since debounce emits on another scheduler. skip(1) drops the first
        // debounced value, which is normally the initial text RxTextView emits on subscription, so
        // opening the screen does not start a search.
        addBeSubscribe(RxTextView.textChanges(etKey)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1).map(CharSequence::toString)
                .subscribe(s -> {
                    // The same key goes to every registered page, so both tabs filter on it
                    // together.
                    if (callBackBind != null) {
                        callBackBind.search(s);
                    }
                    if (callBackUnBind != null) {
                        callBackUnBind.search(s);
                    }
                    if (callBack != null) {
                        callBack.search(s);
                    }
                }));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra falls back to 0, which is the two-tab case.
        bindType = intent.getIntExtra("bindType", 0);
        int businessType = intent.getIntExtra("businessType", 0);
        String Id = intent.getStringExtra("Id");
        String typeChoose = getResources().getString(bindType == 3 ? R.string.custom_name : R.string.staff);
        tvTitle.setText(AndroidUtils.getStr(context, R.string.choose_x, typeChoose));
        List<Fragment> fragments = new ArrayList<>();
        // For example, bindType 0 yields pages with searchType 1 and 2, while bindType 1 yields a
        // single page with searchType 0.
        if (isTab(bindType)) {//如果需要绑定和解绑两个tab
            fragments.add(BindSelectFragment.newInstance(1, bindType, businessType, Id));
            fragments.add(BindSelectFragment.newInstance(2, bindType, businessType, Id));
        } else {
            fragments.add(BindSelectFragment.newInstance(0, bindType, businessType, Id));
        }
        // The limit of 5 is larger than the page count, so every page stays alive, keeping its
        // callback registration and its ticked rows while tabs are switched.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments));
        tlTabs.setupWithViewPager(viewPager);
        viewPager.setScanScroll(true);
        if (isTab(bindType)) {
            tlTabs.setVisibility(View.VISIBLE);
            // The tabs built from the adapter are replaced by two fixed labels; the first is added
            // over the searchType 1 page.
            tlTabs.removeAllTabs();
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.un_bind_other_template)));
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.bind_other_template)));
        } else {
            tlTabs.setVisibility(View.GONE);
        }
        // Without animation, the pager starts on the first page.
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void setSelectBindList(List<BindEntity> selectBindList) {
        // The list is created lazily so the merge below always has a list to combine with.
        if (this.selectBindList == null) {
            this.selectBindList = new ArrayList<>();
        }
        // A null argument leaves the stored selection unchanged.
        if (selectBindList != null) {
            List<BindEntity> tempList = new ArrayList<>();
            tempList.addAll(selectBindList);
            // The incoming items come first, so distinct keeps the incoming copy when a UpID is in
            // both lists; an earlier item tapped off since then is dropped. The chain has no
            // scheduler, so the field is replaced before this method returns.
            tempList.addAll(this.selectBindList);//合并两个list
            // Example: stored [A(UpID 1), B(UpID 2)] and incoming [A(1), C(3)] give tempList [A,
            // C, A, B], which becomes [A, C, B] if all are still selected.
            addBeSubscribe(Observable.fromIterable(tempList)
                    .filter(BindEntity::isSelect)
                    .distinct(BindEntity::getUpID)
                    .toList()
                    .subscribe(mergedList
                            -> this.selectBindList = mergedList));
        }
    }

    /**
     * Only types 0 and 3 show two pages.
     */
    private boolean isTab(int bindType) {
        return bindType == 0 || bindType == 3;
    }
}
