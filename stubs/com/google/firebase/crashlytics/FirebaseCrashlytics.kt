// Stand-in for Firebase Crashlytics (not served here): keeps its settings and log lines in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set
    var collectionEnabled = false
        private set
    val logs = mutableListOf<String>()

    fun setUserId(id: String) { userId = id }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) { collectionEnabled = enabled }

    fun log(message: String) { if (collectionEnabled) logs += message }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
