package app.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/** The app's FirebaseAuth (the cached one when there is one), as the purchase flow reads it. */
fun getFirebaseAuth(): FirebaseAuth =
    AuthHolder.firebaseAuth ?: FirebaseAuth.getInstance(FirebaseApp.getInstance()).also { AuthHolder.firebaseAuth = it }
