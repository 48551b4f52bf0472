package app.blocker.ui

import app.api.ApiClient
import app.pageactions.ActionSuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.patternLock.data.PatternLockEmail

/**
 * The send step of VerificationManager.sendVerificationCode, launched on the IO dispatcher: posts
 * [code] for [email] to the pattern-lock e-mail endpoint. Back on the main thread, a sent code shows
 * the "check your email" toast and clears the sending flag and the error; a send that throws clears
 * the sending flag and leaves "Failed to send code: <message>" in the error state.
 * [completion] and [kind] are the compiled coroutine's continuation and selector (0, the only kind).
 */
class SendCodeTask(
    private val code: String,
    private val email: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = (VerificationManager.lazyDependency as Lazy<ApiClient>).value
            api.submitPatternLockEmail(PatternLockEmail(code = code, email = email))
            // ActionSuspendLambda 11: the toast, then the sending flag and the error are cleared.
            withContext(Dispatchers.Main, ActionSuspendLambda(2, null, 11) as suspend CoroutineScope.() -> Any?)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                VerificationManager.sendingState.value = false
                VerificationManager.errorState.value = "Failed to send code: ${e.message ?: "Unknown error"}"
            }
        }
    }
}
