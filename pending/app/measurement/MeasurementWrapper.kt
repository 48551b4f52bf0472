/*
 * Exposes the platform MeasurementManager's callback-based status and registration calls as
 * suspend functions. Each working method suspends with suspendCancellableCoroutine and hands the
 * manager a DirectExecutor(2) and an OutcomeCallback wrapping the continuation. The coroutine
 * continues only when the manager reports back through that callback.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.executor.DirectExecutor
import callback.AppListFactory
import app.outcome.OutcomeCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementWrapper(context: Context) : AppListFactory() {
    /**
     * Looked up once when the wrapper is built. Because the property is declared non-null, a null
     * from getSystemService throws at construction, not on a later call.
     */
    val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun deleteRegistrations(deletionRequest: MeasurementDeletionRequest) {
        return suspendCancellableCoroutine {
            DeletionRequest.Builder()
            // The request is never sent; this call always fails
            throw NullPointerException()
        }
    }

    suspend fun getMeasurementStatus(): Int {
        // No invokeOnCancellation handler is registered. Cancelling the caller ends the wait, but
        // it does not withdraw a request already handed to the manager.
        return suspendCancellableCoroutine { cont ->
            measurementManager.getMeasurementApiStatus(DirectExecutor(2), OutcomeCallback(cont))
        }
    }

    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        return suspendCancellableCoroutine { cont ->
            measurementManager.registerSource(uri, inputEvent, DirectExecutor(2), OutcomeCallback(cont))
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        return suspendCancellableCoroutine { cont ->
            measurementManager.registerTrigger(uri, DirectExecutor(2), OutcomeCallback(cont))
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        return suspendCancellableCoroutine {
            // Web source registration is not supported; this call always fails
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        return suspendCancellableCoroutine {
            // Web trigger registration is not supported; this call always fails
            throw NullPointerException()
        }
    }
}
