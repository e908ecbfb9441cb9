/*
 * Declares paired getters and setters for small per-user values the app keeps between launches,
 * such as the session token and the time it was refreshed, plus one call that wipes every stored
 * value at once.
 */
package com.renritec.passenger.data.prefs;

/**
 * 存放SharedPreferences需要保存的数据
 */
public interface BasePrefsHelp {

    void setMemberId(String memberId);

    String getMemberId();

    String getToken();

    void setToken(String token);

    long getRefreshTokenTime();
    void setRefreshTokenTime(long time);

    String getFranchiseeName();
    void setFranchiseeName(String franchiseeName);

    String getFranchiseeId();
    void setFranchiseeId(String franchiseeId);

    void setAdCode(String adCode);
    String getAdCode();

    void setIntroducer(String introducer);
    String getIntroducer();

    void setRegisterPhone(String phone);
    String getRegisterPhone();

    void setAddressMAC(String mac);
    String getAddressMAC();

    void clear();

}
