package app.session

import app.time.TimeSnapshot
import app.util2.SharedUtils
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/**
 * Writes a [ScheduleSessionModel] row through the session database transaction path.
 *
 *  - [Mode.CREATION] → writes the session as given
 *  - [Mode.UPDATE]   → writes a copy with a refreshed last timestamp
 */
internal class ScheduleSessionSaver(
    private val model: ScheduleSessionModel,
    private val mode: Mode,
) {
    internal enum class Mode {
        /** Insert a new session. */
        CREATION,

        /** Update an existing session. */
        UPDATE,
    }

    /** Executes the write; does nothing when no database handle is available. */
    suspend fun save() {
        when (mode) {
            Mode.CREATION -> {
                // Each branch fetches its own handle; a null handle ends save() quietly, so
                // callers cannot tell that nothing was written.
                val db = ScheduleSessionCreator.getDatabase() ?: return

                SharedUtils.executeInTransaction(
                    db.database as AppDatabase_Impl,
                    ScheduleSessionWriter(db, model, ScheduleSessionWriter.Action.INSERT_ONE),
                )
            }

            Mode.UPDATE -> {
                val db = ScheduleSessionCreator.getDatabase() ?: return

                // UPDATE replaces the timestamp with the current time before writing, while
                // CREATION keeps the timestamps already on the model.
                val updated = model.copy(updatedAt = TimeSnapshot().millis)

                SharedUtils.executeInTransaction(
                    db.database as AppDatabase_Impl,
                    ScheduleSessionWriter(db, updated, ScheduleSessionWriter.Action.UPSERT_ONE),
                )
            }
        }
    }
}
