/*
 * Wraps the default Realm opened at construction and reads, writes and deletes local user records;
 * each write runs in its own transaction.
 */
package com.bririvio.app.model.dp;

import com.bririvio.app.model.bean.response.UserInfoResponBean;

import io.realm.Realm;

/**
 * 本地用户数据库
 */
public class RealmHelper {

    private final Realm mRealm;

    public RealmHelper() {
        mRealm = Realm.getDefaultInstance();
    }

    public UserInfoResponBean getUserInfoByMobile(String mobile) {
        UserInfoResponBean bean = mRealm.where(UserInfoResponBean.class).equalTo("mobile", mobile).findFirst();
        // Returns a detached copy, so the caller can read and change it outside a transaction;
        // returns null when no user has that mobile.
        return bean == null ? null : mRealm.copyFromRealm(bean);
    }

    public void insertUserInfoResponBean(UserInfoResponBean bean) {
        mRealm.beginTransaction();
        // Inserts a new record, or replaces the existing one with the same mobile.
        mRealm.copyToRealmOrUpdate(bean);
        mRealm.commitTransaction();
    }

    /**
     * @param type 1 昵称，2 微信号，3 头像
     */
    public void changeUserInfoResponBean(UserInfoResponBean bean, int type, String value) {
        // Any other type changes no field, but the bean is still written back.
        if (type == 1) {
            bean.setNickname(value);
        } else if (type == 2) {
            bean.setWx(value);
        } else if (type == 3) {
            bean.setHeadimg(value);
        }
        insertUserInfoResponBean(bean);
    }

    public void deleteUserInfoResponBean() {
        mRealm.beginTransaction();
        // Removes every stored user, not just one.
        mRealm.delete(UserInfoResponBean.class);
        mRealm.commitTransaction();
    }
}
