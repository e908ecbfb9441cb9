/*
 * Stores user and contact records in a local SQLite database through greenDAO. The constructor
 * opens a writable database and creates one session that every method reuses, so all reads and
 * writes go through the same DAOs. Guard clauses turn null records and empty member ids into
 * no-ops or a null result.
 */
package com.renritec.passenger.data.db;

import android.content.Context;
import android.text.TextUtils;

import com.renritec.passenger.data.db.greendao.DaoMaster;
import com.renritec.passenger.data.db.greendao.DaoSession;
import com.renritec.passenger.data.entity.ContactInfo;
import com.renritec.passenger.data.entity.UserInfo;

import java.util.List;

public class GreenDaoHelper implements DBHelper {
    private static final String DB_NAME = "huaan_passenger.db";

    private DaoMaster.DevOpenHelper mDevOpenHelper;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;


    public GreenDaoHelper(Context context) {
        // getWritableDatabase runs during construction, so the file is opened or created on the
        // constructing thread and any open failure surfaces here.
        mDevOpenHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }


    @Override
    public void insertUserInfo(UserInfo userInfo) {
        // insert adds a new row rather than replacing one, so a member id that already exists must
        // go through updateUser instead.
        if (userInfo != null)
            mDaoSession.getUserInfoDao().insert(userInfo);
    }

    @Override
    public void deleteUserById(String memberId) {
        if (!TextUtils.isEmpty(memberId)) {
            mDaoSession.getUserInfoDao().deleteByKey(memberId);
        }
    }

    @Override
    public UserInfo queryUserById(String memberId) {
        // An empty or null id returns null without querying; otherwise load also gives null when
        // no row has that key.
        return TextUtils.isEmpty(memberId) ? null : mDaoSession.getUserInfoDao().load(memberId);
    }

    @Override
    public void updateUser(UserInfo userInfo) {
        if (userInfo != null)
            mDaoSession.getUserInfoDao().update(userInfo);
    }

    @Override
    public void deleteUserInfo() {
        mDaoSession.getUserInfoDao().deleteAll();
    }

    @Override
    public List<ContactInfo> queryContactList() {
        return mDaoSession.getContactInfoDao().queryBuilder().list();
    }

    @Override
    public void deleteAllContactInfo() {
        mDaoSession.getContactInfoDao().deleteAll();
    }

    @Override
    public ContactInfo queryContactById(String phone) {
        return mDaoSession.getContactInfoDao().load(phone);
    }

    @Override
    public void insertContactInfo(ContactInfo info) {
        if (info != null)
            mDaoSession.getContactInfoDao().insert(info);
    }

    @Override
    public void updateContactInfo(ContactInfo info) {
        if (info != null) {
            mDaoSession.getContactInfoDao().update(info);
        }
    }


}
