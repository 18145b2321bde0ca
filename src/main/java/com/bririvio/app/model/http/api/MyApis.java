/*
 * Holds only the HOST constant, a base web address string.
 */
package com.bririvio.app.model.http.api;

//用来定义请求的API
public interface MyApis {

    String HOST = "https://www.baidu.com";

}
