package app.brarono.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.blocker2.WebPageClient

/**
 * Sealed class that builds the content for different parts of the QR Buddy dialog.
 * (The MainContent case waits in pending/app/brarono/ui/FenroTroContentBuilderPendingKinds.kt.)
 */
internal sealed class FenroTroContentBuilder : (Any?) -> Any {

  /**
   * Builds the WebView that shows a web page in the dialog.
   */
  class DetailsWebSite(
    private val title: String,
    private val isLoading: MutableState<Boolean>,
    private val currentUrl: MutableState<String>,
    private val pageHasError: MutableState<Boolean>,
    private val onBack: MutableState<Boolean>,
    private val webViewRef: MutableState<WebView?>
  ) : FenroTroContentBuilder() {

    /**
     * The argument must be a Context; any other type throws ClassCastException.
     */
    override fun invoke(dialogState: Any?): Any = buildWebView(context = dialogState as Context)

    private fun buildWebView(context: Context) =
      WebView(context).apply {
        // WebPageClient takes (loading, error, url, canGoBack, context).
        val client = WebPageClient(isLoading, pageHasError, currentUrl, onBack, context)
        webViewClient = client

        // Enable JavaScript, DOM storage and zooming
        settings.apply {
          this.javaScriptEnabled = true
          this.domStorageEnabled = true
          this.loadWithOverviewMode = true
          // With overview mode, the page is laid out at its own viewport width and zoomed out to
          // fit the view.
          this.useWideViewPort = true
          this.builtInZoomControls = true
          // Pinch zoom stays available while the on-screen zoom buttons are hidden.
          this.displayZoomControls = false
          this.setSupportZoom(true)
        }

        // title is the address loaded into the view (named through this@DetailsWebSite: inside
        // apply, a bare `title` is the WebView's own page title).
        loadUrl(this@DetailsWebSite.title)
        // Published only after setup and loading start, so holders of the reference see a
        // configured view.
        webViewRef.value = this
      }
  }
}
