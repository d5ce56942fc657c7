/*
 * Links a TabLayout to a list of fragments that share one container view, so that selecting a tab
 * shows the fragment at the same index. The constructor adds the default fragment and registers
 * itself as the listener, then selects the default tab. From then on, onTabSelected adds the
 * target fragment if needed and calls showTab to show it and hide the others. currentTab, read by
 * getCurrentFragment and updated by showTab, records which fragment is visible.
 */
package com.lib.app.core.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabLayoutUtils implements TabLayout.OnTabSelectedListener {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int fragmentContentId;//对应内容布局
    private int currentTab;

    private OnTabChangedListener onTabChangedListener;

    /**
     * 初始化切换tab工具
     * @param fragmentManager
     * @param fragments
     * @param fragmentContentId
     * @param tabLayout
     * @param defaultIndex
     */
    public TabLayoutUtils(FragmentManager fragmentManager, List<Fragment> fragments, int fragmentContentId, TabLayout tabLayout, int defaultIndex){
        this.fragments=fragments;
        this.fragmentManager=fragmentManager;
        this.fragmentContentId=fragmentContentId;
        this.currentTab=defaultIndex;

        // currentTab is set even when this early return skips setup, and in that case no listener
        // is registered.
        if(fragments==null || fragments.size()<=defaultIndex){
            return;
        }

        //显示默认页签
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragmentContentId,fragments.get(defaultIndex));
        // commitNow adds the fragment immediately, so the selection that follows finds it already
        // added instead of adding it a second time.
        ft.commitNow();

        //选中默认页签
        tabLayout.addOnTabSelectedListener(this);
        if(tabLayout.getTabCount()>defaultIndex) {
            tabLayout.getTabAt(defaultIndex).select();
        }
    }

    /**
     * 页签选择事件
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position=tab.getPosition();
        // Guards against a negative position and an index with no matching fragment.
        if(position<0 || fragments==null || fragments.size()<=position){
            return;
        }
        Fragment fragment=fragments.get(position);
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The fragment at currentTab is stopped before currentTab moves to the new index in
        // showTab.
        getCurrentFragment().onStop();
        if (fragment.isAdded()) {
            fragment.onStart(); // 启动目标tab的onStart()
        }else {
            ft.add(fragmentContentId, fragment);
            // This asynchronous add is committed before the show/hide transactions in showTab, so
            // it is applied first.
            ft.commit();
        }
        showTab(position); // 显示目标tab
        if (onTabChangedListener != null) {
            onTabChangedListener.onTabChanged(position);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 切换tab：显示目标tab的Fragment，隐藏其余Fragment
     */
    private void showTab(int idx) {
        // Each fragment gets its own committed transaction; the target is shown and every other
        // fragment is hidden.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentTab = idx; // 更新目标tab为当前tab
    }

    /**
     * 获取当前显示的Fragment
     *
     * @return
     */
    private Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }


    public TabLayoutUtils setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        this.onTabChangedListener = onTabChangedListener;
        return this;
    }

    /**
     * 页签切换回调
     *
     */
    public interface OnTabChangedListener {

        void onTabChanged(int position);

    }
}
