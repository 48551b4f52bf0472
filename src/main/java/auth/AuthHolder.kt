package auth

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/** One cached FirebaseAuth, whichever of its names a caller uses. */
object AuthHolder {
    @JvmStatic
    var firebaseAuth: FirebaseAuth? = null

    @JvmStatic
    var auth: FirebaseAuth?
        get() = firebaseAuth
        set(value) { firebaseAuth = value }

    @JvmStatic
    var instance: FirebaseAuth?
        get() = firebaseAuth
        set(value) { firebaseAuth = value }

    @JvmStatic
    fun currentUser(): FirebaseUser? =
        (firebaseAuth ?: FirebaseAuth.getInstance(FirebaseApp.getInstance()).also { firebaseAuth = it }).currentUser

    /**
     * The authentication step a purchase waits on when no user is signed in (PurchaseOnboardingFlow).
     * Nothing in the tree signs a user in from there (sign-in is its own page), so the step ends
     * with the user the auth already has: true only when one is signed in.
     */
    @JvmStatic
    suspend fun awaitAuth(): Boolean = runCatching { currentUser() != null }.getOrDefault(false)
}
