/*
 * Carries one filter condition of an approval node as four strings: a filter type with its display
 * text, a relation and a value. No defaults or checks are applied, so each field stays null until
 * it is set.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

public class ApprovalFilterEntity {

    private String FilterTypeDesc;
    private String FilterType;
    private String FilterRelation;

    /**
     * The value is kept as raw text; this class does no parsing of it.
     */
    private String FilterValue;


    public String getFilterTypeDesc() {
        return FilterTypeDesc;
    }

    public void setFilterTypeDesc(String filterTypeDesc) {
        FilterTypeDesc = filterTypeDesc;
    }

    public String getFilterType() {
        return FilterType;
    }

    public void setFilterType(String filterType) {
        FilterType = filterType;
    }

    public String getFilterRelation() {
        return FilterRelation;
    }

    public void setFilterRelation(String filterRelation) {
        FilterRelation = filterRelation;
    }

    public String getFilterValue() {
        return FilterValue;
    }

    public void setFilterValue(String filterValue) {
        FilterValue = filterValue;
    }
}
