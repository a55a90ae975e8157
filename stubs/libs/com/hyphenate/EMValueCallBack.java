/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.EMValueCallBack), a plain stand-in: the
 * answer of a chat request that returns a value.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
