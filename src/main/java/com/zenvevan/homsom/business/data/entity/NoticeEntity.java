/*
 * Holds a page of notices, a total count, a list link and a recommended ad. getNotices turns a
 * missing list into an empty stored list, so callers can loop without a null check. Every other
 * field is returned as stored. NoticesBean carries one notice's text, tag, image link, flags,
 * creation date and detail link.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.ArrayList;
import java.util.List;

public class NoticeEntity {

    /**
     * Stays null until set, or until the first getNotices call creates it.
     */
    private List<NoticesBean> Notices;
    /**
     * Set separately from Notices; nothing here keeps it equal to the list's size.
     */
    private int TotalCount;
    private String NoticeListUrl;
    private RecommendAdEntity RecommendAd;


    public List<NoticesBean> getNotices() {
        // The list is created once and stored, so later calls return the same object and additions
        // to it remain.
        if (Notices == null) {
            Notices = new ArrayList<>();
        }
        return Notices;
    }

    public void setNotices(List<NoticesBean> Notices) {
        this.Notices = Notices;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getNoticeListUrl() {
        return NoticeListUrl;
    }

    public void setNoticeListUrl(String NoticeListUrl) {
        this.NoticeListUrl = NoticeListUrl;
    }

    public RecommendAdEntity getRecommendAd() {
        return RecommendAd;
    }

    public void setRecommendAd(RecommendAdEntity recommendAd) {
        RecommendAd = recommendAd;
    }

    /**
     * Declared static, so instances need no enclosing NoticeEntity.
     */
    public static class NoticesBean {
        private String ID;
        private String Title;
        private String ViceTitle;
        private String NoticeContent;
        private boolean IsTop;
        private String Tag;
        private String PicUrl;
        private boolean IsNew;
        /**
         * Kept as a string; no parsing happens here, so its format is whatever was stored.
         */
        private String CreateDate;
        private String NoticeDetailUrl;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getViceTitle() {
            return ViceTitle;
        }

        public void setViceTitle(String viceTitle) {
            ViceTitle = viceTitle;
        }

        public String getNoticeContent() {
            return NoticeContent;
        }

        public void setNoticeContent(String NoticeContent) {
            this.NoticeContent = NoticeContent;
        }

        /**
         * The isTop/setTop and isNew/setNew pairs make bean tools see properties named top and
         * new, while the fields are IsTop and IsNew.
         */
        public boolean isTop() {
            return IsTop;
        }

        public void setTop(boolean top) {
            IsTop = top;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public boolean isNew() {
            return IsNew;
        }

        public void setNew(boolean New) {
            IsNew = New;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getNoticeDetailUrl() {
            return NoticeDetailUrl;
        }

        public void setNoticeDetailUrl(String NoticeDetailUrl) {
            this.NoticeDetailUrl = NoticeDetailUrl;
        }
    }
}
