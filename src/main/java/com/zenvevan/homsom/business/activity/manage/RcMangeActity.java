/*
 * Builds one RcFragment page and one tab for each RC type enabled by the intent flags, always in
 * type order 0 to 3, and keeps map from type to tab position. The add button opens RcEditDialog
 * preset with the same flags. When the dialog returns a type, the screen either switches to that
 * type's tab or posts a FragEvent carrying the type. The back button closes the screen.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.event.FragEvent;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.VpAdapter;
import com.zenvevan.homsom.business.activity.manage.fragment.RcFragment;
import com.zenvevan.homsom.business.widget.dialog.RcEditDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName:        RcMangeActity.java
 * Description:     RC管理Activity
 */

public class RcMangeActity extends BaseHsActivity {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.iv_add_rc)
    ImageView ivAddRc;

    /**
     * Which RC types are shown, read once from the intent; they also preset the add dialog.
     */
    private boolean isLowPrice, isFlight, isHotel, isTrain;

    // RC类型 -> Tab位置
    private Map<Integer, Integer> map;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_mangae_rc;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        RcMangeActity actity = this;
        llActionbarBack.setOnClickListener(view -> actity.finish());

        // tabIndex is the RC type reported by the dialog and is looked up in map, leaving -1 when
        // the type has no tab. Example: with flight and train only, map is {1→0, 3→1}; saving type
        // 3 while tab 0 is selected selects tab 1, while saving type 1 there posts FragEvent(1).
        ivAddRc.setOnClickListener(view -> new RcEditDialog(actity.context, (tabIndex, entity) -> {
            int postion = -1;
            if (actity.map != null && actity.map.containsKey(tabIndex)) {
                postion = actity.map.get(tabIndex);
            }
            // Switching to another tab is enough for its page to show the new entry. If the tab is
            // already selected or the type has no tab, a FragEvent with the RC type is posted
            // instead, which the page of that type answers.
            if (actity.tlTabs.getSelectedTabPosition() != postion && actity.tlTabs.getTabCount() > postion && postion >= 0) {
                actity.tlTabs.getTabAt(postion).select();
            } else {
                EventBus.getDefault().post(new FragEvent(tabIndex));
            }

        }).setDefault(actity.isLowPrice, actity.isFlight, actity.isHotel, actity.isTrain).build(null));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isLowPrice = intent.getBooleanExtra("isLowPrice", false);
        isFlight = intent.getBooleanExtra("isFlight", false);
        isHotel = intent.getBooleanExtra("isHotel", false);
        isTrain = intent.getBooleanExtra("isTrain", false);

        // Pages and typeList are filled in the same order, so index i of typeList is the pager
        // position of that type; flight and train only give map {1→0, 3→1}.
        List<Fragment> fragments = new ArrayList<>();
        List<Integer> typeList = new ArrayList<>();
        if (isLowPrice) {
            fragments.add(RcFragment.newInstance(0, getResources().getString(R.string.manage_rc_low_price_hint)));
            typeList.add(0);
        }
        if (isFlight) {
            fragments.add(RcFragment.newInstance(1, getResources().getString(R.string.manage_rc_flight_hint)));
            typeList.add(1);
        }
        if (isHotel) {
            fragments.add(RcFragment.newInstance(2, getResources().getString(R.string.manage_rc_hotel_hint)));
            typeList.add(2);
        }
        if (isTrain) {
            fragments.add(RcFragment.newInstance(3, getResources().getString(R.string.manage_rc_train_hint)));
            typeList.add(3);
        }
        map = new LinkedHashMap<>();
        for (int i = 0; i < typeList.size(); i++) {
            map.put(typeList.get(i), i);
        }

        // The limit exceeds the at most four pages, so every page stays alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments));
        tlTabs.setupWithViewPager(viewPager);

        // The tabs made by setupWithViewPager are replaced with tabs titled from resources, added
        // in the same order as the pages so positions still match.
        tlTabs.removeAllTabs();
        if (isLowPrice) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.rc_low_price)));
        }
        if (isFlight) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.rc_flight)));
        }
        if (isHotel) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.rc_hotel)));
        }
        if (isTrain) {
            tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.rc_train)));
        }
        viewPager.setCurrentItem(0, false);
        // A single type needs no tab strip.
        if (tlTabs.getTabCount() == 1) {
            tlTabs.setVisibility(View.GONE);
        } else {
            tlTabs.setVisibility(View.VISIBLE);
        }
    }
}
