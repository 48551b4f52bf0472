package org.syretec.dorsanix.data.models

import androidx.annotation.Keep
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/** Asks the backend to delete the signed-in user's account and data. */
@Keep
data class DeleteFirebaseUserParam(
    // Signed-in Firebase user's uid, or "" when auth is unavailable or nobody is signed in
    val uid: String = run {
        if (AuthHolder.auth == null) {
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        AuthHolder.auth?.currentUser?.uid ?: ""
    }
)
