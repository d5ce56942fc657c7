/*
 * Models one traveler for a booking: identity, contact details, organization items, nationality,
 * credentials with one currently selected, notification flags per stage and channel, and screen
 * state such as selection and the add-entry placeholder. Three constructors build it as a labelled
 * placeholder, from a credential list, or from a flight passenger plus flight settings.
 * isIncompleteInformation and isValid check the data against a business type code, where -1 means
 * no specific business. The first checks for missing and malformed values through the needX rule
 * methods, while the second checks only the format of values that are present. getFullName and
 * getNameEng build display names from the Chinese name and the English last and first names.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.lib.app.core.util.IdcardValidator;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 出行人
 */
public class TravelerEntity implements Serializable {

    private String ID;            // 员工ID
    private String TravelerID;    // 常旅客ID
    private int UpType;
    private String Name;
    private String ChName;
    /**
     * Gson reads this field from either "FirstName" or "ENnameFirst" and writes it back as
     * "FirstName".
     */
    @SerializedName(alternate = "ENnameFirst", value = "FirstName")
    private String FirstName;
    /**
     * Read from either "LastName" or "ENnameLast", written as "LastName".
     */
    @SerializedName(alternate = "ENnameLast", value = "LastName")
    private String LastName;
    private int DefaultNameType;      // 默认名字类型，0中文1英文
    private int DefaultCredentialType;    // 默认证件类型
    private boolean Gender;
    private String Birthday;
    private String Email;
    private String Mobile;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private UPRoleEntity UPRole;
    private String PersonType;
    private NationEntity Nation;
    private List<CredentialEntity> Credentials;
    /**
     * The selected credential, used by every credential, birthday, effective-date and nationality
     * check below. It is kept separately from Credentials, so changing the list does not change
     * the selection.
     */
    private CredentialEntity Credential;         // 当前选中证件


    /**
     * Flipped by the no-argument setSelect(); a selected traveler is never reported by
     * isQuickTravelerNeedEdit.
     */
    private boolean isSelect;
    private int TravelType; // 出差类型
    private boolean IsSendBookSms;      // 预订消息通知
    private boolean IsSendBookEmail;
    private boolean IsSendIssuedSms;    // 消息通知
    private boolean IsSendIssuedEmail;
    private boolean IsSendConfirmSms;   // 确认消息通知
    private boolean IsSendConfirmEmail;
    private String EmployeeNo;
    /**
     * Never holds -1, because setOrderBusinessType stores 0 in its place.
     */
    private int OrderBusinessType;  //订单业务类型
    private boolean canDelete;
    private boolean IsSendBookWechat;
    private boolean IsSendIssuedWechat;
    private List<TravelCardEntity> TravelCardList;  //常旅客卡组
    private boolean IsSendConfirmWechat;
    /** 酒店入住人--》房号 */
    private int guestToRoomNo;
    /**
     * 机票乘机人是否是oa传入id
     */
    private boolean isOA;
    /**
     * 用于区分新增 增加标志位
     */
    private boolean canAdd;

    public boolean isCanAdd() {
        return canAdd;
    }

    /**
     * Builds a placeholder entry that carries only a label in Name and canAdd set to true. Every
     * other field keeps its Java default, so Credential and the credential list stay null.
     */
    public TravelerEntity(String addName) {
        canAdd = true;
        Name = addName;
    }

    /**
     * The list passed in is stored as given, and its first element is flagged as default in place.
     * Credential is set to a new CredentialEntity built from that element. With a null or empty
     * list it is set to an empty CredentialEntity, so after this constructor Credential is not
     * null.
     */
    public TravelerEntity(List<CredentialEntity> credentials){
        Credentials = credentials;
        if (Credentials != null && Credentials.size() > 0){
            Credentials.get(0).setDefault(true);
            Credential = new CredentialEntity(Credentials.get(0));
        }else{
            Credential = new CredentialEntity();
        }

    }

    /**
     * Copies the passenger's fields, using Name for ChName when the passenger's Chinese name is
     * empty. TravelType is read from Hawk under "TravelType", with 0 as the default.
     */
    public TravelerEntity(FlightPassengerEntity entity, FlightNormalSettings flightNormalSettings){
        ID = entity.getUpID();
        UpType = entity.getUpType();
        Name = entity.getName();
        ChName = StrUtil.isNotEmpty(entity.getChName()) ? entity.getChName() : entity.getName();
        Gender = entity.isGender();
        Birthday = entity.getBirthDay();
        Email = entity.getEmail();
        Mobile = entity.getMobile();
        Department = entity.getDepartment();
        CostCenter = entity.getCostCenter();
        BusinessUnit = entity.getBusinessUnit();
        PersonType = entity.getPersonType();
        TravelType = Hawk.get("TravelType", 0);
        // Booking-stage flags are forced off and confirm flags stay false. Issued SMS and email
        // flags are copied only when both the settings and their passenger issued message settings
        // exist; otherwise they stay false.
        IsSendBookSms = false;
        IsSendBookEmail = false;
        if (flightNormalSettings != null && flightNormalSettings.getPassengerIssuedMessageSettings() != null) {
            IsSendIssuedSms = flightNormalSettings.getPassengerIssuedMessageSettings().isSendSms();
            IsSendIssuedEmail = flightNormalSettings.getPassengerIssuedMessageSettings().isSendEmail();
        }

        // The passenger's credential becomes both the selection and the only list entry, flagged
        // as default. It is the same object in both places, so an edit through one shows in the
        // other. A null credential leaves the list empty and the selection null.
        Credential = entity.getCredential();
        Credentials = new ArrayList<>();
        if (Credential != null){
            Credential.setDefault(true);
            Credentials.add(Credential);
        }
    }

    /**
     * True only for an unselected traveler that fails isIncompleteInformation for this
     * configuration and type. A selected traveler returns false even when its data is incomplete.
     */
    public boolean isQuickTravelerNeedEdit(ConfigureEntity configure,int type) {
        return !isSelect() && isIncompleteInformation(configure,type);
    }

    /*
       * 信息是否完整
       * type 业务类型  -1 不区别
       */
    public boolean isIncompleteInformation(ConfigureEntity configureEntity,int type) {

        // The checks below run in order, and the first one that fails returns true. With type -1,
        // every credential check is skipped, Name is not required, and the English-name pair rules
        // apply instead.
        boolean isNeedCredential = false;
        if (type != -1)
            isNeedCredential = needCredential(type);

        // With no credential the type stays -1, which is not 1. needNationality and
        // needCertificateEffective then depend only on the business type. For example, type 6 with
        // a null Credential still requires nationality, but skips the effective-date check because
        // that check also needs Credential to be non-null.
        int iCredentialType = -1;
        if (Credential != null){
            iCredentialType = Credential.getCredentialType();
        }

        // 1、查看证件信息：证件号不能为空，身份证需校验格式
        if ( isNeedCredential && (Credential == null || StrUtil.isEmpty(Credential.getCredentialNo())) ){
            // Reached when a credential is required but none is selected or its number is empty.
            return true;
        }

        if (isNeedCredential &&
                Credential != null &&
                Credential.getCredentialType() == 1 &&
                !IdcardValidator.isValidatedAllIdcard(Credential.getCredentialNo()) )
        {
            // Only a type-1 credential number goes through IdcardValidator.isValidatedAllIdcard;
            // other credential types get no format check here.
            return true;
        }

        // 2、生日信息
        if (needBirthday(type)&&
                Credential != null &&
                Credential.getCredentialType() != 1 &&
                HsUtil.isEmptyforYMD(Birthday)) {
            // Birthday is required only for types 1, 6 and 10, and only when a credential exists
            // and is not type 1. With a type-1 credential or none at all, an empty Birthday
            // passes.
            return true;
        }

        // 3、出行人手机号信息不全
        if (StrUtil.isEmpty(Mobile)) {
            // Mobile is required for every type, including -1.
            return true;
        }

        // 4、出行人手机号格式不正确
        if (StrUtil.isNotEmpty(Mobile) && !RegexUtils.isValidEMobile(Mobile)) {
            return true;
        }

        // 5、邮箱
        if (needEmail() && StrUtil.isEmpty(Email)) {
            // Email is required only while at least one booking, issued or confirm email flag is
            // on. Its format is checked whenever it is non-empty, whatever the flags say.
            return true;
        }

        // 6、出行人邮箱格式不正确
        if (StrUtil.isNotEmpty(Email) && !RegexUtils.isValidEMail(Email)) {
            return true;
        }

        // 7、部门
        if ( UpType == 1 && configureEntity != null && configureEntity.isRequiredDepartment() && Department == null) {
            // Department and business unit are required only when UpType is 1 and the
            // configuration asks for them. Cost center is required for any UpType. A null
            // configureEntity skips all three checks.
            return true;
        }

        // 8、成本中心
        if (configureEntity != null && configureEntity.isRequiredCostCenter() && CostCenter == null) {
            return true;
        }

        // 9、事业部/公司
        if ( UpType == 1 && configureEntity != null && configureEntity.isRequiredBusinessUnit() && BusinessUnit == null) {
            return true;
        }

        // 10、证件有效期
        if (needCertificateEffective(type, iCredentialType) &&
                Credential != null &&
                HsUtil.isEmptyforYMD(Credential.getEffectiveDate())) {
            // Applies to types 6 and 10 with a non-type-1 credential whose effective date is
            // empty.
            return true;
        }

        // 11、国籍
        if (needNationality(type,iCredentialType) && (Nation == null || StrUtil.isEmpty(Nation.getCode())) ) {
            // A Nation whose code is empty counts as missing.
            return true;
        }

        // 12、需要姓名
        if (type != -1 && StrUtil.isEmpty(Name)) {
            // Name is required for any specific type, but not for -1.
            return true;
        }

        // 13、是英文名
        if (onlyNameEng(type) && (StrUtil.isEmpty(LastName) || StrUtil.isEmpty(FirstName))) {
            // For types 6 and 11, both English names must be present and pass checkEnglish.
            return true;
        }

        // 14、 是英文名
        if (onlyNameEng(type) && (!RegexUtils.checkEnglish(LastName) || !RegexUtils.checkEnglish(FirstName))) {
            return true;
        }

        // 15、只填了姓、名其中之一
        if (type == -1 && (StrUtil.isNotEmpty(LastName) && StrUtil.isEmpty(FirstName)) ) {
            // With type -1, the English names are optional, but if either is given the other must
            // be too, and each given name must pass checkEnglish. For example, LastName "Li" with
            // an empty FirstName counts as incomplete.
            return true;
        }

        // 16、只填了姓、名其中之一
        if (type == -1 && (StrUtil.isNotEmpty(FirstName) && StrUtil.isEmpty(LastName)) ) {
            return true;
        }

        // 17、填了但不是英文
        if (type == -1 && StrUtil.isNotEmpty(LastName) && !RegexUtils.checkEnglish(LastName)) {
            return true;
        }

        if (type == -1 && StrUtil.isNotEmpty(FirstName) && !RegexUtils.checkEnglish(FirstName)) {
            return true;
        }

        // Reached only when every rule above passes.
        return false;
    }


    public boolean isValid(int type){

        // Returns true when a present value is malformed; missing values are not reported. For
        // example, an empty Mobile with nothing else wrong returns false here but true from
        // isIncompleteInformation. Type -1 skips the ID-card check, but it always checks the email
        // format and the English-name format.
        boolean isNeedCredential = type != -1 && needCredential(type);

        // 证件类型为身份证   身份证信息不对
        if ( isNeedCredential &&
                Credential != null &&
                Credential.getCredentialType() == 1 &&
                !IdcardValidator.isValidatedAllIdcard(Credential.getCredentialNo()) )
            return true;

        // 出行人手机号格式不正确
        if ( StrUtil.isNotEmpty(Mobile) && !RegexUtils.isValidEMobile(Mobile)) {
            return true;
        }

        // 出行人邮箱格式不正确
        if (( type == -1 || needEmail()) && StrUtil.isNotEmpty(Email) && !RegexUtils.isValidEMail(Email) )
            return true;

        // 是英文名
        if (type == -1 && StrUtil.isNotEmpty(LastName) && !RegexUtils.checkEnglish(LastName)) {
            return true;
        }

        if (type == -1 && StrUtil.isNotEmpty(FirstName) && !RegexUtils.checkEnglish(FirstName)) {
            return true;
        }

        return false;
    }

    /**是否外发短信*/
    public boolean needSms(){
        // True if any stage's SMS flag is on; WeChat flags are not considered.
        return IsSendBookSms || IsSendIssuedSms || IsSendConfirmSms;
    }

    /**是否外发邮件*/
    public boolean needEmail(){
        // Decides whether an email is required in isIncompleteInformation and whether its format
        // is checked in isValid for a specific type.
        return IsSendBookEmail || IsSendIssuedEmail || IsSendConfirmEmail;
    }

    public String getCredentialInfo() {
        if (Credential != null) {
            // The credential name and number joined by a space, each passed through
            // StrUtil.formatStr. Returns "" when no credential is selected.
            return StrUtil.formatStr(Credential.getCredentialName()) + " " + StrUtil.formatStr(Credential.getCredentialNo());
        } else {
            return "";
        }
    }

    /**
     * The Chinese name and a space, followed by the getNameEng result when it differs from the
     * Chinese name. For example, ChName "张三" with Zhang/San gives "张三 Zhang/San". An empty ChName
     * gives just "Zhang/San".
     */
    public String getFullName() {
        String name = StrUtil.isNotEmpty(ChName) ? ChName : "";
        String nameEn = getNameEng();

        StringBuilder stringBuilder = new StringBuilder();

        if (StrUtil.isNotEmpty(name)) {
            stringBuilder.append(name).append(" ");
        }
        if (StrUtil.notEquals(name, nameEn)) {
            stringBuilder.append(nameEn);
        }

        return stringBuilder.toString();
    }

    public String getNameEng() {
        String lastName = "";
        if (StrUtil.isNotEmpty(LastName)) {
            lastName = LastName;
        }

        String firstName = "";
        if (StrUtil.isNotEmpty(FirstName)) {
            firstName = FirstName;
        }
        // The slash is added only when a last name exists. So Zhang plus San gives "Zhang/San",
        // only San gives "San", only Zhang gives "Zhang/", and neither gives "".
        return lastName + (StrUtil.isNotEmpty(lastName) ? "/" : "") + firstName;
    }

    public void setNotice(ConfigureNoticeInfo notice) {
        // A null notice leaves all nine flags as they were; otherwise every flag is overwritten.
        if (notice != null) {
            IsSendBookSms = notice.isSendBookSms();
            IsSendBookEmail = notice.isSendBookEmail();
            IsSendBookWechat = notice.isSendBookWechat();
            IsSendIssuedSms = notice.isSendIssuedSms();
            IsSendIssuedEmail = notice.isSendIssuedEmail();
            IsSendIssuedWechat = notice.isSendIssuedWechat();
            IsSendConfirmSms = notice.isSendConfirmSms();
            IsSendConfirmEmail = notice.isSendConfirmEmail();
            IsSendConfirmWechat = notice.isSendConfirmWechat();

        }
    }

    public boolean needBirthday(int type){
        // Birthday can be required only for business types 1, 6 and 10.
        return type == 1 || type == 6 || type == 10;

    }

    public boolean needCredential(int type){
        // A credential is required for every business type except 2, 11 and 14. Both check methods
        // call this only when type is not -1.
        return type != 2 && type != 11 && type != 14;

    }

    public boolean onlyNameEng(int type){
        // Types 6 and 11 demand English last and first names.
        return type == 6 || type == 11;
    }

    public boolean needNationality(int type,int iCredentialType){
        // True for types 6 and 10 unless the credential is type 1; a missing credential passes in
        // -1 and so counts as not type 1.
        return iCredentialType != 1 && (type == 6 || type == 10);
    }

    public boolean needCertificateEffective(int type,int iCredentialType){
        // Uses the same condition as needNationality, so the two rules always agree.
        return iCredentialType != 1 && (type == 6 || type == 10);
    }

    /*
    下方为实体GET，SET方法
    */
    public String getID() {
        // Returns "" instead of null, as getTravelerID below also does.
        return ID != null ? ID : "";
    }

    public String getTravelerID() {
        return TravelerID != null ? TravelerID : "";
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

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public void setTravelerID(String travelerID) {
        TravelerID = travelerID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public int getDefaultNameType() {
        return DefaultNameType;
    }

    public void setDefaultNameType(int defaultNameType) {
        DefaultNameType = defaultNameType;
    }

    public int getDefaultCredentialType() {
        return DefaultCredentialType;
    }

    public void setDefaultCredentialType(int defaultCredentialType) {
        DefaultCredentialType = defaultCredentialType;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(UPRoleEntity role) {
        UPRole = role;
    }

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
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

    public List<CredentialEntity> getCredentials() {
        // When the list is null, an empty list is created and stored. Items added to the returned
        // list therefore stay on the traveler, and this getter never returns null.
        if (Credentials == null) {
            Credentials = new ArrayList<>();
        }
        return Credentials;
    }

    public void setCredentials(List<CredentialEntity> credentials) {
        Credentials = credentials;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelect() {
        // Toggles the selection, unlike setSelect(boolean), which sets it directly.
        isSelect = !isSelect;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public boolean isSendBookSms() {
        return IsSendBookSms;
    }

    public void setSendBookSms(boolean sendBookSms) {
        IsSendBookSms = sendBookSms;
    }

    public boolean isSendBookEmail() {
        return IsSendBookEmail;
    }

    public void setSendBookEmail(boolean sendBookEmail) {
        IsSendBookEmail = sendBookEmail;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        IsSendConfirmSms = sendConfirmSms;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        IsSendConfirmEmail = sendConfirmEmail;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public int getOrderBusinessType() {
        return OrderBusinessType;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        // A -1 from the caller is stored as 0.
        OrderBusinessType = orderBusinessType == -1 ? 0 : orderBusinessType;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public List<TravelCardEntity> getTravelCardList() {
        // When the list is null, an empty list is created and stored, so cards added through the
        // returned list are kept.
        if (TravelCardList == null) {
            TravelCardList = new ArrayList<>();
        }
        return TravelCardList;
    }

    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }

    public int getGuestToRoomNo() {
        return guestToRoomNo;
    }

    public void setGuestToRoomNo(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    public boolean isOA() {
        return isOA;
    }

    public void setOA(boolean OA) {
        isOA = OA;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }
}
