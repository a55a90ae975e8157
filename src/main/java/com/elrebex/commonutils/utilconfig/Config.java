package com.elrebex.commonutils.utilconfig;

/**
 * Settings of the common utilities, handed to CommonUtil.init: whether logs are written and under
 * which tag, whether toasts are shown, and the folder that error logs with a stack trace go to.
 */
public class Config {

    private boolean logOpen = true;
    private String logTag = "CommonUtils";
    private boolean toastOpen = true;
    private String localLogDir;

    public Config setLogOpen(boolean logOpen) {
        this.logOpen = logOpen;
        return this;
    }

    public Config setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    public Config setToastOpen(boolean toastOpen) {
        this.toastOpen = toastOpen;
        return this;
    }

    public Config setLocalLogDir(String localLogDir) {
        this.localLogDir = localLogDir;
        return this;
    }

    public boolean isLogOpen() {
        return logOpen;
    }

    public String getLogTag() {
        return logTag;
    }

    public boolean isToastOpen() {
        return toastOpen;
    }

    public String getLocalLogDir() {
        return localLogDir;
    }
}
