package org.syretec.dorsanix.features.patternLock.data

import androidx.annotation.Keep
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

@Keep
data class PatternLockEmail(
    val code: String,
    // Defaults to the e-mail of the signed-in user, or empty when there is none.
    val email: String = run {
        /**
         * Creates the shared FirebaseAuth on first use. runCatching swallows failures, such as
         * Firebase not being initialised, and the e-mail then falls back to empty.
         */
        if (AuthHolder.firebaseAuth == null) {
            runCatching { AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        AuthHolder.firebaseAuth?.currentUser?.email ?: ""
    },
    val template: String = "website_blocker_pattern_reset_pin",
)
