package org.syretec.dorsanix.utils.workManager

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.init.PendingActionsManager
import timber.log.Timber

/**
 * The time-delay buddy's worker: queued by app.dialogs.TimeDelayScheduleAction as a one-time
 * request with the delay as its initial delay and the switch's preference key as "pref_key".
 * When it runs it carries out every pending action that is due by now
 * ([PendingActionsManager.executeDuePendingActions]: a SWITCH entry turns its preference off, and
 * each due entry is removed from PENDING_ACTIONS_JSON); entries not yet due stay.
 *
 * A missing "pref_key" fails the work without running anything; an exception from the pending
 * actions also fails it. A plain [Worker] (the body does not suspend), so it runs on the
 * WorkManager configuration's executor.
 */
class TimeDelayActionWorker(
    context: Context,
    val params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            val key = params.inputData.getString(KEY_PREF)
            if (key == null) {
                Timber.w("TimeDelayActionWorker: no pref_key in the input data")
                Result.failure()
            } else {
                Timber.d("TimeDelayActionWorker: Executing delayed action for %s", key)
                PendingActionsManager.executeDuePendingActions()
                Timber.d("TimeDelayActionWorker: Successfully turned off %s", key)
                Result.success()
            }
        } catch (e: Exception) {
            Timber.e(e, "TimeDelayActionWorker: delayed action failed")
            Result.failure()
        }
    }

    companion object {
        /** Input key: the preference key of the switch to turn off. */
        const val KEY_PREF = "pref_key"

        /**
         * WorkManager for [context]. The build's manifest has no androidx.startup
         * InitializationProvider (library manifests are not merged here), so WorkManager's
         * default initializer may not have run: it is then initialised on demand with the
         * default configuration. When it is already initialised (by the provider, or by a test's
         * WorkManagerTestInitHelper) that instance is used.
         */
        @JvmStatic
        fun workManager(context: Context): WorkManager = synchronized(this) {
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
            }
            WorkManager.getInstance(context)
        }
    }
}
