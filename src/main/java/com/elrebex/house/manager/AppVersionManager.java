/*
 * Stores the latest announced app version as JSON in the "/versionMsgProperty" preferences file
 * and tells whether the user has ignored a given version. init must run before the other methods,
 * because they use the Gson and preferences fields that it sets.
 */
package com.elrebex.house.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.appupdate.NewAppVersionBean;
import com.elrebex.house.utils.SharedPreferencesUtil;

public class AppVersionManager {
    private Gson gson;
    private String versionMsgPath = "/versionMsgProperty";
    private SharedPreferencesUtil instance;

    private AppVersionManager() {
    }

    public static AppVersionManager getInstance() {
        return InstanceHolder.appVersionManager;
    }

    private static class InstanceHolder {
        private static AppVersionManager appVersionManager = new AppVersionManager();
    }

    /**
     * The Gson instance is kept after the first call; the preferences handle is looked up again on
     * every call, using the application context.
     */
    public AppVersionManager init() {
        if (gson == null) {
            gson = new Gson();
        }
        instance = SharedPreferencesUtil.getInstance(versionMsgPath, MApplicationInfo.sAppContext);
        return this;
    }


    public void saveNewVersionMsg(NewAppVersionBean versionBean) {

        if (null == versionBean) {
            return;
        }

        try {
            String jsonStr = gson.toJson(versionBean);
            // Each save overwrites the single "versionMsg" entry, so only the most recent bean is
            // kept.
            instance.putStringValue("versionMsg", jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public NewAppVersionBean getNewVersionMsg() {

        try {

            String jsonStr = instance.getStringValue("versionMsg");

            // Any exception from reading or parsing is printed and the method returns null.
            NewAppVersionBean versionBean = gson.fromJson(jsonStr, NewAppVersionBean.class);

            return versionBean;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean checkVersionIgored(String currentVersion) {

        NewAppVersionBean newAppVersionBean = getNewVersionMsg();

        // True only when all four hold. Example: stored netVersion "2.1.0" with userIgore set and
        // currentVersion "2.1.0" gives true; "2.2.0", an empty string or nothing stored gives
        // false.
        boolean checkFlag = !TextUtils.isEmpty(currentVersion) && null != newAppVersionBean && currentVersion.equals(newAppVersionBean.getNetVersion()) &&
                newAppVersionBean.isUserIgore();

        return checkFlag;
    }

}
