package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK, which no registry here serves: the platforms a share goes to.
 */
public enum SHARE_MEDIA {
    /**
     * A WeChat chat.
     */
    WEIXIN,
    /**
     * WeChat Moments.
     */
    WEIXIN_CIRCLE
}
