// Joins androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (internal): the remembered holder of rememberCoroutineScope()
package E0

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class y_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = a.cancel("The coroutine scope left the composition")

    override fun onAbandoned() = a.cancel("The coroutine scope left the composition")
}
