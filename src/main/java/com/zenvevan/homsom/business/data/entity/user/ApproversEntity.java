/*
 * One selectable approver with an ID and a name; Lombok generates getID/setID and getName/setName
 * from these capitalised field names.
 */
package com.zenvevan.homsom.business.data.entity.user;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 可选审批人。Sent by the server in the booking and refund init data ("Approvers"); the chosen one
 * is sent back as AppointVettingPersonID / AppointVettingPersonName.
 */
@Getter
@Setter
public class ApproversEntity implements Serializable {

    private String ID;      // 审批人ID
    private String Name;    // 审批人姓名
}
