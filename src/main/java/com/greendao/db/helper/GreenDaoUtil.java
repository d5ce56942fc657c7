/*
 * Lazily creates one shared holder whose DaoSession is filled in by init. Until init runs,
 * getDaoSession returns null, so init must come before any table access.
 */
package com.greendao.db.helper;

import android.content.Context;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;

/**
 * Holds the app's greenDAO session (cities, nations, chat history). The application calls
 * {@link #init(Context)} once at start-up; the *TableUtils classes then use
 * {@code GreenDaoUtil.getInstance().getDaoSession()}.
 */
public class GreenDaoUtil {

    /**
     * 数据库文件名
     */
    private static final String DB_NAME = "hs_data.db";

    private static volatile GreenDaoUtil mInstance;

    private DaoSession daoSession;

    private GreenDaoUtil() {
    }

    public static GreenDaoUtil getInstance() {
        // Double-checked locking. The volatile field lets this unsynchronized check see only a
        // fully built instance, and the second check inside the lock stops two racing threads from
        // each creating one.
        if (mInstance == null) {
            synchronized (GreenDaoUtil.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Opens (creating on first use) the database and its session. The tables hold only cached
     * server lists and chat history, so a schema upgrade drops and recreates them.
     */
    public static void init(Context context) {
        // Using the application context keeps the helper from holding on to an activity.
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade on the first
        // open.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        // A second init opens a new helper and replaces the session held here. DAOs taken from the
        // earlier session still point at its objects.
        getInstance().daoSession = daoMaster.newSession();
    }

    /**
     * The session opened by {@link #init(Context)}; null before it.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
