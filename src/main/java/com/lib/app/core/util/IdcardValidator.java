/*
 * Checks an ID number in three steps: the first two digits against the region set, the birth date
 * field as a real past date, and, for 18 characters, the weighted checksum. The birth and gender
 * getters first run the full check, so they read fields only from numbers known to be valid.
 * Otherwise they return the caller's default.
 */
package com.lib.app.core.util;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Mainland China resident ID numbers: the 18-character form (17 digits and a check character,
 * 0-9 or X) and the older 15-digit form (two-digit year, no check character).
 */
public class IdcardValidator {

    /**
     * First two digits: province-level region codes.
     */
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /**
     * One weight per digit of the first 17; the check character is looked up from the weighted sum
     * of those digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum mod 11, e.g. a sum of 13 → 13 % 11 = 2 → 'X'.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdcardValidator() {
    }

    /**
     * @return whether the number is a valid 18- or 15-character ID: region, birth date (a real
     * day, not in the future, from 1900 on) and, for 18 characters, the check character.
     */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Upper-casing accepts a lowercase check character x. Surrounding spaces are trimmed
        // before the length test.
        String id = idcard.trim().toUpperCase();
        if (id.length() == 18) {
            return isValidate18Idcard(id);
        }
        if (id.length() == 15) {
            return isValidate15Idcard(id);
        }
        return false;
    }

    /**
     * @return the birth date as yyyy-MM-dd, or defaultBirth when the number is not valid.
     */
    public static String getBirthByIdCard(String idcard, String defaultBirth) {
        if (!isValidatedAllIdcard(idcard)) {
            return defaultBirth;
        }
        // Called only on a valid number, so both lengths give eight digits, e.g. "19850312"
        // becomes "1985-03-12".
        String birth = getBirthDigits(idcard.trim());
        return birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8);
    }

    /**
     * @return true for male (odd sequence digit), false for female, or defaultGender when the
     * number is not valid.
     */
    public static boolean getGenderByIdCard(String idcard, boolean defaultGender) {
        if (!isValidatedAllIdcard(idcard)) {
            return defaultGender;
        }
        String id = idcard.trim();
        // The sequence digit is the 17th of 18 characters, or the last of 15.
        char genderDigit = id.length() == 18 ? id.charAt(16) : id.charAt(14);
        // Example: '7' → 7 % 2 = 1, so male; '4' → 0, so female.
        return (genderDigit - '0') % 2 == 1;
    }

    private static boolean isValidate18Idcard(String id) {
        String body = id.substring(0, 17);
        // Checking the digits first makes every charAt - '0' below fall in 0–9 and lets
        // isValidBirth parse safely. Only the 18th character may be 'X'.
        if (!isDigits(body) || !PROVINCES.contains(id.substring(0, 2))) {
            return false;
        }
        // Characters 7–14 (indexes 6 to 13) hold the birth date as yyyyMMdd.
        if (!isValidBirth(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isValidate15Idcard(String id) {
        if (!isDigits(id) || !PROVINCES.contains(id.substring(0, 2))) {
            return false;
        }
        // The six digits at indexes 6–11 are yyMMdd and get "19" in front, e.g. "850312" →
        // "19850312".
        return isValidBirth("19" + id.substring(6, 12));
    }

    /**
     * yyyyMMdd of a valid number: 15-digit numbers carry years of the 1900s.
     */
    private static String getBirthDigits(String id) {
        return id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
    }

    private static boolean isValidBirth(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        // Rejects years before 1900 and months or days outside their ranges; a day above the
        // month's length is caught below.
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        // clear() drops the time fields, so the birth moment is midnight; a birth date of today is
        // not after now and passes.
        birth.clear();
        birth.set(year, month - 1, 1);
        // The month's real length handles leap years, e.g. 20010229 fails (28 days), while
        // 20000229 passes (29 days).
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        return !birth.after(Calendar.getInstance());
    }

    private static boolean isDigits(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
