/*
 * Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk.tinker.service.TinkerServerResultService),
 * a plain stand-in: Tinker's result service, which hands the result of applying a patch to the
 * app's ResultCallBack before Tinker's default handling.
 */
package com.tinkerpatch.sdk.tinker.service;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

public class TinkerServerResultService extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(PatchResult result) {
        ResultCallBack callBack = TinkerPatch.resultCallBack();
        if (callBack != null) {
            callBack.onPatchResult(result);
        }
        super.onPatchResult(result);
    }
}
