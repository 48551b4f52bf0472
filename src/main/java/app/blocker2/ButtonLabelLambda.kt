package app.blocker2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Label content of the outlined close button
internal val CLOSE_LABEL: @Composable RowScope.() -> Unit = {
	Text(text = "Close")
}

// Label content of the retry button
internal val RETRY_LABEL: @Composable RowScope.() -> Unit = {
	Text(text = "Retry")
}
