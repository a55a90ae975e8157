/*
 * Contract for activities. It supplies layout ids and hooks for listener and data setup, and
 * helpers that start activities with an optional Bundle, finish flag or request code. It also
 * covers a login check, navigation after login, and finishing with or without a code.
 */
package com.elrebex.house;

import android.os.Bundle;

/**
 * 所有继承与BaseActivity需要实现实现的方法
 */
public interface BaseUiInterface {

    /**
     * 设置 内容布局
     */
    int getInflateView();

    /**
     * 设置 子布局
     */
    int getContentView();

    /**
     * 监听器
     */
    void initListener();

    /**
     * 获取数据
     */
    void initData();


    void startAct(Bundle bundle, Class cls);

    void startAct(Class cls);

    void startAct(Bundle bundle, Class cls, boolean finish);

    void startAct(Class cls, boolean finish);


    void startActForResult(Bundle bundle, Class cls, int requestCode);

    void startActForResult(Class cls, int requestCode);


    boolean checkLogin();

    /**
     * 登陆成功之后需要跳转到指定activity
     */
    void startActAfterLogin();

    void finishActWithCode(int code);

    void finishAct();
}
