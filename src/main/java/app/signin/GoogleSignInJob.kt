package app.signin

import android.content.Context
import app.auth.AuthRepository
import app.util.DataClassHelper
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel

/**
 * The Google sign-in started by the sign-in page's Google button (the page shows loading first):
 * asks the Credential Manager for a Google ID token, signs in to Firebase with it, then signs in to
 * the backend as a "google" user through [viewModel]. A refusal or a cancel at either step stops
 * the loading and shows the reason, if there is one.
 */
class GoogleSignInJob(
    private val context: Context,
    private val viewModel: SignInPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val (idToken, gotToken) = AuthRepository.signInWithGoogle(context)
        if (!gotToken) {
            stop(idToken)
            return
        }
        try {
            if (AuthHolder.firebaseAuth == null) {
                runCatching { AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
            }
            val auth = AuthHolder.firebaseAuth ?: return stop("Firebase authentication not initialized")
            auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
        } catch (e: Exception) {
            stop(e.message ?: "Authentication failed. Please try again.")
            return
        }
        viewModel.signIn("google")
    }

    private fun stop(message: String) {
        viewModel.setLoading(false)
        if (message.isNotEmpty()) DataClassHelper.showMessage(message)
    }
}
