package com.zenvevan.homsom.business.options;

/**
 * 字典选项
 *  部门、成本中心、业务单元
 *
 */

public interface ItemOptions {

    /**
     * 部门
     */
    int DepartmentItem = 1;

    /**
     * 成本中心
     */
    int CostCenterItem = 2;

    /**
     * 业务单元
     */
    int BusinessUnitItem = 3;

    /**
     * 自定义
     */
    int CustomItem = 4;
}
