/*
 * Maps ContactInfo objects to rows of the two-column CONTACT_INFO table through greenDAO, keyed by
 * the phone text rather than a generated row id. createTable and dropTable issue the DDL.
 * bindValues writes an entity into a prepared statement at parameters 1 (phone) and 2 (name).
 * readKey and readEntity read the same two columns back from a cursor, starting at a caller-given
 * column offset. Because the key is the phone itself, an insert never changes the entity's key,
 * and a contact with a null phone has no key.
 */
package com.renritec.passenger.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renritec.passenger.data.entity.ContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_INFO".
 */
public class ContactInfoDao extends AbstractDao<ContactInfo, String> {

    /**
     * Must stay equal to the quoted table name in the SQL built by createTable and dropTable,
     * which repeat it literally.
     */
    public static final String TABLENAME = "CONTACT_INFO";

    /**
     * Properties of entity ContactInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column read at offset + 0 and bound at parameter 1; the true flag marks
         * it as the primary key.
         */
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        /**
         * Ordinal 1 is read at offset + 1 and bound at parameter 2; the column allows NULL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public ContactInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor so the DAO is tied to the session that created it.
     */
    public ContactInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every open without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PHONE is PRIMARY KEY NOT NULL, so a second insert with the same phone conflicts and a
        // null phone is refused; NAME is plain nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_INFO\" (" + //
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactInfo entity) {
        // Statements are reused, so bindings are cleared first; a null field is then left unbound
        // and stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        // A null phone stays unbound, which the NOT NULL primary key rejects on insert.
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement path; keep it in step with the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactInfo entity) {
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns start in the cursor; with offset 3 the
        // phone key is read from column 3, and a SQL NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContactInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, phone then name, matching the ordinals in Properties.
        ContactInfo entity = new ContactInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactInfo entity, int offset) {
        // Overwrites both fields of an existing instance in place instead of allocating a new one.
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ContactInfo entity, long rowId) {
        // rowId is ignored because the key is the phone text, not SQLite's rowid.
        return entity.getPhone();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ContactInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ContactInfo entity) {
        // An entity whose phone is null counts as having no key.
        return entity.getPhone() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run updates against this entity's rows.
        return true;
    }
    
}
