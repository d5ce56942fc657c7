/*
 * Holds the order permissions and the prepayment-query display switch, with no logic of its own.
 */
package com.zenvevan.homsom.business.data.entity.permissions;

/**
 * Class: 权限实体->我的权限
 */
@SuppressWarnings("unused")
public class MyHomsomPermissionEntity {

    /**
     * May be null; getOrderPermission returns it unchanged, so callers check it before reading its
     * flags.
     */
    private OrderPermissionEntity OrderPermission;
    /**
     * Reads false until it is set.
     */
    private boolean IsDisplayPrePayment;

    /**
     * 我的订单权限
     */
    public OrderPermissionEntity getOrderPermission() {
        return OrderPermission;
    }

    public void setOrderPermission(OrderPermissionEntity orderPermission) {
        OrderPermission = orderPermission;
    }

    /**
     * 企业付款查询功能权限
     */
    public boolean isDisplayPrePayment() {
        return IsDisplayPrePayment;
    }

    public void setDisplayPrePayment(boolean displayPrePayment) {
        IsDisplayPrePayment = displayPrePayment;
    }
}
