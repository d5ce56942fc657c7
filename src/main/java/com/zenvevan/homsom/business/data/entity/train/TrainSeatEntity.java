/*
 * Holds the data for one seat class of a train: its sort order, remaining tickets, price, type
 * code and display name.
 */
package com.zenvevan.homsom.business.data.entity.train;

public class TrainSeatEntity {

    private int OrderFactor ;                 //Integer	座位排序
    /**
     * TrainRouteEntity.ticketCount adds these up across the seat classes of a route.
     */
    private int Count ;                          //Integer	座位余票
    private double Price ;                        //Decimal	座位价格
    /**
     * TrainRouteBean compares this against "1", "3", "4" and "9" to decide seat selection and
     * no-seat display.
     */
    private String TypeCode ;                 //String	座位类型编码
    private String TypeName ;

    public int getOrderFactor() {
        return OrderFactor;
    }

    public void setOrderFactor(int orderFactor) {
        OrderFactor = orderFactor;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }
}
