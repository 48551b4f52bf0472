/*
 * Request parameters for a QR code: the signed-in user's uid, the type and the value.
 */
package org.syretec.dorsanix.features.fenroTroDialog.data

import androidx.annotation.Keep
import auth.AuthHolder
import com.google.firebase.auth.FirebaseAuth

@Keep
data class FenroTroDataParams(
    val uid: String = run {
        // Lazily initialises the shared FirebaseAuth instance
        if (AuthHolder.firebaseAuth == null) {
            // A failing getInstance is swallowed, leaving uid empty.
            runCatching { AuthHolder.firebaseAuth = FirebaseAuth.getInstance() }
        }
        AuthHolder.firebaseAuth?.currentUser?.uid ?: ""
    },
    val type: String = "qr_code",
    val value: String
)
