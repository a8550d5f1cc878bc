/*
 * Maps UserMsg objects to rows of the SQLite table USER_MSG through greenDAO's AbstractDao, with
 * the Long _id field as primary key. Properties gives each of the eleven persisted fields an
 * ordinal, a Java name and a column name; createTable declares the columns in that order,
 * bindValues writes the fields into statement slots 1 to 11, and both readEntity methods read
 * cursor columns offset+0 to offset+10. These orderings must stay aligned, so adding or moving a
 * field means changing all of them together. The contentObj field is not mapped.
 */
package xiang.ai.chen2.ww.entry;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_MSG".
*/
public class UserMsgDao extends AbstractDao<UserMsg, Long> {

    public static final String TABLENAME = "USER_MSG";

    /**
     * Properties of entity UserMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key; ordinals are the cursor
         * positions relative to offset that readKey and readEntity use.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Msg_type = new Property(1, Integer.class, "msg_type", false, "MSG_TYPE");
        public final static Property Iden = new Property(2, String.class, "iden", false, "IDEN");
        public final static Property Id = new Property(3, Long.class, "id", false, "ID");
        public final static Property Passenger_id = new Property(4, String.class, "passenger_id", false, "PASSENGER_ID");
        public final static Property Driver_id = new Property(5, String.class, "driver_id", false, "DRIVER_ID");
        public final static Property Msg_title = new Property(6, String.class, "msg_title", false, "MSG_TITLE");
        public final static Property Msg_zhaiyao = new Property(7, String.class, "msg_zhaiyao", false, "MSG_ZHAIYAO");
        public final static Property Msg_content = new Property(8, String.class, "msg_content", false, "MSG_CONTENT");
        public final static Property Msg_addtime = new Property(9, String.class, "msg_addtime", false, "MSG_ADDTIME");
        /**
         * Ordinals run 0 to 10 without gaps and equal the bind slot minus one; for example Is_read
         * is ordinal 10, column IS_READ, slot 11.
         */
        public final static Property Is_read = new Property(10, Integer.class, "is_read", false, "IS_READ");
    }


    public UserMsgDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the session up to AbstractDao.
     */
    public UserMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a key when none is
        // bound; all other columns have no NOT NULL constraint or default.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MSG_TYPE\" INTEGER," + // 1: msg_type
                "\"IDEN\" TEXT," + // 2: iden
                "\"ID\" INTEGER," + // 3: id
                "\"PASSENGER_ID\" TEXT," + // 4: passenger_id
                "\"DRIVER_ID\" TEXT," + // 5: driver_id
                "\"MSG_TITLE\" TEXT," + // 6: msg_title
                "\"MSG_ZHAIYAO\" TEXT," + // 7: msg_zhaiyao
                "\"MSG_CONTENT\" TEXT," + // 8: msg_content
                "\"MSG_ADDTIME\" TEXT," + // 9: msg_addtime
                "\"IS_READ\" INTEGER);"); // 10: is_read
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without the IF EXISTS clause, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMsg entity) {
        // The statement is reused across entities and null fields are skipped instead of bound, so
        // clearing first is what makes a skipped slot go in as SQL NULL rather than keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null _id leaves slot 1 unbound so AUTOINCREMENT supplies the key; a UserMsg from the
        // no-argument constructor already carries its creation time in milliseconds, and that
        // value is stored instead.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Integer msg_type = entity.getMsg_type();
        if (msg_type != null) {
            // Integer fields are bound through bindLong, widening them to long; readEntity reads
            // them back with getInt.
            stmt.bindLong(2, msg_type);
        }
 
        String iden = entity.getIden();
        if (iden != null) {
            stmt.bindString(3, iden);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
 
        String passenger_id = entity.getPassenger_id();
        if (passenger_id != null) {
            stmt.bindString(5, passenger_id);
        }
 
        String driver_id = entity.getDriver_id();
        if (driver_id != null) {
            stmt.bindString(6, driver_id);
        }
 
        String msg_title = entity.getMsg_title();
        if (msg_title != null) {
            stmt.bindString(7, msg_title);
        }
 
        String msg_zhaiyao = entity.getMsg_zhaiyao();
        if (msg_zhaiyao != null) {
            stmt.bindString(8, msg_zhaiyao);
        }
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(9, msg_content);
        }
 
        String msg_addtime = entity.getMsg_addtime();
        if (msg_addtime != null) {
            stmt.bindString(10, msg_addtime);
        }
 
        Integer is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindLong(11, is_read);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above but for Android's SQLiteStatement; a
     * change to one must be mirrored in the other to keep slots aligned.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMsg entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Integer msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindLong(2, msg_type);
        }
 
        String iden = entity.getIden();
        if (iden != null) {
            stmt.bindString(3, iden);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
 
        String passenger_id = entity.getPassenger_id();
        if (passenger_id != null) {
            stmt.bindString(5, passenger_id);
        }
 
        String driver_id = entity.getDriver_id();
        if (driver_id != null) {
            stmt.bindString(6, driver_id);
        }
 
        String msg_title = entity.getMsg_title();
        if (msg_title != null) {
            stmt.bindString(7, msg_title);
        }
 
        String msg_zhaiyao = entity.getMsg_zhaiyao();
        if (msg_zhaiyao != null) {
            stmt.bindString(8, msg_zhaiyao);
        }
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(9, msg_content);
        }
 
        String msg_addtime = entity.getMsg_addtime();
        if (msg_addtime != null) {
            stmt.bindString(10, msg_addtime);
        }
 
        Integer is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindLong(11, is_read);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0; a SQL NULL gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserMsg readEntity(Cursor cursor, int offset) {
        // Argument order must match the column ordinals; for example offset+3 lands in id and
        // offset+0 in _id, and swapping them would put the row key into the wrong field.
        UserMsg entity = new UserMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // msg_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iden
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // passenger_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // driver_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msg_title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msg_zhaiyao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msg_content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // msg_addtime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // is_read
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserMsg entity, int offset) {
        // Refreshes an existing object in place using the same column order as above; contentObj
        // is left untouched.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_type(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIden(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPassenger_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDriver_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_title(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsg_zhaiyao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsg_content(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsg_addtime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_read(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserMsg entity, long rowId) {
        // Writes the row id SQLite returned back into _id, so after insert the object's key
        // matches its row even if it was null before.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserMsg entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserMsg entity) {
        // The entity must be non-null here, unlike getKey; any UserMsg from the no-argument
        // constructor returns true because _id starts non-null.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows for this entity may be updated, not only
        // inserted and deleted.
        return true;
    }
    
}
