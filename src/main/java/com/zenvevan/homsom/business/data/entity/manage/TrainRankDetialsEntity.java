/*
 * Describes one train travel rank: its id, name, note, breach level, advance-booking days and a
 * list of train entries. One helper turns the booking days into display text.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import android.app.Activity;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.MapResultEntity;

import java.util.List;

public class TrainRankDetialsEntity {

    private String Id;
    private String Name;
    private String Description;       // 备注
    private int BreachRank;         // 违规级别
    private int AdvanceBookDays;    // 提前预订天数
    /**
     * This list is not created lazily, so getTrainInfo returns null until a list is set.
     */
    private List<MapResultEntity> TrainInfo;

    /**
     * When AdvanceBookDays is 0, reads the localized "unlimited" string from the activity's
     * resources; otherwise it returns the number as text, so 3 gives "3". The act parameter is
     * used only in the zero case, where a null act throws a NullPointerException.
     */
    public String getAdvanceBookDaysDesc(Activity act){
        String desc;
        if (0 == AdvanceBookDays){
            desc = act.getResources().getString(R.string.unlimited);
        }else {
            desc = String.valueOf(AdvanceBookDays);
        }
        return desc;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getBreachRank() {
        return BreachRank;
    }

    public void setBreachRank(int breachRank) {
        BreachRank = breachRank;
    }

    public int getAdvanceBookDays() {
        return AdvanceBookDays;
    }

    public void setAdvanceBookDays(int advanceBookDays) {
        AdvanceBookDays = advanceBookDays;
    }

    public List<MapResultEntity> getTrainInfo() {
        return TrainInfo;
    }

    public void setTrainInfo(List<MapResultEntity> trainInfo) {
        TrainInfo = trainInfo;
    }
}
