/*
 * Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk.tinker.callback.ResultCallBack), a plain
 * stand-in: told the result of applying a patch.
 */
package com.tinkerpatch.sdk.tinker.callback;

import com.tencent.tinker.lib.service.PatchResult;

public interface ResultCallBack {
    void onPatchResult(PatchResult result);
}
