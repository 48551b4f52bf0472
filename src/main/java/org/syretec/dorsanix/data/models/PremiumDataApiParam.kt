package org.syretec.dorsanix.data.models

import androidx.annotation.Keep
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

@Keep
data class PremiumDataApiParam(
    // Signed-in Firebase user's uid, or "" when auth is unavailable or nobody is signed in
    val uid: String = run {
        /**
         * Evaluated at each construction; if Firebase can't initialise, the failure is swallowed
         * and uid stays empty.
         */
        if (AuthHolder.auth == null) {
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        AuthHolder.auth?.currentUser?.uid ?: ""
    },
    val planName: String = "",
    val orderID: String = "",
    val purchaseToken: String = ""
)
