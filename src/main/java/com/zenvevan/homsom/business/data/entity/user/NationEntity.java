/*
 * Holds a nation's ID, code and display name. The name is picked in Chinese or English from a flag
 * stored in Hawk under the key "isEnglish", which reads false when absent. One constructor takes a
 * code and name directly; the other copies from a NationalityEntity.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;

public class NationEntity implements Serializable{
    private String ID;
    private String Code;
    private String Name;

    public NationEntity(String code, String name){
        // Reads the stored flag once per construction, so later changes to it do not affect
        // existing instances.
        boolean IsEnglish = Hawk.get("isEnglish", false);
        Code = code;
        // Only the exact name "中国" is replaced by "CHINA", and only in English mode; any other
        // name is kept as given. ID stays null here.
        Name = StrUtil.equals(name, "中国") && IsEnglish ? "CHINA" : name;
    }

    public NationEntity(NationalityEntity nationEntity){
        // A null argument leaves ID, Code and Name all null.
        if (nationEntity != null){
            boolean IsEnglish = Hawk.get("isEnglish", false);
            ID = nationEntity.getId();
            Code = nationEntity.getNationDistCode();
            // Picks the English name when the flag is set, else the Chinese one.
            Name = IsEnglish ? nationEntity.getNationName_EN() : nationEntity.getNationName_CN();
        }
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Prints all three fields, showing null as the text "null".
     */
    @Override
    public String toString() {
        return "NationEntity{" +
                "ID='" + ID + '\'' +
                ", Code='" + Code + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }
}
