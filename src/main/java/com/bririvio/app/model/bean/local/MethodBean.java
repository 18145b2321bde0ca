/*
 * Read-only holder of launch configuration with getters only. Every value, including is_show, is a
 * String, so compare it as "1" rather than 1.
 */
package com.bririvio.app.model.bean.local;

/**
 * 启动配置：is_show 0 不显示，1 应用内网页，2 浏览器
 */
public class MethodBean {

    private String is_show;
    private String start_time;
    private String end_time;
    private String web_url;

    public String getIs_show() {
        return is_show;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getWeb_url() {
        return web_url;
    }
}
