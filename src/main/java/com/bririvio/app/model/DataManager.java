/*
 * Single entry point to data, holding the HTTP helper and the preferences helper it is built with;
 * AppModule creates one instance per application component.
 */
package com.bririvio.app.model;

import com.bririvio.app.model.http.HttpHelper;
import com.bririvio.app.model.prefs.PreferencesHelper;

/**
 * 数据统一入口：网络与本地存储
 */
public class DataManager {

    private final HttpHelper mHttpHelper;
    private final PreferencesHelper mPreferencesHelper;

    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mPreferencesHelper = preferencesHelper;
    }
}
