package repository

import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/** The schedule-session repository (bound in Koin): reads the saved schedule sessions from Room. */
class ServiceLocator {

    private val dao get() = DatabaseProvider.getDatabase().scheduleSessionDao()

    /** Every saved schedule session, newest first. */
    suspend fun getSchedules(): List<ScheduleSessionModel> = dao.getAll()

    /** True when at least one saved schedule session is switched on. */
    suspend fun isScheduleSessionEnabled(): Boolean = dao.getEnabled().isNotEmpty()
}
