package app.pageactions

import app.reset.ResetManager

// The TaskContinuation id that still waits (7, the reset); the others live in TaskContinuation in src.
class TaskContinuationPendingKinds(private val `$id`: Int) {
    /**
     * The return type depends on the id: Int sums, Lists, a Boolean or Unit. Callers must cast to
     * match the id they built this with.
     */
    suspend fun invoke(arg: Any?): Any? {
        return when (`$id`) {
            7 -> {
                ResetManager.reset()
                Unit
            }
            else -> throw IllegalArgumentException("TaskContinuation id ${`$id`} lives in TaskContinuation")
        }
    }
}
