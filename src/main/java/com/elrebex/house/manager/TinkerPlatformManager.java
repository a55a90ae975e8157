/*
 * Wraps the TinkerPatch hot-patch SDK behind a singleton that is created lazily. initTinker must
 * run first with a non-null ApplicationLike, because it configures TinkerPatch through useSample.
 * After that, fetchPatchUpdate, fetchDynamicConfig and clearAllPatch go through
 * TinkerPatch.with(). killSellf ends the app's other processes and then its own. complexSample
 * builds TinkerPatch from an explicit builder with default listeners and reporters.
 */
package com.elrebex.house.manager;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;
import com.tinkerpatch.sdk.server.callback.RollbackCallBack;
import com.tinkerpatch.sdk.server.callback.TinkerPatchRequestCallback;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;
import com.tinkerpatch.sdk.tinker.service.TinkerServerResultService;
import com.elrebex.commonutils.logcat.LogUtil;

import java.util.HashMap;

public class TinkerPlatformManager {


    private TinkerPlatformManager() {

    }

    public static TinkerPlatformManager getInstance() {
        return InstanceHolder.tinkerPlatformManager;
    }

    private static class InstanceHolder {
        /**
         * Created once, when this holder class is first loaded by getInstance.
         */
        private static TinkerPlatformManager tinkerPlatformManager = new TinkerPlatformManager();
    }

    /**
     * Rejects a null argument, then sets TinkerPatch up with the application (useSample).
     */
    public void initTinker(ApplicationLike applicationLike) {

        if (null == applicationLike) {
            // Throws at once with a message instead of failing later inside TinkerPatch; useSample
            // repeats the same check.
            throw new NullPointerException("applicationLike must not null,please check  applicationLike");
        }
        useSample(applicationLike);
    }

    public void fetchPatchUpdate() {
        // Passes true, whereas the setup in useSample passes false for the same call.
        TinkerPatch.with().fetchPatchUpdate(true);
    }

    public void fetchDynamicConfig(ConfigRequestCallback configRequestCallback) {
        // The given callback receives the fetched config; the one registered during setup in
        // useSample does nothing with it.
        TinkerPatch.with().fetchDynamicConfig(configRequestCallback, true);
    }

    //清除所有补丁
    public void clearAllPatch() {
        // Goes through TinkerPatch.with(), so it depends on initTinker having run.
        TinkerPatch.with().cleanAll();
    }

    public void killSellf(Context context) {
        try {
            // Other processes are ended first, because killing this process stops any code after
            // it. If that first call throws, the exception is printed and this process keeps
            // running.
            ShareTinkerInternals.killAllOtherProcess(context.getApplicationContext());
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void useSample(ApplicationLike applicationLike) {
        if (null == applicationLike) {
            throw new NullPointerException("applicationLike must not null,please check  applicationLike");
        }


//- init sample tinker
        TinkerPatch.init(applicationLike)
                .reflectPatchLibrary()
                .fetchPatchUpdate(false)
                .setFetchPatchIntervalByHours(3)
                .fetchDynamicConfig(new ConfigRequestCallback() {
                                        @Override
                                        public void onSuccess(HashMap<String, String> stringStringHashMap) {

                                        }

                                        @Override
                                        public void onFail(Exception e) {

                                        }
                                    },
                        false)
                .setFetchDynamicConfigIntervalByHours(3)
                .setAppChannel("default")
                .addIgnoreAppChannel("googleplay")
                .setPatchCondition("test", "1")
                .setPatchRestartOnSrceenOff(true)
                .setPatchResultCallback(new ResultCallBack() {
                    @Override
                    public void onPatchResult(PatchResult patchResult) {
                        LogUtil.e("onPatchResult callback here");
                    }
                })
                .setPatchRollbackOnScreenOff(true)
                .setPatchRollBackCallback(new RollbackCallBack() {
                    @Override
                    public void onPatchRollback() {
                        LogUtil.e("onPatchRollback callback here");
                    }
                });

    }

    private void complexSample(Context context, ApplicationLike applicationLike) {
//- init sample tinker
        TinkerPatch.Builder builder = new TinkerPatch.Builder(applicationLike);

        // Each listener, reporter and callback is built from the application context; the result
        // service and upgrade patch use the SDK classes named here.
        builder.listener(new DefaultPatchListener(context.getApplicationContext()))
                .loadReporter(new DefaultLoadReporter(context.getApplicationContext()))
                .patchReporter(new DefaultPatchReporter(context.getApplicationContext()))
                .resultServiceClass(TinkerServerResultService.class)
                .upgradePatch(new UpgradePatch())
                .patchRequestCallback(new TinkerPatchRequestCallback());
        // Hands the finished builder to TinkerPatch.init in place of the chained setup used by
        // useSample.
        TinkerPatch.init(builder.build());
    }

}
