/*
 * Holds one travel rank: id, name, description, breach rank, advance booking days and per-city
 * price ranges. It is Serializable. Apart from plain accessors, it renders the booking days as
 * readable text and creates its city list lazily.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import android.app.Activity;

import com.homsom.jingsuanpan.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankItemEntity implements Serializable{

    private String Id;
    private String Name;
    private String Description;
    private int BreachRank;
    private int AdvanceBookDays;
    private List<CityRangeEnity> CityRangesList;

    /**
     * Zero gives the unlimited string resource from the Activity; any other value, such as 14,
     * gives its digits, "14".
     */
    public String getAdvanceBookDaysDesc(Activity activity){
        if (AdvanceBookDays == 0)
            return activity.getResources().getString(R.string.unlimited);
        else
            return String.valueOf(AdvanceBookDays);

    }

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
     * Creates and stores an empty ArrayList when the field is null, even after
     * setCityRangesList(null), so items a caller adds to the returned list show up on later reads.
     */
    public List<CityRangeEnity> getCityRangesList() {
        if (CityRangesList == null){
            CityRangesList = new ArrayList<>();
        }
        return CityRangesList;
    }

    public void setCityRangesList(List<CityRangeEnity> CityRangesList) {
        this.CityRangesList = CityRangesList;
    }

    public int getAdvanceBookDays() {
        return AdvanceBookDays;
    }

    public void setAdvanceBookDays(int advanceBookDays) {
        AdvanceBookDays = advanceBookDays;
    }
}
