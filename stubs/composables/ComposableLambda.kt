// Joins androidx.compose.runtime.internal.ComposableLambda (ComposableLambdaImpl built from Java as new ComposableLambda(key, block, tracked))
package composables

import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)
