/*
 * Single process-wide toast helper that drops repeats of the same text within a time window set by
 * the toast duration; lastTime and lastStr change only when a toast is actually shown.
 */
package com.soldafen.audiodevice.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

class ContinueToast private constructor() {
    private var lastTime: Long = 0
    private var lastStr: String = ""

    fun show(context: Context, str: String, duration: Int) {
        val newTime = System.currentTimeMillis()
        // The same non-empty text is suppressed while it is still within the repeat window
        when {
            // The window is (duration + 1) × 2400 ms, so LENGTH_SHORT (0) gives 2400 ms and
            // LENGTH_LONG (1) gives 4800 ms; empty text always shows.
            TextUtils.isEmpty(str) || str != lastStr || newTime - lastTime >= (duration + 1) * 3 * 800L -> {
                lastTime = newTime
                lastStr = str
                Toast.makeText(context, str, duration).show()
            }
            else -> {}
        }
    }

    companion object {
        val instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = ContinueToast()
    }
}
