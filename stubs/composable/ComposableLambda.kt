// Joins androidx.compose.runtime.internal.ComposableLambda (ComposableLambdaImpl built from Java as new ComposableLambda(key, block, tracked))
package composable

import androidx.compose.runtime.internal.composableLambdaInstance

open class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)
