/*
 * Holds a page of prepayment records: a total count and a list of ItemsEntity rows. Each row has
 * an order reference, operator, date, balance, amount, remark, status and two type names. Only
 * getId substitutes a value, returning "" for a null Id; every other getter returns its field as
 * stored, and Items may be null.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.List;

/**
 * <b>功能描述：</b>预付款实体<br>
 */

public class PrePaymentEntity {

    /**
     * Set separately from Items; nothing here keeps it equal to the list's size.
     */
    private int TotalCount;
    private List<ItemsEntity> Items;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * May return null, since no empty-list default is applied.
     */
    public List<ItemsEntity> getItems() {
        return Items;
    }

    public void setItems(List<ItemsEntity> Items) {
        this.Items = Items;
    }

    /**
     * Declared static, so rows need no enclosing PrePaymentEntity.
     */
    public static class ItemsEntity {

        private String Id;
        private String OrderId;
        private String OrderNo;
        private String Operator;
        /**
         * Kept as a string and not parsed here.
         */
        private String CreateDate;
        /**
         * Balance and Amount are doubles, so totals can carry binary rounding. For example, 0.1 +
         * 0.2 evaluates to 0.30000000000000004.
         */
        private double Balance;
        private double Amount;
        private String Remark;
        private int Status;
        private String OperationTypeName;
        private String BusinessTypeName;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * Turns null into "", so callers can compare or concatenate without a null check. An empty
         * Id and a missing one then look the same.
         */
        public String getId() {
            return Id != null ? Id : "";
        }

        public void setId(String id) {
            Id = id;
        }

        public String getBusinessTypeName() {
            return BusinessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            BusinessTypeName = businessTypeName;
        }

        public String getOperationTypeName() {
            return OperationTypeName;
        }

        public void setOperationTypeName(String operationTypeName) {
            OperationTypeName = operationTypeName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }
    }
}
