// Joins androidx.compose.runtime.snapshots.SnapshotKt's lock (b) and applyObservers list (g), private there: reached by reflection
package O0

object n_2 {
    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val applyObservers = snapshotKt.getDeclaredField("applyObservers").apply { isAccessible = true }

    /** The global snapshot lock. */
    @JvmField
    val b: Any = snapshotKt.getMethod("getLock").invoke(null)!!

    /** The registered apply observers (a read-only list, replaced as a whole under [b]). */
    @JvmStatic
    var g: Any?
        get() = applyObservers.get(null)
        set(value) = applyObservers.set(null, value)
}
