package auth

import app.api.ApiClient
import app.log.LoggerHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.syretec.dorsanix.data.models.SignInApiParam
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * Gets the app a fresh backend token pair for the signed-in Firebase user and stores it in
 * AUTH_TOKEN / REFRESH_TOKEN (the HTTP client reads AUTH_TOKEN for each request). The error handler
 * starts it on a 403; the start-up login uses [refresh] too.
 *
 * The client has no token-refresh call: the backend hands out new tokens on sign-in, so both
 * entry points sign the current Firebase user in again. The ApiClient is taken from Koin when a
 * refresh runs (the HTTP client that owns the error handler is built before the ApiClient).
 */
class TokenRefresher : KoinComponent {

    /** Signs the current Firebase user in to the backend; without a user nothing is sent. */
    suspend fun refresh() {
        if (AuthHolder.auth == null) {
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        val uid = AuthHolder.auth?.currentUser?.uid
        if (uid.isNullOrEmpty()) {
            LoggerHolder.broadcastMessage("TokenRefresher: no signed-in user")
            return
        }
        val channel: ApiClient = get()
        // The provider the user signed in with last (stored by the sign-in page), "google" before
        // any sign-in page run.
        val provider = AppSharedPrefs.SIGN_IN_METHOD.ifEmpty { "google" }
        val res = channel.signIn(SignInApiParam(provider = provider))
        if (res.status == 200) {
            // As on the sign-in page: only a 200 overwrites the tokens.
            AppSharedPrefs.AUTH_TOKEN = res.data?.userData?.authToken ?: ""
            AppSharedPrefs.REFRESH_TOKEN = res.data?.userData?.refreshToken ?: ""
        } else {
            LoggerHolder.postUpdate("TokenRefresher: sign-in answered ${res.status}")
        }
    }

    /**
     * Replaces the stored pair [authToken]/[refreshToken] by a new one. Without a refresh call the
     * new pair comes from a fresh sign-in; the old values are only logged (length, not content).
     */
    suspend fun refreshWith(authToken: String?, refreshToken: String?) {
        LoggerHolder.broadcastMessage(
            "TokenRefresher: replacing tokens (auth ${authToken?.length ?: 0}, refresh ${refreshToken?.length ?: 0} chars)"
        )
        refresh()
    }
}
