/*
 * Stores user and app settings in one private SharedPreferences file. Each getter reads a fixed
 * key with a default, and each setter writes that key through apply(). Two getter/setter pairs
 * take the key from the caller instead, so those entries sit beside the fixed ones in the same
 * file.
 */
package com.bririvio.app.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririvio.app.app.App;

import javax.inject.Inject;

/**
 * description: 封装 SP 存储
 */

public class ImplPreferencesHelper implements PreferencesHelper {

    /**
     * All instances open this same file, so values written by one are seen by the others.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp2";
    private final SharedPreferences mSPrefs;

    /**
     * Reads the Application from App.getInstance(), so App must be set up before this is built.
     */
    @Inject
    public ImplPreferencesHelper() {
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getLocalUserInfo() {
        // Returns an empty string when nothing has been saved yet.
        return mSPrefs.getString("user_info", "");
    }

    @Override
    public void setLocalUserInfo(String localUserInfo) {
        // apply() updates memory at once and disk in the background, so a following get already
        // sees the new value.
        mSPrefs.edit().putString("user_info", localUserInfo).apply();
    }

    @Override
    public String getToken() {
        return mSPrefs.getString("sp_token","");
    }

    @Override
    public void setToken(String token) {
        mSPrefs.edit().putString("sp_token",token).apply();
    }

    @Override
    public boolean getIsAccepAgreement() {
        return mSPrefs.getBoolean("accep_agreement",false);
    }

    @Override
    public void setIsAccepAgreement(boolean accepAgreement) {
         mSPrefs.edit().putBoolean("accep_agreement",accepAgreement).apply();
    }

    @Override
    public boolean getIsFirst() {
        // Stored under the key is_false; returns false before the first setIsFirst call.
        return mSPrefs.getBoolean("is_false",false);
    }

    @Override
    public void setIsFirst(boolean isFirst) {
       mSPrefs.edit().putBoolean("is_false",isFirst).apply();
    }

    @Override
    public void saveHistoryWord(String wordList) {
        mSPrefs.edit().putString("history",wordList).apply();

    }

    @Override
    public String getHistoryWord() {
        return mSPrefs.getString("history","");
    }

    @Override
    public void setSex(int sex) {
        mSPrefs.edit().putInt("sex",sex).apply();
    }

    @Override
    public int getSex() {
        // Defaults to 0 when unset.
        return mSPrefs.getInt("sex",0);
    }

    @Override
    public void setAge(String age) {
        mSPrefs.edit().putString("age",age).apply();
    }

    @Override
    public String getAge() {
        return mSPrefs.getString("age","");
    }

    @Override
    public void setShengao(String shengao) {
        mSPrefs.edit().putString("sg",shengao).apply();
    }

    @Override
    public String getShengao() {
        return mSPrefs.getString("sg","");
    }

    @Override
    public void setTizhong(String tizhong) {
        mSPrefs.edit().putString("tz",tizhong).apply();
    }

    @Override
    public String getTizhong() {
        return mSPrefs.getString("tz","");
    }

    @Override
    public boolean getIsShuimian() {
        return mSPrefs.getBoolean("shuimian",false);
    }

    @Override
    public void setIsShuimian(boolean b) {
        mSPrefs.edit().putBoolean("shuimian",b).apply();
    }

    @Override
    public void setShuimTime(long shuimTime) {
        mSPrefs.edit().putLong("shuimtime",shuimTime).apply();
    }

    @Override
    public long getShuimTime() {
        // Returns 0 when no time has been saved.
        return mSPrefs.getLong("shuimtime",0);
    }

    @Override
    public void setYundong(String yundong) {
        mSPrefs.edit().putString("yund",yundong).apply();
    }

    @Override
    public String getYundong() {
        return mSPrefs.getString("yund","");
    }

    @Override
    public boolean getSign(String time) {
        // The time string itself is the key: setSign(t, true) followed by getSign(t) gives true,
        // and any unused string gives false.
        return mSPrefs.getBoolean(time,false);
    }

    @Override
    public void setSign(String time, boolean isSign) {
        mSPrefs.edit().putBoolean(time,isSign).apply();
    }

    @Override
    public String getSignData(String date) {
        // Also keyed by the raw caller string. A key that holds a boolean from setSign throws
        // ClassCastException when read here, so keep the two sets of keys apart.
        return mSPrefs.getString(date,"");
    }

    @Override
    public void setSignData(String date,String data) {
        mSPrefs.edit().putString(date,data).apply();
    }


}
