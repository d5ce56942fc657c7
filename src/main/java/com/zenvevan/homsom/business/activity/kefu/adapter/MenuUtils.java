/*
 * Builds a horizontally paged menu: each page is a two-column grid of menu items, all shown in a
 * ViewPager through MenueAdapter, with a row of dots that marks the current page. The constructor
 * attaches the adapter and registers this object as page-change and touch listener; setDate then
 * builds the pages and dots and pushes the pages into the adapter. While the pager is touched or
 * dragged, the given SwipeRefreshLayout is disabled so horizontal swipes are not taken as
 * pull-to-refresh, and it is turned back on when the finger lifts or the pager settles. Item taps
 * go to the MenuItemInterface, which is read at tap time and so may be set after setDate.
 */
package com.zenvevan.homsom.business.activity.kefu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.kefu.listeners.MenuItemInterface;
import com.zenvevan.homsom.business.data.entity.qa.MenuItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MenuUtils implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    private Context context;

    private MenueAdapter bannerAdapter; //适配器

    private List<View> listDots; //点的集合
    private List<View> listMenus; //要展示的banner集合

    private ViewPager vpBanner; //要展示的viewpager控件
    private LinearLayout lldots;  //点的父布局

    private MenuItemInterface menuItemInterface;

    /**
     * When null, the touch and scroll callbacks leave refresh alone.
     */
    private SwipeRefreshLayout swipeRefreshView;

    public MenuUtils(ViewPager vpBanner, LinearLayout lldots, Context context) {
        this.context = context;
        this.vpBanner = vpBanner;
        this.lldots = lldots;
        listDots = new ArrayList<>();
        listMenus = new ArrayList<>();
        // The adapter starts on this empty list and keeps a reference to that same list object.
        bannerAdapter = new MenueAdapter(listMenus);
        this.vpBanner.setAdapter(bannerAdapter); //给控件绑定Adapter

        this.vpBanner.addOnPageChangeListener(this);  //设置监听,监听滑动
        this.vpBanner.setOnTouchListener(this);
    }


    /**
     * A null outer list counts as empty, giving no pages and hidden dots; inner lists that are
     * null produce no page but are still counted for the dots.
     */
    public void setDate(List<List<MenuItemEntity>> listAllMenus) {
        if (listAllMenus == null) {
            listAllMenus = new ArrayList<>();
        }

        // A fresh list is needed because the adapter holds the constructor's list object and
        // update clears its own list before copying; refilling that object would empty it before
        // the copy.
        listMenus = new ArrayList<>();
        for (List<MenuItemEntity> menus : listAllMenus) {
            RecyclerView view = null;
            if (menus != null) {
                view = getBannerView(menus);
                listMenus.add(view);
            }
        }

        listDots = new ArrayList<>();
        lldots.removeAllViews();
        //只有一页的时候，不显示点
        lldots.setVisibility(listAllMenus.size() > 1 ? View.VISIBLE : View.GONE);
        if (listAllMenus.size() > 1) {
            for (int i = 0; i < listAllMenus.size(); i++) {
                ImageView dotView = null;
                // A disabled dot marks the current page, so the first dot starts disabled and
                // every other dot enabled, matching page 0.
                if (i == 0) {
                    dotView = getDotView(false);
                } else {
                    dotView = getDotView(true);
                }
                lldots.addView(dotView);
                listDots.add(dotView);
            }
        }

        // The constructor always creates the adapter, so the update branch is the one that
        // normally runs.
        if (bannerAdapter == null) {
            bannerAdapter = new MenueAdapter(listMenus);
            vpBanner.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.update(listMenus);
        }

    }

    /**
     * Returns null when there is no context; otherwise builds a two-column grid with nested
     * scrolling off, so the grid does not scroll against the pager.
     */
    private RecyclerView getBannerView(List<MenuItemEntity> menuItemlist) {
        if (context == null)
            return null;

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ItemAdapter menueAdapter = new ItemAdapter(menuItemlist);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(menueAdapter);
        menueAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the list size before the tapped item is passed on.
            if (menuItemInterface != null && menuItemlist != null && menuItemlist.size() > position) {
                menuItemInterface.clickMune(menuItemlist.get(position));
            }
        });

        return recyclerView;
    }


    /**
     * state true gives an enabled dot, meaning a page that is not current; the padding of 10
     * pixels on the right and bottom spaces the dots apart.
     */
    private ImageView getDotView(boolean state) {
        ImageView dot = new ImageView(context);
        dot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dot.setImageResource(R.drawable.selector_menu);
        dot.setPadding(0, 0, 10, 10);
        //设置初始状态
        dot.setEnabled(state);
        return dot;
    }


    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Does nothing when there is only one page or one dot.
        if (listMenus == null || listDots.size() <= 1 || listMenus.size() <= 1)
            return;

        // Enables every dot, then disables only the one at the selected position.
        for (int i = 0; i < listDots.size(); i++) {
            listDots.get(i).setEnabled(true);
            if (i == position) {
                listDots.get(i).setEnabled(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // A drag turns refresh off until the pager is idle or settling again.
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (swipeRefreshView != null) {
                    swipeRefreshView.setEnabled(false);
                }
                break;
            // Refresh is turned back on once the pager settles or goes idle after a drag.
            case ViewPager.SCROLL_STATE_IDLE:
            case ViewPager.SCROLL_STATE_SETTLING:
                if (swipeRefreshView != null) {
                    swipeRefreshView.setEnabled(true);
                }
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing down turns refresh off, and lifting or a cancel turns it back on; returning
        // false leaves the event for the pager so paging still works.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (swipeRefreshView != null) {
                    swipeRefreshView.setEnabled(false);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swipeRefreshView != null) {
                    swipeRefreshView.setEnabled(true);
                }
                break;
        }
        return false;
    }

    public void setMenuItemInterface(MenuItemInterface menuItemInterface) {
        this.menuItemInterface = menuItemInterface;
    }

    /**
     * Shows each menu item's question text in an adapter_menu_item cell.
     */
    class ItemAdapter extends BaseQuickAdapter<MenuItemEntity, BaseViewHolder> {

        private ItemAdapter(@Nullable List<MenuItemEntity> data) {
            super(R.layout.adapter_menu_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuItemEntity item) {
            helper.setText(R.id.tv_value, item.getQuestion());
        }
    }

    public void setSwipeRefreshView(SwipeRefreshLayout swipeRefreshView) {
        this.swipeRefreshView = swipeRefreshView;
    }
}
