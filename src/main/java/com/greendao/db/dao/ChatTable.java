/*
 * Entity for one chat history row: a nullable key, an int question type and a text body, mapped to
 * HS_CHAT_TABLE by ChatTableDao. When ChatTableDao attaches an entity, it calls __setDaoSession,
 * and that gives delete, refresh and update a DAO to call. An object built with new and never
 * inserted or loaded has no DAO, so those three methods throw DaoException.
 */
package com.greendao.db.dao;

import com.greendao.gen.ChatTableDao;
import com.greendao.gen.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * 客服问答历史消息表：每行一条消息，按问答类型区分
 */
public class ChatTable {

    /**
     * Null until the row is inserted; ids grow with insertion order, which the history query
     * sorts on.
     */
    private Long id;
    /**
     * 问答类型
     */
    private int QAType;
    /**
     * 消息内容（ChatEntity 的 JSON）
     */
    private String QAJson;

    /**
     * ChatTableDao.readEntity calls this with the column values in table order. Pass a null id for
     * a new row so the insert can assign one, which updateKeyAfterInsert then writes back.
     */
    public ChatTable(Long id, int QAType, String QAJson) {
        this.id = id;
        this.QAType = QAType;
        this.QAJson = QAJson;
    }

    public ChatTable() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getQAType() {
        return QAType;
    }

    public void setQAType(int QAType) {
        this.QAType = QAType;
    }

    public String getQAJson() {
        return QAJson;
    }

    public void setQAJson(String QAJson) {
        this.QAJson = QAJson;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession, so a detached entity fails here with a clear
        // DaoException instead of a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session also clears myDao, which detaches the entity so that delete,
        // refresh and update throw.
        myDao = daoSession != null ? daoSession.getChatTableDao() : null;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ChatTableDao myDao;

}
