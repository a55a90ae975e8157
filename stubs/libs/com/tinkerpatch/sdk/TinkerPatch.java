/*
 * Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk.TinkerPatch), a plain stand-in. TinkerPatch
 * installs Tinker (served, real) and fetches patches and a dynamic configuration from the
 * TinkerPatch server. This host has no such server: init installs Tinker with the given parts and
 * keeps the settings, fetching a patch finds none, a configuration request fails, and cleanAll
 * removes the patches Tinker holds.
 */
package com.tinkerpatch.sdk;

import android.util.Log;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.TinkerRuntimeException;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;
import com.tinkerpatch.sdk.server.callback.RollbackCallBack;
import com.tinkerpatch.sdk.server.callback.TinkerPatchRequestCallback;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;
import com.tinkerpatch.sdk.tinker.service.TinkerServerResultService;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TinkerPatch {

    private static final String TAG = "TinkerPatch";
    private static final String NO_SERVER = "no TinkerPatch server is reachable";
    private static TinkerPatch instance;

    private final Builder parts;
    private boolean reflectPatchLibrary;
    private int fetchPatchIntervalHours;
    private int fetchDynamicConfigIntervalHours;
    private String appChannel;
    private final Set<String> ignoredAppChannels = new LinkedHashSet<>();
    private final Map<String, String> patchConditions = new LinkedHashMap<>();
    private boolean patchRestartOnScreenOff;
    private boolean patchRollbackOnScreenOff;
    private ResultCallBack resultCallBack;
    private RollbackCallBack rollbackCallBack;

    private TinkerPatch(Builder parts) {
        this.parts = parts;
    }

    /** Installs Tinker with its default parts. */
    public static TinkerPatch init(ApplicationLike applicationLike) {
        return init(new Builder(applicationLike).build());
    }

    /** Installs Tinker with the built parts; the first init wins. */
    public static synchronized TinkerPatch init(TinkerPatch tinkerPatch) {
        if (instance == null) {
            Builder parts = tinkerPatch.parts;
            TinkerInstaller.install(parts.applicationLike, parts.loadReporter, parts.patchReporter, parts.listener,
                    parts.resultServiceClass, parts.upgradePatch);
            instance = tinkerPatch;
        }
        return instance;
    }

    public static synchronized TinkerPatch with() {
        if (instance == null) {
            throw new TinkerRuntimeException("you must init TinkerPatch sdk first");
        }
        return instance;
    }

    /** The ResultCallBack of the installed TinkerPatch, or null. */
    public static synchronized ResultCallBack resultCallBack() {
        return instance == null ? null : instance.resultCallBack;
    }

    /** Asks the server for a new patch; with no server there is none. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        Log.i(TAG, "fetchPatchUpdate: " + NO_SERVER + ", no patch");
        return this;
    }

    /** Asks the server for the dynamic configuration; with no server the request fails. */
    public TinkerPatch fetchDynamicConfig(ConfigRequestCallback callback, boolean immediately) {
        if (callback != null) {
            callback.onFail(new IOException(NO_SERVER));
        }
        return this;
    }

    /** Removes every patch Tinker holds. */
    public TinkerPatch cleanAll() {
        TinkerInstaller.cleanPatch(parts.applicationLike.getApplication());
        return this;
    }

    /**
     * This only sets a flag that nothing here reads; TinkerPatch puts the patch's native library
     * folder on the class loader's library path.
     */
    public TinkerPatch reflectPatchLibrary() {
        reflectPatchLibrary = true;
        return this;
    }

    /**
     * The interval is stored only and no fetch is ever scheduled here, while TinkerPatch uses it
     * to space its patch checks; the dynamic-config interval below is the same.
     */
    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        fetchPatchIntervalHours = hours;
        return this;
    }

    public TinkerPatch setFetchDynamicConfigIntervalByHours(int hours) {
        fetchDynamicConfigIntervalHours = hours;
        return this;
    }

    public TinkerPatch setAppChannel(String channel) {
        appChannel = channel;
        return this;
    }

    /**
     * The channel is stored only; TinkerPatch skips patch updates on the listed channels, but here
     * no update arrives anyway.
     */
    public TinkerPatch addIgnoreAppChannel(String channel) {
        ignoredAppChannels.add(channel);
        return this;
    }

    public TinkerPatch setPatchCondition(String key, String value) {
        patchConditions.put(key, value);
        return this;
    }

    /**
     * The flag is kept but never acted on here; TinkerPatch restarts the process when the screen
     * goes off after a patch is applied.
     */
    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        patchRestartOnScreenOff = restart;
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        patchRollbackOnScreenOff = rollback;
        return this;
    }

    public TinkerPatch setPatchResultCallback(ResultCallBack callBack) {
        resultCallBack = callBack;
        return this;
    }

    public TinkerPatch setPatchRollBackCallback(RollbackCallBack callBack) {
        rollbackCallBack = callBack;
        return this;
    }

    /** The parts Tinker is installed with; Tinker's defaults where none is given. */
    public static class Builder {
        private final ApplicationLike applicationLike;
        private PatchListener listener;
        private LoadReporter loadReporter;
        private PatchReporter patchReporter;
        private Class<? extends AbstractResultService> resultServiceClass = TinkerServerResultService.class;
        private AbstractPatch upgradePatch;
        private TinkerPatchRequestCallback patchRequestCallback;

        public Builder(ApplicationLike applicationLike) {
            if (applicationLike == null) {
                throw new TinkerRuntimeException("applicationLike must not be null");
            }
            this.applicationLike = applicationLike;
        }

        public Builder listener(PatchListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder loadReporter(LoadReporter loadReporter) {
            this.loadReporter = loadReporter;
            return this;
        }

        public Builder patchReporter(PatchReporter patchReporter) {
            this.patchReporter = patchReporter;
            return this;
        }

        public Builder resultServiceClass(Class<? extends AbstractResultService> resultServiceClass) {
            this.resultServiceClass = resultServiceClass;
            return this;
        }

        public Builder upgradePatch(AbstractPatch upgradePatch) {
            this.upgradePatch = upgradePatch;
            return this;
        }

        public Builder patchRequestCallback(TinkerPatchRequestCallback patchRequestCallback) {
            this.patchRequestCallback = patchRequestCallback;
            return this;
        }

        public TinkerPatch build() {
            if (listener == null) {
                listener = new DefaultPatchListener(applicationLike.getApplication());
            }
            if (loadReporter == null) {
                loadReporter = new DefaultLoadReporter(applicationLike.getApplication());
            }
            if (patchReporter == null) {
                patchReporter = new DefaultPatchReporter(applicationLike.getApplication());
            }
            if (upgradePatch == null) {
                upgradePatch = new UpgradePatch();
            }
            // This callback is filled in but never called, as no server request is ever made here.
            if (patchRequestCallback == null) {
                patchRequestCallback = new TinkerPatchRequestCallback();
            }
            return new TinkerPatch(this);
        }
    }
}
