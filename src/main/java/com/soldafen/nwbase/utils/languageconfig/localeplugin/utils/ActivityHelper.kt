/*
 * Application-wide lifecycle callback held as a single instance. It records each created activity
 * in a list until that activity is destroyed. When LocalePlugin.mode is 1, it also applies the
 * in-app language to each activity as it is created.
 */
package com.soldafen.nwbase.utils.languageconfig.localeplugin.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.soldafen.nwbase.utils.CustomLanguageUtils
import com.soldafen.nwbase.utils.languageconfig.localeplugin.LocalePlugin

/**
 * Keeps the live activities and gives each new one the app language (LocalePlugin mode 1).
 */
class ActivityHelper private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Public and shared: LocaleHelper.apply walks this list to update every live activity. Entries
     * are in creation order.
     */
    val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        // Mode is read at each creation, so a mode set later affects only activities created
        // afterwards.
        if (LocalePlugin.mode == 1) {
            LocaleHelper.update(activity, CustomLanguageUtils.getSetLanguageLocale())
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Eager singleton, and the private constructor allows no other instance.
         */
        private val INSTANCE = ActivityHelper()
        fun getInstance(): ActivityHelper = INSTANCE
    }
}
