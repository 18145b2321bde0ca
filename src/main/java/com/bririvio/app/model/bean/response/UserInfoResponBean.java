/*
 * Realm-stored user record keyed by mobile. Writing a second record with the same mobile through
 * copyToRealmOrUpdate replaces the first. Realm needs a public no-argument constructor, which the
 * implicit default constructor provides here.
 */
package com.bririvio.app.model.bean.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 本地用户，以手机号为主键
 */
public class UserInfoResponBean extends RealmObject {

    @PrimaryKey
    private String mobile;
    private String password;
    private String nickname;
    private String wx;
    /**
     * Written through RealmHelper's type 3 update.
     */
    private String headimg;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
