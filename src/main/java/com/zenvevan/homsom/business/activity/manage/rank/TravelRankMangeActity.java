/*
 * Activity that shows one RankFragment page and one tab for each supported code in the "rankTypes"
 * intent extra, plus a search box. Fragments register with setBindCallBack, and debounced search
 * text is sent to every registered callback. Pages and tabs are both built in the fixed order 1,
 * 2, 5, 3, so tab positions match page positions whatever order the extra has.
 */
package com.zenvevan.homsom.business.activity.manage.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.view.vp.AutoHeightViewPager;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.VpAdapter;
import com.zenvevan.homsom.business.activity.manage.fragment.RankFragment;
import com.zenvevan.homsom.business.activity.manage.listener.BindCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TravelRankMangeActity extends BaseHsActivity {

    @BindView(R.id.et_key)
    EditText etKey;

    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    AutoHeightViewPager viewPager;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;

    /**
     * One slot per rank type, each null until a fragment registers; a later registration replaces
     * an earlier one.
     */
    private BindCallBack flightCallBack;
    private BindCallBack hotelCallBack;
    private BindCallBack intlHotelCallBack;
    private BindCallBack trainCallBack;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_mangae_travel_rank;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(v -> finish());

        // After 600 ms without typing, the text is sent to every non-null callback on the main
        // thread. skip(1) drops the value that textChanges emits for the current text at
        // subscription time, so no search runs on open.
        addBeSubscribe(RxTextView.textChanges(etKey)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .map(CharSequence::toString)
                .subscribe(v -> {
                    if(flightCallBack != null){
                        flightCallBack.search(v);
                    }
                    if(hotelCallBack != null){
                        hotelCallBack.search(v);
                    }
                    if(intlHotelCallBack != null){
                        intlHotelCallBack.search(v);
                    }
                    if(trainCallBack != null){
                        trainCallBack.search(v);
                    }
                }));
    }

    @Override
    protected void initData() {
        // Presence is tested per code, so list order and duplicates do not matter; codes other
        // than 1, 2, 3 and 5 add no page.
        List<Integer> rankTypes = IntentHelper.getIntegerArrayListExtra(getIntent(), "rankTypes");
        List<Fragment> fragmentList = new ArrayList<>();
        if (rankTypes.contains(1)) {
            fragmentList.add(RankFragment.newInstance(1));
        }
        if (rankTypes.contains(2)) {
            fragmentList.add(RankFragment.newInstance(2));
        }
        if (rankTypes.contains(5)) {
            fragmentList.add(RankFragment.newInstance(5));
        }
        if (rankTypes.contains(3)) {
            fragmentList.add(RankFragment.newInstance(3));
        }
        // At most four pages exist, so a limit of 5 keeps every page alive off screen.
        viewPager.setOffscreenPageLimit(5);
        VpAdapter adapter = new VpAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        tlTabs.setupWithViewPager(viewPager);
        viewPager.setScanScroll(true);

        // Any tabs created by setupWithViewPager are dropped and rebuilt with resource titles,
        // using the same checks in the same order as the pages.
        tlTabs.removeAllTabs();
        if (rankTypes.contains(1)) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.home_flight)));
        }
        if (rankTypes.contains(2)) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.home_hotel)));
        }
        if (rankTypes.contains(5)) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.intl_hotel)));
        }
        if (rankTypes.contains(3)) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.train)));
        }

        viewPager.setCurrentItem(0, false);
        // A single tab is hidden since there is nothing to switch; zero tabs leaves the strip
        // visible.
        if (tlTabs.getTabCount() == 1) {
            tlTabs.setVisibility(View.GONE);
        } else {
            tlTabs.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Codes other than 1, 2, 3 and 5 are ignored; passing null empties that slot so it gets no
     * more searches.
     */
    public void setBindCallBack(int rankType, BindCallBack callBack){
        if (rankType == 1) {
            flightCallBack = callBack;
        }else if (rankType == 2) {
            hotelCallBack = callBack;
        }else if (rankType == 3) {
            trainCallBack = callBack;
        }else if (rankType == 5) {
            intlHotelCallBack = callBack;
        }
    }
}
