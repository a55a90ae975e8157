package com.elrebex.house.data;

import android.text.TextUtils;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.menu.HomeMenuBean;
import com.elrebex.house.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The logged-in user's function menu, received at log-in or registration. It is kept in memory
 * and in the preferences, so it is still there after a restart.
 */
public class GlobalData {

    private static final String SP_NAME = "globalData";
    private static final String KEY_USER_MENU = "userMenu";

    private static List<HomeMenuBean> userMenu;

    public static void saveUserMenu(List<HomeMenuBean> menu) {
        userMenu = menu;
        SharedPreferencesUtil.getInstance(SP_NAME, MApplicationInfo.sAppContext)
                .putStringValue(KEY_USER_MENU, menu == null ? "" : new Gson().toJson(menu));
    }

    /**
     * The menu saved last; read from the preferences when this process has not saved one.
     */
    public static List<HomeMenuBean> getUserMenu() {
        if (userMenu == null) {
            userMenu = getFunctionFormDisk();
        }
        return userMenu;
    }

    /**
     * The menu as stored in the preferences, or null when none was saved.
     */
    public static List<HomeMenuBean> getFunctionFormDisk() {
        String json = SharedPreferencesUtil.getInstance(SP_NAME, MApplicationInfo.sAppContext)
                .getStringValue(KEY_USER_MENU);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<HomeMenuBean>>() {
        }.getType());
    }
}
