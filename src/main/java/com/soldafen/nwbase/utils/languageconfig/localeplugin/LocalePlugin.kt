package com.soldafen.nwbase.utils.languageconfig.localeplugin

import android.app.Application
import com.soldafen.nwbase.utils.languageconfig.localeplugin.utils.ActivityHelper

/**
 * Applies the app language to every activity as it is created.
 * mode 0 follows the system language, 1 the language chosen in the app (StoreUtil / CustomLanguageUtils).
 */
object LocalePlugin {
    var mode = 0
        private set

    fun init(application: Application, mode: Int) {
        this.mode = mode
        application.registerActivityLifecycleCallbacks(ActivityHelper.getInstance())
    }
}
