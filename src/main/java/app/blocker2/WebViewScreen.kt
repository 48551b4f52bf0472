package app.blocker2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import E0.bridge
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity

/**
 * The content of [LoadAllWebViewActivity], called by it as a compiled composable lambda
 * (Function2<Composer, Int, *>): kind 0 draws the page ([WebViewPage] with the activity's url and
 * title, back finishes the activity); any other kind wraps the page in the theme. Readable form of
 * the compiled WebViewScreen.java (still in pending); its theme (ThemeKt.AppTheme) is in compiled
 * form in pending, so MaterialTheme stands for it here.
 */
class WebViewScreen(private val activity: LoadAllWebViewActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        bridge(composer) {
            if (kind == 0) {
                Page()
            } else {
                MaterialTheme { Page() }
            }
        }
    }

    @Composable
    private fun Page() {
        WebViewPage(url = activity.url, title = activity.title, onBack = { activity.finish() })
    }
}
