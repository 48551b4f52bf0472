package jobs

import app.log.LoggerHolder
import auth.AuthHolder
import auth.TokenRefresher
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.Continuation
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The background job the HTTP error handler launches, by [kind]. Kind 7 (a 403 answer) renews the
 * backend tokens through [target], a [TokenRefresher]. [completion] is the decompiled lambda's
 * continuation slot; a launch passes its own, so it is always null here.
 * Kind 7 was moved here from app.coroutines.TaskCoroutine (which now calls this one), where the
 * refresher is named AuthRepository, refreshWith refreshTokens and refresh syncFirebaseUser.
 */
class SuspendTask(
    private val target: Any?,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        return when (kind) {
            7 -> {
                val repository = target as TokenRefresher
                val refreshToken = AppSharedPrefs.REFRESH_TOKEN
                val authToken = AppSharedPrefs.AUTH_TOKEN
                // A non-empty refresh token always takes the refresh path, whatever the auth token
                // holds.
                if (refreshToken.length > 0) {
                    repository.refreshWith(authToken, refreshToken)
                } else {
                    if (authToken.length == 0) {
                        // Any failure while creating the Firebase instance is swallowed, leaving
                        // auth null, so the code falls through to the log below.
                        if (AuthHolder.auth == null) {
                            runCatching {
                                AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                            }
                        }
                        val uid = AuthHolder.auth?.currentUser?.uid
                        // Only a signed-in Firebase user with a non-empty uid is synced; every
                        // other case without tokens ends in the log below.
                        if (!uid.isNullOrEmpty()) {
                            repository.refresh()
                            return Unit
                        }
                    }
                    LoggerHolder.postUpdate("Token refresh skipped: no refresh token and no signed-in user")
                }
                Unit
            }

            else -> throw IllegalArgumentException("SuspendTask kind $kind")
        }
    }
}
