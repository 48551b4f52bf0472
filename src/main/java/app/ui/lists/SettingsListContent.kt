package app.ui.lists

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens.ActionLambda

/**
 * The list builder of the settings (and account) page: [kind] 5 of [ActionLambda], one row per
 * loaded item of [pageItems] (an Async list) whose taps go to [selectedSetting], then the footer.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsListContent(
    kind: Int,
    selectedSetting: MutableState<*>,
    pageItems: State<*>,
    context: Context,
): LazyListScope.() -> Unit = ActionLambda(pageItems, selectedSetting, context, kind) as LazyListScope.() -> Unit
