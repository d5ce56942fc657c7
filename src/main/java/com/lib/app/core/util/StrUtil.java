/*
 * Mostly static helpers for null-tolerant string tests, number-to-text formatting, parsing with
 * fallbacks, list joining, de-duplication, splitting and chunking, plus a map-point conversion and
 * a resource-text fallback. Emptiness is decided in one place, isEmpty, which also counts the
 * literal texts "null" and "Null" as empty. formatStr, toDBC, isValidLength, split, the
 * two-argument strToInt, strToDouble, composeTo and getText all route through it. No mutable state
 * is shared, so calls can come in any order.
 */
package com.lib.app.core.util;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StrUtil {

    private static final String SEPARATOR = ",";

    /**
     * 格式化字符串
     *
     * @param str
     * @return
     */
    public static String formatStr(String str) {
        // Returns "" for null, "" and the literal "null"/"Null" texts, and the input unchanged
        // otherwise, so callers can append the result without null checks.
        return !isNotEmpty(str) ? "" : str;
    }

    /**
     * 判断字符串是否为空
     *
     * @param target
     * @return
     */
    public static boolean isEmpty(String target) {
        // Only these two exact spellings count as empty; "NULL" or a string of spaces is not empty
        // here.
        return target == null
                || target.length() == 0
                || target.equals("Null")
                || target.equals("null");
    }

    /**
     * 判断字符串是否不为空
     *
     * @param str
     * @return
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }


    /**
     * 判断两个字符串是否相同
     *
     * @param target
     * @param only
     * @return
     */
    public static boolean equals(String target, String only) {
        // Null-safe: two nulls are equal, and a null against any non-null value is not.
        return target == null ? only == null : target.equals(only);
    }


    /**
     * 判断两个字符串是否不相同
     *
     * @param target
     * @param only
     * @return
     */
    public static boolean notEquals(String target, String only) {
        return !equals(target,only);
    }


    /**
     * 判断字符串是否相同，不区分大小写
     *
     * @param target
     * @param only
     * @return
     */
    public static boolean ignoreCaseEquals(String target, String only) {
        return target == null ? only == null : target.equalsIgnoreCase(only);
    }

    /**
     * 是否长度合法
     * @param str
     * @return
     */
    public static boolean isValidLength(String str){
        // Empty input counts as valid; otherwise up to 50 characters passes, so a 51-character
        // string returns false.
        return isNotEmpty(str) ? str.length() > 50 ? false : true : true;
    }


    //卡格式化为前4后4****号
    public static final String formatCard(String card) {
        // Needs at least four characters, or substring throws. For example, "1234567890123456"
        // becomes "1234 **** **** 3456".
        String start = card.substring(0, 4);
        start = start + " **** **** ";
        String end = card.substring(card.length() - 4);
        return start + end;
    }

    /**
     * 全角字符转换半角字符
     *
     * @param str
     * @return
     */
    public static String toDBC(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // Works on a copy of the characters, so the input string is untouched.
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Value 12288 is replaced by 32, a space, and the loop skips the range test for it.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters strictly between 65280 and 65375 shift down by 65248; for example, 65281
            // becomes 33 and 65374 becomes 126. All other characters pass through unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 格式化小数，最多保留一位
     */
    public static String formatDecimal(float num) {
        // "#.#" keeps at most one decimal and drops trailing zeros, so 3.14 gives "3.1" and 2.0
        // gives "2". Separators follow the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(num);
    }

    /**
     * 格式化小数，最多保留一位
     */
    public static String formatDouble(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(num);
    }


    /**
     * Whole values print with no decimal part, so 4.0 gives "4". Others keep one decimal if their
     * plain text has one fractional digit, and two otherwise: 2.5 gives "2.5" and 3.14159 gives
     * "3.14".
     */
    public static String doubleFormat(double num){
        if(num%1==0){
            return String.valueOf((long)num);
        }
        String snum=String.valueOf(num);
        DecimalFormat fnum = new DecimalFormat();
        String[] dec=null;
        try{
            dec = snum.split("\\.");
        }catch(Exception e){
            e.printStackTrace();
        }

        // If the split does not yield a fractional part, the pattern-less DecimalFormat created
        // above is used as the fallback.
        if(dec!=null&&dec.length>=2){
            if(dec[1].length()==1){
                fnum = new DecimalFormat("#.0");
            }else{
                fnum = new DecimalFormat("#.00");
            }
        }

        return fnum.format(num);
    }




    /**
     * 将List集合内的字段拼成以subStr分隔的字符串
     *
     * @param subStr
     * @param ls     元素可能为无效字符的List
     * @return 拼接好的字符串
     */
    public static String joinString(String subStr, List<String> ls) {
        return join(subStr, ls);
    }

    /**
     * 将List集合内的字段拼成以subStr分隔的字符串
     *
     * @param subStr
     * @param ls     元素可能为无效字符的List
     * @return 拼接好的字符串
     */
    public static <T> String join(String subStr, List<T> ls) {
        // A null or empty list yields "" rather than null.
        if (ls == null || ls.size() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The first element goes in without a separator, and each later one is preceded by subStr.
        // For example, ["a","b","c"] with "," gives "a,b,c". Null elements are written as "null".
        sb.append(ls.get(0));
        for (int i = 1; i < ls.size(); i++) {
            sb.append(subStr);
            sb.append(ls.get(i));
        }
        return sb.toString();
    }


    /**
     * 去重并拼接
     *
     * @param subStr
     * @param list
     * @param <T>
     * @return
     */
    public static <T> String joinDistinct(String subStr, List<T> list) {
        return join(subStr, distinct(list));
    }

    /**
     * 去除重复项
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> List<T> distinct(List<T> list) {
        if (list == null || list.size() <= 0) {
            return new ArrayList<>();
        }
        // LinkedHashSet keeps the first occurrence of each element in its original order, judged
        // by equals/hashCode, so [b,a,b] becomes [b,a].
        Set<T> set = new LinkedHashSet<>(list);
        return new ArrayList<>(set);
    }


    /**
     * 拆分指定字符串为list
     *
     * @param pattern
     * @param target
     * @return
     */

    public static List<String> split(String pattern, String target) {
        List<String> ls = new ArrayList<>();
        if (isNotEmpty(target)) {
            // pattern is a regular expression, and String.split drops trailing empty strings, so
            // "a,,b," with "," gives [a, "", b]. Empty input gives an empty, modifiable list.
            ls.addAll(Arrays.asList(target.split(pattern)));
        }
        return ls;
    }


    /**
     * 显示价格到界面
     *
     * @param target
     * @return
     */
    public static String showPriceToStr(double target) {
        // Whole amounts print without decimals (12.0 becomes "￥12"), and other amounts use
        // Double's own text (12.5 becomes "￥12.5").
        if (target % 1 == 0) {
            return "￥" + String.valueOf((int) target);
        }
        return "￥" + String.valueOf(target);
    }


    /**
     * double 转 str
     *
     * @param target
     * @return
     */
    public static String doubleToStr(double target) {
        if (target % 1 == 0) {
            return String.valueOf((int) target);
        }
        return String.valueOf(target);
    }


    /**
     * 字符串转int
     *
     * @param target     目标
     * @param defaultInt 转换失败应该返回的默认值
     * @return
     */
    public static int strToInt(String target, int defaultInt) {
        // Empty or "null" input, or text that Integer.valueOf rejects (such as " 5" or "1.5"),
        // returns defaultInt.
        if (isNotEmpty(target)) {
            try {
                return Integer.valueOf(target);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultInt;
            }
        }
        return defaultInt;
    }

    /**
     * 字符串转int 转不了返回0
     *
     * @param target 目标
     * @return
     */
    public static int strToInt(String target) {
        // Unlike the two-argument form, there is no emptiness check: null or unparsable text fails
        // inside valueOf and falls back to 0.
        try {
            return Integer.valueOf(target);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * String-->Double
     *
     * @param target
     * @return
     */
    public static double strToDouble(String target) {
        if (isNotEmpty(target)) {
            try {
                return Double.parseDouble(target);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }


    /**
     * 由id转String
     *
     * @param context
     * @param id
     * @param appendStr
     * @return
     */
    public static String appendTo(Context context, int id, String appendStr) {
        // A null context leaves only the label part empty, so the result is ": " followed by
        // appendStr.
        return (context != null ? context.getResources().getString(id) : "") + ": " + appendStr;
    }


    /**
     * 拼接两个字符串，第二个不为空时中间加一个空格
     * @param first
     * @param second
     * @return
     */
    public static String composeTo(String first, String second) {
        // For example, ("a","b") gives "a b", while ("a", null) or ("a", "null") gives just "a".
        return first + (isNotEmpty(second) ? " " + second : "");
    }


    /**
     * 拼接字符串
     *
     * @param strs
     * @return
     */
    public static String appendTo(String... strs) {
        StringBuilder sb = new StringBuilder();
        if (strs != null && strs.length > 0) {
            for (String item : strs) {
                sb.append(item);
            }
        }
        return sb.toString();
    }


    /**
     * 根据指定长度分割集合
     *
     * @param list
     * @param length
     * @param <T>
     * @return
     */
    public static <T> List<List<T>> partList(List<T> list, int length) {
        // A length of zero would divide by zero below, so the method returns null instead; a null
        // list also returns null.
        if (list == null || length == 0) {
            return null;
        }
        List<List<T>> ret = new ArrayList<>();
        // For example, size 7 with length 3 gives times 2 and least 1, which produces the chunks
        // [0,3), [3,6) and [6,7). Each chunk is a subList view over the original list.
        int size = list.size(), least = size % length;
        int times = size/length;
        for (int i = 0; i < times; i++) {
            ret.add(list.subList(i * length, (i + 1) * length));
        }
        if (least > 0) {
            ret.add(list.subList(size - least, size));
        }
        return ret;
    }


    /**
     * 判断int[]中是否包含某个值
     *
     * @param arrs
     * @param targetInt
     * @return
     */
    public static boolean contains(int[] arrs, int targetInt) {
        // Linear scan that stops at the first match; arrs must not be null.
        for (int item : arrs) {
            if (item == targetInt) {
                return true;
            }
        }
        return false;
    }


    /**
     * Falls back to what AndroidUtils.getStr returns for id when str is empty or the literal
     * "null".
     */
    public static String getText(String str, int id) {
        return isNotEmpty(str) ?
                str :
                AndroidUtils.getStr(id);
    }


    public int getBoolValue(boolean flag){
        return flag?1:0;
    }


    /**
     * Copies latitude and longitude from one map point type into the other; point must not be
     * null.
     */
    public static LatLng convertToLatLng(LatLonPoint point){
        return new LatLng(point.getLatitude(),point.getLongitude());
    }
}
