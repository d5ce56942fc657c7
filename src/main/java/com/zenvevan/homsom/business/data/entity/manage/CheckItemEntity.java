/*
 * A mutable holder for one checkable option. The constructor sets all three fields and Lombok adds
 * accessors, so check can be toggled in place.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import lombok.Getter;
import lombok.Setter;

/**
 * 可勾选项：差标详情中的舱位范围等，id 标识该项，check 为是否勾选。
 */
@Getter
@Setter
public class CheckItemEntity {

    private int id;
    private String name;
    private boolean check;

    public CheckItemEntity(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }
}
