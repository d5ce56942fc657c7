/*
 * Pages a list of ready-made views: instantiateItem adds the view at a position to the container
 * and returns it as that page's key, destroyItem removes it, and isViewFromObject matches by
 * identity. update replaces the contents in place, and because getItemPosition returns
 * POSITION_NONE, each notifyDataSetChanged makes the pager drop and rebuild every page.
 */
package com.zenvevan.homsom.business.activity.kefu.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenueAdapter extends PagerAdapter {

    private List<View> listbanner; //要展示的banner集合

    /**
     * A null list is replaced by an empty one; otherwise the given list object is kept, not
     * copied.
     */
    public MenueAdapter(List<View> listbanner) {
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
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (listbanner.size() > position) {
            container.addView(listbanner.get(position));// 添加页卡
        }
        return listbanner.get(position);// 返回该对象，作为key
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);// 删除页卡
        }
    }


    public void update(List<View> list) {
        if (listbanner == null) {
            listbanner = new ArrayList<>();
        }
        // The list is cleared before copying, so passing the adapter's own list object would leave
        // it empty.
        listbanner.clear();
        listbanner.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to recreate all pages after update.
        return POSITION_NONE;
    }
}
