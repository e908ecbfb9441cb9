/*
 * Maps UserInfo objects to rows of the USER_INFO table for greenDAO. createTable and dropTable
 * manage the schema, the bindValues methods write an entity into an insert or update statement,
 * and the readEntity methods build or refill an entity from a cursor. The column order is shared
 * by Properties, the CREATE TABLE text, columnValues and both readEntity methods, so adding or
 * moving a column means changing all of them together. member_id is a text primary key, so keys
 * come from the entity, not from SQLite row ids.
 */
package com.renritec.passenger.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renritec.passenger.data.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Table name greenDAO uses when building queries. It must match the name written in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column ordinal used for binding and reading. true marks the
         * primary key, and only MemberId has it.
         */
        public final static Property MemberId = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        public final static Property MemberAccount = new Property(1, String.class, "member_account", false, "MEMBER_ACCOUNT");
        public final static Property MemberType = new Property(2, String.class, "member_type", false, "MEMBER_TYPE");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property BindDeviceSn = new Property(4, String.class, "bind_device_sn", false, "BIND_DEVICE_SN");
        public final static Property MemberGradeId = new Property(5, String.class, "member_grade_id", false, "MEMBER_GRADE_ID");
        public final static Property GradeName = new Property(6, String.class, "grade_name", false, "GRADE_NAME");
        /**
         * Counts and money amounts are String here and TEXT in the table, so ordering and
         * comparison in queries are textual: "10" sorts before "9".
         */
        public final static Property MaxOrderCount = new Property(7, String.class, "max_order_count", false, "MAX_ORDER_COUNT");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        public final static Property Gender = new Property(10, String.class, "gender", false, "GENDER");
        public final static Property IdCardNo = new Property(11, String.class, "id_card_no", false, "ID_CARD_NO");
        public final static Property Email = new Property(12, String.class, "email", false, "EMAIL");
        public final static Property IsSignBill = new Property(13, String.class, "is_sign_bill", false, "IS_SIGN_BILL");
        public final static Property FranchiseeId = new Property(14, String.class, "franchisee_id", false, "FRANCHISEE_ID");
        public final static Property CorporateId = new Property(15, String.class, "corporate_id", false, "CORPORATE_ID");
        public final static Property CorporateName = new Property(16, String.class, "corporate_name", false, "CORPORATE_NAME");
        public final static Property CorporateGrade = new Property(17, String.class, "corporate_grade", false, "CORPORATE_GRADE");
        public final static Property CorporateOrderCount = new Property(18, String.class, "corporate_order_count", false, "CORPORATE_ORDER_COUNT");
        public final static Property CorporateMaxMoney = new Property(19, String.class, "corporate_max_money", false, "CORPORATE_MAX_MONEY");
        public final static Property RegisterFrom = new Property(20, String.class, "register_from", false, "REGISTER_FROM");
    }


    /**
     * Constructor without a session, for use where no DaoSession is involved.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor DaoSession uses when it builds its DAOs.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT and only MEMBER_ID is NOT NULL, so inserting an entity with a null
        // member_id fails.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"MEMBER_ACCOUNT\" TEXT ," + // 1: member_account
                "\"MEMBER_TYPE\" TEXT ," + // 2: member_type
                "\"STATUS\" TEXT ," + // 3: status
                "\"BIND_DEVICE_SN\" TEXT ," + // 4: bind_device_sn
                "\"MEMBER_GRADE_ID\" TEXT ," + // 5: member_grade_id
                "\"GRADE_NAME\" TEXT ," + // 6: grade_name
                "\"MAX_ORDER_COUNT\" TEXT ," + // 7: max_order_count
                "\"NAME\" TEXT ," + // 8: name
                "\"MOBILE\" TEXT ," + // 9: mobile
                "\"GENDER\" TEXT ," + // 10: gender
                "\"ID_CARD_NO\" TEXT ," + // 11: id_card_no
                "\"EMAIL\" TEXT ," + // 12: email
                "\"IS_SIGN_BILL\" TEXT ," + // 13: is_sign_bill
                "\"FRANCHISEE_ID\" TEXT ," + // 14: franchisee_id
                "\"CORPORATE_ID\" TEXT ," + // 15: corporate_id
                "\"CORPORATE_NAME\" TEXT ," + // 16: corporate_name
                "\"CORPORATE_GRADE\" TEXT ," + // 17: corporate_grade
                "\"CORPORATE_ORDER_COUNT\" TEXT ," + // 18: corporate_order_count
                "\"CORPORATE_MAX_MONEY\" TEXT ," + // 19: corporate_max_money
                "\"REGISTER_FROM\" TEXT);"); // 20: register_from
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Column values in the order of Properties; a null value leaves its slot unbound (NULL).
     */
    private static String[] columnValues(UserInfo entity) {
        // Array index i is column ordinal i. bindValues binds it at parameter i + 1.
        return new String[]{
                entity.getMember_id(),
                entity.getMember_account(),
                entity.getMember_type(),
                entity.getStatus(),
                entity.getBind_device_sn(),
                entity.getMember_grade_id(),
                entity.getGrade_name(),
                entity.getMax_order_count(),
                entity.getName(),
                entity.getMobile(),
                entity.getGender(),
                entity.getId_card_no(),
                entity.getEmail(),
                entity.getIs_sign_bill(),
                entity.getFranchisee_id(),
                entity.getCorporate_id(),
                entity.getCorporate_name(),
                entity.getCorporate_grade(),
                entity.getCorporate_order_count(),
                entity.getCorporate_max_money(),
                entity.getRegister_from()
        };
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement is reused between entities, so old bindings are cleared first. Otherwise a
        // null field would keep the previous entity's value.
        stmt.clearBindings();
        String[] values = columnValues(entity);
        // Uses i + 1 because SQL parameters are numbered from 1. For example, member_account at
        // array index 1 is bound to parameter 2.
        for (int i = 0; i < values.length; i++) {
            // A null value is skipped, so its parameter stays cleared and SQLite stores NULL.
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same binding as the DatabaseStatement version, for greenDAO paths that use a raw
        // SQLiteStatement. Keep the two loops in step.
        stmt.clearBindings();
        String[] values = columnValues(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the column at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 20 in order, so the UserInfo constructor must take its
        // fields in that same order. NULL columns give null fields.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // member_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // member_account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // member_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bind_device_sn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // member_grade_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // grade_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // max_order_count
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gender
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // id_card_no
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // email
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_sign_bill
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // franchisee_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // corporate_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // corporate_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // corporate_grade
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // corporate_order_count
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // corporate_max_money
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // register_from
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing entity in place, as greenDAO does for refresh. Every field is
        // overwritten, including with null when the column is NULL.
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMember_account(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMember_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBind_device_sn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMember_grade_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGrade_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMax_order_count(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGender(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setId_card_no(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_sign_bill(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFranchisee_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCorporate_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCorporate_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCorporate_grade(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCorporate_order_count(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCorporate_max_money(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRegister_from(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the member_id already set on the entity, so rowId is not used.
        return entity.getMember_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfo entity) {
        // The entity must be non-null. An entity whose member_id is null counts as having no key.
        return entity.getMember_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run updates on existing rows of this table.
        return true;
    }
    
}
