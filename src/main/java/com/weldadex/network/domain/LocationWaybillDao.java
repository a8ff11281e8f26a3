/*
 * Maps LocationWaybill objects to rows of the LOCATION_WAYBILL SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. bindValues writes
 * an entity into an insert or update statement in column order, and readKey and the two readEntity
 * methods rebuild keys or entities from a cursor. The Properties ordinals, the CREATE TABLE column
 * order, the bind slots and the cursor offsets must stay aligned.
 */
package com.weldadex.network.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCATION_WAYBILL".
*/
public class LocationWaybillDao extends AbstractDao<LocationWaybill, Long> {

    /**
     * The SQL strings below repeat this quoted name rather than using the constant, so renaming
     * the table means changing both.
     */
    public static final String TABLENAME = "LOCATION_WAYBILL";

    /**
     * Properties of entity LocationWaybill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal: ordinal 0 is bind slot 1 and
         * cursor column offset + 0, and ordinal 2 is slot 3 and offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WaybillId = new Property(1, String.class, "waybillId", false, "waybillId");
        /**
         * A primitive boolean always has a value, which is why its column is NOT NULL and is
         * stored as 0 or 1.
         */
        public final static Property Now = new Property(2, boolean.class, "now", false, "now");
    }


    public LocationWaybillDao(DaoConfig config) {
        super(config);
    }
    
    public LocationWaybillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite assigns _id values through AUTOINCREMENT, and only waybillId may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_WAYBILL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"waybillId\" TEXT," + // 1: waybillId
                "\"now\" INTEGER NOT NULL );"); // 2: now
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_WAYBILL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationWaybill entity) {
        // The statement may be reused for many entities, so earlier bindings are cleared first,
        // and any slot skipped below is then bound as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so SQLite picks the key, which updateKeyAfterInsert then
        // copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String waybillId = entity.getWaybillId();
        if (waybillId != null) {
            stmt.bindString(2, waybillId);
        }
        // Writes 1 for true and 0 for false; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getNow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationWaybill entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String waybillId = entity.getWaybillId();
        if (waybillId != null) {
            stmt.bindString(2, waybillId);
        }
        stmt.bindLong(3, entity.getNow() ? 1L: 0L);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column read from offset, and a NULL id comes back as null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocationWaybill readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward: with offset 3, id is at 3, waybillId at 4 and now
        // at 5.
        LocationWaybill entity = new LocationWaybill( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillId
            cursor.getShort(offset + 2) != 0 // now
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocationWaybill entity, int offset) {
        // Overwrites all three fields of an existing entity in place, using the same offsets as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWaybillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNow(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocationWaybill entity, long rowId) {
        // rowId is the id SQLite gave the new row, and storing it lets later updates and deletes
        // find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocationWaybill entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocationWaybill entity) {
        // Unlike getKey, this expects a non-null entity and throws NullPointerException on null.
        return entity.getId() != null;
    }

}
