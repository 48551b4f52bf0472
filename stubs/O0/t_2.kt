// Joins androidx.compose.runtime.snapshots.Snapshot.Companion's withoutReadObservation helpers (PublishedApi: called through T_2Access.java)
package O0

import androidx.compose.runtime.snapshots.Snapshot

object t_2 {
    /** Snapshot.currentThreadSnapshot */
    @JvmStatic
    fun c(): Snapshot? = T_2Access.current()

    /** Snapshot.makeCurrentNonObservable(snapshot) */
    @JvmStatic
    fun e(snapshot: Snapshot?): Snapshot? = T_2Access.makeCurrentNonObservable(snapshot)

    /** Snapshot.restoreNonObservable(snapshot, previous, observer) */
    @JvmStatic
    fun h(snapshot: Snapshot?, previous: Snapshot?, observer: Function1<Any, Unit>?) =
        T_2Access.restoreNonObservable(snapshot, previous, observer)
}

/** Snapshot.readObserver */
fun Snapshot.f(): Function1<Any, Unit>? = T_2Access.readObserver(this)
