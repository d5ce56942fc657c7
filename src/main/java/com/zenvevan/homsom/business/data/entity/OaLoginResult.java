/*
 * Holds login type and language codes, an authorization code, a token and push alias/tag data. All
 * are plain fields; the numeric ones are 0 until set.
 */
package com.zenvevan.homsom.business.data.entity;

public class OaLoginResult {
    private int LoginType;
    private int Language;
    private String AuthorizationCode;
    private String Token;
    /**
     * Shares JPushInfoEntity with LoginResult, so alias and tags have one shape in both results.
     */
    private JPushInfoEntity JPushInfo;

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public int getLanguage() {
        return Language;
    }

    public void setLanguage(int language) {
        Language = language;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public JPushInfoEntity getJPushInfo() {
        return JPushInfo;
    }

    public void setJPushInfo(JPushInfoEntity JPushInfo) {
        this.JPushInfo = JPushInfo;
    }
}
