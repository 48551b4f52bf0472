package org.syretec.dorsanix.core

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class TimberManager {
    /** Debuggable builds log to logcat; release builds send warnings and errors to Crashlytics. */
    fun getTimbersWithPlant(isDebuggable: Boolean): Timber.Tree =
        if (isDebuggable) Timber.DebugTree() else object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority >= Log.WARN) FirebaseCrashlytics.getInstance().log(message)
            }
        }
}
