/*
 * Holds one image advertisement: picture and link URLs, title, description, price, a promotion
 * type, a sort key and an ad position code. It is a plain data holder whose getters and setters
 * pass values through unchanged, so any ordering or filtering by Sort or AdBusinessType is left to
 * the code that reads these objects.
 */
package com.zenvevan.homsom.business.data.entity;

/**
 * 圖片廣告
 */
public class AdImgEntity {
    //圖片url
    private String PicUrl;
    //超链接url
    private String LinkUrl;
    //圖片標題
    private String Title;
    //圖片描述標題
    private String Description;
    //金額
    private double Price;
    //產品類型
    private int PromotionType;
    //排序
    private int Sort;
    //广告位置
    private int AdBusinessType;

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Price is a primitive double, so an unset price reads as 0.0, not null. The int fields
     * (PromotionType, Sort and AdBusinessType) likewise default to 0, while the String fields
     * default to null.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(int promotionType) {
        PromotionType = promotionType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getAdBusinessType() {
        return AdBusinessType;
    }

    public void setAdBusinessType(int adBusinessType) {
        AdBusinessType = adBusinessType;
    }

}
