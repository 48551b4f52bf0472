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
}
