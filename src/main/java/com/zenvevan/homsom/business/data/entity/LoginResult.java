/*
 * Pairs a response string with push alias and tag data. Both are plain, nullable fields.
 */
package com.zenvevan.homsom.business.data.entity;

/**
 * <b>功能描述：</b>登录响应实体类<br>
 */

public class LoginResult {
    private String ResponseData;
    /**
     * Uses the same JPushInfoEntity type as OaLoginResult, so alias and tags have one shape in
     * both.
     */
    private JPushInfoEntity JPushInfo;

    public String getResponseData() {
        return ResponseData;
    }

    public void setResponseData(String responseData) {
        ResponseData = responseData;
    }

    public JPushInfoEntity getJPushInfo() {
        return JPushInfo;
    }

    public void setJPushInfo(JPushInfoEntity JPushInfo) {
        this.JPushInfo = JPushInfo;
    }
}
