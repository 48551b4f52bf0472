/*
 * Creates a new schedule session and stores it. `createSession` builds the model, saves it through
 * ScheduleSessionSaver in CREATION mode on the IO dispatcher, and returns it. `getDatabase`
 * supplies the handle the saver needs.
 */
package app.session

import app.data.DatabaseProvider
import app.time.TimeSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

object ScheduleSessionCreator {
    fun getDatabase(): DatabaseHandle? = DatabaseProvider.getInstance().scheduleSessionHandle()
    suspend fun createSession(
        title: String,
        subject: String,
        body: String,
        code: String,
        icon: String,
        primary: String,
        secondary: String,
    ): ScheduleSessionModel {
        // This one timestamp feeds the id and both time fields, so a new session starts with equal
        // created and updated times.
        val now = TimeSnapshot().millis
        val model = ScheduleSessionModel(
            com.google.android.gms.internal.mlkit_common.a_2.r(now, "schedule_"),
            title,
            subject,
            body,
            code,
            true,
            icon,
            primary,
            secondary,
            now,now
        )
        // The saver returns without writing when no handle exists, so the model is returned
        // whether or not it was stored.
        withContext(Dispatchers.IO) { ScheduleSessionSaver(model, ScheduleSessionSaver.Mode.CREATION).save() }
        return model
    }


}
