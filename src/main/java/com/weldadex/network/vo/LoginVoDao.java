/*
 * Maps LoginVo to the LOGIN_VO SQLite table for greenDAO, with token as the String primary key.
 * The column order COMPANY, MENUS, TOKEN, PWD_OVERDUE set in createTable must match the Properties
 * ordinals, the 1-based bind indices in bindValues and the 0-based cursor offsets in readKey and
 * readEntity. account and driver have no column, so an entity read from the table has them null.
 */
package com.weldadex.network.vo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weldadex.network.domain.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_VO".
*/
public class LoginVoDao extends AbstractDao<LoginVo, String> {

    public static final String TABLENAME = "LOGIN_VO";

    /**
     * Properties of entity LoginVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 equal the cursor offsets in readEntity. Only Token passes true as the
         * primary-key argument.
         */
        public final static Property Company = new Property(0, String.class, "company", false, "COMPANY");
        public final static Property Menus = new Property(1, String.class, "menus", false, "MENUS");
        public final static Property Token = new Property(2, String.class, "token", true, "TOKEN");
        public final static Property PwdOverdue = new Property(3, int.class, "pwdOverdue", false, "PWD_OVERDUE");
    }


    public LoginVoDao(DaoConfig config) {
        super(config);
    }
    
    public LoginVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement reads CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TOKEN is declared NOT NULL, so SQLite rejects inserting a LoginVo whose token is null.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_VO\" (" + //
                "\"COMPANY\" TEXT," + // 0: company
                "\"MENUS\" TEXT," + // 1: menus
                "\"TOKEN\" TEXT PRIMARY KEY NOT NULL ," + // 2: token
                "\"PWD_OVERDUE\" INTEGER NOT NULL );"); // 3: pwdOverdue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginVo entity) {
        // Null fields are skipped below, so clearing first makes them bind as NULL instead of
        // keeping a value from an earlier use of the statement.
        stmt.clearBindings();
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(1, company);
        }
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(2, menus);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        // pwdOverdue is a primitive int, so it is always bound, widened to long; for example, 2 is
        // bound as 2L at index 4.
        stmt.bindLong(4, entity.getPwdOverdue());
    }

    /**
     * Binds the same four values for a raw SQLiteStatement, so it must change together with the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginVo entity) {
        stmt.clearBindings();
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(1, company);
        }
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(2, menus);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getPwdOverdue());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Token is the third column, so the key sits at offset + 2, and a NULL key comes back as
        // null.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public LoginVo readEntity(Cursor cursor, int offset) {
        // Goes through the four-argument constructor, so account and driver stay null. pwdOverdue
        // uses getInt with no null check because its column is NOT NULL.
        LoginVo entity = new LoginVo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // company
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // menus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.getInt(offset + 3) // pwdOverdue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoginVo entity, int offset) {
        // Overwrites the four stored fields in place and leaves account and driver as they were.
        entity.setCompany(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMenus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPwdOverdue(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LoginVo entity, long rowId) {
        // The key is the token itself, so rowId is ignored.
        return entity.getToken();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LoginVo entity) {
        if(entity != null) {
            return entity.getToken();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginVo entity) {
        // Calls getToken directly, so it expects a non-null entity; any non-null token, even an
        // empty one, counts as a key.
        return entity.getToken() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
