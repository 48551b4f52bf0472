// Joins androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda)
package M0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import E0.bridgeValue

object h_2 {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda =
        bridgeValue(composer) { rememberComposableLambda(key, true, block) }
}
