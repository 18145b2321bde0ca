/*
 * Minimal view contract that lets a presenter report an error message.
 */
package com.bririvio.app.base;

public interface BaseView {

    void showErrorMsg(String msg);
}
