/*
 * A title plus MapEntity rows. Gson accepts either the Title/MapList keys or the
 * TrainName/SeatList keys.
 */
package com.zenvevan.homsom.business.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MapResultEntity {

    @SerializedName(alternate = {"TrainName"}, value = "Title")
    private String Title;
    @SerializedName(alternate = {"SeatList"}, value = "MapList")
    private List<MapEntity> MapList;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<MapEntity> getMapList() {
        // A missing list is replaced by an empty one stored in the field, so adds through the
        // returned list persist.
        if (MapList == null) MapList = new ArrayList<>();
        return MapList;
    }

    public void setMapList(List<MapEntity> mapList) {
        MapList = mapList;
    }
}
