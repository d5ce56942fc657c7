/*
 * Runs a looping ad carousel in a ViewPager with a row of indicator dots. setDate turns each
 * AdImgEntity into a clickable ImageView, adds a copy of the last ad in front and of the first at
 * the end, and rebuilds the dots. onPageScrolled jumps silently off those copies onto the matching
 * real page, and getDotCurrent maps pager positions back to dot indexes. A Handler posts a delayed
 * message that advances one page and reposts itself. Touch and scroll-state callbacks cancel that
 * message and disable any attached refresh layout during a drag, then restart it.
 */
package com.zenvevan.homsom.util.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.glide.GlideRoundTransform;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义BannerUtils
 */
public class BannerUtils implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * Message code the Handler reacts to; startAutoPlay and stopAutoPlay post and remove only this
     * code.
     */
    private int WHAT_AUTO_PLAY = 1;//自动播放
    /**
     * Delay in milliseconds between automatic page turns, so 6000 means one turn every six
     * seconds.
     */
    private int autoPlayDuration = 6000;//自动播放时间间隔

    private ViewPager vpBanner;
    private LinearLayout lldots;//指示器点的父布局
    private List<ImageView> listDots;//指示器点的集合
    /**
     * Pager pages, including the two wrap-around copies when there are at least two ads; three ads
     * give five pages.
     */
    private List<ImageView> listbanner;//轮播图片数据
    private boolean isAutoPlay;//是否需要滚动
    private Context context;
    private MyBannerAdapter bannerAdapter;
    private List<String> coverFlow;
    private RequestOptions options;

    public BannerUtils(View rootView, Context context, boolean isAutoPlay) {
        // One RequestOptions object is shared by every image load, so setGlideRoundTransform only
        // affects images loaded by later setDate calls.
        options = new RequestOptions().centerCrop().error(R.mipmap.img_error);
        this.context = context;
        this.isAutoPlay = isAutoPlay;
        coverFlow = new ArrayList<>();
        vpBanner = rootView.findViewById(R.id.vp_banner);
        lldots = rootView.findViewById(R.id.boot_banner_dot);
        listDots = new ArrayList<>();
        listbanner = new ArrayList<>();
        // The adapter starts empty; setDate later passes a fresh page list in through update.
        bannerAdapter = new MyBannerAdapter(listbanner);
        vpBanner.setAdapter(bannerAdapter);
        vpBanner.addOnPageChangeListener(this);
        vpBanner.setOnTouchListener(this);
    }

    /**
     * 设置图片四角圆角
     *
     * @param px 为圆角弧度
     */
    @SuppressLint("CheckResult")
    public void setGlideRoundTransform(int px) {
        if (options != null) {
            options.transform(new GlideRoundTransform(px));
        }
    }

    /**
     * 更新需要轮播图片集合
     *
     * @param listAdImg 轮播图片集合
     */
    public void setDate(List<AdImgEntity> listAdImg) {
        // A null list is treated as empty, leaving no pages and no dots.
        if (listAdImg == null) {
            listAdImg = new ArrayList<>();
        }
        listbanner = new ArrayList<>();
        for (AdImgEntity adImg : listAdImg) {
            listbanner.add(getBannerImg(adImg));
        }
        // Wrap copies: ads A, B, C give pages C, A, B, C, A, so swiping left from A or right from
        // C lands on a copy that looks the same. With one ad no copies are added.
        if (listAdImg.size() > 1) {
            listbanner.add(0, getBannerImg(listAdImg.get(listAdImg.size() - 1)));
            listbanner.add(getBannerImg(listAdImg.get(0)));
        }
        listDots = new ArrayList<>();
        lldots.removeAllViews();
        // Dots appear only for two or more ads, one per real ad and none for the copies.
        if (listAdImg.size() > 1) {
            for (int i = 0; i < listAdImg.size(); i++) {
                // Each dot except the last starts enabled; a disabled dot is the one shown as
                // current.
                ImageView imgDot = getDotImg(i != listAdImg.size() - 1);
                lldots.addView(imgDot);
                listDots.add(imgDot);
            }
        }
        if (bannerAdapter == null) {
            bannerAdapter = new MyBannerAdapter(listbanner);
            vpBanner.setAdapter(bannerAdapter);
        } else {
            // update copies the list into the adapter and notifies the pager to rebuild its pages.
            bannerAdapter.update(listbanner);
        }
        if (listAdImg.size() > 1) {
            // Starts without animation on page 1, the first real ad, instead of on the leading
            // copy.
            vpBanner.setCurrentItem(1, false);
        }
    }

    /**
     * 获取每页中的单独图片
     *
     * @param adImg 轮播图实体类
     * @return ImageView
     */
    private ImageView getBannerImg(AdImgEntity adImg) {
        // Without a context no view can be built, so null is returned for this ad.
        if (context == null) {
            return null;
        }
        ImageView imgBanner = new ImageView(context);
        imgBanner.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imgBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image loads asynchronously with the shared options, which fall back to img_error
        // when loading fails.
        Glide.with(context).load(adImg.getPicUrl()).apply(options).into(imgBanner);

        imgBanner.setOnClickListener(view -> {
            //防止连点操作
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            // Opens the link in the web route only when it is non-empty and contains "http"; for
            // any other link the tap does nothing.
            if (StrUtil.isNotEmpty(adImg.getLinkUrl()) && adImg.getLinkUrl().contains("http")) {
                ARouterCenter.toWeb(adImg.getTitle(), adImg.getLinkUrl(), false);
            }
        });
        return imgBanner;
    }

    /**
     * 获取指示器点图片
     *
     * @param selected 该点是否可用，当前页的点为false
     * @return 指示器点
     */
    private ImageView getDotImg(boolean selected) {
        ImageView dot = new ImageView(context);
        // Each dot is 10dp wide and as tall as its image, with 5 px of right and bottom padding as
        // spacing.
        dot.setLayoutParams(new ViewGroup.LayoutParams(AndroidUtils.dp2px(context, 10),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dot.setImageResource(R.drawable.selector_dot);
        dot.setPadding(0, 0, 5, 5);
        dot.setEnabled(selected);
        return dot;
    }

    /**
     * 获取当前页并处理滚至头尾问题
     *
     * @param current 当前页
     * @return 返回当前页
     */
    private int getDotCurrent(int current) {
        // Mapping applies only when the pages are the dots plus the two copies; otherwise the
        // pager position is returned unchanged. With three dots and five pages, position 0 maps to
        // dot 2, position 4 to dot 0 and position 2 to dot 1.
        if (listDots == null || listbanner == null ||
                listDots.size() + 2 != listbanner.size()) {
            return current;
        }
        if (current == 0) {
            return listDots.size() - 1;
        }
        if (current == listbanner.size() - 1) {
            return 0;
        }
        return current - 1;
    }

    @Override
    public void onPageSelected(int position) {
        // Enables every dot, then disables the one for the selected page, so one dot shows as
        // current.
        if (listDots.size() > 1 && listbanner.size() > 1) {
            for (int i = 0; i < listDots.size(); i++) {
                listDots.get(i).setEnabled(true);
                if (i == getDotCurrent(position)) {
                    listDots.get(i).setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (listbanner == null || listbanner.size() < 2) {
            return;
        }
        // Once the pager rests on the leading copy (position 0, no offset) it jumps without
        // animation to the last real ad at size - 2; reaching the trailing copy at size - 1 jumps
        // to page 1. With five pages that is 0 to 3 and 4 to 1, and because the copy shows the
        // same image the jump is not seen.
        if (position == 0 && offsetPixels == 0) {
            vpBanner.setCurrentItem(listbanner.size() - 2, false);
        } else if (position == listbanner.size() - 1) {
            vpBanner.setCurrentItem(1, false);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Idle restarts the countdown; dragging clears every pending message so the timer cannot
        // turn the page under the finger. Settling is ignored.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                startAutoPlay();
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                clearHandler();
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch pauses auto-play and disables the refresh layouts so a swipe on the banner is
        // not taken as a pull-to-refresh; lifting or cancelling undoes both. Returning false lets
        // the ViewPager still handle the event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("滑动", "点击");
                if (swipeRefreshView != null) {
                    swipeRefreshView.setEnabled(false);
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.setEnabled(false);
                }
                clearHandler();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.i("滑动", "离开");
                if (swipeRefreshView != null) {
                    swipeRefreshView.setEnabled(true);
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.setEnabled(true);
                }
                startAutoPlay();
                break;
        }
        return false;
    }

    //设置自动播放（用户主动设置）
    public void startAutoPlay() {
        // Removing the pending message first keeps at most one auto-play message queued, so
        // repeated calls do not speed up the turns.
        stopAutoPlay();
        // Nothing is scheduled with fewer than two pages or when auto-play was turned off in the
        // constructor.
        if (isAutoPlay && listbanner != null &&
                listbanner.size() > 1 && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
        }
    }

    //设置自动播放间隔时间（用户主动设置）
    public void setAutoPlayDuration(int autoPlayDuration) {
        // The new interval applies from the next scheduled message onward. This setter also
        // re-enables both refresh layouts.
        this.autoPlayDuration = autoPlayDuration;
        if (swipeRefreshView != null) {
            swipeRefreshView.setEnabled(true);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnabled(true);
        }
    }

    //停止自动播放(用户主动设置)
    public void stopAutoPlay() {
        if (isAutoPlay) {
            // mHandler is set by its field initializer before the constructor body runs, so it is
            // not null here.
            mHandler.removeMessages(WHAT_AUTO_PLAY);
        }
    }

    public void clearHandler() {
        if (mHandler != null) {
            // A null token removes every callback and message on this Handler, not only auto-play
            // messages.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Optional; when set, it is disabled while a finger is on the banner.
     */
    private SwipeRefreshLayout swipeRefreshView;

    public void setSwipeRefreshView(SwipeRefreshLayout swipeRefreshView) {
        this.swipeRefreshView = swipeRefreshView;
    }

    /**
     * Optional; handled the same way as swipeRefreshView.
     */
    private SmartRefreshLayout smartRefreshLayout;

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefresh) {
        this.smartRefreshLayout = smartRefresh;
    }

    /**
     * 轮询定时器
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                if (vpBanner == null || listbanner == null || listbanner.size() <= 1) {
                    return false;
                }
                // On the trailing copy the pager scrolls back to page 0; otherwise it advances one
                // page with animation. With five pages, 3 goes to 4, and onPageScrolled then jumps
                // from 4 to 1.
                if (vpBanner.getCurrentItem() == listbanner.size() - 1) {
                    vpBanner.setCurrentItem(0, true);
                } else {
                    vpBanner.setCurrentItem(vpBanner.getCurrentItem() + 1, true);
                }
                // Reposts itself, so the loop continues until stopAutoPlay or clearHandler removes
                // the message.
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            }
            return false;
        }
    });

}
