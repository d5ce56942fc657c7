/*
 * Codes that limit booking scope to all, domestic only, or international only.
 */
package com.zenvevan.homsom.business.options;

/**
 * 预订
 *
 */

public interface BookOptions {

    int All = 0;

    int onlyDomestic = 1;

    int onlyInternational = 2;
}
