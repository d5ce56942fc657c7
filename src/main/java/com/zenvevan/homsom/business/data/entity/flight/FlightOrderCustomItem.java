/*
 * Lombok derives getID and getName from these capitalised field names.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单详情中的自定义项（"CustomItem"），详情页显示其名称。
 */
@Getter
@Setter
public class FlightOrderCustomItem {

    private String ID;
    private String Name;
}
