/*
 * Schedules a delayed action for every item key held in the shared LongSentenceShowStatus state,
 * then resets that state. Calling the object runs it. For each key it enqueues a one-time
 * WorkManager job that fires after delayMinutes. It also records a matching PendingActionData in
 * the JSON list kept in AppSharedPrefs, replacing any earlier entry for that key. The random tag
 * stored as workerId ties each saved entry to its queued job.
 */
package app.dialogs

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.init.PendingActionsManager
import app.util2.SharedUtils
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import org.syretec.dorsanix.features.strictPage.data.PendingActionData
import org.syretec.dorsanix.utils.workManager.TimeDelayActionWorker
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TimeDelayScheduleAction(
    private val context: Context,
    private val state: MutableState<LongSentenceShowStatus>,
    private val delayMinutes: Int
) {

    operator fun invoke() {
        // The analytics event is logged before the empty check, so it is sent even when no keys
        // are selected.
        SharedUtils.logAnalyticsEvent(
            "timeDelay",
            "TimeDelayHome",
            "schedule_confirmed_${delayMinutes}min"
        )

        val prefKeys = state.value.selectedFor
        val actionType = state.value.itemType

        // With no keys, nothing is scheduled, but the state is still replaced with a fresh
        // LongSentenceShowStatus.
        if (prefKeys.isEmpty()) {
            state.value = LongSentenceShowStatus()
            return // No items selected
        }

        prefKeys.forEach { prefKey ->
            // 1. Generate a unique tag so we can identify this specific item's work
            val workTag = UUID.randomUUID().toString()
            // For delayMinutes 15 this is 15 * 60 * 1000 = 900,000 ms added to now. This only
            // records the expected run time; the job itself is delayed by setInitialDelay.
            val scheduledTime = System.currentTimeMillis() + delayMinutes * 60 * 1000L
            Timber.d("TimeDelayScheduleAction: %s in %d min", prefKey, delayMinutes)

            // 2. Schedule the WorkManager task with the unique prefKey in its data
            val workRequest =
                OneTimeWorkRequestBuilder<TimeDelayActionWorker>()
                    .setInitialDelay(delayMinutes.toLong(), TimeUnit.MINUTES)
                    .setInputData(workDataOf("pref_key" to prefKey))
                    .addTag("time_delay_action_$prefKey")
                    .addTag(workTag)
                    .build()

            // The request carries two tags. One is built from the key and is shared by every job
            // made for that item; the other is the random workTag, which only this job has.
            TimeDelayActionWorker.workManager(context).enqueue(workRequest)

            // 3. Create the PendingActionData item
            val newItem = PendingActionData(
                executeAtTime = scheduledTime,
                workerId = workTag,
                typeOfItemForAction = actionType,
                selectedFor = prefKey // ✅ Store the prefKey
            )

            // 4. Load, Update, and Save the list
            val currentList =
                PendingActionsManager.getPendingActions().toMutableList()
            // Replace any pending action stored for the same item
            currentList.removeAll { it.selectedFor == newItem.selectedFor }
            currentList.add(newItem)
            // The list is reread and rewritten for every key inside the loop, so each save keeps
            // the entries added for earlier keys in the same call.
            AppSharedPrefs.PENDING_ACTIONS_JSON =
                PendingActionsManager.gson.toJson(currentList)
            Timber.d("TimeDelayScheduleAction: %d pending actions", currentList.size)
        }

        // Update UI state
        state.value = LongSentenceShowStatus()
    }
}
