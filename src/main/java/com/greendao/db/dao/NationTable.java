/*
 * Holds one nation record as a greenDAO entity: id, nation id and code, Chinese and English names,
 * spelling and short spelling, a hot flag, a sort-type string and one spare expand string. Fields
 * are set through the full constructor or the setters and read by getters without touching
 * storage. Only after __setDaoSession supplies a session does its NationTableDao back delete,
 * refresh and update on this object.
 */
package com.greendao.db.dao;

import com.greendao.gen.DaoSession;
import com.greendao.gen.NationTableDao;

import org.greenrobot.greendao.DaoException;

/**
 * 国家表
 */
public class NationTable {

    /**
     * Boxed so it can be null; the no-arg constructor leaves it null until setId or the full
     * constructor sets it.
     */
    private Long id;
    /**
     * 国家Id
     */
    private String NationId;
    /**
     * 国家名称 *
     */
    private String NationNameCN;
    /**
     * 国家英文名称 *
     */
    private String NationNameEN;
    /**
     * 国家Code
     */
    private String NationCode;

    /**
     * 机场Code
     */
    private String NationDistCode;
    /**
     * 国家拼音
     */
    private String NationSpell;
    /**
     * 国家拼音简写
     */
    private String NationSpellShort;
    /**
     * 是否热门 *
     */
    private boolean IsHot;
    /**
     * 中英文名称排序标示*
     */
    private String SortType;
    /**
     * 扩展1
     */
    private String expand1;

    /**
     * Copies 11 values in field order; with seven String parameters in a row, swapped arguments
     * compile unnoticed, and the new object is still detached from any session.
     */
    public NationTable(Long id, String NationId, String NationNameCN, String NationNameEN, String NationCode, String NationDistCode,
                       String NationSpell, String NationSpellShort, boolean IsHot, String SortType, String expand1) {
        this.id = id;
        this.NationId = NationId;
        this.NationNameCN = NationNameCN;
        this.NationNameEN = NationNameEN;
        this.NationCode = NationCode;
        this.NationDistCode = NationDistCode;
        this.NationSpell = NationSpell;
        this.NationSpellShort = NationSpellShort;
        this.IsHot = IsHot;
        this.SortType = SortType;
        this.expand1 = expand1;
    }

    /**
     * Leaves all references null and IsHot false, and the entity stays detached until
     * __setDaoSession runs.
     */
    public NationTable() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNationId() {
        return NationId;
    }

    /**
     * Setters change only this object in memory; the stored row follows only after update() on an
     * attached entity.
     */
    public void setNationId(String NationId) {
        this.NationId = NationId;
    }

    public String getNationNameCN() {
        return NationNameCN;
    }

    public void setNationNameCN(String NationNameCN) {
        this.NationNameCN = NationNameCN;
    }

    public String getNationNameEN() {
        return NationNameEN;
    }

    public void setNationNameEN(String NationNameEN) {
        this.NationNameEN = NationNameEN;
    }

    public String getNationCode() {
        return NationCode;
    }

    public void setNationCode(String NationCode) {
        this.NationCode = NationCode;
    }

    public String getNationDistCode() {
        return NationDistCode;
    }

    public void setNationDistCode(String NationDistCode) {
        this.NationDistCode = NationDistCode;
    }

    public String getNationSpell() {
        return NationSpell;
    }

    public void setNationSpell(String NationSpell) {
        this.NationSpell = NationSpell;
    }

    public String getNationSpellShort() {
        return NationSpellShort;
    }

    public void setNationSpellShort(String NationSpellShort) {
        this.NationSpellShort = NationSpellShort;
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

    public String getExpand1() {
        return expand1;
    }

    public void setExpand1(String expand1) {
        this.expand1 = expand1;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Guard first so a detached entity fails with a clear DaoException rather than a
        // NullPointerException from myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads stored values into this object, discarding setter changes not yet saved with
        // update().
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to this entity's stored row.
        myDao.update(this);
    }


    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Keeps the session and DAO in step; passing null detaches the entity, after which delete,
        // refresh and update throw again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNationTableDao() : null;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NationTableDao myDao;

}
