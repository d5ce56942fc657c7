/*
 * Integer codes that identify entries of the company management menu, from staff and role settings
 * through approval settings and the approval whitelist.
 */
package com.zenvevan.homsom.business.options;

/**
 * 菜单管理
 *
 */
public interface MenuMangeOptions {

    /**
     * 人员设定
     */
    int STAFF = 1;

    /**
     * 非人员设定
     */
    int UNSTAFDF = 2;

    /**
     * 角色设定
     */
    int ROLE = 3;

    /**
     * 公司设定
     */
    int COMPNAY_SETTING = 4;

    /**
     * 部门设定
     */
    int DEPARTMENT = 5;

    /**
     * 成本中心
     */
    int CONST_CENTER = 6;

    /**
     * 职级设定
     */
    int RANK = 7;

    /**
     * 其他
     */
    int Ticket = 8;

    /**
     * RC menu entry, code 9, sitting between the other-settings entry and the business unit entry.
     */
    int RC = 9;

    /**
     * Business unit menu entry, code 10, placed before the custom entry at 11.
     */
    int BusinessUnit = 10;

    /**
     * 自定义
     */
    int Customization = 11;

    /**
     * 审批设置
     */
    int APPROVAL_SETTING = 12;

    /**
     * 审批白名单
     */
    int APPROVAL_WHITE = 13;
}
