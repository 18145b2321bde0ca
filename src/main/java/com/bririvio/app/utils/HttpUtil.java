/*
 * Sends a GET for the given address on one shared OkHttpClient. enqueue returns at once, and the
 * callback runs later on an OkHttp background thread, not the main thread.
 */
package com.bririvio.app.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void sendOkHttpRequest(String address, Callback callback) {
        Request request = new Request.Builder().url(address).build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
