/*
 * Holds shared constants: a day in milliseconds, page sizes for paged lists, date-format patterns
 * and request codes for opening pages. The staff and contact request codes share the values 300
 * and 400.
 */
package com.zenvevan.homsom.app;

public interface Config {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    long ONE_DAY_MIllIS = 86400000;
    int PageSize = 30;

    String dateFORMAT = "yyyy-MM-dd HH:mm";
    String dateFORMATEn = "MMM dd, yyyy HH:mm";
    String dateYMDHMS = "yyyy-MM-dd HH:mm:ss";

    String dateMDHM = "MM-dd HH:mm";
    String dateCMMdd = "MM月dd日";
    String dateMMdd = "MM-dd";
    String dateMMddHHmm = "MM月dd日 HH:mm";

    String YMD = "yyyy-MM-dd";
    String YMDSlash = "yyyy/MM/dd";
    String YMDCH = "yyyy年MM月dd日";
    String YMDEn = "MMM dd, yyyy";
    String dateMMddEE = "MM-dd (EE)";
    String dateMMddEn = "MMM dd";


    //分页
    int OrderPageSize = 30;
    int TravelerPageSize = 30;
    int NoticePageSize = 30;
    int PersonPageSize = 30;


    // 页面请求码
    int TRAVELER_LIST_CODE = 100;
    int TRAVELER_DETAILS_CODE = 200;
    int STAFF_LIST_CODE = 300;
    int STAFF_DETAILS_CODE = 400;
    int CONTACT_LIST_CODE = 300;
    int CONTACT_DETAILS_CODE = 400;
}
