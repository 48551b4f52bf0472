// Stand-in for kotlinx-coroutines-play-services' Task.await, for the Play services Task stand-in (a task that is already complete).
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

/** The task's result, or its failure thrown as it is. */
suspend fun <T> Task<T>.await(): T = getResult(Exception::class.java)
