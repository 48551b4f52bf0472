/*
 * Two lazy list item lambdas that each draw a VerticalSpacer of 40 with a plain Modifier; both
 * ignore the Int item index they receive.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.VerticalSpacer

object ItemsSpacer {
    @JvmField
    val spacer40Primary: @Composable LazyItemScope.(Int) -> Unit = {
        VerticalSpacer(40, Modifier)
    }

    @JvmField
    val spacer40Secondary: @Composable LazyItemScope.(Int) -> Unit = {
        VerticalSpacer(40, Modifier)
    }
}
