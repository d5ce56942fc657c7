/*
 * Holds the result of a cabin query: a recommended flight, its title, and the list of cabins.
 * initQueryCode copies the departure and arrival codes, search key and authorization code from the
 * flight the query was made for onto the recommended flight, so the recommended flight carries the
 * same query values. It must run after RecommendFlightInfo is set, since it does nothing while
 * that field is null.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.util.List;

public class FlightCabinResult {

  /** 推荐航班标题 */
  private String RecommendFlightTitle;
  /** 推荐航班信息 */
  private FlightInfoEntity RecommendFlightInfo;
  /** 舱位列表 */
  private List<FlightCabinEntity> CabinList;

  /**
   * 将查询时传入航班的查询信息记录到推荐航班上
   *
   * @param mFlightInfoEntity 传进来的航班
   */
  public void initQueryCode(FlightInfoEntity mFlightInfoEntity) {
    // Does nothing when either flight is missing.
    if (mFlightInfoEntity == null || this.RecommendFlightInfo == null) {
      return;
    }
    // Overwrites whatever values the recommended flight held, including with nulls from the source
    // flight.
    this.RecommendFlightInfo.setDepartCode(mFlightInfoEntity.getDepartCode());
    this.RecommendFlightInfo.setArrivalCode(mFlightInfoEntity.getArrivalCode());
    this.RecommendFlightInfo.setSearchKey(mFlightInfoEntity.getSearchKey());
    this.RecommendFlightInfo.setAuthorizationCode(mFlightInfoEntity.getAuthorizationCode());
  }

  public String getRecommendFlightTitle() {
    return RecommendFlightTitle;
  }

  public void setRecommendFlightTitle(String recommendFlightTitle) {
    RecommendFlightTitle = recommendFlightTitle;
  }

  public FlightInfoEntity getRecommendFlightInfo() {
    return RecommendFlightInfo;
  }

  public void setRecommendFlightInfo(FlightInfoEntity recommendFlightInfo) {
    RecommendFlightInfo = recommendFlightInfo;
  }

  public List<FlightCabinEntity> getCabinList() {
    return CabinList;
  }

  public void setCabinList(List<FlightCabinEntity> cabinList) {
    CabinList = cabinList;
  }
}
