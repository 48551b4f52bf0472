package time

/**
 * The wall clock the sync and list-update code stamps new rows with: [timestamp] is the current
 * time in milliseconds since the epoch (System.currentTimeMillis()), read on each access.
 */
class SystemClock {
    val timestamp: Long
        get() = System.currentTimeMillis()
}
