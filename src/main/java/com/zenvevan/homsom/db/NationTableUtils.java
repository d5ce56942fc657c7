/*
 * Caches the nationality list in a greenDAO table, valid only while the Hawk keys CurNationVersion
 * and LastNationVersion agree. Saving copies the current version into the last one and writes the
 * rows. Reading returns every row that has a nation code when the versions match, and an empty
 * list otherwise.
 */
package com.zenvevan.homsom.db;

import com.greendao.db.dao.NationTable;
import com.greendao.db.helper.GreenDaoUtil;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NationTableUtils {
    /**
     * 保存国籍列表到数据库
     */
    public static void saveNations(List<NationalityEntity> list) {
        // The version is marked as saved before the empty check, so even a null or empty list
        // makes later reads treat the cache as current.
        Hawk.put("LastNationVersion", Hawk.get("CurNationVersion", ""));

        if (list == null || list.size() <= 0) {
            return;
        }

        // Unlike the city cache, existing rows are not deleted first; the batch is written in one
        // transaction by insertOrReplaceInTx, which replaces rows that share a key.
        List<NationTable> dataList = new ArrayList<>();
        for (NationalityEntity entity : list) {
            NationTable dbEntity = new NationTable();

            dbEntity.setNationId(entity.getId());
            dbEntity.setNationCode(entity.getNationCode());
            dbEntity.setNationDistCode(entity.getNationDistCode());
            dbEntity.setNationNameCN(entity.getNationName_CN());
            dbEntity.setNationNameEN(entity.getNationName_EN());
            dbEntity.setNationSpell(entity.getNationSpell());
            dbEntity.setNationSpellShort(entity.getNationSpellShort());
            dbEntity.setSortType(entity.getSortType());
            dbEntity.setIsHot(entity.isHot());

            dataList.add(dbEntity);

        }




        //批量插入
        GreenDaoUtil.getInstance().getDaoSession().getNationTableDao()
                .insertOrReplaceInTx(dataList);

    }

    /**
     * 查询国籍列表
     */
    public static List<NationalityEntity> queryAll() {
        List<NationalityEntity> list = new ArrayList<>();

        String currentVersion = Hawk.get("CurNationVersion", "");
        String lastVersion = Hawk.get("LastNationVersion", "");
        MyLog.i("123","国籍="+currentVersion+"=="+lastVersion);

        if(StrUtil.equals(currentVersion,lastVersion)) {
            QueryBuilder<NationTable> qb = GreenDaoUtil.getInstance().getDaoSession().getNationTableDao().queryBuilder();
            if (qb.list() != null) {
                for (NationTable dbEntity : qb.list()) {
                    // Rows with an empty nation code are skipped.
                    if (StrUtil.isNotEmpty(dbEntity.getNationCode())) {
                        NationalityEntity entity = new NationalityEntity(dbEntity);
                        list.add(entity);
                    }
                }
            }
        }



        return list;
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllNation() {
        // The version keys stay in place.
        GreenDaoUtil.getInstance().getDaoSession().getNationTableDao().deleteAll();
    }
}
