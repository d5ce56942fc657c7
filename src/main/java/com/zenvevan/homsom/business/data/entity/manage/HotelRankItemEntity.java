/*
 * Holds a summary of one hotel rank: id, name, description, breach rank and a list of per-city
 * price range entries.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.util.List;

public class HotelRankItemEntity {

    private String Id;
    private String Name;
    private String Description;
    private int BreachRank;
    private List<CityRangeEnity> CityRangesList;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getBreachRank() {
        return BreachRank;
    }

    public void setBreachRank(int BreachRank) {
        this.BreachRank = BreachRank;
    }

    /**
     * Returns the list exactly as stored and creates nothing lazily, so it is null until set;
     * RankItemEntity instead creates an empty list on the first read.
     */
    public List<CityRangeEnity> getCityRangesList() {
        return CityRangesList;
    }

    public void setCityRangesList(List<CityRangeEnity> CityRangesList) {
        this.CityRangesList = CityRangesList;
    }


}
