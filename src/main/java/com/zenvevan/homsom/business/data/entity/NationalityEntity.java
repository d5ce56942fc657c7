/*
 * Holds one nationality record: an id, codes, Chinese and English names, spelling forms, a sort
 * type and a hot flag. An instance is either created empty and filled through setters, or copied
 * field by field from a NationTable row. The getters return values as stored, with no defaults or
 * conversion.
 */
package com.zenvevan.homsom.business.data.entity;

import com.greendao.db.dao.NationTable;

/**
 * <b>功能描述：</b>国籍entity<br>
 */

public class NationalityEntity {

    /**
     * When built from a table row, this is filled from the row's nation id.
     */
    private String Id;
    private String NationCode;
    private String NationName_CN;
    private String NationName_EN;
    private String NationSpell;
    private String NationSpellShort;
    private String SortType;
    private boolean IsHot;
    private String NationDistCode;

    /**
     * This no-argument constructor is needed because declaring the table constructor removes
     * Java's implicit default one. It leaves every string null and IsHot false.
     */
    public NationalityEntity() {

    }

    /**
     * Copies each value the row returns without checks. A null table throws NullPointerException
     * at the first getter call.
     */
    public NationalityEntity(NationTable table) {
        this.Id = table.getNationId();
        this.NationCode = table.getNationCode();
        this.NationDistCode = table.getNationDistCode();
        this.NationName_CN = table.getNationNameCN();
        this.NationName_EN = table.getNationNameEN();
        this.NationSpell = table.getNationSpell();
        this.NationSpellShort = table.getNationSpellShort();
        this.SortType = table.getSortType();
        this.IsHot = table.getIsHot();
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNationCode() {
        return NationCode;
    }

    public void setNationCode(String nationCode) {
        NationCode = nationCode;
    }

    public String getNationName_CN() {
        return NationName_CN;
    }

    public void setNationName_CN(String nationNameCN) {
        NationName_CN = nationNameCN;
    }

    public String getNationName_EN() {
        return NationName_EN;
    }

    public void setNationName_EN(String nationNameEN) {
        NationName_EN = nationNameEN;
    }

    public String getNationSpell() {
        return NationSpell;
    }

    public void setNationSpell(String nationSpell) {
        NationSpell = nationSpell;
    }

    public String getNationSpellShort() {
        return NationSpellShort;
    }

    public void setNationSpellShort(String nationSpellShort) {
        NationSpellShort = nationSpellShort;
    }

    public String getSortType() {
        return SortType;
    }

    public void setSortType(String sortType) {
        SortType = sortType;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setHot(boolean hot) {
        IsHot = hot;
    }

    public String getNationDistCode() {
        return NationDistCode;
    }

    public void setNationDistCode(String nationDistCode) {
        NationDistCode = nationDistCode;
    }
}
