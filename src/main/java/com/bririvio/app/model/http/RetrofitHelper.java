/*
 * Implements HttpHelper and keeps a MyApis instance supplied through its injected constructor,
 * though no method here uses it.
 */
package com.bririvio.app.model.http;

import com.bririvio.app.model.http.api.MyApis;

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper{

    private MyApis mMyApiService;

    @Inject
    public RetrofitHelper(MyApis myApiService) {
        mMyApiService = myApiService;
    }
}
