// Joins the flow block of androidx.room.CoroutinesRoom.createFlow (a suspend lambda class; here a factory)
package i4

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("UNUSED_PARAMETER")
fun c_2(
    inTransaction: Boolean,
    db: RoomDatabase,
    tableNames: Array<String>,
    callable: Callable<*>,
    completion: Continuation<*>?,
): suspend FlowCollector<Any?>.() -> Unit = {
    emitAll(CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable))
}
