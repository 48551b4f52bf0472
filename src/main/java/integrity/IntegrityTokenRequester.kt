/*
 * Gets an integrity token by turning the callback-based Play Integrity task into a suspending call
 * that returns either TokenSuccess or TokenError. Each call makes a fresh nonce, builds a request
 * and resumes from the task's success or failure listener. Exceptions thrown while the request is
 * built or submitted become TokenError with code -1. The manager is created on the first request
 * and then reused.
 */
package integrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

class IntegrityTokenRequester(private val context: Context) {

    private val integrityManager by lazy {
        IntegrityManagerFactory.create(context)
    }

    // SHA-256 of a random UUID joined with the current time, URL-safe Base64 without padding
    private fun generateNonce(): String {
        val input = UUID.randomUUID().toString() + "-" + System.currentTimeMillis().toString()
        val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        // The 32-byte digest encodes to 43 characters, since padding is dropped.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }

    suspend fun requestIntegrityToken(): TokenResult {
        return suspendCancellableCoroutine { cont ->
            try {
                val nonce = generateNonce()
                Logger.debug("Requesting integrity token with nonce: $nonce")
                val request = IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .build()
                val task = integrityManager.requestIntegrityToken(request)
                task.addOnSuccessListener { r -> cont.resume(TokenSuccess(r.token())) }
                    .addOnFailureListener { e ->
                        if (e is IntegrityServiceException) {
                            // Only IntegrityServiceException carries a service error code, and
                            // every other failure is reported as -1.
                            cont.resume(TokenError(e.errorCode, e.message ?: "Standard integrity error"))
                        } else {
                            cont.resume(TokenError(-1, e.message ?: "Token request failed"))
                        }
                    }
            } catch (e: Exception) {
                Logger.error(e, "Integrity token request failed")
                // This check stops the catch block from resuming a continuation that is already
                // cancelled or resumed.
                if (cont.isActive) {
                    cont.resume(TokenError(-1, e.message ?: "Exception occurred"))
                }
            }
        }
    }
}
