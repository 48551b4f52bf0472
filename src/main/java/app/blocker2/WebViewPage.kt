package app.blocker2

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.brarono.ui.FenroTroContentBuilder
import org.syretec.dorsanix.R

/**
 * The in-app web page (terms, the support page): a bar with the [title], back (the page's own
 * history first, then [onBack]) and reload, the WebView built by
 * [FenroTroContentBuilder.DetailsWebSite], a loading note while the page loads and a retry screen when
 * it fails. Readable form of the compiled ScreenHelpersKt.WebViewScreen (still in pending); the
 * back and reload buttons stand for its missing WebViewBackButton / WebViewActions (guessed from
 * their names and arguments).
 */
@Composable
fun WebViewPage(url: String, title: String, onBack: () -> Unit) {
    val isLoading = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    val currentUrl = remember { mutableStateOf(url) }
    val goBack = { goBackOrLeave(webView, canGoBack, onBack) }

    BackHandler(onBack = goBack)
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        TopAppBar(
            title = { Text(text = title) },
            navigationIcon = {
                IconButton(onClick = goBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.web_page_back))
                }
            },
            actions = {
                IconButton(onClick = { webView.value?.reload() }) {
                    Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.web_page_reload))
                }
            },
            backgroundColor = colorResource(R.color.color_803FF1),
            contentColor = Color.White,
            elevation = 0.dp
        )
        Box(modifier = Modifier.fillMaxSize()) {
            if (isError.value) {
                WebPageError(
                    onRetry = {
                        isError.value = false
                        isLoading.value = true
                        webView.value?.reload()
                    },
                    onClose = onBack
                )
            } else {
                AndroidView(
                    factory = { context ->
                        FenroTroContentBuilder.DetailsWebSite(url, isLoading, currentUrl, isError, canGoBack, webView)
                            .invoke(context) as WebView
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The loading note is layered over the page and hidden once the error screen is up.
            // (A still note, not the compiled form's endless spinner: its animation never lets a
            // frame loop go idle while a page does not report its end.)
            if (isLoading.value && !isError.value) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = stringResource(R.string.web_page_loading), color = colorResource(R.color.color_803FF1))
                }
            }
        }
    }
}

/** Steps back in the page's history when it has one, else leaves the page. */
private fun goBackOrLeave(webView: MutableState<WebView?>, canGoBack: MutableState<Boolean>, onBack: () -> Unit) {
    val view = webView.value
    if (canGoBack.value && view != null && view.canGoBack()) {
        view.goBack()
    } else {
        onBack()
    }
}

/** Shown when the page failed to load: close or retry. */
@Composable
private fun WebPageError(onRetry: () -> Unit, onClose: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.web_page_error_title),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.no_internet_desc),
            color = Color.Gray,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedButton(onClick = onClose, modifier = Modifier.weight(1.0f)) {
                Text(text = stringResource(R.string.close))
            }
            Button(onClick = onRetry, modifier = Modifier.weight(1.0f)) {
                Text(text = stringResource(R.string.web_page_retry))
            }
        }
    }
}
