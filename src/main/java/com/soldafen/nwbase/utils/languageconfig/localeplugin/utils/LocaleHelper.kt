package com.soldafen.nwbase.utils.languageconfig.localeplugin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import java.util.Locale

/**
 * Switches the language: language(locale).apply(activity, intent, helper) sets it on the application
 * and on every live activity, then starts intent when it names a screen.
 */
class LocaleHelper private constructor() {
    private var locale: Locale? = null

    fun language(locale: Locale): LocaleHelper {
        this.locale = locale
        return this
    }

    fun apply(activity: Activity, intent: Intent, helper: ActivityHelper) {
        val l = locale ?: return
        Locale.setDefault(l)
        update(activity.applicationContext, l)
        helper.activities.forEach { update(it, l) }
        if (intent.component != null) activity.startActivity(intent)
    }

    companion object {
        private val INSTANCE = LocaleHelper()
        fun getInstance(): LocaleHelper = INSTANCE

        @JvmStatic
        fun update(context: Context, locale: Locale) {
            val res = context.resources
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
    }
}
