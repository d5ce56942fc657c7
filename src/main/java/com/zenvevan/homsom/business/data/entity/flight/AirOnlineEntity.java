/*
 * Carries a URL and a message as plain settable fields, with no logic.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import lombok.Getter;
import lombok.Setter;

/**
 * 描述：航司控制台
 * <p>
 */
public class AirOnlineEntity {

    @Getter
    @Setter
    private String Url;
    @Getter
    @Setter
    private String Message;
}
