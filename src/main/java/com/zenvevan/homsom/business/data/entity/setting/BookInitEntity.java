/*
 * Extends ConfigureEntity with booking-form rules. These cover custom business items and whether
 * to show or require them, show and require flags for purpose and authorization code, approval
 * settings with approvers, and pay types. The list getters lazily create empty lists, so they
 * never return null. The approval checks combine EnableVetting, VettingType and the approver list
 * to decide whether designated approvers apply.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票预订的基类
 */

public class BookInitEntity extends ConfigureEntity {
    private List<BusinessItemEntity> CustomItems; // 业务自定义项
    private boolean IsDisplayCustomItem; // 是否显示自定义项功能
    private String CustomItemName; // 自定义项名称
    private boolean IsRequiredCustomItem; // 是否必填自定义项

    /**
     * Each display flag and its required flag are stored independently, and nothing in this class
     * links the pair.
     */
    private boolean IsDisplayPurpose; // 是否显示出行事由
    private boolean IsRequiredPurpose; // 是否必填出行事由

    private boolean IsDisplayAuthorizationCode; // 是否显示授权码
    private boolean IsRequiredAuthorizationCode;// 是否必填授权码

    private boolean EnableVetting;// 是否启用审批功能
    /**
     * Has no getter; only the value 3 matters to the checks below.
     */
    private int VettingType; // 单据审批类型 3-指定审批人审批
    private List<ApproversEntity> Approvers; // 审批人

    private List<Integer> PayTypes; // 结算方式

    /**
     * 可选由一个或多个审批人
     */
    public boolean isDesignatorVetting() {
        // Ignores the approver list. For example, approval enabled, type 3 and no approvers still
        // gives true.
        return EnableVetting && VettingType == 3;
    }

    /**
     * 是否可以选择审批 后者是否必须选择审批人
     */
    public boolean canSelectVetting() {
        // Adds a non-empty approver list to isDesignatorVetting. The example above gives false;
        // with one approver it gives true. It reads the field directly, so no empty list is
        // created.
        return EnableVetting && VettingType == 3 && Approvers != null && Approvers.size() > 0;
    }

    public boolean isEnableVetting() {
        return EnableVetting;
    }

    public void setEnableVetting(boolean enableVetting) {
        EnableVetting = enableVetting;
    }

    public void setVettingType(int vettingType) {
        VettingType = vettingType;
    }

    public List<ApproversEntity> getApprovers() {
        // Lazily stores an empty list, so items added to the returned list persist.
        if (Approvers == null) {
            Approvers = new ArrayList<>();
        }
        return Approvers;
    }

    public void setApprovers(List<ApproversEntity> approversEntities) {
        this.Approvers = approversEntities;
    }

    public List<BusinessItemEntity> getCustomItems() {
        // Same lazy creation; setCustomItems(null) resets the list to be recreated on the next
        // call.
        if (CustomItems == null) {
            CustomItems = new ArrayList<>();
        }
        return CustomItems;
    }

    public void setCustomItems(List<BusinessItemEntity> customItems) {
        this.CustomItems = customItems;
    }

    public boolean isDisplayCustomItem() {
        return IsDisplayCustomItem;
    }

    public void setDisplayCustomItem(boolean displayCustomItem) {
        IsDisplayCustomItem = displayCustomItem;
    }

    public boolean isRequiredCustomItem() {
        return IsRequiredCustomItem;
    }

    public void setRequiredCustomItem(boolean requiredCustomItem) {
        IsRequiredCustomItem = requiredCustomItem;
    }

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public boolean isDisplayPurpose() {
        return IsDisplayPurpose;
    }

    public void setDisplayPurpose(boolean displayPurpose) {
        IsDisplayPurpose = displayPurpose;
    }

    public boolean isRequiredPurpose() {
        return IsRequiredPurpose;
    }

    public void setRequiredPurpose(boolean requiredPurpose) {
        IsRequiredPurpose = requiredPurpose;
    }

    public boolean isDisplayAuthorizationCode() {
        return IsDisplayAuthorizationCode;
    }

    public void setDisplayAuthorizationCode(boolean displayAuthorizationCode) {
        IsDisplayAuthorizationCode = displayAuthorizationCode;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }

    public List<Integer> getPayTypes() {
        // Same lazy creation as the other list getters.
        if (PayTypes == null) {
            PayTypes = new ArrayList<>();
        }
        return PayTypes;
    }

    public void setPayTypes(List<Integer> payTypes) {
        PayTypes = payTypes;
    }
}
