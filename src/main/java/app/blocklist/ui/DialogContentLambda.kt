package app.blocklist.ui

import E0.bridge
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import org.syretec.dorsanix.R

/**
 * Compiled composable content (invoked as (composer, changed)); [kind] 3 is the icon of the web
 * page's back button (its click handler holds [first], the at-top flag, and [second], the WebView).
 */
class DialogContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerParam: Any?, changed: Any?): Any? {
        val composer = composerParam as Composer
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            3 -> bridge(composer) { Icon(painterResource(R.drawable.ic_back), contentDescription = "Back") }
            else -> throw IllegalArgumentException("DialogContentLambda has no kind $kind")
        }
        return Unit
    }
}
