/*
 * Holds one employee or traveller profile: names, contact details, organisation assignments, role,
 * nation, credentials and travel cards. The only logic is getCredentialStr, which turns the
 * default credential into one line of text. Every other member is a plain accessor. The two lists
 * are stored and returned as the same objects, so changes made through getCredentials or
 * getTravelCardList alter this profile.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.lib.app.core.util.StrUtil;

import java.util.List;

public class EmployeeEntity{

    private String ID;
    /**
     * Integer code stored and returned unchanged; nothing here interprets it.
     */
    private int UpType;
    private boolean canImport;
    private String Name;                            //姓名
    private String ChName;                          //中文名
    private String ENnameFirst;                     //英文first名
    private String ENnameMiddle;                    //英文middle名
    private String ENnameLast;                      //英文last名
    /**
     * Stored as a boolean; nothing here maps true or false to a value.
     */
    private boolean Gender;                        //性别
    private String Birthday;                        //生日
    private String Email;                           //邮箱
    private String Mobile;                          //手机号
    /**
     * BusinessItemEntity is used here without type arguments.
     */
    private BusinessItemEntity Department;               //部门
    private BusinessItemEntity CostCenter;               //成本中心
    private BusinessItemEntity BusinessUnit;             //业务单位
    private UPRoleEntity UPRole;                    //职务信息对象
    private String PersonType;                      //商旅类型 F 国内 I 国际
    private NationEntity Nation;
    private int TravelType;
    /**
     * May be null. getCredentialStr treats both null and empty as having no credential.
     */
    private List<CredentialEntity> Credentials;     //凭证列表
    private List<TravelCardEntity> TravelCardList;   //旅客信息

    /**
     * Integer code stored and returned unchanged, like UpType.
     */
    private int TravelerEntry;
    private boolean IsDefault;                  //默认员工

    /**
     * 获取默认证件
     */
    public String getCredentialStr(){
        // A null or empty list skips the loop and falls through to the empty-string result.
        if (this.Credentials != null && this.Credentials.size() > 0){
            // Walks the list in order, so when several credentials are flagged default, the first
            // one that also has a number wins.
            for (CredentialEntity credential : Credentials) {
                // A credential flagged default is still skipped if StrUtil.isNotEmpty rejects its
                // number, and the loop moves on to later entries.
                if (credential.isDefault() && StrUtil.isNotEmpty(credential.getCredentialNo())){
                    // Joins name and number with one space: name "Passport" and number "E123" give
                    // "Passport E123". A null name becomes "null E123" through Java string
                    // concatenation.
                    return credential.getCredentialName() + " " + credential.getCredentialNo();
                }
            }
        }
        // Reached when the list is null or empty, or when no entry is both default and numbered.
        return "";
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public boolean isCanImport() {
        return canImport;
    }

    public void setCanImport(boolean canImport) {
        this.canImport = canImport;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String ChName) {
        this.ChName = ChName;
    }

    public String getENnameFirst() {
        return ENnameFirst;
    }

    public void setENnameFirst(String ENnameFirst) {
        this.ENnameFirst = ENnameFirst;
    }

    public String getENnameMiddle() {
        return ENnameMiddle;
    }

    public void setENnameMiddle(String ENnameMiddle) {
        this.ENnameMiddle = ENnameMiddle;
    }

    public String getENnameLast() {
        return ENnameLast;
    }

    public void setENnameLast(String ENnameLast) {
        this.ENnameLast = ENnameLast;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean Gender) {
        this.Gender = Gender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity Department) {
        this.Department = Department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity CostCenter) {
        this.CostCenter = CostCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity BusinessUnit) {
        this.BusinessUnit = BusinessUnit;
    }

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String PersonType) {
        this.PersonType = PersonType;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Returns the stored list itself, so edits to it change what getCredentialStr sees.
     */
    public List<CredentialEntity> getCredentials() {
        return Credentials;
    }

    public void setCredentials(List<CredentialEntity> Credentials) {
        this.Credentials = Credentials;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TravelCardEntity> getTravelCardList() {
        return TravelCardList;
    }

    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    public int getTravelerEntry() {
        return TravelerEntry;
    }

    public void setTravelerEntry(int travelerEntry) {
        TravelerEntry = travelerEntry;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * Writes the IsDefault field that isDefault reads.
     */
    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }
}
