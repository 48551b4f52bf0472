/*
 * Turns task failures and credential-clear callbacks into resumptions of one continuation. Every
 * path checks isActive first, so a continuation that is already resumed or cancelled is not
 * resumed again.
 */
package app.coroutines.bridge

import androidx.credentials.exceptions.ClearCredentialException
import callbacks.CredentialCallback
import com.google.android.gms.tasks.OnFailureListener
import coroutines.ResumableContinuation
import logging.Logger

class TaskContinuationListener(
    val continuation: ResumableContinuation<Any?>,
) : OnFailureListener,
    CredentialCallback<Void?, ClearCredentialException> {
    override fun onError(e: ClearCredentialException) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onFailure(exception: Exception) {
        // Logs the failure, then resumes with the error while the continuation is active.
        exception.message
        // The log is flushed before the continuation resumes.
        Logger.log()
        Logger.flush()
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * The result is Void?, so success always resumes with Unit.
     */
    override fun onResult(result: Void?) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
