/*
 * Opens the about screen from the me tab through MineSteps and checks the company details it loads
 * and the two policy pages it opens. A second test follows sharing from the QR code dialog into
 * the share dialog and checks the last recorded share. It then resolves and starts the WeChat
 * callback screen in the app's own package. Web pages are opened through the router from the
 * application, so nextWebPage reads that application's started intents rather than the about
 * screen's.
 */
package com.zenvevan.homsom.business.activity.personal;

import com.lib.app.core.api.ApiHost;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.start.WebViewActivity;
import com.zenvevan.homsom.module.share.QRCodeDialog;
import com.zenvevan.homsom.module.share.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "me" → about us (getAboutUsContent, the policy pages), and sharing the download
 * page from its QR code to WeChat, whose answer comes back to wxapi.WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static AboutActivity open() {
        // The about screen is reached from the me tab by its ll_about_us entry.
        return MineSteps.openFromMe(MineSteps.openMe(), R.id.ll_about_us, AboutActivity.class);
    }

    @Test
    public void aboutUsShowsTheCompanyAndOpensThePolicies() {
        AboutActivity about = open();
        TextView tel = about.findViewById(R.id.tv_tel_desc);
        // The contact texts come from the server, so the test waits until the phone line has text.
        AppTestUtil.waitUntil(() -> tel.getText().length() > 0);
        assertEquals("客服热线：400-820-1234（7×24小时）", tel.getText().toString());
        assertEquals("上海市长宁区仙霞路 88 号 12 楼", ((TextView) about.findViewById(R.id.tv_address_desc)).getText().toString());

        MineSteps.tap(about.findViewById(R.id.tv_privacy_policy));
        Intent web = nextWebPage();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The policy page receives its address as the url extra, compared with the ApiHost
        // constant.
        assertEquals(ApiHost.YSZCURL, web.getStringExtra("url"));
        MineSteps.tap(about.findViewById(R.id.tv_service_agreement));
        // Each call to nextWebPage removes the intent it returns, so this read sees only the
        // agreement page.
        assertEquals(ApiHost.FWXYURL, nextWebPage().getStringExtra("url"));
    }

    /**
     * The page ARouter opened: it starts its screens from the application.
     */
    private static Intent nextWebPage() {
        // Reads from the application's shadow because the router starts its screens from the
        // application.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void qrCodeSharesTheDownloadPageToWeChat() {
        AboutActivity about = open();
        MineSteps.tap(about.findViewById(R.id.ll_share));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QRCodeDialog);
        // The QR image must be drawn as a real bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap());

        qr.findViewById(R.id.tv_buttom).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        RecyclerView menu = share.findViewById(R.id.rv_menu);
        // Idling the main looper lets the share menu lay out its rows. Until then
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Menu position 1 is expected to share to WEIXIN_CIRCLE.
        MineSteps.tap(menu.findViewHolderForAdapterPosition(1).itemView);

        // The last ShareAction recorded holds the platform and the shared web page.
        ShareAction sent = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, sent.getPlatform());
        assertEquals("https://open.company.example/#/downloadPage", sent.getMedia().getUrl());
        assertEquals(about.getString(R.string.app_name), sent.getMedia().getTitle());

        // WeChat answers the share by opening <application id>.wxapi.WXEntryActivity, which
        // hands the answer on and closes.
        Intent answer = new Intent().setClassName(about.getPackageName(), about.getPackageName() + ".wxapi.WXEntryActivity");
        // Resolving the intent checks the manifest: the callback screen must exist in the app's
        // package and be exported, or WeChat could not open it.
        ResolveInfo target = about.getPackageManager().resolveActivity(answer, 0);
        assertTrue(target.activityInfo.exported);
        Activity callback = Robolectric.buildActivity(com.soldelio.homsomLive.wxapi.WXEntryActivity.class, answer).setup().get();
        // The callback screen passes on the answer and finishes, so it is already finishing once
        // setup is done.
        assertTrue(callback.isFinishing());
    }
}
