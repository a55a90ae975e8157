/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.EMCallBack), a plain stand-in: the answer of
 * a chat request that returns no value.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
