/*
 * Shows image URLs as ViewPager pages with a row of bar indicators and no wrap-around copies, so
 * pager position and indicator index are the same. initBanner clears and refills the page and
 * indicator lists, then creates the adapter or notifies it, and updateDate reruns it with new
 * URLs. A page-change listener moves the current indicator and pauses or resumes auto-play and an
 * attached SwipeRefreshLayout with the scroll state. A Handler turns one page per interval and
 * wraps from the last page back to the first.
 */
package com.zenvevan.homsom.util.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.glide.CutBitmapUtils;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义HotelBannerUtils
 */
public class HotelBannerUtils {

    /**
     * Message code posted and removed by the auto-play methods.
     */
    private int WHAT_AUTO_PLAY = 1;//自动播放
    /**
     * Milliseconds between automatic turns: one page every 3.5 seconds.
     */
    private int autoPlayDuration = 3500;//自动播放时间间隔

    private ViewPager vpBanner;
    private LinearLayout ldots;
    private List<ImageView> listDots;
    /**
     * One FrameLayout page per URL; BannerAdapter reads this list directly.
     */
    private List<FrameLayout> listbanner;
    private boolean isAutoPlay;
    private BannerAdapter bannerAdapter;

    /**
     * @param view       布局
     * @param context    上下文
     * @param conver     图片地址集合
     * @param isAutoPlay 是否自动播放
     */
    public HotelBannerUtils(View view, Context context, List<String> conver, boolean isAutoPlay) {
        // Same as the five-argument constructor with isCutOff false.
        initHotelBannerUtils(view, context, conver, isAutoPlay, false);
    }

    /**
     * @param view       布局
     * @param context    上下文
     * @param conver     图片地址集合
     * @param isAutoPlay 是否自动播放
     */
    public HotelBannerUtils(View view, Context context, List<String> conver, boolean isAutoPlay, boolean isCutOff) {
        initHotelBannerUtils(view, context, conver, isAutoPlay, isCutOff);
    }

    private void initHotelBannerUtils(View view, Context context, List<String> conver, boolean isAutoPlay, boolean isCutOff) {
        this.isAutoPlay = isAutoPlay;
        // The layout must contain vp_banner and boot_banner_dot; both are looked up here.
        vpBanner = view.findViewById(R.id.vp_banner);
        ldots = view.findViewById(R.id.boot_banner_dot);
        listbanner = new ArrayList<>();
        listDots = new ArrayList<>();
        initBanner(context, conver, isCutOff);
        // Registered after initBanner; setOnPageChangeListener replaces any single listener set
        // earlier on this pager.
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int position) {
                // The page index equals the dot index here, so the dot at position is disabled to
                // mark it current.
                for (int i = 0; i < listDots.size(); i++) {
                    listDots.get(i).setEnabled(true);
                    if (i == position) {
                        listDots.get(i).setEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging disables refresh and stops the timer; settling re-enables refresh only,
                // and the timer restarts once the pager is idle.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (swipeRefreshView != null)
                            swipeRefreshView.setEnabled(true);
                        startAutoPlay();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        if (swipeRefreshView != null)
                            swipeRefreshView.setEnabled(false);
                        stopAutoPlay();
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        if (swipeRefreshView != null)
                            swipeRefreshView.setEnabled(true);
                        break;
                }
            }
        });
    }

    public void updateDate(Context context, List<String> conver, boolean isCutOff) {
        // No rebuild happens when the constructor found no pager.
        if (vpBanner != null) {
            initBanner(context, conver, isCutOff);
        }
    }

    private void initBanner(Context context, List<String> conver, boolean isCutOff) {
        // Existing lists are emptied and refilled, so pages and dots from an earlier call are
        // dropped.
        if (listbanner == null) {
            listbanner = new ArrayList<>();
        } else {
            listbanner.clear();
        }
        if (listDots == null) {
            listDots = new ArrayList<>();
        } else {
            listDots.clear();
        }
        // A null URL list gives no pages and no dots.
        if (conver == null) {
            conver = new ArrayList<>();
        }
        for (String s : conver) {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView imgBanner = new ImageView(context);
            imgBanner.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each URL is loaded as a bitmap with the hotel options and delivered through
            // CutBitmapUtils into the ImageView, which sits in a full-size FrameLayout page.
            Glide.with(context).asBitmap().load(s).apply(HsUtil.getHotelGlideOptions())
                    .into(new CutBitmapUtils(imgBanner));
            imgBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameLayout.addView(imgBanner);
            listbanner.add(frameLayout);
        }
        // 初始化指示器图标
        ldots.removeAllViews();
        // One bar per URL, 10dp by 2dp with 5 px of right padding; only the first starts disabled,
        // marking page 0 as current.
        for (int i = 0; i < conver.size(); i++) {
            ImageView dot = new ImageView(context);//底部指示条通过图片显示
            dot.setLayoutParams(new ViewGroup.LayoutParams(
                    AndroidUtils.dp2px(context, 10), AndroidUtils.dp2px(context, 2)));
            dot.setImageResource(R.drawable.selector_block);
            dot.setPadding(0, 0, 5, 0);
            if (i == 0) {
                dot.setEnabled(false);
            }
            ldots.addView(dot);
            listDots.add(dot);
        }
        for (int i = 0; i < listDots.size(); i++) {
            // The tag holds the bar's index so a tap scrolls the pager to that page.
            listDots.get(i).setTag(i);
            listDots.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    vpBanner.setCurrentItem(position);
                }
            });
        }
        // notifyDataSetChanged rebuilds existing pages here, since this adapter returns
        // POSITION_NONE from getItemPosition.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter();
            vpBanner.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    //设置自动播放（用户主动设置）
    public void startAutoPlay() {
        // Clearing first keeps at most one pending message. Page count is not checked here; the
        // Handler stops by itself when there are fewer than two pages.
        stopAutoPlay();
        if (isAutoPlay) {
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
        }
    }

    //设置自动播放间隔时间（用户主动设置）
    public void setAutoPlayDuration(int autoPlayDuration) {
        // Takes effect from the next scheduled message.
        this.autoPlayDuration = autoPlayDuration;
    }

    //停止自动播放(用户主动设置)
    public void stopAutoPlay() {
        // Removes messages only when the flag is set; clearHandler removes them regardless of it.
        if (isAutoPlay) {
            mHandler.removeMessages(WHAT_AUTO_PLAY);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // Read by the next startAutoPlay or stopAutoPlay call.
        isAutoPlay = autoPlay;
    }

    public void clearHandler() {
        if (mHandler != null) {
            // A null token clears every pending message and callback on this Handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private SwipeRefreshLayout swipeRefreshView;

    public void setSwipeRefreshView(SwipeRefreshLayout swipeRefreshView) {
        this.swipeRefreshView = swipeRefreshView;
    }

    /**
     * Serves the outer listbanner directly, so its count follows each initBanner.
     */
    class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listbanner.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt FrameLayout is both the added view and the returned key, which
            // isViewFromObject compares by identity.
            container.addView(listbanner.get(position));
            return listbanner.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 轮询定时器
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                // With one page or none the message is dropped and not reposted, which ends the
                // loop.
                if (vpBanner == null || listbanner == null || listbanner.size() <= 1) {
                    return false;
                }
                // Wraps from the last page back to 0 with animation, otherwise moves one page on;
                // with three pages the order is 0, 1, 2, 0.
                if (vpBanner.getCurrentItem() == listbanner.size() - 1) {
                    vpBanner.setCurrentItem(0, true);
                } else {
                    vpBanner.setCurrentItem(vpBanner.getCurrentItem() + 1, true);
                }
                // Reposts, so turning continues until stopAutoPlay or clearHandler removes the
                // message.
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            }
            return false;
        }
    });

}
