// Stand-in for firebase datatransport SynchronizationGuard.CriticalSection (not served here).
package M5

fun interface a_2 {
    fun execute(): Any?
}
