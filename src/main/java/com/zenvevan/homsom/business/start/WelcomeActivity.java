/*
 * Shows a five-page pager of full-screen welcome images with a row of page dots, and shows an
 * enter button only on the last page; the button opens MainCActy and closes this screen. initData
 * builds one image view and one dot per page, attaches the adapter and registers this activity as
 * the page listener. onPageSelected then updates the dot states and the button's visibility from
 * the selected position. initEvent wires the button and hides it at first.
 */
package com.zenvevan.homsom.business.start;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.util.banner.MyBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseHsActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_enter_app)
    RelativeLayout rlEnterApp;
    @BindView(R.id.viewGroup)
    LinearLayout lldots;

    private List<ImageView> listbanner;
    private List<ImageView> listDots;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_welcome;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // finish() after starting MainCActy removes the welcome screen from the back stack, so
        // Back from the main screen does not return here.
        rlEnterApp.setOnClickListener((v) -> {
            startActivity(new Intent(context, MainCActy.class));
            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
            finish();
        });
        // Stays hidden until onPageSelected reaches the last page; the first page never shows it.
        rlEnterApp.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        listbanner = new ArrayList<>();
        // getBannerImg returns null when context is null, so the list holds five entries even
        // then.
        listbanner.add(getBannerImg(R.mipmap.welcome_view_page_first));
        listbanner.add(getBannerImg(R.mipmap.welcome_view_page_second));
        listbanner.add(getBannerImg(R.mipmap.welcome_view_page_third));
        listbanner.add(getBannerImg(R.mipmap.welcome_view_page_fourth));
        listbanner.add(getBannerImg(R.mipmap.welcome_view_page_five));

        /**
         * 添加小圆点
         */
        listDots = new ArrayList<>();
        // Clearing first means a repeated initData call does not add a second row of dots.
        lldots.removeAllViews();
        for (int i = 0; i < listbanner.size(); i++) {
            // Only dot 0 starts disabled; onPageSelected uses the disabled state for the current
            // page. Example with five pages: dots 0..4 start as disabled, enabled, enabled,
            // enabled, enabled.
            ImageView dotImg = getDotImg(i > 0);
            lldots.addView(dotImg);
            listDots.add(dotImg);
        }

        //设置适配器
        viewPager.setAdapter(new MyBannerAdapter(listbanner));
        // Registers this activity so onPageSelected runs on each page change.
        viewPager.setOnPageChangeListener(this);

        //设置当前页面
        viewPager.setCurrentItem(0);
    }

    /*设置欢迎页面的背景图片*/
    private ImageView getBannerImg(int bgId) {
        if (context == null) {
            return null;
        }
        ImageView ivBanner = new ImageView(context);
        ivBanner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivBanner.setBackgroundResource(bgId);
        ivBanner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return ivBanner;
    }

    /*创建小圆点*/
    private ImageView getDotImg(boolean isDot) {
        ImageView ivDot = new ImageView(context);
        // Width is 10 dp converted to pixels, and height wraps the selector drawable.
        ivDot.setLayoutParams(new ViewGroup.LayoutParams(AndroidUtils.dp2px(context, 10.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        ivDot.setImageResource(R.drawable.selector_welcome);
        // Padding values are raw pixels, not dp.
        ivDot.setPadding(0, 0, 10, 10);
        ivDot.setEnabled(isDot);
        return ivDot;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With a single page there is nothing to switch, so dot states stay as created.
        if (listDots.size() > 1 && listbanner.size() > 1) {
            for (int i = 0; i < listDots.size(); i++) {
                // Example: at position 2, dot 2 is disabled and dots 0, 1, 3 and 4 are enabled.
                listDots.get(i).setEnabled(i != position);
            }
        }
        // Visible only when the position is the last dot index. With five dots, position 4 shows
        // the button and positions 0 to 3 hide it.
        rlEnterApp.setVisibility(listDots != null && listDots.size() - 1 == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }
}
