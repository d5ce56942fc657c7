/*
 * Drives the login screen and checks both the request it sends and the values it stores in Hawk,
 * the key-value store the app shares between screens. The first test starts from the launch screen
 * with the first-start flag set, then follows a successful login through the welcome pager to the
 * main screen. The second test builds login screens directly. It checks the empty-field toasts, a
 * rejected password, and a later login that skips the welcome pages.
 */
package com.zenvevan.homsom.business.activity.root;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.SHAUtil;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.start.LaunchActivity;
import com.zenvevan.homsom.business.start.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with company, user and password, then the first-run welcome pager.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCActyTest {

    /**
     * IsFirstStart must be stored before setup runs, because the launch screen reads it and goes
     * on to login.
     */
    private LoginCActy openLogin() {
        Hawk.put("IsFirstStart", 1);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return openNext(launch, LoginCActy.class);
    }

    /**
     * Fills all three fields and then clicks login, so both validation and the request start from
     * this call. An empty string leaves that field blank.
     */
    private static void type(LoginCActy login, String company, String user, String password) {
        ((EditText) login.findViewById(R.id.et_company)).setText(company);
        ((EditText) login.findViewById(R.id.et_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    /**
     * Counts every login request the test server has seen so far. Tests compare this count before
     * and after an action rather than assuming it starts at zero.
     */
    private static long logins() {
        return TestHSApplication.server.requests().stream().filter(r -> r.getPath().equals("Login/UserLogin")).count();
    }

    @Test
    public void firstLoginOpensWelcomeThenMain() {
        LoginCActy login = openLogin();
        type(login, "HDJM", "zhangwei", "123456");
        // Login finishes only after the server's answer is handled, so the request body and the
        // stored values are read after this wait.
        waitUntil(login::isFinishing);

        // The password is sent as its SHAUtil hash, and the answer's token and user name are then
        // kept in Hawk.
        assertTrue(TestHSApplication.server.lastBody("Login/UserLogin").contains(SHAUtil.encryptToSHA("123456")));
        assertEquals("c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30", Hawk.get("TOKEN"));
        assertEquals("zhangwei", Hawk.get("UserName"));

        WelcomeActivity welcome = openNext(login, WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.viewPager);
        // Moves to the last page, index getCount() - 1, where the enter-app button is then
        // clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        welcome.findViewById(R.id.rl_enter_app).performClick();
        openNext(welcome, MainCActy.class);
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowMessagesAndLaterLoginOpensMain() {
        long sent = logins();
        // Each case leaves one field empty, and hints holds that field's prompt at the same index.
        // For example, case 0 has no company and expects hint_company.
        String[][] cases = {{"", "zhangwei", "123456"}, {"HDJM", "", "123456"}, {"HDJM", "zhangwei", ""}};
        int[] hints = {R.string.hint_company, R.string.hint_user, R.string.hint_login_password};
        for (int i = 0; i < cases.length; i++) {
            LoginCActy login = Robolectric.buildActivity(LoginCActy.class).setup().get();
            type(login, cases[i][0], cases[i][1], cases[i][2]);
            assertEquals(login.getString(hints[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the empty-field cases reaches the server, because the number of login requests
        // is unchanged.
        assertEquals(sent, logins());

        LoginCActy login = Robolectric.buildActivity(LoginCActy.class).setup().get();
        type(login, "HDJM", "zhangwei", "654321");
        // A wrong password is answered with the server's message shown as a toast. The screen
        // stays open and no token is stored.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The empty-string default is what Hawk returns here when no token was saved.
        assertEquals("", Hawk.get("TOKEN", ""));

        // With the welcome flag false, a successful login goes straight to the main screen.
        Hawk.put("IsShowWelcome", false);
        login = Robolectric.buildActivity(LoginCActy.class).setup().get();
        // The company is typed in lower case here, and the login still succeeds.
        type(login, "hdjm", "zhangwei", "123456");
        waitUntil(login::isFinishing);
        assertEquals(MainCActy.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
