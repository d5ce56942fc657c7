/*
 * Caches city lists for each city type in a greenDAO table and allows reads only while two version
 * strings kept in Hawk agree. For each type, a Cur key holds the reported version and a Last key
 * holds the version that was last saved. Saving copies Cur into Last and replaces that type's
 * rows; querying returns rows only while the two keys match. Type codes 1 to 6 each have their own
 * key pair. Any other code has none, so a query for it returns an empty list and a save for it
 * leaves Hawk unchanged.
 */
package com.zenvevan.homsom.db;

import com.greendao.db.dao.CityTable;
import com.greendao.db.helper.GreenDaoUtil;
import com.greendao.gen.CityTableDao;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CityTableUtils {
    /**
     * 保存城市列表到数据库
     */
    public static void saveCitys(List<CityEntity> list,int cityType) {
        long start = System.currentTimeMillis();
        // The version update and the deletion happen before the empty check. Saving a null or
        // empty list therefore leaves the type with no rows but matching versions, and later
        // queries return an empty list.
        updateCityVersion(cityType);
        deleteAllCity(cityType);

        if (list == null || list.size() <= 0) {
            return;
        }

        // Every field is copied one to one into a new row, and the whole batch is written in one
        // transaction by insertOrReplaceInTx.
        List<CityTable> dataList = new ArrayList<>();
        for (CityEntity entity : list) {
            CityTable dbEntity = new CityTable();

            dbEntity.setCityCode(entity.getCityCode());
            dbEntity.setCityName(entity.getCityName());
            dbEntity.setCityEName(entity.getCityEName());
            dbEntity.setCode(entity.getCode());
            dbEntity.setName(entity.getName());
            dbEntity.setEName(entity.getEName());
            dbEntity.setDisplayName(entity.getDisplayName());
            dbEntity.setDisplayEName(entity.getDisplayEName());
            dbEntity.setStateName(entity.getStateName());
            dbEntity.setStateEName(entity.getStateEName());
            dbEntity.setNationId(entity.getNationId());
            dbEntity.setNationName(entity.getNationName());
            dbEntity.setNationEName(entity.getNationEName());
            dbEntity.setNationType(entity.getNationType());
            dbEntity.setTagName(entity.getTagName());
            dbEntity.setTagEName(entity.getTagEName());
            dbEntity.setIsHot(entity.isHot());

            dbEntity.setIsAirport(entity.isAirport());
            dbEntity.setSortType(entity.getSortType());
            dbEntity.setLabelType(entity.getLabelType());
            dbEntity.setCityImgURl(entity.getCityImgURl());

            dbEntity.setCitySortRank(entity.getCitySortRank());
            dbEntity.setNationSortRank(entity.getNationSortRank());
            dbEntity.setTagSortRank(entity.getTagSortRank());

            // 城市类型 1=国内机票；2=国内酒店；3 火车票，4 国际酒店，5为国际机票，6为用车
            dbEntity.setCityType(entity.getCityType());

            dataList.add(dbEntity);

        }




        //批量插入
        GreenDaoUtil.getInstance().getDaoSession().getCityTableDao()
                .insertOrReplaceInTx(dataList);

        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds to standard output.
        System.out.println(cityType+"=数据库保存时间=" + (end - start));

    }

    /**
     * 查询城市列表
     */
    public static List<CityEntity> query(int cityType) {
        long start = System.currentTimeMillis();

        List<CityEntity> list = new ArrayList<>();

        // When the versions differ, the cached rows are ignored and an empty list is returned.
        if(notNeedVersionUpdate(cityType)) {
            QueryBuilder<CityTable> qb = GreenDaoUtil.getInstance().getDaoSession().getCityTableDao().queryBuilder();
            qb.where(CityTableDao.Properties.CityType.eq(cityType));
            if (qb.list() != null) {
                for (CityTable dbEntity : qb.list()) {
                    // Rows with an empty city name are skipped.
                    if (StrUtil.isNotEmpty(dbEntity.getCityName())) {
                        CityEntity entity = new CityEntity(dbEntity);
                        list.add(entity);
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        System.out.println(cityType+"=数据库读取时间=" + (end - start));

        return list;
    }

    /**
     *  城市类型 1=国内机票；2=国内酒店；3 火车票，4 国际酒店，5为国际机票，6为用车
     * @param cityType 1=国内机票；2=国内酒店；3火车票，4国际酒店，5为国际机票，6为用车
     * @return 版本是否相同
     */
    private static boolean notNeedVersionUpdate(int cityType) {
        // Set to true when Cur equals Last, meaning the cache matches the last save; type codes
        // outside 1 to 6 leave it false.
        boolean needUpdate = false;
        switch (cityType) {
            case 1: {
                String currentVersion = Hawk.get("CurFlightVersion", "");
                String lastVersion = Hawk.get("LastFlightVersion", "");
                MyLog.i("123","国内机票城市="+currentVersion+"=="+lastVersion);
                needUpdate = StrUtil.equals(currentVersion,lastVersion);
            }
            break;
            case 2: {
                String currentVersion = Hawk.get("CurHotelVersion", "");
                String lastVersion = Hawk.get("LastHotelVersion", "");
                MyLog.i("123","国内酒店城市="+currentVersion+"=="+lastVersion);
                needUpdate = StrUtil.equals(currentVersion,lastVersion);
            }
            break;
            case 3: {
                String currentVersion = Hawk.get("CurTrainVersion", "");
                String lastVersion = Hawk.get("LastTrainVersion", "");
                MyLog.i("123","火车票城市="+currentVersion+"=="+lastVersion);
                needUpdate = StrUtil.equals(currentVersion,lastVersion);
            }
            break;
            case 4: {
                String currentVersion = Hawk.get("CurIntlHotelVersion", "");
                String lastVersion = Hawk.get("LastIntlHotelVersion", "");
                MyLog.i("123","国际酒店城市="+currentVersion+"=="+lastVersion);
                needUpdate = StrUtil.equals(currentVersion,lastVersion);
            }
            break;
            case 5: {
                String currentVersion = Hawk.get("CurIntlFlightVersion", "");
                String lastVersion = Hawk.get("LastIntlFlightVersion", "");
                MyLog.i("123","国际机票城市="+currentVersion+"=="+lastVersion);
                needUpdate = StrUtil.equals(currentVersion,lastVersion);
            }
            break;
            case 6: {
                String currentVersion = Hawk.get("CurCarVersion", "");
                String lastVersion = Hawk.get("LastCarVersion", "");
                MyLog.i("123","用车城市="+currentVersion+"=="+lastVersion);
                needUpdate = StrUtil.equals(currentVersion,lastVersion);
            }
            break;
        }
        return needUpdate;
    }

    /**
     *  城市类型 1=国内机票；2=国内酒店；3 火车票，4 国际酒店，5为国际机票，6为用车
     */
    private static void updateCityVersion(int cityType) {
        // Copies the type's Cur version into its Last key; type codes outside 1 to 6 change
        // nothing.
        switch (cityType) {
            case 1: {
                // 国内机票城市，记录当前版本号
                MyLog.i("123","更新国内机票城市");
                Hawk.put("LastFlightVersion", Hawk.get("CurFlightVersion", ""));
            }
            break;
            case 2: {
                // 国内酒店城市，记录当前版本号
                MyLog.i("123","更新国内酒店城市");
                Hawk.put("LastHotelVersion", Hawk.get("CurHotelVersion", ""));
            }
            break;
            case 3: {
                // 火车票城市，记录当前版本号
                MyLog.i("123","更新火车票城市");
                Hawk.put("LastTrainVersion", Hawk.get("CurTrainVersion", ""));
            }
            break;
            case 4: {
                // 国际酒店城市，记录当前版本号
                MyLog.i("123","更新国际酒店城市");
                Hawk.put("LastIntlHotelVersion", Hawk.get("CurIntlHotelVersion", ""));
            }
            break;
            case 5: {
                // 国际机票城市，记录当前版本号
                MyLog.i("123","更新国际机票城市");
                Hawk.put("LastIntlFlightVersion", Hawk.get("CurIntlFlightVersion", ""));
            }
            break;
            case 6: {
                // 用车城市，记录当前版本号
                MyLog.i("123","更新用车城市");
                Hawk.put("LastCarVersion", Hawk.get("CurCarVersion", ""));
            }
            break;
        }
    }

    /**
     * 删除指定类型的数据
     */
    private static void deleteAllCity(int cityType) {
        // Loads every row of the type and deletes them in one transaction.
        QueryBuilder<CityTable> qb = GreenDaoUtil.getInstance().getDaoSession().getCityTableDao().queryBuilder();
        qb.where(CityTableDao.Properties.CityType.eq(cityType));
        GreenDaoUtil.getInstance().getDaoSession().getCityTableDao().deleteInTx(qb.list());
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllCity() {
        // Clears the rows of every type but keeps the Hawk version keys, so later queries can
        // still find matching versions and return empty lists.
        GreenDaoUtil.getInstance().getDaoSession().getCityTableDao().deleteAll();
    }
}
