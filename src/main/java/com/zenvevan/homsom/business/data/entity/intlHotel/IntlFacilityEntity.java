/*
 * Plain data holder for one facility entry of a hotel: a Chinese name, an English name and a
 * description text, stored and returned through getters and setters without checks or defaults.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

public class IntlFacilityEntity {
    private String NameChn;
    private String NameEng;
    private String  FacDesc;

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
