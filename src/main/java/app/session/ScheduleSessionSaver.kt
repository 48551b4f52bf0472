package app.session

import app.time.TimeSnapshot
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

                // The DAO's insert runs the insertion adapter inside one transaction.
                db.insert(model)
            }

            Mode.UPDATE -> {
                val db = ScheduleSessionCreator.getDatabase() ?: return

                // UPDATE replaces the timestamp with the current time before writing, while
                // CREATION keeps the timestamps already on the model.
                val updated = model.copy(updatedAt = TimeSnapshot().millis)

                // The DAO's update runs the update adapter inside one transaction.
                db.update(updated)
            }
        }
    }
}
