/*
 * A picker option carrying an int type, a display title and an optional payload of any type. The
 * three constructors differ only in which of these they set, and leave the rest at Java defaults
 * (0 or null). No setters exist, so an option never changes after it is built, and getData hands
 * the payload back through an unchecked cast to the caller's type.
 */
package com.zenvevan.homsom.module.picker.entity;

/**
 * des: 选择器选项 —— 显示标题、类型值，可带任意数据
 * <p>
 */
public class SelectEntity<T> {

    /**
     * 类型值（支付方式、证件类型、人数等）
     */
    private int type;
    /**
     * 显示标题
     */
    private String title;
    /**
     * 附带数据
     */
    private T data;

    public SelectEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public SelectEntity(int type, String title, T data) {
        this.type = type;
        this.title = title;
        this.data = data;
    }

    /**
     * type stays 0.
     */
    public SelectEntity(String title, T data) {
        this.title = title;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the attached data as whatever type the caller assigns it to: a picker built with the
     * diamond and a lambda listener sees SelectEntity&lt;Object&gt;, yet its callers read the
     * data straight into their own type. A wrong target type fails with ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    public <D> D getData() {
        return (D) data;
    }
}
