// Stand-in for com.google.android.libraries.identity.googleid GoogleIdTokenCredential (not served here): the ID token read from a credential's data.
package b2

import android.os.Bundle

class b_2(val d: String) {
    companion object {
        const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        /** GoogleIdTokenCredential.createFrom(data): a credential without an ID token is refused. */
        @JvmStatic
        fun a(data: Bundle): b_2 =
            b_2(data.getString(BUNDLE_KEY_ID_TOKEN) ?: throw IllegalArgumentException("No Google ID token in the credential data"))
    }
}
