/*
 * Wraps a list of car order rows; no accessors are declared.
 */
package com.zenvevan.homsom.business.data.entity.car;

import java.util.List;

public class CarOrderListResult {
    private List<CarOrderItemEntity> Items;
}
