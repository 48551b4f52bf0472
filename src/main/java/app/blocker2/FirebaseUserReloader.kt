/*
 * Reloads the signed-in Firebase user and reports success or failure to listeners built from the
 * given context. The shared AuthHolder.auth is created lazily when it is absent, and errors during
 * creation are swallowed. With no current user or an empty uid, nothing is reloaded.
 */
package app.blocker2

import android.content.Context
import auth.AuthHolder
import app.ui.screens.PermissionResultHandler
import app.util4.ReloadFailureListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

internal object FirebaseUserReloader {
	fun reloadCurrentUser(context: Context) {
		// Lazily create the shared FirebaseAuth instance, ignoring failures
		if (AuthHolder.auth == null) {
			runCatching {
				AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
			}
		}
		val uid = AuthHolder.auth?.currentUser?.uid

		if (!uid.isNullOrEmpty()) {
			if (AuthHolder.auth == null) {
				runCatching {
					AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
				}
			}
			val currentUser = AuthHolder.auth
				?.currentUser
			val reloadTask = currentUser
				?.reload()
			// Listeners are attached only when reload returned a task, and both receive the same
			// context.
			reloadTask
				?.addOnSuccessListener(PermissionResultHandler(context))
				?.addOnFailureListener(ReloadFailureListener(context))
		}
	}
}
