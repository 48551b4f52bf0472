package org.syretec.dorsanix.data.models

import auth.AuthHolder

import androidx.annotation.Keep

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/**
 * The uid default is evaluated on every construction, so it picks up whoever is signed in at that
 * moment.
 */
@Keep
data class SwitchStatusApiParam(
    val uid: String = currentUid(),
    val name: String,
    val status: Boolean
)

// Lazily sets up the shared FirebaseAuth instance; a failure leaves it unset and yields an empty uid.
private fun currentUid(): String {
    if (AuthHolder.auth == null) {
        // Errors from getInstance, such as an uninitialised FirebaseApp, are swallowed here.
        runCatching {
            AuthHolder.auth = FirebaseAuth.getInstance(
                FirebaseApp.getInstance()
            )
        }
    }
    /**
     * Empty when no user is signed in.
     */
    return AuthHolder.auth?.currentUser?.uid.orEmpty()
}
