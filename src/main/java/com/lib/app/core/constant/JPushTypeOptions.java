/*
 * Message type codes from 0 to 12: System is 0, then each travel product takes an odd Order code
 * followed by the next even Vetting code.
 */
package com.lib.app.core.constant;

public interface JPushTypeOptions {
  int System = 0;
  int FlightOrder = 1;
  int FlightVetting = 2;
  int HotelOrder = 3;
  int HotelVetting = 4;
  int TrainOrder = 5;
  int TrainVetting = 6;
  int IntlHotelOrder = 7;
  int IntlHotelVetting = 8;
  int IntlFlightOrder = 9;
  int IntlFlightVetting = 10;
  int FlightRefundOrder = 11;
  int FlightRefundVetting = 12;
}
