package app.schedule.create

import app.session.ScheduleSessionCreator
import app.util2.SharedUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel

/**
 * Saves a new schedule from the editor: its name, 24-hour start and end, days, and the apps,
 * websites and keywords (stored as JSON, as the accessibility service reads them); the new schedule
 * is on. A failure becomes the page's error.
 */
class SaveNewSessionCoroutine(
    private val viewModel: ScheduleSessionViewModel,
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
            ScheduleSessionCreator.createSession(
                name, startTime.orEmpty(), endTime.orEmpty(), daysOfWeek,
                gson.toJson(apps), gson.toJson(websites), gson.toJson(keywords),
            )
            SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionViewModel", "schedule_created")
            viewModel.schedulesChanged()
        } catch (e: Exception) {
            viewModel.showError(e.message)
        }
    }
}
