/*
 * Holds one frequent-flyer card: an airline's code, Chinese and English names, abbreviation, logo
 * URL, sort value and hot flag, plus the card number and a deletable flag. It can be built empty
 * and filled through setters, or read from a JSONObject in which any missing key falls back to an
 * empty string. It implements Serializable, so it can be passed whole between components.
 */
package com.zenvevan.homsom.business.data.entity.user;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 常旅客卡实体类
 */
public class TravelCardEntity implements Serializable{

    /**
     * 航司二字码
     */
    private String AirLineCode = "";

    /**
     * 航司中文名
     */
    private String AirLineName = "";
    /**
     * 航司英文名
     */
    private String AirLineName_EN = "";
    /**
     * 航司简称
     */
    private String Abbreviation = "";
    /**
     * 航司Logo
     */
    private String AirLineLogoUrl = "";
    /**
     * 排序
     */
    private String Sort;
    /**
     * 是否为热门航司
     */
    private boolean IsHot;

    /**
     * 常旅客卡号
     */
    private String CardNo = "";

    /**
     * 是否可删除标志位
     */
    private boolean isCanDelete;



    public TravelCardEntity() {

    }

    /**
     * Only the six string fields are read, each falling back to "" when its key is absent. Sort
     * stays null and both boolean flags stay false, so callers must set them afterwards if they
     * need them.
     */
    public TravelCardEntity(JSONObject json) {
        AirLineCode = json.optString("AirLineCode", "");
        AirLineName = json.optString("AirLineName", "");
        AirLineName_EN = json.optString("AirLineName_EN", "");
        Abbreviation = json.optString("Abbreviation", "");
        AirLineLogoUrl = json.optString("AirLineLogoUrl", "");
        CardNo = json.optString("CardNo", "");
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineName_EN() {
        return AirLineName_EN;
    }

    public void setAirLineName_EN(String airLineName_EN) {
        AirLineName_EN = airLineName_EN;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setHot(boolean hot) {
        IsHot = hot;
    }

    /**
     * A null stored through setCardNo comes back as "" here, so callers can compare or concatenate
     * the card number without a null check.
     */
    public String getCardNo() {
        if (CardNo == null){
            return "";
        }
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }
}
