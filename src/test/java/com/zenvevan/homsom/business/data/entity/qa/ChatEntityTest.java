/*
 * Checks how a chat record's timestamp becomes display text: empty while it is under five minutes
 * old, hour and minute for earlier today, and full date and time for earlier days. Each test
 * changes the JVM default time zone, and restoreZone puts it back afterwards so later tests see
 * the original zone.
 */
package com.zenvevan.homsom.business.data.entity.qa;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * The time shown over a chat message (ChatEntity.getRecordDate).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEntityTest {

    /**
     * This is captured when the test instance is built, before the test body changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static String shown(long recordDate) {
        ChatEntity entity = new ChatEntity(1);
        entity.setRecordDate(recordDate);
        return entity.getRecordDate();
    }

    @Test
    public void timeShowsAfterFiveMinutesWithTheDateOnEarlierDays() {
        long now = System.currentTimeMillis();
        // A zone where it is now about noon, so minutes ago is still today.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - now / 3_600_000 % 24)));
        long fiveMinutesAgo = now - 5 * 60_000;
        long yesterday = now - 24 * 3_600_000;

        assertEquals("", shown(now));
        // 299 seconds is just inside the five-minute window, so nothing is shown yet.
        assertEquals("", shown(now - 299_000));
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(fiveMinutesAgo)), shown(fiveMinutesAgo));
        // Exactly one day earlier is another calendar day, so the date is added in front of the
        // time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(yesterday)), shown(yesterday));
    }
}
