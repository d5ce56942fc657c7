package com.zenvevan.homsom.business.activity.kefu.listeners;

/**
 * Message type codes; 0 is the fallback when a message's type is not recognised.
 */
public interface KeFuOptions {
   int DEFAULT = 0; //未知类型
   int TXT = 1; //文本类型
   int IMAGE = 2; //图片
   int VIDEO = 3; //视频
   int LOCATION = 4; //位置
   int VOICE = 5; //语音
   int CMD = 6; //透传
}
