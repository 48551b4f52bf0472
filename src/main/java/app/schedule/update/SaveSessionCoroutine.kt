/*
 * Saves an edited schedule: it loads the stored row on the IO dispatcher, copies it with the new
 * fields, and writes it back in UPDATE mode. It then logs an analytics event and tells the view
 * model the schedules changed. It runs as a suspend lambda over a CoroutineScope, and any
 * exception on the way is passed to showError.
 */
package app.schedule.update

import app.session.ScheduleSessionCreator
import app.session.ScheduleSessionSaver
import app.util2.SharedUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel

/**
 * Saves the edits of schedule [id] (name, times, days, apps, websites, keywords as in
 * SaveNewSessionCoroutine); a schedule that is gone is left alone. A failure becomes the page's
 * error.
 */
class SaveSessionCoroutine(
    private val viewModel: ScheduleSessionViewModel,
    private val id: String,
    private val name: String,
    private val startTime: String?,
    private val endTime: String?,
    private val daysOfWeek: String,
    private val apps: List<*>,
    private val websites: List<*>,
    private val keywords: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val gson = Gson()
            // A null database also ends the job here, the same as a missing row, and no error is
            // shown.
            val saved = withContext(Dispatchers.IO) { ScheduleSessionCreator.getDatabase()?.getById(id) } ?: return
            // copy keeps every other field of the stored row. Null times become empty strings, and
            // the three lists are stored as JSON text, so an empty list is stored as [].
            val edited = saved.copy(
                name = name, startTime = startTime.orEmpty(), endTime = endTime.orEmpty(), daysOfWeek = daysOfWeek,
                apps = gson.toJson(apps), websites = gson.toJson(websites), keywords = gson.toJson(keywords),
            )
            withContext(Dispatchers.IO) { ScheduleSessionSaver(edited, ScheduleSessionSaver.Mode.UPDATE).save() }
            SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionViewModel", "schedule_updated")
            // This runs only after the save has returned without throwing, so the refresh sees the
            // written row.
            viewModel.schedulesChanged()
        } catch (e: Exception) {
            viewModel.showError(e.message)
        }
    }
}
