package com.elrebex.house.application

import android.app.Application

/**
 * The app's Application: hands itself to MApplicationInfo, which holds the process-wide context.
 * The SDKs start later, from SplashActivity, once the user has accepted the policy.
 */
class MApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MApplicationInfo.init(this, this)
    }
}
