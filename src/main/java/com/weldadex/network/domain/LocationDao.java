/*
 * Maps Location objects to rows of the LOCATION table. createTable and dropTable manage the
 * schema, the two bindValues overloads copy an entity into a statement, and the readEntity methods
 * copy a cursor row back into an entity. Every column has one position shared by three places: the
 * Property ordinal (0 to 6), the cursor offset added to the caller's base offset, and the bind
 * index, which is the ordinal plus one. After an insert with no id, updateKeyAfterInsert stores
 * the new row id in the entity, so later updates can find the row by key.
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
 * DAO for table "LOCATION".
*/
public class LocationDao extends AbstractDao<Location, Long> {

    /**
     * The same name is also written out in the SQL of createTable and dropTable, so the constant
     * and those strings must change together.
     */
    public static final String TABLENAME = "LOCATION";

    /**
     * Properties of entity Location.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks id as the primary key, and it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WaybillId = new Property(1, String.class, "waybillId", false, "waybillId");
        /**
         * Time is a primitive long to match the NOT NULL column, so it is never null on write or
         * on read.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "time");
        public final static Property Latitude = new Property(3, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(4, String.class, "longitude", false, "longitude");
        public final static Property Speed = new Property(5, String.class, "speed", false, "speed");
        public final static Property Bearing = new Property(6, String.class, "bearing", false, "bearing");
    }


    public LocationDao(DaoConfig config) {
        super(config);
    }
    
    public LocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "LOCATION" (...),
        // so calling it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must follow the Property ordinals, because readEntity reads by position
        // and bindValues binds by position; AUTOINCREMENT lets SQLite choose _id when none is
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"waybillId\" TEXT," + // 1: waybillId
                "\"time\" INTEGER NOT NULL ," + // 2: time
                "\"latitude\" TEXT," + // 3: latitude
                "\"longitude\" TEXT," + // 4: longitude
                "\"speed\" TEXT," + // 5: speed
                "\"bearing\" TEXT);"); // 6: bearing
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Location entity) {
        // Clearing comes first because null fields are skipped below; without it, a value bound
        // earlier on the same statement would stay in that slot instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite assigns the key. For example, id null,
        // waybillId "W1", time 1000 and no other values bind only slot 2 to "W1" and slot 3 to
        // 1000.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String waybillId = entity.getWaybillId();
        if (waybillId != null) {
            stmt.bindString(2, waybillId);
        }
        // Time is bound in every case because getTime returns a primitive.
        stmt.bindLong(3, entity.getTime());
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(4, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(5, longitude);
        }
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(6, speed);
        }
 
        String bearing = entity.getBearing();
        if (bearing != null) {
            stmt.bindString(7, bearing);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Location entity) {
        // Same binding as the DatabaseStatement overload, here for a plain SQLiteStatement; the
        // slot order in the two overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String waybillId = entity.getWaybillId();
        if (waybillId != null) {
            stmt.bindString(2, waybillId);
        }
        stmt.bindLong(3, entity.getTime());
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(4, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(5, longitude);
        }
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(6, speed);
        }
 
        String bearing = entity.getBearing();
        if (bearing != null) {
            stmt.bindString(7, bearing);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run updates on Location rows.
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from column offset+0, the _id column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Location readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+6, and each nullable column is checked with isNull first
        // so NULL becomes null; time skips the check because its column is NOT NULL.
        Location entity = new Location( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillId
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // longitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // speed
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bearing
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Location entity, int offset) {
        // Refills an existing entity in place, in the same column order, and overwrites every
        // field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWaybillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpeed(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBearing(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Location entity, long rowId) {
        // Copies the SQLite row id into the entity, so rowId 3 becomes id 3 and the same value is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Location entity) {
        // Accepts a null entity and returns a null key for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Location entity) {
        // Unlike getKey, this needs a non-null entity; an entity whose id is still null reports no
        // key.
        return entity.getId() != null;
    }

}
