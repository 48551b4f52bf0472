// Stand-in for firebase datatransport WorkScheduler (not served here): l = schedule(context, attemptNumber, force).
package jb

fun interface c_2 {
    fun l(transportContext: E5.j, attemptNumber: Int, force: Boolean)
}
