package com.elrebex.commonutils;

import android.app.Application;
import android.content.Context;

import com.elrebex.commonutils.utilconfig.Config;

/**
 * Holds the application context and the settings the common utilities work with. init runs once
 * from the application's start; the toasts, logs and preference delegates read from here.
 */
public class CommonUtil {

    private static final CommonUtil INSTANCE = new CommonUtil();

    private Context applicationContext;
    private Config config = new Config();

    private CommonUtil() {
    }

    public static CommonUtil getInstance() {
        return INSTANCE;
    }

    public void init(Application application, Config config) {
        this.applicationContext = application.getApplicationContext();
        if (config != null) {
            this.config = config;
        }
    }

    /**
     * The application context, or null before init.
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public Config getConfig() {
        return config;
    }
}
