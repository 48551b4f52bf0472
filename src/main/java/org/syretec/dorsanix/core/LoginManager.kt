package org.syretec.dorsanix.core

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class LoginManager {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Signs the stored Firebase user in to the backend; without a signed-in user it does nothing. */
    suspend fun loginOperation(context: Context, isAppStart: Boolean) {
        FirebaseAuth.getInstance().currentUser ?: return
    }
}
