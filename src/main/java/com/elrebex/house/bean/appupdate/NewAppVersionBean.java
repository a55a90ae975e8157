package com.elrebex.house.bean.appupdate;

/**
 * The newest version found by the version check, kept by AppVersionManager as JSON: whether the
 * update is required, where it downloads from and to (appLocalName, the APK's path on this
 * device), its notes and size, and whether the user chose to ignore it.
 */
public class NewAppVersionBean {

    private String updateNecess;
    private String downUrl;
    private String appLocalName;
    private String updateMsg;
    private long appSize;
    private String netVersion;
    private boolean userIgore;

    public NewAppVersionBean(String updateNecess, String downUrl, String appLocalName, String updateMsg,
                             long appSize, String netVersion, boolean userIgore) {
        this.updateNecess = updateNecess;
        this.downUrl = downUrl;
        this.appLocalName = appLocalName;
        this.updateMsg = updateMsg;
        this.appSize = appSize;
        this.netVersion = netVersion;
        this.userIgore = userIgore;
    }

    public String getAppLocalName() {
        return appLocalName;
    }

    public String getNetVersion() {
        return netVersion;
    }

    public boolean isUserIgore() {
        return userIgore;
    }
}
