/*
 * Item holder built with a title only; code and url are set afterwards. url holds an int resource
 * id, so it stays 0 until set.
 */
package com.bririvio.app.model.bean.response;

/**
 * 列表项：title 标题，code 文字内容，url 图片资源id
 */
public class LunboResponBean {

    private String title;
    private String code;
    private int url;

    public LunboResponBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
