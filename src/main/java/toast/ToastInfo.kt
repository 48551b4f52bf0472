package toast

import androidx.annotation.StringRes

/**
 * Written from its callers (ScreenContentLambda case 4, the toast content): it exists nowhere in the tree.
 * A toast's message, as a string resource id.
 */
data class ToastInfo(@StringRes val toastMessage: Int)
