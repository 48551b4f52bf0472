package org.syretec.dorsanix.features.webview

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.blocker2.BlockPageSettings
import app.blocker2.WebViewScreen
import i.i_2

/**
 * Shows one web page: the URL and title come from the launch extras, written through
 * [BlockPageSettings] by the caller, and [WebViewScreen] draws the page in the app theme.
 */
class LoadAllWebViewActivity : i_2() {
    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = BlockPageSettings
        try {
            settings.bindExtras(intent.extras ?: Bundle())
            url = settings.mUrlToLoad as String
            title = settings.mPageTitle as String
        } finally {
            settings.bindExtras(null)
        }
        // Kind 1 wraps the page (kind 0) in the app theme.
        val screen = WebViewScreen(this, 1) as Any
        setContent {
            @Suppress("UNCHECKED_CAST")
            (screen as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
}
