/*
 * Describes one selectable filter item: an ID, a display name, Chinese and English names, a star
 * rate and a description. It also has an isSelect flag that HotelFilterBean reads to collect the
 * chosen items. It is serializable, so it can travel with the filter that owns it.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.io.Serializable;

public class BusinessZoneEntity implements Serializable {

    private String Name;
    private String ID;
    private String NameChn;
    private String NameEng;
    private int StarRate;
    private String FacDesc;

    /**
     * No constructor sets this flag, so it starts false. HotelFilterBean marks only the all entry
     * it prepends as selected.
     */
    private boolean isSelect;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getStarRate() {
        return StarRate;
    }

    public void setStarRate(int starRate) {
        StarRate = starRate;
    }

    public String getNameChn() {
        return NameChn;
    }

    public void setNameChn(String nameChn) {
        NameChn = nameChn;
    }

    public String getNameEng() {
        return NameEng;
    }

    public void setNameEng(String nameEng) {
        NameEng = nameEng;
    }

    public String getFacDesc() {
        return FacDesc;
    }

    public void setFacDesc(String facDesc) {
        FacDesc = facDesc;
    }
}
