/*
 * Converts between server date strings, millisecond values and display strings, and compares days
 * by their calendar date. Strings are parsed by one private parse method that normalises
 * separators and tries the known patterns from longest to shortest. Formatting and day comparisons
 * use the device's default time zone. Day differences go through a local epoch-day count rather
 * than raw millisecond spans, so times of day and daylight-saving shifts never change the result.
 */
package com.zenvevan.homsom.module.calendar.util;

import com.orhanobut.hawk.Hawk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具：日期字符串与毫秒值的转换、格式化、按天比较、星期名称。
 * <p>
 * Date strings from the server look like "2024-05-09", "2024-05-09 08:30", "2024-05-09 08:30:00"
 * or "2024-05-09T08:30:00" (fractions of a second and a zone suffix are ignored; "/" may stand
 * for "-"). Millisecond values are formatted in the device's default time zone.
 */
public class DateUtils {

    /**
     * A fixed 24-hour day, used only by toEpochDay after the zone offset has been added.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Tried in order; the longest first, because SimpleDateFormat accepts a matching prefix.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Both arrays are indexed by DAY_OF_WEEK - 1, so Sunday comes first.
     */
    private static final String[] WEEK_CN = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_EN = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private DateUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间加 month 个月的毫秒值（month 可为负）
     */
    public static long currentTimeAddMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps to the month's end, so Jan 31 plus one month gives the last day of
        // February.
        calendar.add(Calendar.MONTH, month);
        return calendar.getTimeInMillis();
    }

    /**
     * 今天，"yyyy-MM-dd"
     */
    public static String currentTimeYMD() {
        return forYMD(System.currentTimeMillis());
    }

    /**
     * 今天加 day 天，"yyyy-MM-dd"；例如 getTimeYMD(-6) 为六天前
     */
    public static String getTimeYMD(int day) {
        return getTimeYMD(System.currentTimeMillis(), day);
    }

    /**
     * time 加 day 天，"yyyy-MM-dd"
     */
    public static String getTimeYMD(long time, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding days rolls over month and year ends, for example Dec 31 plus 1 gives Jan 1 of the
        // next year.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return forYMD(calendar.getTimeInMillis());
    }

    /**
     * 毫秒值转 "yyyy-MM-dd"
     */
    public static String forYMD(long time) {
        return convertToStr(time, "yyyy-MM-dd");
    }

    /**
     * Calendar 转 "yyyy-MM-dd"
     */
    public static String formatYMD(Calendar calendar) {
        return forYMD(calendar.getTimeInMillis());
    }

    /**
     * 下单时间（当前时间），"yyyy-MM-dd HH:mm"
     */
    public static String bookDate() {
        return convertToStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    /**
     * 毫秒值按 pattern 格式化（默认时区、默认语言）
     */
    public static String convertToStr(long time, String pattern) {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state and cannot
        // be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 日期字符串换成 pattern 格式，例如 ("2024-05-09 08:30:00", "MM-dd") 得 "05-09"；
     * 空串或无法解析时返回 ""
     */
    public static String convertForStr(String date, String pattern) {
        Date parsed = parse(date, TimeZone.getDefault());
        // Example: ("2024-05-09T08:30:00", "MM-dd") is normalised to "2024-05-09 08:30:00", parsed
        // by the first pattern, and gives "05-09".
        return parsed != null ? convertToStr(parsed.getTime(), pattern) : "";
    }

    /**
     * 日期字符串按默认时区转毫秒值；空串或无法解析时返回 0
     */
    public static long convertToMillis(String date) {
        return convertToMillis(date, TimeZone.getDefault());
    }

    /**
     * 日期字符串按指定时区（null 为默认时区）转毫秒值；空串或无法解析时返回 0
     */
    public static long convertToMillis(String date, TimeZone timeZone) {
        Date parsed = parse(date, timeZone != null ? timeZone : TimeZone.getDefault());
        return parsed != null ? parsed.getTime() : 0;
    }

    /**
     * 毫秒值（默认时区）转年月日整数，例如 2026年12月14日 = 20261214
     */
    public static int convertToIntYMD(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // MONTH is zero-based, hence the +1; the packed integer orders like the date, e.g.
        // 20261214 < 20261215.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 按天比较（忽略时分秒）：time1 所在日期晚于 time2 所在日期时为 true，同一天为 false
     */
    public static boolean isCompareDay(long time1, long time2) {
        // Example: 23:59 on the 9th against 00:01 on the 10th gives false, since 20240509 is not
        // greater than 20240510.
        return convertToIntYMD(time1) > convertToIntYMD(time2);
    }

    /**
     * 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        return convertToIntYMD(time1) == convertToIntYMD(time2);
    }

    /**
     * 两个日期相差的天数（按日历日，忽略时分秒），例如 3 日到 5 日为 2；startTime 较晚时为负数
     */
    public static int differentDays(long startTime, long endTime) {
        // Counting local dates instead of dividing the millisecond gap makes 23:00 on the 3rd to
        // 01:00 on the 5th give 2 rather than 1.
        return (int) (toEpochDay(endTime) - toEpochDay(startTime));
    }

    /**
     * 星期名称，例如 "周三"，英文环境为 "Wed"
     */
    public static String getWeekStr(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The language flag is read from Hawk under "isEnglish"; when it has never been stored,
        // the Chinese names are used.
        boolean isEnglish = Hawk.get("isEnglish", false);
        return isEnglish ? WEEK_EN[index] : WEEK_CN[index];
    }

    /**
     * 日期字符串的星期名称；空串或无法解析时返回 ""
     */
    public static String getWeekForStr(String date) {
        Date parsed = parse(date, TimeZone.getDefault());
        return parsed != null ? getWeekStr(parsed.getTime()) : "";
    }

    /**
     * Days since 1970-01-01 of the local date that time falls on.
     */
    private static long toEpochDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // ZONE_OFFSET plus DST_OFFSET turns the UTC millis into local wall-clock millis for that
        // moment.
        long offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        long local = time + offset;
        long day = local / DAY_MILLIS;
        // Division truncates toward zero, so negative times need flooring: local = -1 gives 0 by
        // division but belongs to day -1.
        return (local % DAY_MILLIS < 0) ? day - 1 : day;
    }

    /**
     * Parses a server date string, or returns null when it is empty or matches no known form.
     */
    private static Date parse(String date, TimeZone timeZone) {
        // Null, empty and whitespace-only input all count as "no date" without trying any pattern.
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        // The replacements let "2024/05/09" and "2024-05-09T08:30:00" match the hyphen-and-space
        // patterns.
        String text = date.trim().replace('/', '-').replace('T', ' ');
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing rejects values such as month 13 instead of rolling them into the next
            // year.
            format.setLenient(false);
            format.setTimeZone(timeZone);
            try {
                // parse(String) only needs a matching prefix, so ".123" or "+08:00" after the
                // seconds is ignored, and "2024-05-09" fails both time patterns before matching
                // the last one.
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next, shorter form
            }
        }
        // A string that matches none of the patterns ends here, which the callers turn into "" or
        // 0.
        return null;
    }
}
