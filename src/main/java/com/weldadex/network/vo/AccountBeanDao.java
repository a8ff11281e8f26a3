/*
 * Maps AccountBean objects to rows of the ACCOUNT_BEAN table through greenDAO's AbstractDao, with
 * the string accountId as the key. createTable and dropTable manage the schema. The bindValues
 * pair writes the five fields into a prepared insert or update statement. readKey and both
 * readEntity forms read a row back from a cursor. getKey, hasKey and updateKeyAfterInsert tell
 * AbstractDao which value identifies a row. One column order must hold everywhere: the Properties
 * ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1) and the cursor offsets (offset +
 * ordinal).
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
 * DAO for table "ACCOUNT_BEAN".
*/
public class AccountBeanDao extends AbstractDao<AccountBean, String> {

    /**
     * The SQL in createTable and dropTable repeats this name as a quoted literal, so renaming the
     * table means changing those strings as well.
     */
    public static final String TABLENAME = "ACCOUNT_BEAN";

    /**
     * Properties of entity AccountBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; this ordinal is read at cursor offset + 0 and
         * bound at statement index 1.
         */
        public final static Property AccountId = new Property(0, String.class, "accountId", true, "ACCOUNT_ID");
        public final static Property LoginName = new Property(1, String.class, "loginName", false, "LOGIN_NAME");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property RealName = new Property(3, String.class, "realName", false, "REAL_NAME");
        public final static Property UserLogo = new Property(4, String.class, "userLogo", false, "USER_LOGO");
    }


    public AccountBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AccountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix lets a repeated call succeed on a database that
        // already has the table; with false, that call raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ACCOUNT_ID is NOT NULL, so an entity whose accountId is null cannot be inserted,
        // while the other four columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_BEAN\" (" + //
                "\"ACCOUNT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: accountId
                "\"LOGIN_NAME\" TEXT," + // 1: loginName
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"REAL_NAME\" TEXT," + // 3: realName
                "\"USER_LOGO\" TEXT);"); // 4: userLogo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountBean entity) {
        // Null fields are skipped rather than bound, so without this clear a reused statement
        // would keep the previous entity's value in that slot; cleared slots bind as NULL.
        stmt.clearBindings();
 
        // Statement indexes start at 1, so column ordinal n is bound at n + 1; for example, mobile
        // (ordinal 2) goes to index 3.
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(1, accountId);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(2, loginName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
 
        String userLogo = entity.getUserLogo();
        if (userLogo != null) {
            stmt.bindString(5, userLogo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountBean entity) {
        // Same bindings as the DatabaseStatement version above, for a raw SQLiteStatement; a
        // column change must be made in both.
        stmt.clearBindings();
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(1, accountId);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(2, loginName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
 
        String userLogo = entity.getUserLogo();
        if (userLogo != null) {
            stmt.bindString(5, userLogo);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start after others in the cursor; with offset 3,
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AccountBean readEntity(Cursor cursor, int offset) {
        // Each column that holds NULL becomes a null field; with offset 0, column 2 fills mobile
        // and column 4 fills userLogo.
        AccountBean entity = new AccountBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accountId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // loginName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // realName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userLogo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AccountBean entity, int offset) {
        // Refills an existing instance in place, reading the same columns at the same offsets as
        // the constructor form above.
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AccountBean entity, long rowId) {
        // The key is the accountId, not the SQLite row id.
        return entity.getAccountId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AccountBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAccountId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getAccountId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
