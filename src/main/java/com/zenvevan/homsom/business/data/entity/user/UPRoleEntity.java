/*
 * A travel role made of an ID and a name, with Lombok-generated accessors getID/setID and
 * getName/setName.
 */
package com.zenvevan.homsom.business.data.entity.user;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 商旅角色（职务）。Held by travelers, employees and guests and passed along with them, so it is
 * Serializable like its holders.
 */
@Getter
@Setter
public class UPRoleEntity implements Serializable {

    private String ID;
    private String Name;
}
