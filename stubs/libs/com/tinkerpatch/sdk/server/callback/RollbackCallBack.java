/*
 * Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk.server.callback.RollbackCallBack), a plain
 * stand-in: told when a patch is rolled back.
 */
package com.tinkerpatch.sdk.server.callback;

public interface RollbackCallBack {
    void onPatchRollback();
}
