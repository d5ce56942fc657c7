/*
 * Holds a summary of one flight rank: id, name, description and breach rank, plus Scope and
 * FlightRange kept as text and an int Count. Each field is stored and returned unchanged by its
 * getter and setter with no defaults, so unset String fields read as null and unset ints read as
 * 0.
 */
package com.zenvevan.homsom.business.data.entity.manage;

public class FlightRankItemEntity {

    private String Id;
    private String Name;
    private String Description;
    private int BreachRank;
    private String Scope;
    private int Count;
    private String FlightRange;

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

    public String getScope() {
        return Scope;
    }

    public void setScope(String Scope) {
        this.Scope = Scope;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getFlightRange() {
        return FlightRange;
    }

    public void setFlightRange(String FlightRange) {
        this.FlightRange = FlightRange;
    }
}
