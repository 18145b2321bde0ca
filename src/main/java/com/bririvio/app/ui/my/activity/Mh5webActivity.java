package com.bririvio.app.ui.my.activity;

import com.bririvio.app.web.MyWebviewActivity;

/**
 * 启动配置指定的网页
 */
public class Mh5webActivity extends MyWebviewActivity {
}
