package com.hyphenate.helpdesk.model;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: who the visitor
 * is, attached to a message for the agent. Each setter returns this for chaining.
 */
public class VisitorInfo implements Content {

    private String nickName;
    private String name;
    private String phone;
    private String email;
    private String companyName;
    private String description;

    VisitorInfo() {
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    public VisitorInfo email(String email) {
        this.email = email;
        return this;
    }

    public VisitorInfo companyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public VisitorInfo description(String description) {
        this.description = description;
        return this;
    }
}
