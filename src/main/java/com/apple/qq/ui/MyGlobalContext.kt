/*
 * Application subclass that, when the process starts, stores the application context in its
 * companion object, registers an activity lifecycle tracker, and initialises and starts AppsFlyer.
 * It also gives WorkManager a default configuration. The companion's flags are shared by the whole
 * process, and CreateActivity reads and writes them to decide when ads are shown.
 */
package com.apple.qq.ui

import lifecycle.ActivityLifecycleTracker

import android.app.Application
import android.content.Context

import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib

class MyGlobalContext : Application(), Configuration.Provider {

    companion object {
        lateinit var appContext: Context
        var firstLaunch: Boolean = true

        var isPremium: Boolean = false
        var activityPaused: Boolean = false
        var adShowing: Boolean = false
        var adsEnabled: Boolean = false

        var analyticsEnabled: Boolean = false
        var isTrialActive: Boolean = false

        var debugMode: Boolean = false
    }



    override fun onCreate() {
        super.onCreate()
        // This is set first in onCreate so that later readers find it initialised; reading
        // appContext before this line throws UninitializedPropertyAccessException.
        appContext = applicationContext
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())


        val appsFlyer = AppsFlyerLib.getInstance()
        val appsFlyerDevKey = "YOUR_APPSFLYER_DEV_KEY"
        // Initialise l’SDK
        appsFlyer.init(appsFlyerDevKey, null, this)
        // Démarre le tracking
        appsFlyer.start(this)
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

}
