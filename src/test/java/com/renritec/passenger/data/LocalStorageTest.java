/*
 * Covers three cases: a user row inserted, found by id and deleted; a contact updated in place by
 * its phone; and login preferences written, read back and cleared to their defaults.
 */
package com.renritec.passenger.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renritec.passenger.data.db.GreenDaoHelper;
import com.renritec.passenger.data.entity.ContactInfo;
import com.renritec.passenger.data.entity.UserInfo;
import com.renritec.passenger.data.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login state the jobs rely on: the user row in SQLite (greenDAO) and member id, token and
 * refresh time in SharedPreferences. Each value is read back through a second helper, so it comes
 * from the database or the preferences file, not from the first helper's session.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {

    @Test
    public void userRowIsStoredLoadedAndDeleted() {
        UserInfo user = new UserInfo();
        user.setMember_id("m1");
        user.setMember_account("13800000000");
        user.setName("张三");
        // The writing helper is discarded at once, so the reads below cannot come from it.
        new GreenDaoHelper(RuntimeEnvironment.getApplication()).insertUserInfo(user);

        GreenDaoHelper reader = new GreenDaoHelper(RuntimeEnvironment.getApplication());
        UserInfo loaded = reader.queryUserById("m1");
        assertEquals("13800000000", loaded.getMember_account());
        assertEquals("张三", loaded.getName());
        // An id that was never stored gives null, not an empty UserInfo.
        assertNull(reader.queryUserById("m2"));

        reader.deleteUserInfo();
        assertNull(new GreenDaoHelper(RuntimeEnvironment.getApplication()).queryUserById("m1"));
    }

    @Test
    public void contactIsStoredAndUpdatedByPhone() {
        GreenDaoHelper writer = new GreenDaoHelper(RuntimeEnvironment.getApplication());
        writer.insertContactInfo(new ContactInfo("13900000000", "李四"));
        // Same phone as the insert, so this changes the existing row rather than adding a second
        // one.
        writer.updateContactInfo(new ContactInfo("13900000000", "王五"));

        GreenDaoHelper reader = new GreenDaoHelper(RuntimeEnvironment.getApplication());
        assertEquals("王五", reader.queryContactById("13900000000").getName());
        // One row after an insert and an update shows the phone acts as the key.
        assertEquals(1, reader.queryContactList().size());
    }

    @Test
    public void loginValuesSurviveAndClearEmptiesThem() {
        PreferencesHelper writer = new PreferencesHelper();
        writer.setMemberId("m1");
        writer.setToken("t1");
        writer.setRefreshTokenTime(1234L);

        PreferencesHelper reader = new PreferencesHelper();
        assertEquals("m1", reader.getMemberId());
        assertEquals("t1", reader.getToken());
        assertEquals(1234L, reader.getRefreshTokenTime());

        // clear resets to defaults rather than leaving old values: "" for the strings and -1L for
        // the refresh time, as the three fresh helpers show.
        reader.clear();
        assertEquals("", new PreferencesHelper().getMemberId());
        assertEquals("", new PreferencesHelper().getToken());
        assertEquals(-1L, new PreferencesHelper().getRefreshTokenTime());
    }
}
