package com.zenvevan.homsom.business.activity.personal;

import android.widget.EditText;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 80: Settings → change the bound phone in three steps (sendBindMobileValidCode, bindMobile).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeBindPhoneStep1ActivityTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void boundPhoneChangesInThreeSteps() {
        SettingActivity settings = MineSteps.openFromMe(MineSteps.openMe(), R.id.ll_settings, SettingActivity.class);
        ChangeBindPhoneStep1Activity step1 = MineSteps.tapAndOpen(settings, R.id.ll_bind_phone, ChangeBindPhoneStep1Activity.class);
        assertEquals("13812345678", text(step1, R.id.tv_phone));

        ChangeBindPhoneStep2Activity step2 = MineSteps.tapAndOpen(step1, R.id.tv_change_phone, ChangeBindPhoneStep2Activity.class);
        assertTrue(text(step2, R.id.tv_info).endsWith("13812345678"));
        ((EditText) step2.findViewById(R.id.et_phone)).setText("13998765432");
        step2.findViewById(R.id.tv_next).performClick();
        AppTestUtil.waitUntil(() -> shadowOf(step2).peekNextStartedActivity() != null);
        assertEquals("{\"mobile\":\"13998765432\"}", server.lastBody("user/sendBindMobileValidCode"));

        ChangeBindPhoneStep3Activity step3 = AppTestUtil.openNext(step2, ChangeBindPhoneStep3Activity.class);
        assertTrue(text(step3, R.id.tv_info).contains("13998765432"));
        ((EditText) step3.findViewById(R.id.et_verification_code)).setText("386204");
        step3.findViewById(R.id.tv_next).performClick();
        AppTestUtil.waitUntil(step3::isFinishing);

        assertEquals("{\"Code\":\"386204\",\"Mobile\":\"13998765432\"}", server.lastBody("user/bindMobile"));
        assertEquals("13998765432", Hawk.get("Mobile"));
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertFalse(settings.isFinishing());
    }
}
