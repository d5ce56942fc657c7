/*
 * Server error codes that BaseObserver.judgeErrorCode treats as app-wide, broadcasting each one
 * listed here.
 */
package com.lib.app.core.net.base;

public interface ApiRespCode {

  int UpdateMandatory = 107;
  int LogonExpiration = 101;
  int DomesticFlihgtExpiration = 305;
  int IntlFlihgtExpiration = 1110;
  int HotelExpiration = 503;
  int TrainExpiration = 1004;
  int BACKHOME = 99996;

}
