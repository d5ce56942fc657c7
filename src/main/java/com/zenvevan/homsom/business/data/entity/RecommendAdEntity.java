/*
 * Carries a recommendation-code advert and decides whether it is usable and whether it has
 * expired. needAd checks the stored fields. beOverdue compares the current time with
 * EffectiveEndDate, parsed in the device's default time zone.
 */
package com.zenvevan.homsom.business.data.entity;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.TimeZone;

/**
 * 推荐码的广告
 */
public class RecommendAdEntity {

    private String Title; //广告标题
    private String Url; //广告链接URL
    private String NoticeDetailUrl; //通知公告URL
    private int ResidenceTime;  //驻留时间
    private String EffectiveEndDate; //失效结束时间

    /**
     * All three must hold: positive residence time, non-empty URL and non-empty end date.
     * ResidenceTime 0 suppresses the ad even when a URL is set.
     */
    public boolean needAd() {
        return ResidenceTime > 0
                && StrUtil.isNotEmpty(Url)
                && StrUtil.isNotEmpty(EffectiveEndDate);
    }

    /**
     * Without an end date the ad is never treated as overdue. Otherwise the date string becomes
     * milliseconds and DateUtils.isCompareDay compares it with now.
     */
    public boolean beOverdue() {
        if (StrUtil.isNotEmpty(EffectiveEndDate)) {
            long ms = DateUtils.convertToMillis(EffectiveEndDate, TimeZone.getDefault());
            return DateUtils.isCompareDay(DateUtils.currentTimeMillis(), ms);
        }
        return false;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getNoticeDetailUrl() {
        return NoticeDetailUrl;
    }

    public void setNoticeDetailUrl(String noticeDetailUrl) {
        NoticeDetailUrl = noticeDetailUrl;
    }

    public int getResidenceTime() {
        return ResidenceTime;
    }

    public void setResidenceTime(int residenceTime) {
        ResidenceTime = residenceTime;
    }

    public String getEffectiveEndDate() {
        return EffectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndEntity) {
        EffectiveEndDate = effectiveEndEntity;
    }
}
