package app.blocker.ui

import app.api.ApiClient
import app.res.StringResources
import app.util.DataClassHelper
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
            withContext(Dispatchers.Main) {
                DataClassHelper.showMessage(StringResources.check_your_email_for_the_code)
                VerificationManager.sendingState.value = false
                VerificationManager.errorState.value = null
            }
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
