/*
 * A name and value pair of strings for a flight search limit. The constructor without arguments
 * leaves both fields null, the two-argument constructor sets both, and the setters can replace
 * either one later.
 */
package com.zenvevan.homsom.business.data.entity.flight;

public class FlightSearchLimitsEntity {

    private String Name;
    private String Value;

    public FlightSearchLimitsEntity(){}

    public FlightSearchLimitsEntity(String name, String value){
        this.Name = name;
        this.Value = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
