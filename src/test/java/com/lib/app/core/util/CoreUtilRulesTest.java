/*
 * Checks core helpers against fixed examples: 18- and 15-digit ID numbers accepted or rejected by
 * region, date and check character, and the birth date and gender read from them; the lowercase
 * hex SHA-1 used for passwords; the double-tap guard driven by the main looper's clock; and a
 * toast requested from another thread.
 */
package com.lib.app.core.util;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the library's helpers that the booking, traveller and login jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreUtilRulesTest {

    @Test
    public void idCardChecksRegionDateAndCheckCharacter() {
        assertTrue(IdcardValidator.isValidatedAllIdcard("440301199003071230"));
        // A lowercase x is accepted as the check character.
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002x"));
        // This number differs from the first valid one only in its last character, so only the
        // check character can fail here.
        assertFalse("wrong check character", IdcardValidator.isValidatedAllIdcard("440301199003071231"));
        assertFalse("no 29 February in 1949", IdcardValidator.isValidatedAllIdcard("110105194902290029"));
        assertFalse("month 13", IdcardValidator.isValidatedAllIdcard("110105194913310021"));
        assertFalse("born in the future", IdcardValidator.isValidatedAllIdcard("110105209901010020"));
        assertFalse("no such region", IdcardValidator.isValidatedAllIdcard("990301199003071233"));
        // Sixteen characters, neither 15 nor 18, is rejected.
        assertFalse(IdcardValidator.isValidatedAllIdcard("4403011990030712"));

        // 15 digits: a 19xx birth date and no check character.
        assertTrue(IdcardValidator.isValidatedAllIdcard("440301900307123"));
        // This is the valid 15-digit number with month 13 in place of 03.
        assertFalse(IdcardValidator.isValidatedAllIdcard("440301901307123"));

        // The traveller form fills birth date and gender from a valid number only.
        assertEquals("1990-03-07", IdcardValidator.getBirthByIdCard("440301199003071230", ""));
        assertEquals("1990-03-07", IdcardValidator.getBirthByIdCard("440301900307123", ""));
        assertEquals("1980-01-01", IdcardValidator.getBirthByIdCard("440301199003071231", "1980-01-01"));
        // Both numbers are valid, so each result contradicts its second argument, which shows the
        // value comes from the number. The uppercase X is accepted here as well.
        assertTrue(IdcardValidator.getGenderByIdCard("440301199003071230", false));
        assertFalse(IdcardValidator.getGenderByIdCard("11010519491231002X", true));
    }

    @Test
    public void passwordIsSentAsLowercaseSha1Hex() {
        // Expected values are lowercase and 40 hex digits long, so any change in case or zero
        // padding changes the hash sent at login.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SHAUtil.encryptToSHA("abc"));
        assertEquals("7c4a8d09ca3762af61e59520943dc26494f8941b", SHAUtil.encryptToSHA("123456"));
    }

    @Test
    public void firstTapPassesAndOnlyQuickRepeatsAreDropped() {
        assertFalse(ClickDelayUtils.isFastDoubleClick());
        // The guard measures time that advances as the main looper is idled. A repeat after 200 ms
        // is dropped and one after a further 400 ms passes, so the threshold lies above 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(ClickDelayUtils.isFastDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        assertFalse(ClickDelayUtils.isFastDoubleClick());
    }

    @Test
    public void toastFromWorkerThreadShowsOnMainThread() throws InterruptedException {
        // The toast is requested on a thread with no looper, and its text only appears after the
        // main looper is idled, which shows the helper hands the work to the main thread.
        Thread worker = new Thread(() -> ToastUtils.showShort("订单已提交"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单已提交", ShadowToast.getTextOfLatestToast());
    }
}
