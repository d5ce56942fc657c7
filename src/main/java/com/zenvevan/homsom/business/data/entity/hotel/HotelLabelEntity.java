/*
 * Pairs a label's display name with its color, both plain strings; the no-argument constructor
 * leaves both null until the setters fill them.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

public class HotelLabelEntity {

    private String Name;
    private String Color;

    public HotelLabelEntity() {
    }

    public HotelLabelEntity(String name, String color) {
        Name = name;
        Color = color;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
