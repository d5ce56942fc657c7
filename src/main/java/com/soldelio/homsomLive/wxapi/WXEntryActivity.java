package com.soldelio.homsomLive.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Description: 分享回调
 */

public class WXEntryActivity extends WXCallbackActivity {

}
