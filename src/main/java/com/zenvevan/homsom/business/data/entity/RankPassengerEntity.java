/*
 * Holds one passenger's upid, name and travel-policy check result; the result is kept as a plain
 * int and nothing here interprets its values.
 */
package com.zenvevan.homsom.business.data.entity;

public class RankPassengerEntity {
    private String UpID;    //乘客upid
    private String Name;    //乘客名
    private int ViolateRankResult;   //差标校验结果

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getViolateRankResult() {
        return ViolateRankResult;
    }

    public void setViolateRankResult(int violateRankResult) {
        ViolateRankResult = violateRankResult;
    }
}
