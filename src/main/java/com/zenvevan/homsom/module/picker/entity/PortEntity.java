/*
 * Describes one airport or train station, or a section header, in a grouped picker list. Gson
 * fills the data fields from server JSON. The SectionEntity base keeps the header flag and header
 * text that StationAdapter uses to choose the row layout.
 */
package com.zenvevan.homsom.module.picker.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;

/**
 * des: 车票 车站/机场 实体
 * <p>
 */
public class PortEntity extends SectionEntity {

    /**
     * The alternate keys let one class parse both airport and station data. Code is read from
     * Code, AirportCode or StationCode, and Name and EName below work the same way.
     */
    @SerializedName(value = "Code", alternate = {"AirportCode", "StationCode"})
    private String Code;
    @SerializedName(value = "Name", alternate = {"AirportName", "StationName"})
    private String Name;
    @SerializedName(value = "EName", alternate = {"AirportEName", "StationEName"})
    private String EName;
    /**
     * Fields without an annotation are matched to JSON keys of the same capitalized name, such as
     * CityName.
     */
    private String CityName;
    private String CityEName;
    private String CityCode;
    private String Terminal;
    private double Longitude;
    private double Latitude;

    /**
     * Always makes a header row whose text is title.
     */
    public PortEntity(String title) {
        super(true, title);
    }

    /**
     * Lets the caller choose between a header row and an item row, each with the given header
     * text.
     */
    public PortEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityEName() {
        return CityEName;
    }

    public void setCityEName(String cityEName) {
        CityEName = cityEName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getTerminal() {
        return Terminal;
    }

    public void setTerminal(String terminal) {
        Terminal = terminal;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

}
