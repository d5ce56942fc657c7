/*
 * Keeps chat history for each qaType in a greenDAO table, stored as one JSON string per message,
 * and reads it back. A read returns up to the 100 newest messages of a type in oldest-first order.
 * It then rewrites that type's rows with only those messages, so the table keeps no more than that
 * per type.
 */
package com.zenvevan.homsom.db;

import com.greendao.db.dao.ChatTable;
import com.greendao.db.helper.GreenDaoUtil;
import com.greendao.gen.ChatTableDao;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatTableUtils {
    /**
     * 保存历史消息到数据库
     */
    public static boolean saveQAList(final int qaType, List<ChatEntity> list, boolean isDelete) {
        // Null or empty input writes nothing and keeps the existing rows, even when isDelete is
        // true.
        if (list == null || list.size() <= 0) {
            return true;
        }

        List<ChatTable> dataList = new ArrayList<>();

        for (ChatEntity qaEntity : list) {
            ChatTable dbEntity = new ChatTable();
            dbEntity.setQAType(qaType);
            dbEntity.setQAJson(JSONTools.objectToJson(qaEntity));
            dataList.add(dbEntity);

            MyLog.i("数据保存=" + JSONTools.objectToJson(qaEntity));

        }
        // Old rows are removed only after every message has been serialized, right before the
        // batch insert, which runs in one transaction.
        if (isDelete) {
            deleteAllQA(qaType);
        }

        //批量插入
        GreenDaoUtil.getInstance().getDaoSession().getChatTableDao()
                .insertOrReplaceInTx(dataList);

        return true;
    }

    /**
     * 查询历史消息
     */
    public static List<ChatEntity> query(int qaType) {
        List<ChatEntity> list = new ArrayList<>();

        // Sorted newest first by id and capped at 100, so the loop below walks backwards to return
        // the messages oldest first.
        List<ChatTable> dataList = GreenDaoUtil.getInstance().getDaoSession().getChatTableDao()
                .queryBuilder()
                .where(ChatTableDao.Properties.QAType.eq(qaType))
                .orderDesc(ChatTableDao.Properties.Id)
                .limit(100)//最多保存100条数据
                .list();

        // After parsing, the messages are saved with isDelete true. That replaces every row of
        // this type, drops rows with empty or unparsable JSON and removes everything beyond the
        // 100 newest.
        if (dataList != null) {
            for (int i = dataList.size() - 1; i >= 0; i--) {
                ChatTable dbEntity = dataList.get(i);
                if (StrUtil.isNotEmpty(dbEntity.getQAJson())) {
                    MyLog.i("数据读取=" + JSONTools.objectToJson(dbEntity.getQAJson()));
                    ChatEntity qaEntity = JSONTools.jsonToBean(dbEntity.getQAJson(), ChatEntity.class);
                    if (qaEntity != null) {
                        // The load flag is cleared both on the returned message and on the copy
                        // saved back.
                        qaEntity.setLoad(false);
                        list.add(qaEntity);
                    }
                }
            }

            //删除 没用的信息
            saveQAList(qaType, list, true);
        }

        return list;
    }

    /**
     * 删除指定类型的数据
     */
    private static void deleteAllQA(int qaType) {
        QueryBuilder<ChatTable> qb = GreenDaoUtil.getInstance().getDaoSession().getChatTableDao().queryBuilder();
        qb.where(ChatTableDao.Properties.QAType.eq(qaType));
        GreenDaoUtil.getInstance().getDaoSession().getChatTableDao().deleteInTx(qb.list());
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllQA() {
        GreenDaoUtil.getInstance().getDaoSession().getChatTableDao().deleteAll();
    }

}
