/*
 * Stores each BasePrefsHelp value under its own fixed key in one private SharedPreferences file,
 * so every instance reads and writes the same data. Setters use apply(), which updates the
 * in-memory map at once and writes to disk in the background, so a getter called right after a
 * setter already sees the new value. Getters return an empty string, or -1 for the refresh time,
 * when a key has never been written or after clear().
 */
package com.renritec.passenger.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.renritec.passenger.app.MyApplication;

import javax.inject.Inject;

public class PreferencesHelper implements BasePrefsHelp {

    public static final String PREFERENCE_NAME = "my_sp";
    /**
     * Opened once in the constructor; the platform hands back the same shared object for the same
     * file name within a process.
     */
    private final SharedPreferences mSPrefs;

    @Inject
    public PreferencesHelper() {
        // Needs MyApplication.getInstance() to be set already, so this helper cannot be built
        // before the application object exists.
        mSPrefs = MyApplication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setMemberId(String memberId) {
        mSPrefs.edit().putString("member_id", memberId).apply();
    }

    @Override
    public String getMemberId() {
        return mSPrefs.getString("member_id","");
    }

    @Override
    public String getToken() {
        return mSPrefs.getString("token", "");
    }

    @Override
    public void setToken(String token) {
        mSPrefs.edit().putString("token", token).apply();
    }

    @Override
    public long getRefreshTokenTime() {
        // Returns -1 until a time has been saved, and again after clear().
        return mSPrefs.getLong("refresh_token_time", -1L);
    }

    @Override
    public void setRefreshTokenTime(long time) {
        mSPrefs.edit().putLong("refresh_token_time", time).apply();
    }

    @Override
    public String getFranchiseeName() {
        return mSPrefs.getString("franchisee_name", "");
    }

    @Override
    public void setFranchiseeName(String franchiseeName) {
        mSPrefs.edit().putString("franchisee_name", franchiseeName).apply();
    }

    @Override
    public String getFranchiseeId() {
        return mSPrefs.getString("franchisee_id", "");
    }

    @Override
    public void setFranchiseeId(String franchiseeId) {
        mSPrefs.edit().putString("franchisee_id", franchiseeId).apply();
    }

    @Override
    public void setAdCode(String adCode) {
        mSPrefs.edit().putString("adCode", adCode).apply();
    }

    @Override
    public String getAdCode() {
        return mSPrefs.getString("adCode", "");
    }

    @Override
    public void setIntroducer(String introducer) {
        mSPrefs.edit().putString("introducer", introducer).apply();
    }

    @Override
    public String getIntroducer() {
        return mSPrefs.getString("introducer", "");
    }

    @Override
    public void setRegisterPhone(String phone) {
        mSPrefs.edit().putString("phone", phone).apply();
    }

    @Override
    public String getRegisterPhone() {
        return mSPrefs.getString("phone", "");
    }

    @Override
    public void setAddressMAC(String mac) {
        mSPrefs.edit().putString("mac",mac).apply();
    }

    @Override
    public String getAddressMAC() {
        return mSPrefs.getString("mac","");
    }

    @Override
    public void clear() {
        // Removes every key in the file, not only those declared in the interface, so the token
        // and member id are lost together.
        mSPrefs.edit().clear().apply();
    }
}
