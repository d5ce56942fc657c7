/*
 * Checks the settings screen opened from the "me" tab: log-out, the profile rows, the language
 * switch, cache clearing and the update check. Every test starts from MineSteps.openMe, so the
 * screen sees a signed-in user with the profile from the test server. Log-out is checked across
 * the push alias and tags, local storage, permissions and the chat table, which the test seeds
 * before signing in. The language test reads its strings through Android resources, so the
 * qualifier and the stored "isEnglish" flag decide the text.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.business.data.entity.JPushInfoEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;
import com.zenvevan.homsom.db.ChatTableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen opened from the "me" tab, its rows, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Every test here reaches settings the same way, as a signed-in user on the "me" tab.
     */
    private static SettingActivity openSettings() {
        return MineSteps.openFromMe(MineSteps.openMe(), R.id.ll_settings, SettingActivity.class);
    }

    private static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        JPushInfoEntity push = new JPushInfoEntity();
        push.setAlias("HDJM_20001");
        push.setTags(Arrays.asList("HDJM", "business"));
        // Stored push info that the main screen applies, so log-out can be seen to remove it.
        Hawk.put("JPushTagInfo", push);
        // Seeds one chat entry under 1, so its removal on log-out can be checked.
        ChatTableUtils.saveQAList(1, Collections.singletonList(new ChatEntity(1)), false);
        MainCActy main = MineSteps.openMe();
        // Opening the main screen has applied the stored alias to JPush.
        assertEquals("HDJM_20001", JPushInterface.getAlias());
        SettingActivity settings = MineSteps.openFromMe(main, R.id.ll_settings, SettingActivity.class);

        MineSteps.tap(settings.findViewById(R.id.tv_login_out));
        // Log-out goes through the confirmation dialog's right button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppTestUtil.waitUntil(settings::isFinishing);

        // The log-out request confirms with isConfirm true.
        assertEquals("{\"isConfirm\":true}", server.lastBody("user/logout"));
        assertEquals(LoginCActy.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Log-out finishes the main screen as well as settings, unlike the password change, which
        // keeps it.
        assertTrue(main.isFinishing());
        // The TOKEN is set to an empty string rather than removed, so Hawk.get returns "" and not
        // null.
        assertEquals("", Hawk.get("TOKEN"));
        assertNull(JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
        assertNull(HSApplication.getPermissionsInfo());
        // The chat entries seeded above are gone after log-out.
        assertTrue(ChatTableUtils.query(1).isEmpty());
    }

    @Test
    public void personalInfoRowShowsTheProfile() {
        SettingActivity settings = openSettings();
        // The bind-phone row shows the profile's number.
        assertEquals("13812345678", text(settings, R.id.tv_bind_phone));
        // No fingerprint sensor here: no security row.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_safety_manage).getVisibility());

        PersonInfoActivity info = MineSteps.tapAndOpen(settings, R.id.ll_person_info, PersonInfoActivity.class);
        // The profile screen loads its data after opening, so the test waits for the English name
        // before reading the rest.
        AppTestUtil.waitUntil(() -> "ZHANG/WEI".contentEquals(((TextView) info.findViewById(R.id.tv_english_name)).getText()));
        assertEquals("HDJM", ((TextView) info.findViewById(R.id.tv_company_code)).getText().toString());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void languageSwitchRestartsTheMainScreenInTheOtherLanguage() {
        SettingActivity settings = openSettings();
        // The zh-rCN qualifier makes the screen start in Chinese.
        assertEquals("设置", settings.getString(R.string.my_settings));
        MineSteps.tap(settings.findViewById(R.id.ll_language));

        // The tap flips the stored flag and finishes settings.
        assertTrue(Hawk.get("isEnglish", false));
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainCActy.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so the main screen is rebuilt alone with the new language.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // Building from the restart intent shows that the new main screen reads English strings.
        MainCActy english = Robolectric.buildActivity(MainCActy.class, restart).setup().get();
        assertEquals("Settings", english.getString(R.string.my_settings));

        // And back to Chinese from the English settings screen.
        SettingActivity again = MineSteps.openFromMe(MineSteps.showMe(english), R.id.ll_settings, SettingActivity.class);
        MineSteps.tap(again.findViewById(R.id.ll_language));
        // A default of true makes this check fail if the flag had been removed rather than set
        // back to false.
        assertFalse(Hawk.get("isEnglish", true));
        assertEquals("设置", AppTestUtil.openNext(again, MainCActy.class).getString(R.string.my_settings));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws IOException {
        // A file under the cache folder, so the cache size is more than zero when the screen
        // opens.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/ad_1.0");
        cached.getParentFile().mkdirs();
        // Three kilobytes, so the size shown ends in KB.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingActivity settings = openSettings();
        // The size shown is measured when the screen opens.
        AppTestUtil.waitUntil(() -> text(settings, R.id.tv_cache).endsWith("KB"));

        MineSteps.tap(settings.findViewById(R.id.ll_cache));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // After clearing, the screen shows "0K" and the file is gone.
        AppTestUtil.waitUntil(() -> "0K".equals(text(settings, R.id.tv_cache)));
        assertFalse(cached.exists());
    }

    @Test
    public void checkForUpdateWithTheNewestVersionSaysSo() {
        SettingActivity settings = openSettings();
        // Clears toasts raised while opening, so the one waited for comes from the update check.
        ShadowToast.reset();
        MineSteps.tap(settings.findViewById(R.id.ll_update_version));
        AppTestUtil.waitUntil(() -> settings.getString(R.string.new_version).equals(ShadowToast.getTextOfLatestToast()));
    }
}
