/*
 * Holds the logged-in user's LoginVo, with its account and driver records, in memory and in three
 * greenDAO tables. getLoginVo lazily loads from the database while nothing is cached. setLoginVo
 * replaces all three tables with one login, caches it and refreshes the watermark lines. logout
 * empties the tables and the cache, and updateLoginVo writes edits to existing rows. One instance
 * is shared through a holder class.
 */
package com.weldadex.logisticsdriverszt.user;

import android.text.TextUtils;

import com.weldadex.logisticsbase.util.WatermarkBuilder;
import com.weldadex.network.domain.GreenDaoHelper;
import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.LoginVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录帮助类
 */
public class LoginManager {

    /**
     * The holder class is initialised on the first getInstance call, giving lazy creation that
     * class initialisation makes thread-safe.
     */
    private static class InstanceHolder {
        private static LoginManager instance = new LoginManager();
    }

    public static LoginManager getInstance() {
        return InstanceHolder.instance;
    }

    private LoginVo loginVo;

    /**
     * Kept only in memory; it starts false in each process and logout resets it.
     */
    private boolean hasGotOcrToken = false;

    public LoginVo getLoginVo() {
        // Queries run only while nothing is cached, so an empty database is queried again on every
        // call.
        if (loginVo == null) {
            // detachAll empties the DAO identity scopes so the queries build fresh entities
            // instead of returning ones the session still holds.
            GreenDaoHelper.getDaoSession().getLoginVoDao().detachAll();
            GreenDaoHelper.getDaoSession().getAccountBeanDao().detachAll();
            GreenDaoHelper.getDaoSession().getDriverBeanDao().detachAll();
            // unique returns null when there is no row and throws when more than one matches;
            // setLoginVo keeps one row per table.
            loginVo = GreenDaoHelper.getDaoSession().getLoginVoDao().queryBuilder().unique();
            if (loginVo != null) {
                AccountBean accountBean = GreenDaoHelper.getDaoSession().getAccountBeanDao().queryBuilder().unique();
                DriverBean driverBean = GreenDaoHelper.getDaoSession().getDriverBeanDao().queryBuilder().unique();
                // Whichever single account and driver rows exist are attached; a missing driver
                // row leaves the driver null.
                loginVo.setAccount(accountBean);
                loginVo.setDriver(driverBean);
            }
        }
        return loginVo;
    }

    public boolean isHasGotOcrToken() {
        return hasGotOcrToken;
    }

    public void setHasGotOcrToken(boolean hasGotOcrToken) {
        this.hasGotOcrToken = hasGotOcrToken;
    }

    /**
     * 缓存登录数据
     */
    public void setLoginVo(LoginVo vo) {
        // All three tables are emptied before the insert so each holds only this login's rows.
        GreenDaoHelper.getDaoSession().getLoginVoDao().deleteAll();
        GreenDaoHelper.getDaoSession().getAccountBeanDao().deleteAll();
        GreenDaoHelper.getDaoSession().getDriverBeanDao().deleteAll();
        GreenDaoHelper.getDaoSession().getLoginVoDao().insert(vo);
        GreenDaoHelper.getDaoSession().getAccountBeanDao().insert(vo.getAccount());
        // An account without a driver record yet (new registration) has no driver row.
        if (vo.getDriver() != null) {
            GreenDaoHelper.getDaoSession().getDriverBeanDao().insert(vo.getDriver());
        }
        loginVo = vo;
        // Watermark lines are the real name, then the driver ID, skipping empty values. A driver
        // named A with no ID gives [A], and no driver gives an empty list.
        List<String> ls = new ArrayList<>();
        if(vo.getDriver() != null) {
            if (!TextUtils.isEmpty(vo.getDriver().getRealName()))
                ls.add(vo.getDriver().getRealName());
            if (!TextUtils.isEmpty(vo.getDriver().getDriverId()))
                ls.add(vo.getDriver().getDriverId());
        }
        WatermarkBuilder.getInstance().setMultiLine(ls);
    }

    /**
     * 清除登录数据
     */
    public void logout() {
        GreenDaoHelper.getDaoSession().getLoginVoDao().deleteAll();
        GreenDaoHelper.getDaoSession().getAccountBeanDao().deleteAll();
        GreenDaoHelper.getDaoSession().getDriverBeanDao().deleteAll();
        // Clearing the cache makes the next getLoginVo query the now-empty tables and return null.
        loginVo = null;
        hasGotOcrToken = false;
    }

    /**
     * Unlike setLoginVo, this neither replaces the in-memory reference nor refreshes the
     * watermark; the caller shown passes the cached object after editing it.
     */
    public void updateLoginVo(LoginVo vo) {
        GreenDaoHelper.getDaoSession().getLoginVoDao().update(vo);
        GreenDaoHelper.getDaoSession().getAccountBeanDao().update(vo.getAccount());
        // A driver just certified has no id from the server yet, so no row to update.
        if (vo.getDriver() != null && vo.getDriver().getDriverId() != null) {
            GreenDaoHelper.getDaoSession().getDriverBeanDao().update(vo.getDriver());
        }
    }

    private LoginManager() {
    }
}
