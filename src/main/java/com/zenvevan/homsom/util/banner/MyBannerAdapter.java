/*
 * Serves a list of prebuilt ImageViews as ViewPager pages, each view acting as its own page key.
 * update copies a new list into the held one and notifies the pager. Because getItemPosition
 * returns POSITION_NONE, the pager removes and recreates every page on each notify.
 */
package com.zenvevan.homsom.util.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义广告图轮播器ViewPage适配器
 */
public class MyBannerAdapter extends PagerAdapter {

    private List<ImageView> listbanner;

    /**
     * A null list becomes empty; a non-null list is held by reference, so later changes to it
     * change the pager count.
     */
    public MyBannerAdapter(List<ImageView> listbanner) {
        this.listbanner = listbanner;
        if (this.listbanner == null) {
            this.listbanner = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return listbanner.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the view only when position is inside the list.
        if (listbanner.size() > position) {
            container.addView(listbanner.get(position));
        }
        return listbanner.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only a View; any other object is ignored.
        if (container != null && object instanceof View) {
            container.removeView((View) object);
        }
    }

    //更新数据
    public void update(List<ImageView> list) {
        // Copying before clear keeps the data if list is this adapter's own list.
        List<ImageView> copy = new ArrayList<>(list);
        if (listbanner == null) {
            listbanner = new ArrayList<>();
        }
        listbanner.clear();
        listbanner.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }

    /**
     * 取消使用缓存
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
