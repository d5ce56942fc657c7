/*
 * Integer codes for whose approval a binding covers: self, designee, whitelist, custom, or role.
 */
package com.zenvevan.homsom.business.options;

/**
 * 审批绑定选项
 *
 */

public interface BindOptions {

    /**
     * 绑定自身
     */
    int Person = 0;

    /**
     * 定制
     */
    int Cutsom = 3;

    /**
     * 绑定指定人
     */
    int Designee = 1;

    /**
     * 绑定白名单
     */
    int White = 2;

    int Role = 4;

}
