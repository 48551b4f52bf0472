// Stand-in for Play services' Task (not served here): a task that is already complete.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

fun interface OnFailureListener { fun onFailure(e: Exception) }

fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }

fun interface Continuation<TResult, TContinuationResult> { fun then(task: Task<TResult>): TContinuationResult }

class Task<T> private constructor(private val result: T?, val exception: Exception?) {
    val isSuccessful get() = exception == null

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (exception == null) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (exception != null) listener.onFailure(exception)
        return this
    }

    /**
     * The result; a failure of type [exceptionType] is thrown as it is, any other failure is
     * thrown wrapped in a RuntimeException.
     */
    fun <X : Throwable> getResult(exceptionType: Class<X>): T {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception)!!
            throw RuntimeException(exception)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    companion object {
        fun <T> forResult(result: T) = Task(result, null)
        fun <T> forException(e: Exception) = Task<T>(null, e)
    }
}

/** Completes a task once; later attempts are refused. */
class TaskCompletionSource<T> {
    @Volatile
    private var completed: Task<T>? = null

    /** Completes the task with [result]; false when it was already complete. */
    fun trySetResult(result: T): Boolean = synchronized(this) {
        if (completed != null) return false
        completed = Task.forResult(result)
        true
    }
}
