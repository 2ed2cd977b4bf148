/*
 * Counts started activities to detect when the whole app enters or leaves the foreground, and
 * posts an AppStateEvent on the default EventBus at each change. It also sets up AppGlobalValues
 * at startup and passes configuration changes on to it.
 */
package com.soldafen.neewervideo

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import com.soldafen.nwbase.event.AppStateEvent
import com.soldafen.nwbase.global.AppGlobalValues
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus

class App : Application() {
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so it counts the activities that
     * are currently started.
     */
    private val foregroundActivityCount = AtomicInteger(0)
    private var isInBackground = true
    /**
     * The same instance is changed and posted again each time, so a subscriber that keeps it sees
     * AppState change later.
     */
    private val appStateEvent = AppStateEvent()
    override fun onCreate() {
        super.onCreate()
        AppGlobalValues.getInstance().init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            // isInBackground starts as true, so the first activity start at launch posts a
            // foreground event.
            override fun onActivityStarted(activity: Activity) {
                foregroundActivityCount.incrementAndGet()
                if (isInBackground) {
                    isInBackground = false
                    onAppEnterForeground()
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            // When going from activity A to B, B starts (count 2) before A stops (count 1), so the
            // count never reaches zero and no background event is posted in between.
            override fun onActivityStopped(activity: Activity) {
                foregroundActivityCount.decrementAndGet()
                if (foregroundActivityCount.get() == 0 && !isInBackground) {
                    isInBackground = true
                    Log.e("TAG", "App进入后台")
                    onAppEnterBackground()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
        })
    }

    /**
     * App进入前台
     */
    private fun onAppEnterForeground() {
        appStateEvent.AppState = AppStateEvent.ON_APP_ENTER_FOREGROUND
        EventBus.getDefault().post(appStateEvent)
    }

    /**
     * App进入后台
     */
    private fun onAppEnterBackground() {
        appStateEvent.AppState = AppStateEvent.ON_APP_ENTER_BACKGROUND
        EventBus.getDefault().post(appStateEvent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppGlobalValues.getInstance().onConfigurationChanged(newConfig)
    }
}
