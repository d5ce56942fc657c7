/*
 * Holds one insurance line of an order: product ID, sale price, type code, category label, count
 * and position. An instance is either copied from another one or built from an
 * InsuranceProductsEntity, with the count starting at 1 and the position given by the caller.
 * getKey joins category and price into one string.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;

import java.io.Serializable;

/**
 * 航意险实体类
 */
public class InsurancesEntity implements Serializable{

    private int ID;
    private int SalePrice;
    private int InsuranceType;
    private String InsuranceCategory;
    private int Count;
    private int Order;

    /**
     * Copies all six fields from another instance, so a null argument throws NullPointerException.
     */
    public InsurancesEntity(InsurancesEntity insurancesEntity){
        this.ID = insurancesEntity.getID();
        this.SalePrice = insurancesEntity.getSalePrice();
        this.InsuranceType = insurancesEntity.getInsuranceType();
        this.InsuranceCategory = insurancesEntity.getInsuranceCategory();
        this.Count = insurancesEntity.getCount();
        this.Order = insurancesEntity.getOrder();
    }

    /**
     * Takes the category label from the product's getClientShowName, not from a category field.
     * The count always starts at 1 and the position comes from the caller.
     */
    public InsurancesEntity(InsuranceProductsEntity insuranceProducts, int order){
        this.ID = insuranceProducts.getID();
        this.SalePrice = insuranceProducts.getSalePrice();
        this.InsuranceType = insuranceProducts.getInsuranceType();
        this.InsuranceCategory = insuranceProducts.getClientShowName();
        this.Count = 1;
        this.Order = order;
    }

    /**
     * Leaves the numbers at 0 and the category null.
     */
    public InsurancesEntity(){

    }

    /**
     * Concatenates category and price as text, for example category "A" with price 30 gives "A30".
     * A null category gives "null30".
     */
    public String getKey(){
        return InsuranceCategory + SalePrice;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int SalePrice) {
        this.SalePrice = SalePrice;
    }

    public int getInsuranceType() {
        return InsuranceType;
    }

    public void setInsuranceType(int InsuranceType) {
        this.InsuranceType = InsuranceType;
    }

    public String getInsuranceCategory() {
        return InsuranceCategory;
    }

    public void setInsuranceCategory(String InsuranceCategory) {
        this.InsuranceCategory = InsuranceCategory;
    }

    public int getCount() {
        return Count;
    }

    /**
     * Replaces the count; nothing here bounds it or keeps it at least 1.
     */
    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int Order) {
        this.Order = Order;
    }
}
