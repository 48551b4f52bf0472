package org.syretec.dorsanix.core

import android.content.Context
import app.log.LoggerHolder
import auth.TokenRefresher
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class LoginManager {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Signs the stored Firebase user in to the backend; without a signed-in user it does nothing.
     * The sign-in stores the new AUTH_TOKEN/REFRESH_TOKEN pair (as the sign-in page does), so the
     * requests after start-up carry a valid token. A failed sign-in is logged and the stored
     * tokens stay as they were; the 403 handler retries with the next failing request.
     */
    suspend fun loginOperation(context: Context, isAppStart: Boolean) {
        FirebaseAuth.getInstance().currentUser ?: return
        try {
            TokenRefresher().refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoggerHolder.postUpdate("loginOperation (app start: $isAppStart) failed: ${e.message}")
        }
    }
}
