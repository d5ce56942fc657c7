/*
 * Covers the entries that lead into the main screen: a cached splash ad shown by AdActivity, the
 * page linked from the ad, a plain web page and the OA link sign-in. Every test starts signed in
 * with consent given. The ad countdown runs on a TestScheduler, so the test decides when time
 * passes. openAd stores an ad in Hawk and launches LaunchActivity, expecting it to route to
 * AdActivity. openWeb builds the web page from the intent that ARouter started on the application.
 */
package com.zenvevan.homsom.business.start;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.RecommendAdEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash ad, the OA link sign-in and the in-app web page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartEntriesTest {

    /**
     * ARouter starts its screens from the application, so those intents are read from the
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void signedIn() {
        // The ad's countdown runs on the test's clock rather than on wall time: the timer is set
        // at once (no io hop) and fires only when the clock is moved on.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // With io work running on the calling thread, the ad's setup finishes within the call that
        // starts it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Hawk.put("IsFirstStart", 1);
        Hawk.put("TOKEN", "token");
    }

    @After
    public void resetSchedulers() {
        // Resetting the plugins gives other tests the real schedulers back.
        RxJavaPlugins.reset();
    }

    private static RecommendAdEntity ad(int seconds, String endDate) {
        RecommendAdEntity ad = new RecommendAdEntity();
        ad.setTitle("2027年春运出行指南");
        ad.setUrl(TestHSApplication.server.hostUrl() + "/static/img/splash.png");
        ad.setNoticeDetailUrl(TestHSApplication.server.hostUrl() + "/static/html/notice_1001.html");
        // The residence time, in seconds, is the length of the countdown; one second is used below
        // to test the timeout.
        ad.setResidenceTime(seconds);
        // The end date decides whether the launcher shows the ad at all.
        ad.setEffectiveEndDate(endDate);
        return ad;
    }

    private AdActivity openAd(RecommendAdEntity ad) {
        Hawk.put("RecommendAd", ad);
        return openNext(Robolectric.buildActivity(LaunchActivity.class).setup().get(), AdActivity.class);
    }

    @Test
    public void cachedAdShowsUntilSkipOrTimeoutThenMain() {
        AdActivity skipped = openAd(ad(3, "2099-12-31 23:59:59"));
        assertFalse(skipped.isFinishing());
        skipped.findViewById(R.id.tv_skip).performClick();
        assertTrue(skipped.isFinishing());
        // Skipping finishes the ad and starts the main screen.
        openNext(skipped, MainCActy.class);
        // The home tab stores the server's ad for the next start once its image has loaded.
        waitUntil(() -> {
            RecommendAdEntity next = Hawk.get("RecommendAd", null);
            // The far-future end date marks the test's own ad, so any other end date means the
            // home tab has replaced it.
            return next != null && !next.getEffectiveEndDate().startsWith("2099");
        });

        AdActivity timed = openAd(ad(1, "2099-12-31 23:59:59"));
        // With a one-second ad, 999 ms is just short of the timer, so the ad must still be open
        // after the main looper runs.
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(timed.isFinishing());
        // The last millisecond brings the clock to one second and fires the timer, which finishes
        // the ad and starts the main screen.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        waitUntil(timed::isFinishing);
        assertEquals(MainCActy.class.getName(), shadowOf(timed).getNextStartedActivity().getComponent().getClassName());

        // An ad past its end date is not shown.
        Hawk.put("RecommendAd", ad(3, "2020-01-01 00:00:00"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // An expired ad is skipped, so the launcher goes straight to the main screen.
        assertEquals(MainCActy.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAdOpensItsPageWhoseBackGoesHome() {
        AdActivity ad = openAd(ad(3, "2099-12-31 23:59:59"));
        ad.findViewById(R.id.iv_advertising).performClick();
        // Tapping the image finishes the ad and asks ARouter for its web page.
        assertTrue(ad.isFinishing());

        WebViewActivity web = openWeb();
        assertEquals("2027年春运出行指南", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Both the title and the URL of the page come from the ad.
        assertEquals(TestHSApplication.server.hostUrl() + "/static/html/notice_1001.html", web.webView.getUrl());

        web.onBackPressed();
        assertTrue(web.isFinishing());
        // When the page is opened from the ad, back leads to the main screen instead of simply
        // closing.
        openNext(web, MainCActy.class);
    }

    @Test
    public void webPageWithoutToHomeJustCloses() {
        // The page is opened with an empty title and the last argument false, and then back only
        // closes it.
        ARouterCenter.toWeb("", TestHSApplication.server.hostUrl() + "/static/html/notice_list.html", false);
        WebViewActivity web = openWeb();
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_back).getVisibility());
        // This mode shows the bare back button in place of the action bar.
        assertEquals(View.GONE, web.findViewById(R.id.rl_actionbar).getVisibility());

        web.onBackPressed();
        assertTrue(web.isFinishing());
        // Closing starts nothing.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /**
     * ARouter starts its screens from the application context.
     */
    private WebViewActivity openWeb() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity with the started intent hands it the extras ARouter put there.
        return Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
    }

    @Test
    public void oaLinkSignsInAndOpensMainWithTheRequest() {
        Hawk.delete("TOKEN");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("travelapp://oa?accesscode=AC8812"));
        // Resolving through the package manager checks that the manifest routes this link to
        // OALaunchActivity.
        assertEquals(OALaunchActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        OALaunchActivity oa = Robolectric.buildActivity(OALaunchActivity.class, link).setup().get();
        // The screen finishes only after the sign-in has been answered and the main screen has
        // been started.
        waitUntil(oa::isFinishing);

        // The access code from the link's query is sent under Code.
        assertEquals("{\"Code\":\"AC8812\"}", TestHSApplication.server.lastBody("login/oaLogin"));
        // The token from the sign-in answer is stored in Hawk in place of the one deleted above.
        assertEquals("5e8b2d14c7a94f3e9b0a6c1d2f4e8a77", Hawk.get("TOKEN"));
        MainCActy main = openNext(oa, MainCActy.class);
        // The main screen is started with oaSkipType 2 and the approval code as extras.
        assertEquals(2, main.getIntent().getIntExtra("oaSkipType", 0));
        assertEquals("SQ20261214001", main.getIntent().getStringExtra("oaAuthCode"));
    }
}
