/*
 * Maps DriverBean objects to rows of the SQLite table DRIVER_BEAN through greenDAO's AbstractDao,
 * keyed by the text column DRIVER_ID. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's nineteen fields into statement parameters 1 to 19, and the
 * readEntity methods read them back from cursor columns offset+0 to offset+18. The column order in
 * createTable, the bind positions, the cursor offsets and the ordinals in Properties all follow
 * one sequence, so adding, removing or reordering a field means changing all of them together.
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
 * The type arguments make DriverBean the entity and String the key type, so every key greenDAO
 * passes in or gets back is a driverId.
 */
public class DriverBeanDao extends AbstractDao<DriverBean, String> {

    /**
     * Must equal the table name written literally in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "DRIVER_BEAN";

    /**
     * Builds the DAO from greenDAO's per-table config alone, with no session.
     */
    public DriverBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with its DaoSession, as greenDAO does when a session creates its DAOs.
     */
    public DriverBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table that already exists is left as it is and no error is
        // raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Index i in the trailing comments is the cursor column read at offset+i, the bind
        // parameter i+1 and the Properties ordinal i. Text columns accept NULL. SEX, ENABLE,
        // IS_DRAFT, AUDIT_STATUS and PUSH_STATUS are NOT NULL integers, and DRIVER_ID must be
        // present because it is the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER_BEAN\" (" + //
                "\"DRIVER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: driverId
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"REAL_NAME\" TEXT," + // 2: realName
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"IDENTITY_CARD\" TEXT," + // 5: identityCard
                "\"DRIVING_CARD\" TEXT," + // 6: drivingCard
                "\"DRIVING_LIMIT\" TEXT," + // 7: drivingLimit
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"UPDATE_TIME\" TEXT," + // 9: updateTime
                "\"OPERATOR_ID\" TEXT," + // 10: operatorId
                "\"ENABLE\" INTEGER NOT NULL ," + // 11: enable
                "\"QUALIFICATION_NO\" TEXT," + // 12: qualificationNo
                "\"IS_DRAFT\" INTEGER NOT NULL ," + // 13: isDraft
                "\"AUDIT_STATUS\" INTEGER NOT NULL ," + // 14: auditStatus
                "\"REJECT_REASON\" TEXT," + // 15: rejectReason
                "\"CREATE_USER_ID\" TEXT," + // 16: createUserId
                "\"PUSH_STATUS\" INTEGER NOT NULL ," + // 17: pushStatus
                "\"SOURCE\" TEXT);"); // 18: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from one entity, giving parameter n to column n-1
     * of createTable. A null text field is skipped, so its parameter stays unbound and writes SQL
     * NULL. The int fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DriverBean entity) {
        // Statements are reused across entities, so clearing first keeps a text value from the
        // previous entity from staying in a slot this entity leaves null.
        stmt.clearBindings();
 
        // The caller must set driverId before inserting. If it is null, parameter 1 stays NULL and
        // the NOT NULL primary key rejects the row.
        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(1, driverId);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        // getSex is bound as a long with no null check, which matches the NOT NULL integer column.
        // The same holds at positions 12, 14, 15 and 18.
        stmt.bindLong(5, entity.getSex());
 
        String identityCard = entity.getIdentityCard();
        if (identityCard != null) {
            stmt.bindString(6, identityCard);
        }
 
        String drivingCard = entity.getDrivingCard();
        if (drivingCard != null) {
            stmt.bindString(7, drivingCard);
        }
 
        String drivingLimit = entity.getDrivingLimit();
        if (drivingLimit != null) {
            stmt.bindString(8, drivingLimit);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
 
        String operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindString(11, operatorId);
        }
        stmt.bindLong(12, entity.getEnable());
 
        String qualificationNo = entity.getQualificationNo();
        if (qualificationNo != null) {
            stmt.bindString(13, qualificationNo);
        }
        stmt.bindLong(14, entity.getIsDraft());
        stmt.bindLong(15, entity.getAuditStatus());
 
        String rejectReason = entity.getRejectReason();
        if (rejectReason != null) {
            stmt.bindString(16, rejectReason);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(17, createUserId);
        }
        stmt.bindLong(18, entity.getPushStatus());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(19, source);
        }
    }

    /**
     * Same bindings in the same order as the DatabaseStatement overload above, but for Android's
     * own SQLiteStatement. A change to either overload has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DriverBean entity) {
        stmt.clearBindings();
 
        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(1, driverId);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        stmt.bindLong(5, entity.getSex());
 
        String identityCard = entity.getIdentityCard();
        if (identityCard != null) {
            stmt.bindString(6, identityCard);
        }
 
        String drivingCard = entity.getDrivingCard();
        if (drivingCard != null) {
            stmt.bindString(7, drivingCard);
        }
 
        String drivingLimit = entity.getDrivingLimit();
        if (drivingLimit != null) {
            stmt.bindString(8, drivingLimit);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
 
        String operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindString(11, operatorId);
        }
        stmt.bindLong(12, entity.getEnable());
 
        String qualificationNo = entity.getQualificationNo();
        if (qualificationNo != null) {
            stmt.bindString(13, qualificationNo);
        }
        stmt.bindLong(14, entity.getIsDraft());
        stmt.bindLong(15, entity.getAuditStatus());
 
        String rejectReason = entity.getRejectReason();
        if (rejectReason != null) {
            stmt.bindString(16, rejectReason);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(17, createUserId);
        }
        stmt.bindLong(18, entity.getPushStatus());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(19, source);
        }
    }

    /**
     * The key is the first entity column. For example, with offset 5 the driverId is read from
     * cursor column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset is the cursor column where this entity's columns start, which lets a row hold other
     * columns in front of it. For example, with offset 3 the mobile value comes from column 6 and
     * the source value from column 21. Text columns map SQL NULL to null, and int columns are read
     * with getInt. The arguments follow the column order.
     */
    @Override
    public DriverBean readEntity(Cursor cursor, int offset) {
        DriverBean entity = new DriverBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // driverId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.getInt(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // identityCard
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // drivingCard
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // drivingLimit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // updateTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // operatorId
            cursor.getInt(offset + 11), // enable
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // qualificationNo
            cursor.getInt(offset + 13), // isDraft
            cursor.getInt(offset + 14), // auditStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // rejectReason
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createUserId
            cursor.getInt(offset + 17), // pushStatus
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // source
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the same columns as the constructor
     * form, so no value from the entity's earlier state is kept.
     */
    @Override
    public void readEntity(Cursor cursor, DriverBean entity, int offset) {
        entity.setDriverId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setIdentityCard(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDrivingCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDrivingLimit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOperatorId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEnable(cursor.getInt(offset + 11));
        entity.setQualificationNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsDraft(cursor.getInt(offset + 13));
        entity.setAuditStatus(cursor.getInt(offset + 14));
        entity.setRejectReason(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateUserId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPushStatus(cursor.getInt(offset + 17));
        entity.setSource(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * rowId is ignored because the key is the text DRIVER_ID rather than SQLite's row id. The key
     * the entity already holds is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(DriverBean entity, long rowId) {
        return entity.getDriverId();
    }
    
    /**
     * Accepts a null entity and returns null for it instead of throwing.
     */
    @Override
    public String getKey(DriverBean entity) {
        if(entity != null) {
            return entity.getDriverId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so callers must pass a non-null
     * DriverBean.
     */
    @Override
    public boolean hasKey(DriverBean entity) {
        return entity.getDriverId() != null;
    }

    /**
     * Returning true lets greenDAO run update calls on this table, matching rows by the DRIVER_ID
     * key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity DriverBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, its Java type, the field name, whether it is the
         * primary key and the column name. Only DriverId is flagged as the key, and the ordinals 0
         * to 18 must keep matching the cursor offsets used in readEntity.
         */
        public final static Property DriverId = new Property(0, String.class, "driverId", true, "DRIVER_ID");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property RealName = new Property(2, String.class, "realName", false, "REAL_NAME");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property IdentityCard = new Property(5, String.class, "identityCard", false, "IDENTITY_CARD");
        public final static Property DrivingCard = new Property(6, String.class, "drivingCard", false, "DRIVING_CARD");
        public final static Property DrivingLimit = new Property(7, String.class, "drivingLimit", false, "DRIVING_LIMIT");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(9, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property OperatorId = new Property(10, String.class, "operatorId", false, "OPERATOR_ID");
        public final static Property Enable = new Property(11, int.class, "enable", false, "ENABLE");
        public final static Property QualificationNo = new Property(12, String.class, "qualificationNo", false, "QUALIFICATION_NO");
        public final static Property IsDraft = new Property(13, int.class, "isDraft", false, "IS_DRAFT");
        public final static Property AuditStatus = new Property(14, int.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property RejectReason = new Property(15, String.class, "rejectReason", false, "REJECT_REASON");
        public final static Property CreateUserId = new Property(16, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property PushStatus = new Property(17, int.class, "pushStatus", false, "PUSH_STATUS");
        public final static Property Source = new Property(18, String.class, "source", false, "SOURCE");
    }

}
