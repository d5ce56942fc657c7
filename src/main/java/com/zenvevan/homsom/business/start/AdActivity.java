/*
 * Splash ad screen that reads an ad cached in Hawk under "RecommendAd", shows its image, and then
 * routes to the main or the login screen depending on whether a "TOKEN" is stored. initEvent reads
 * the cached ad, wires the image tap and the skip text, and starts a countdown of the ad's
 * residence time, or 3 seconds without an ad. initData relies on recommendAd having been read by
 * initEvent: it loads the image with Glide, or leaves at once when no ad is needed. The skip text,
 * the countdown and the no-ad path all end in satart.
 */
package com.zenvevan.homsom.business.start;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.business.data.entity.RecommendAdEntity;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AdActivity extends BaseHsActivity {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Null when nothing is cached, and every use checks for that.
     */
    private RecommendAdEntity recommendAd;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_ad;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recommendAd = Hawk.get("RecommendAd", null);
        ivAdvertising.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            // A tap does nothing unless an ad exists, its needAd is true and its detail URL is
            // non-empty.
            if (recommendAd != null && recommendAd.needAd()) {
                if (StrUtil.isNotEmpty(recommendAd.getNoticeDetailUrl())) {
                    // Clears the subscriptions added with addBeSubscribe, which include the
                    // countdown, so the timer cannot also fire satart after the web page has
                    // opened.
                    clearBeSubscribe();
                    ARouterCenter.toWeb(recommendAd.getTitle(), recommendAd.getNoticeDetailUrl(), true);
                    finish();
                }
            }
        });

        tvSkip.setOnClickListener(v -> satart());

        tvTime.setText(StrUtil.appendTo("Copyright@1998-" + getYear(System.currentTimeMillis())));

        //倒计时结束后跳转，默认3秒
        addBeSubscribe(Observable.timer(recommendAd != null ? recommendAd.getResidenceTime() : 3L, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> satart()));

    }

    @Override
    protected void initData() {
        if (recommendAd != null && recommendAd.needAd()) {
            Glide.with(context)
                    .load(recommendAd.getUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivAdvertising);

        } else {
            // Without an ad to show, the user goes straight on and never waits for the countdown.
            satart();
        }
    }

    /**
     * Chooses main when the stored "TOKEN" is non-empty and login otherwise, using the same
     * transition in both cases. Both branches finish this screen so that it leaves the back stack.
     */
    private void satart() {
        if (StrUtil.isNotEmpty(Hawk.get("TOKEN", ""))) {
            startActivity(new Intent(context, MainCActy.class));
            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
            finish();
        } else {
            startActivity(new Intent(context, LoginCActy.class));
            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
            finish();
        }
    }

    public int getYear(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return calendar.get(Calendar.YEAR);
    }

    @Override
    protected boolean onClickBackOperation() {
        // Back does not move on to main or login; it closes this screen and exits the whole app
        // through ActivityCollector.
        finish();
        ActivityCollector.getInstance().exitApp();
        return false;
    }
}
