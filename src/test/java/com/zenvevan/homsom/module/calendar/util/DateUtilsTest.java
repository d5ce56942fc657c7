/*
 * Pins the default zone to Asia/Shanghai around each test, so DateUtils parses and formats the
 * same on any machine. A single test then walks through server strings, display formats, the
 * yyyyMMdd key, day offsets, day counts and day order.
 */
package com.zenvevan.homsom.module.calendar.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The date rules the booking screens rest on: server date strings, display formats, the yyyyMMdd
 * day key, day counts and day order.
 */
public class DateUtilsTest {

    /**
     * TimeZone.setDefault acts on the whole JVM, so the zone in force before is kept here and put
     * back after each test.
     */
    private TimeZone saved;

    @Before
    public void shanghai() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverDatesDayKeysAndDayCounts() {
        // Server forms: date, minutes, seconds, "T" and fractions.
        long day = DateUtils.convertToMillis("2026-12-14");
        long morning = DateUtils.convertToMillis("2026-12-14 08:30");
        assertEquals(morning, DateUtils.convertToMillis("2026-12-14T08:30:00.000"));
        // 8:30 is 8.5 × 3 600 000 = 30 600 000 ms after the day's start, compared as doubles with
        // no tolerance.
        assertEquals(8.5 * 3600000L, morning - day, 0);
        assertEquals(0, DateUtils.convertToMillis(""));
        assertEquals(0, DateUtils.convertToMillis("tomorrow"));
        assertEquals("12-14", DateUtils.convertForStr("2026-12-14 23:59:59", "MM-dd"));
        assertEquals("", DateUtils.convertForStr(null, "MM-dd"));
        assertEquals("2026-12-14 08:30", DateUtils.convertToStr(morning, "yyyy-MM-dd HH:mm"));

        // The day key, as the calendar's low-price map and the adapter use it.
        assertEquals(20261214, DateUtils.convertToIntYMD(morning));
        // The day's last minute plus 60 000 ms is midnight, which already carries the next day's
        // key.
        assertEquals(20261215, DateUtils.convertToIntYMD(DateUtils.convertToMillis("2026-12-14 23:59") + 60000));
        // Another zone reads the same instant as another day.
        assertEquals(DateUtils.convertToMillis("2026-12-14 07:00"),
                DateUtils.convertToMillis("2026-12-13 23:00", TimeZone.getTimeZone("UTC")));

        // getTimeYMD counts days, across a year's end too.
        assertEquals("2027-01-02", DateUtils.getTimeYMD(day, 19));
        // Counting backwards works too: 14 − 6 gives the 8th of the same month.
        assertEquals("2026-12-08", DateUtils.getTimeYMD(day, -6));
        Calendar sixDaysAgo = Calendar.getInstance();
        sixDaysAgo.add(Calendar.DAY_OF_MONTH, -6);
        assertEquals(DateUtils.formatYMD(sixDaysAgo), DateUtils.getTimeYMD(-6));

        // Calendar days, whatever the time of day: late evening to early morning is one night.
        assertEquals(1, DateUtils.differentDays(DateUtils.convertToMillis("2026-12-14 23:00"),
                DateUtils.convertToMillis("2026-12-15 01:00")));
        // February of that year has 28 days, so the 27th to the 2nd of March is 1 + 1 + 1 = 3.
        assertEquals(3, DateUtils.differentDays(DateUtils.convertToMillis("2027-02-27"),
                DateUtils.convertToMillis("2027-03-02")));
        // Negative when the second time falls on an earlier day: 23:00 the day before is only 9.5
        // hours back yet counts as −1.
        assertEquals(-1, DateUtils.differentDays(morning, DateUtils.convertToMillis("2026-12-13 23:00")));

        // Later day only: the same day at another hour is not later.
        assertTrue(DateUtils.isCompareDay(DateUtils.convertToMillis("2026-12-15 00:01"), morning));
        assertFalse(DateUtils.isCompareDay(DateUtils.convertToMillis("2026-12-14 23:59"), morning));
        // The earlier day is not later either, so argument order matters: the first argument is
        // the one tested for being later.
        assertFalse(DateUtils.isCompareDay(day, DateUtils.convertToMillis("2026-12-15")));
    }
}
