/*
 * String key names, where each value equals its constant name except IsEnglish, whose value starts
 * in lowercase.
 */
package com.lib.app.core.constant;

public interface CoreSPConsts {

  String TOKEN = "TOKEN";

  String LastAppVersion = "LastAppVersion";
  String IsEnglish = "isEnglish";



}
