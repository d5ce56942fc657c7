/*
 * Checks whole strings against fixed patterns for mobile numbers, email addresses, Latin-letter
 * names and digit strings; each public check hands its pattern to one shared matcher that returns
 * false for null.
 */
package com.lib.app.core.util;

import java.util.regex.Pattern;

/**
 * Input checks for contact details and names. Each check fails on null.
 */
public class RegexUtils {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Local part and a domain with at least one dot, e.g. name.surname@mail.example.com.
     */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Latin letters only; spaces are allowed between them, e.g. "ZHANG SAN".
     */
    private static final Pattern ENGLISH = Pattern.compile("^[A-Za-z]+( [A-Za-z]+)*$");

    /**
     * Digits only.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    private RegexUtils() {
    }

    public static boolean isValidEMobile(String mobile) {
        return matches(MOBILE, mobile);
    }

    public static boolean isValidEMail(String email) {
        return matches(EMAIL, email);
    }

    public static boolean checkEnglish(String name) {
        return matches(ENGLISH, name);
    }

    /**
     * Leading zeros pass and there is no length limit, so "007" is true while an empty string is
     * false.
     */
    public static boolean checkNumber(String number) {
        return matches(NUMBER, number);
    }

    /**
     * matches() requires the whole string to fit, so "13812345678x" fails the mobile check even
     * though it starts with a valid number; the null guard runs first because Pattern.matcher
     * would throw on null.
     */
    private static boolean matches(Pattern pattern, String target) {
        return target != null && pattern.matcher(target).matches();
    }
}
