// Stand-in for Firebase Authentication's provider credentials (not served here): a Google ID token wrapped for signInWithCredential.
package com.google.firebase.auth

/** A credential from another sign-in provider, handed to [FirebaseAuth.signInWithCredential]. */
open class AuthCredential(val provider: String)

/** A Google ID token (and optional access token) as a Firebase credential. */
class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) : AuthCredential(GoogleAuthProvider.PROVIDER_ID)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
}
