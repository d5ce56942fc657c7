/*
 * Models one approval template: its ID and name, the passengers it covers and its ordered approval
 * nodes. The class and both nested classes are Serializable, so the whole object graph can go
 * through Java serialization. The constructor builds the passenger list from check-passenger
 * entries. ProcessNodes, the template ID and the name are filled only through setters. getNameArr
 * reads the passenger list back as names.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 审批流程信息
 */

public class VettingProcessEntity implements Serializable{

    /**
     * 审批模板ID
     */
    private int VettingTemplateID;
    /**
     * 审批模板名称
     */
    private String VettingTemplateName;

    /**
     * 乘客信息
     */
    private List<PassengersEntity> Passengers;
    /**
     * 节点信息
     */
    private List<ProcessNodesEntity> ProcessNodes;

    /**
     * After construction Passengers is never null. A null argument yields an empty list, and
     * otherwise each entry becomes a new PassengersEntity in the same order. Only UpID and Name
     * are copied, so no reference to the input objects is kept. ProcessNodes stays null until
     * setProcessNodes is called.
     */
    public VettingProcessEntity(List<CheckPassengerEntity> checkPassengerEntity) {
        Passengers = new ArrayList<>();
        if (checkPassengerEntity != null) {
            for (CheckPassengerEntity entity : checkPassengerEntity) {
                PassengersEntity p = new PassengersEntity();
                p.setUpID(entity.getUpID());
                p.setName(entity.getName());
                Passengers.add(p);
            }
        }
    }

    /**
     * Builds a new list on each call, so callers may change it freely. It keeps the passenger
     * order, and a passenger with a null name adds a null entry. If Passengers is null or empty,
     * the result is an empty list, never null. Passengers can be null when setPassengers(null) was
     * called.
     */
    public List<String> getNameArr(){
        List<String> names=new ArrayList<>();
        if (Passengers!=null&&Passengers.size()>0){
            for (PassengersEntity p:Passengers){
                names.add(p.getName());
            }
        }
        return names;
    }

    public int getVettingTemplateID() {
        return VettingTemplateID;
    }

    public void setVettingTemplateID(int vettingTemplateID) {
        VettingTemplateID = vettingTemplateID;
    }

    public String getVettingTemplateName() {
        return VettingTemplateName;
    }

    public void setVettingTemplateName(String vettingTemplateName) {
        VettingTemplateName = vettingTemplateName;
    }

    public List<PassengersEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<PassengersEntity> passengers) {
        Passengers = passengers;
    }

    public List<ProcessNodesEntity> getProcessNodes() {
        return ProcessNodes;
    }

    public void setProcessNodes(List<ProcessNodesEntity> processNodes) {
        ProcessNodes = processNodes;
    }

    /**
     * A passenger reduced to its UpID and display name, which is all the outer constructor copies.
     */
    public static class PassengersEntity implements Serializable{

        /**
         * 乘机人编码
         */
        private String UpID;

        public String getUpID() {
            return UpID;
        }

        public void setUpID(String upID) {
            UpID = upID;
        }

        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * A single approval node: its level string plus the main handler's ID and name and the reserve
     * handler's ID and name, all kept as strings.
     */
    public static class ProcessNodesEntity implements Serializable{

        /**
         * 节点级别
         */
        private String VettingLevel;

        public String getVettingLevel() {
            return VettingLevel;
        }

        public void setVettingLevel(String vettingLevel) {
            VettingLevel = vettingLevel;
        }

        /**
         * 节点级别 对应员工的订单流程处理ID
         */
        private String ProcessPersonID;

        /**
         * 节点级别 对应员工姓名
         */
        private String ProcessPersonName;

        /**
         * 替补处理人ID(员工编码),如有代理,此字段返回代理处理人ID
         */
        private String ReserveProcessPersonID;

        /**
         * 替补处理人姓名,如有代理,此字段返回代理处理人姓名
         */
        private String ReserveProcessPersonName;

        public String getProcessPersonID() {
            return ProcessPersonID;
        }

        public void setProcessPersonID(String processPersonID) {
            ProcessPersonID = processPersonID;
        }

        public String getProcessPersonName() {
            return ProcessPersonName;
        }

        public void setProcessPersonName(String processPersonName) {
            ProcessPersonName = processPersonName;
        }

        public String getReserveProcessPersonID() {
            return ReserveProcessPersonID;
        }

        public void setReserveProcessPersonID(String reserveProcessPersonID) {
            ReserveProcessPersonID = reserveProcessPersonID;
        }

        public String getReserveProcessPersonName() {
            return ReserveProcessPersonName;
        }

        public void setReserveProcessPersonName(String reserveProcessPersonName) {
            ReserveProcessPersonName = reserveProcessPersonName;
        }
    }

}
