/*
 * FragmentStatePagerAdapter that reads the list it was given directly; the list is not copied.
 * setFragments swaps the list and forces a full rebuild by reporting every existing page as gone.
 */
package com.zenvevan.homsom.business.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：每页一个 Fragment，按列表顺序排列；tab 标题由调用方自行设置。
 * Pages get setUserVisibleHint calls, which the base fragment uses for lazy loading.
 */
public class VpAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public VpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.fragments = fragments != null ? fragments : new ArrayList<>();
    }

    /**
     * Replaces every page with the given fragments; the old pages are dropped and rebuilt.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments != null ? fragments : new ArrayList<>();
        // This alone does not rebuild the pages; the rebuild works only because getItemPosition
        // reports POSITION_NONE.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the very instance in the list. The pager calls this only when it creates a page,
        // and a fragment restored from saved state may skip it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Every page counts as changed, so after setFragments the pager removes the old fragments and
     * asks for the new ones.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Without this, the pager would keep showing the fragments it already holds after the list
        // changes.
        return POSITION_NONE;
    }
}
