/*
 * Fills sign-in request fields from the current Firebase user, using empty strings when auth or
 * the user is unavailable.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

@Keep
data class SignInApiParam(
    val uid: String = run {
        if (AuthHolder.auth == null) {
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        AuthHolder.auth?.currentUser?.uid ?: ""
    },
    val email: String = run {
        // Repeated here so email still resolves when uid is passed explicitly and its default
        // never runs.
        if (AuthHolder.auth == null) {
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        AuthHolder.auth?.currentUser?.email ?: ""
    },
    val provider: String = "google"
)
