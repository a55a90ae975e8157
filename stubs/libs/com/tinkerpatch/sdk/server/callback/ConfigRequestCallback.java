/*
 * Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk.server.callback.ConfigRequestCallback), a
 * plain stand-in: the answer to a dynamic configuration request.
 */
package com.tinkerpatch.sdk.server.callback;

import java.util.HashMap;

public interface ConfigRequestCallback {
    void onSuccess(HashMap<String, String> config);

    void onFail(Exception e);
}
