package com.renritec.passenger.data.db;

import com.renritec.passenger.data.entity.ContactInfo;
import com.renritec.passenger.data.entity.UserInfo;

import java.util.List;

/**
 * Local storage for user records keyed by member id and for contacts keyed by phone.
 */
public interface DBHelper {

    void insertUserInfo(UserInfo userInfo);

    void deleteUserById(String memberId);

    UserInfo queryUserById(String memberId);

    void updateUser(UserInfo userInfo);

    void deleteUserInfo();


    List<ContactInfo> queryContactList();

    void deleteAllContactInfo();

    ContactInfo queryContactById(String phone);

    void insertContactInfo(ContactInfo info);

    void updateContactInfo(ContactInfo info);
}
