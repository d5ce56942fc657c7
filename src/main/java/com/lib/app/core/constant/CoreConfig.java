/*
 * String constants holding keys and IDs for external services, plus the fully qualified class name
 * of a main activity.
 */
package com.lib.app.core.constant;

public interface CoreConfig {

  String UmengKey = "YOUR_UMENG_APP_KEY";

  String MainActivity = "com.zenvevan.homsom.business.activity.MainCActy";

  String KefuAppkey = "YOUR_KEFU_APP_KEY";
  String KefuTenantId = "YOUR_KEFU_TENANT_ID";
  String KefuChatUsername = "YOUR_KEFU_CHAT_USERNAME";

  String WX_APP_ID = "YOUR_WX_APP_ID";
  String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

}
