// Joins an R8 outline grab-bag of Compose foundation/runtime/Mavericks helpers (background, weight,
// lazy-list item/items, remembered interaction source, remembered coroutine scope, mavericksViewModel)
// and one string concatenation.
package com.google.android.gms.internal.mlkit_common

import E0.y_2
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

object a_2 {
    /** The library's ColumnScope singleton (internal `ColumnScopeInstance`). */
    private val columnScope: ColumnScope by lazy {
        Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null)
            as ColumnScope
    }

    /** `modifier.background(color, RoundedCornerShape(cornerDp.dp))`; color is a packed Color value. */
    @JvmStatic
    fun l(cornerDp: Int, modifier: Modifier, color: Long): Modifier =
        modifier.background(Color(color.toULong()), RoundedCornerShape(cornerDp.dp))

    /** `with(scope) { modifier.weight(weight) }` (fill = true). */
    @JvmStatic
    fun F(scope: RowScope, modifier: Modifier, weight: Float): Modifier =
        with(scope) { modifier.weight(weight) }

    /** `with(ColumnScopeInstance) { modifier.weight(1f) }`: the column child that takes the space left. */
    @JvmStatic
    fun E(modifier: Modifier): Modifier = with(columnScope) { modifier.weight(1f) }

    /** `scope.item(content = content)`; content is a compiled composable lambda (LazyItemScope, Composer, Int). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(scope: LazyListScope, content: Any?) {
        val fn = content as Function3<LazyItemScope, Composer, Int, Any?>
        scope.item { fn.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /** `scope.items(count, itemContent = itemContent)` (key and contentType left to their defaults). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(scope: LazyListScope, count: Int, itemContent: Any?, default: Int) {
        val fn = itemContent as Function4<LazyItemScope, Int, Composer, Int, Any?>
        scope.items(count) { index -> fn.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
    }

    /** `remember { MutableInteractionSource() }` on an empty slot: creates it and stores it in the slot. */
    @JvmStatic
    fun p(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /**
     * `rememberCoroutineScope()` on an empty slot: creates the composition-bound scope holder and
     * stores it in the slot. [context] is either the scope already built for this composer or the
     * extra CoroutineContext to add to the composer's apply context.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun j(context: Any?, composer: Composer): y_2 {
        val scope = when (context) {
            is CoroutineScope -> context
            else -> {
                val extra = context as CoroutineContext? ?: kotlin.coroutines.EmptyCoroutineContext
                val applyContext = composer.applyCoroutineContext
                CoroutineScope(applyContext + Job(applyContext[Job]) + extra)
            }
        }
        val holder = y_2(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** `prefix + value` */
    @JvmStatic
    fun r(value: Long, prefix: String): String = prefix + value

    /**
     * The body of `mavericksViewModel()` on a changed key: gets (or creates) the view model of
     * [viewModelClass] for [viewModelContext], keyed by the class name, and stores it in the slot.
     */
    @OptIn(InternalMavericksApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun v(
        kClass: KClass<*>,
        viewModelClass: Class<*>,
        stateClass: Class<*>,
        viewModelContext: ViewModelContext,
        composer: Composer,
    ): Any {
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass as Class<MavericksViewModel<MavericksState>>,
            stateClass as Class<MavericksState>,
            viewModelContext,
            viewModelClass.name,
        )
        composer.updateRememberedValue(viewModel)
        return viewModel
    }
}
