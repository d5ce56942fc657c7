/*
 * Holds one city or airport record as a greenDAO entity, carrying codes, Chinese and English
 * names, state and nation data, tag, hot and label flags, sort ranks and three spare expand
 * strings. Values arrive through the full constructor or the setters and are read back through
 * plain getters, and none of these touch storage. Storage is reached only after __setDaoSession
 * supplies a session. Its CityTableDao then serves delete, refresh and update on this same object.
 */
package com.greendao.db.dao;

import com.greendao.gen.CityTableDao;
import com.greendao.gen.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * 城市表
 */
public class CityTable {

    /**
     * Boxed Long rather than long, so a record can exist with no key yet; it stays null after the
     * no-arg constructor until setId or the full constructor supplies one.
     */
    private Long id;
    /**
     * 城市Code
     */
    private String CityCode;
    /**
     * 城市名称 *
     */
    private String CityName;
    /**
     * 城市英文名称
     */
    private String CityEName;
    /**
     * 机场Code
     */
    private String Code;
    /**
     * 机场名称
     */
    private String Name;
    /**
     * 机场英文名称
     */
    private String EName;
    /**
     * 显示中文名称
     */
    private String DisplayName;
    /**
     * 显示英文名称
     */
    private String DisplayEName;
    /**
     * 是否机场
     */
    private boolean IsAirport;
    /**
     * 州名
     */
    private String StateName;
    /**
     * 州英文名称
     */
    private String StateEName;
    /**
     * 国家Id
     */
    private String NationId;
    /**
     * 国家名称
     */
    private String NationName;
    /**
     * 国家英文名称
     */
    private String NationEName;
    /**
     * 标签名称 *
     */
    private String TagName;
    /**
     * 标签英文名称 *
     */
    private String TagEName;
    /**
     * 是否热点城市
     */
    private boolean IsHot;
    /**
     * 中英文名称排序标示
     */
    private String SortType;
    /**
     * 城市标签类型 4不标签，1代表热门标签，2代表阴雨天标签，3代表新增城市标签
     */
    private int LabelType;
    /**
     * 城市图片链接
     */
    private String CityImgURl;
    /**
     * 城市排序值
     */
    private int CitySortRank;
    /**
     * 国家排序值
     */
    private int NationSortRank;
    /**
     * 标签排序值
     */
    private int TagSortRank;
    /**
     * 扩展1
     */
    private String expand1;
    /**
     * 扩展2
     */
    private String expand2;
    /**
     * 扩展3
     */
    private String expand3;
    /**
     * 城市类型
     */
    private int CityType;
    /**
     * 国家类型
     */
    private int NationType;

    /**
     * Leaves every reference field null, IsAirport and IsHot false and every int zero, so
     * LabelType starts at 0, which is none of the four listed label codes; the entity is also
     * detached until __setDaoSession runs.
     */
    public CityTable() {

    }

    /**
     * Takes all 29 values in field order; because long runs of adjacent parameters are all String,
     * swapping two of them still compiles and silently stores values in the wrong fields. It
     * attaches no session, so delete, refresh and update still throw until __setDaoSession is
     * called.
     */
    public CityTable(Long id, String CityCode, String CityName, String CityEName,
                     String Code, String Name, String EName, String DisplayName, String DisplayEName,
                     boolean IsAirport, String StateName, String StateEName, String NationId,
                     String NationName, String NationEName, String TagName, String TagEName,
                     boolean IsHot, String SortType, int LabelType, String CityImgURl,
                     int CitySortRank, int NationSortRank, int TagSortRank,
                     String expand1, String expand2, String expand3, int CityType,int NationType) {
        this.id = id;
        this.CityCode = CityCode;
        this.CityName = CityName;
        this.CityEName = CityEName;
        this.Code = Code;
        this.Name = Name;
        this.EName = EName;
        this.DisplayName = DisplayName;
        this.DisplayEName = DisplayEName;
        this.IsAirport = IsAirport;
        this.StateName = StateName;
        this.StateEName = StateEName;
        this.NationId = NationId;
        this.NationName = NationName;
        this.NationEName = NationEName;
        this.TagName = TagName;
        this.TagEName = TagEName;
        this.IsHot = IsHot;
        this.SortType = SortType;
        this.LabelType = LabelType;
        this.CityImgURl = CityImgURl;
        this.CitySortRank = CitySortRank;
        this.NationSortRank = NationSortRank;
        this.TagSortRank = TagSortRank;
        this.expand1 = expand1;
        this.expand2 = expand2;
        this.expand3 = expand3;
        this.CityType = CityType;
        this.NationType = NationType;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters only change this object in memory; the stored row changes only when update() runs on
     * an attached entity.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityEName() {
        return CityEName;
    }

    public void setCityEName(String CityEName) {
        this.CityEName = CityEName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getDisplayEName() {
        return DisplayEName;
    }

    public void setDisplayEName(String DisplayEName) {
        this.DisplayEName = DisplayEName;
    }

    /**
     * Boolean getters keep the field name after the get prefix, giving getIsAirport and getIsHot
     * rather than the isX form.
     */
    public boolean getIsAirport() {
        return IsAirport;
    }

    public void setIsAirport(boolean IsAirport) {
        this.IsAirport = IsAirport;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getStateEName() {
        return StateEName;
    }

    public void setStateEName(String StateEName) {
        this.StateEName = StateEName;
    }

    public String getNationId() {
        return NationId;
    }

    public void setNationId(String NationId) {
        this.NationId = NationId;
    }

    public String getNationName() {
        return NationName;
    }

    public void setNationName(String NationName) {
        this.NationName = NationName;
    }

    public String getNationEName() {
        return NationEName;
    }

    public void setNationEName(String NationEName) {
        this.NationEName = NationEName;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String TagName) {
        this.TagName = TagName;
    }

    public String getTagEName() {
        return TagEName;
    }

    public void setTagEName(String TagEName) {
        this.TagEName = TagEName;
    }

    public boolean getIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean IsHot) {
        this.IsHot = IsHot;
    }

    public String getSortType() {
        return SortType;
    }

    public void setSortType(String SortType) {
        this.SortType = SortType;
    }

    public int getLabelType() {
        return LabelType;
    }

    public void setLabelType(int LabelType) {
        this.LabelType = LabelType;
    }

    public String getCityImgURl() {
        return CityImgURl;
    }

    public void setCityImgURl(String CityImgURl) {
        this.CityImgURl = CityImgURl;
    }

    public int getCitySortRank() {
        return CitySortRank;
    }

    public void setCitySortRank(int CitySortRank) {
        this.CitySortRank = CitySortRank;
    }

    public int getNationSortRank() {
        return NationSortRank;
    }

    public void setNationSortRank(int NationSortRank) {
        this.NationSortRank = NationSortRank;
    }

    public int getTagSortRank() {
        return TagSortRank;
    }

    public void setTagSortRank(int TagSortRank) {
        this.TagSortRank = TagSortRank;
    }

    public String getExpand1() {
        return expand1;
    }

    public void setExpand1(String expand1) {
        this.expand1 = expand1;
    }

    public String getExpand2() {
        return expand2;
    }

    public void setExpand2(String expand2) {
        this.expand2 = expand2;
    }

    public String getExpand3() {
        return expand3;
    }

    public void setExpand3(String expand3) {
        this.expand3 = expand3;
    }

    /**
     * CityType and NationType are plain ints with no codes listed here; 0 is what the no-arg
     * constructor leaves in them.
     */
    public int getCityType() {
        return CityType;
    }

    public void setCityType(int CityType) {
        this.CityType = CityType;
    }

    public int getNationType() {
        return NationType;
    }

    public void setNationType(int NationType) {
        this.NationType = NationType;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The null check comes first so a detached entity fails with a DaoException naming the
        // cause, instead of a NullPointerException from myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Hands this object to its DAO, which deletes the stored row matching it.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same guard as delete, so refreshing an entity that was never given a session fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the stored values into this object, so any setter changes not yet written with
        // update() are overwritten.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same guard as delete and refresh; a detached entity cannot be written back.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all current field values to this entity's stored row, so call it after the
        // setters whose changes should persist.
        myDao.update(this);
    }


    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the session and derives myDao from it in the next step, so both transient fields
        // always refer to the same session. Passing null detaches the entity and makes delete,
        // refresh and update throw again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCityTableDao() : null;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CityTableDao myDao;
}
