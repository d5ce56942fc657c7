/*
 * Groups integer codes that name share destinations, each a distinct int constant.
 */
package com.zenvevan.homsom.module.share.options;

public interface ShareOptions {

    int Wechat = 1;
    int WEIXIN_CIRCLE = 2;
    int QQ = 3;
    int QQZone = 4;
    int SinaWeibo = 5;
    int QRCode = 7;
    int Coyp = 8;
    int More = 9;
    int Browser = 10;

}
