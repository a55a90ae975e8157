/*
 * Reports a login outcome: a result with a message and payload, or failure.
 */
package com.elrebex.house.callback;

/**
 * 登录回调
 */
public interface LoginCallBackInterface {
    void onloginSuccess(boolean isSuccess,String message,String obj);

    void onloginFail();


}
