/*
 * Describes one step of an approval template: its id and name, a main and a standby vetting person
 * as BindEntity, and the filter conditions attached to the step.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

import java.util.ArrayList;
import java.util.List;

public class ApprovalNodeEntity {
    private String NodeID;
    private String NodeName;
    private BindEntity VettingPerson;
    /**
     * Either person may be null; nothing here fills one in from the other.
     */
    private BindEntity StandbyVettingPerson;

    private List<ApprovalFilterEntity> Filters;

    public String getNodeID() {
        return NodeID;
    }

    public void setNodeID(String nodeID) {
        NodeID = nodeID;
    }

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public BindEntity getVettingPerson() {
        return VettingPerson;
    }

    public void setVettingPerson(BindEntity vettingPerson) {
        VettingPerson = vettingPerson;
    }

    public BindEntity getStandbyVettingPerson() {
        return StandbyVettingPerson;
    }

    public void setStandbyVettingPerson(BindEntity standbyVettingPerson) {
        StandbyVettingPerson = standbyVettingPerson;
    }

    /**
     * Creates and stores an empty list when none is set, so callers can add filters directly to
     * the returned list and they stay.
     */
    public List<ApprovalFilterEntity> getFilters() {
        if (null == Filters) {
            Filters = new ArrayList<>();
        }
        return Filters;
    }

    public void setFilters(List<ApprovalFilterEntity> filters) {
        Filters = filters;
    }
}
