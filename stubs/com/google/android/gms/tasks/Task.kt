// Stand-in for Play services' Task (not served here): a task that is already complete.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

fun interface OnFailureListener { fun onFailure(e: Exception) }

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

    companion object {
        fun <T> forResult(result: T) = Task(result, null)
        fun <T> forException(e: Exception) = Task<T>(null, e)
    }
}
