/*
 * Contract for key-value settings storage. It pairs getters and setters for login data, the
 * agreement and first-run flags, search history, body fields, sleep state and time, and sign
 * entries keyed by a caller string.
 */
package com.bririvio.app.model.prefs;

//仅对SharedPreferences 进行了简单的封装，没其他功能
public interface PreferencesHelper {

    String getLocalUserInfo();

    void setLocalUserInfo(String localUserInfo);

    String getToken();

    void  setToken(String token);

    boolean getIsAccepAgreement();

    void setIsAccepAgreement(boolean accepAgreement);

    boolean getIsFirst();

    void setIsFirst(boolean isFirst);

    void saveHistoryWord(String wordList);

    String getHistoryWord();

    void setSex(int sex);

    int getSex();

    void setAge(String age);

    String getAge();

    void setShengao(String shengao);

    String getShengao();

    void setTizhong(String tizhong);

    String getTizhong();

    boolean getIsShuimian();

    void setIsShuimian(boolean b);

    void setShuimTime(long shuimTime);

    long getShuimTime();

    void setYundong(String yundong);

    String getYundong();

    /**
     * Both sign methods take the storage key from the caller rather than a fixed name.
     */
    boolean getSign(String time);

    void setSign(String time, boolean isSign);

    String getSignData(String date);

    void setSignData(String date,String data);

}
