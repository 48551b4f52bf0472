package app.brarono.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import app.blocker2.WebPageClient

/**
 * Sealed class that builds the content for different parts of the QR Buddy dialog.
 */
internal sealed class FenroTroContentBuilder : (Any?) -> Any {

  /**
   * Main content builder for the overall dialog screen.
   * Adds the list items, showing the camera item only when camera permission is granted.
   */
  class MainContent(
    private val stateHolder: State<FenroTroUiState>,
    private val isCameraPermissionGranted: State<Boolean>,
    private val viewModel: FenroTroViewModel,
    private val nextEventText: State<BlockNextEvent?>,
    private val onNavigateToSettings: () -> Unit,
    private val buttonState: State<FenroTroUiState>
  ) : FenroTroContentBuilder() {

    override fun invoke(scope: Any?): Any {
      val listScope = scope as LazyListScope

      // Items appear in the order they are added here.
      listScope.item { ClickableItemContent() }
      listScope.item { FenroTroProfilerLock(stateHolder = stateHolder) }
      // Read on every build, so the camera item appears or vanishes as permission changes.
      if (isCameraPermissionGranted.value) {
        listScope.item { QrAnimation(onQrClick = viewModel::onCameraClick) }
      }
      listScope.item { FenroTroPermissionAndEvent(nextEvent = nextEventText) }
      listScope.item { InfoSection(onClick = onNavigateToSettings) }
      listScope.item { ButtonSection(state = buttonState) }

      // The function type returns Any, so Unit is returned explicitly.
      return Unit
    }
  }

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
        val client = WebPageClient(isLoading, currentUrl, pageHasError, onBack, context)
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

        // title is the address loaded into the view.
        loadUrl(title)
        // Published only after setup and loading start, so holders of the reference see a
        // configured view.
        webViewRef.value = this
      }
  }
}
