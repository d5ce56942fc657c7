/*
 * Generic ID and name pair with an optional payload of any type, for items that need extra data
 * attached.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//公共的实体类
public class BusinessItemEntity<T> implements Serializable {

    /**
     * Gson reads the ID from either the key "ID" or "Id" and writes it as "ID".
     */
    @SerializedName(value = "ID", alternate = "Id")
    private String ID;//id
    private String Name;//name

    /**
     * Java serialization of this object fails at run time if data holds a value that is not
     * serializable.
     */
    private T data;//自定义泛型

    public BusinessItemEntity() {
    }

    public BusinessItemEntity(String ID, String name) {
        this.ID = ID;
        Name = name;
    }

    public BusinessItemEntity(String ID, String name, T data) {
        this.ID = ID;
        Name = name;
        this.data = data;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
