package com.weldadex.network.domain;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database once (from the Application) and hands out its session.
 */
public class GreenDaoHelper {

    public static final String DB_NAME = "logistics-driver.db";

    private static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Keeps the stored rows: only the tables a newer schema adds are created.
                DaoMaster.createAllTables(db, true);
            }
        };
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
