package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.blocker.ui2.ComposeUtils
import app.links.LegalLink
import app.ui.common.openInChrome

/**
 * A list item that needs only a [context]; [kind] selects which. Kind 2 is the sign-in page's
 * foot: "By continuing you agree to our Terms of usage & Privacy policy", the two links opening
 * those pages in the browser.
 */
class ItemLambdas(private val context: Context, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            2 -> Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                ComposeUtils.TermsAndPrivacyText(
                    onTermsClick = { openInChrome(context, LegalLink.TERMS.value) },
                    onPrivacyClick = { openInChrome(context, LegalLink.POLICY.value) },
                )
            }
            else -> throw IllegalArgumentException("ItemLambdas kind $kind is not a sign-in item")
        }
    }
}
