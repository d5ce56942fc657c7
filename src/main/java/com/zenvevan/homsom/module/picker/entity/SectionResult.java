/*
 * One labelled group of stations or airports from JSON. Gson accepts its list under the key
 * Sections, AirPorts or TrainStations.
 */
package com.zenvevan.homsom.module.picker.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* @Description: 车站/机场分组结果
*/

public class SectionResult {

    private String Label;

    @SerializedName(value = "Sections", alternate = {"AirPorts", "TrainStations"})
    private List<PortEntity> Sections;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<PortEntity> getSections() {
        return Sections;
    }

    public void setSections(List<PortEntity> sections) {
        Sections = sections;
    }
}
