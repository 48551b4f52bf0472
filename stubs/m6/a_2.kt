// Stand-in for com.google.android.libraries.identity.googleid GetGoogleIdOption (not served here): a Google ID token option carrying the nonce.
package m6

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

class a_2(nonce: String) : GetCustomCredentialOption(
    TYPE,
    Bundle().apply { putString(BUNDLE_KEY_NONCE, nonce) },
    Bundle().apply { putString(BUNDLE_KEY_NONCE, nonce) },
    false,
) {
    companion object {
        const val TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val BUNDLE_KEY_NONCE = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE"
    }
}
