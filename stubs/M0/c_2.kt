// Joins androidx.compose.runtime.internal.ComposableLambdaImpl (internal): the type is the public ComposableLambda,
// and the constructor call M0.c_2(key, block, tracked) is composableLambdaInstance(key, tracked, block)
package M0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias c_2 = ComposableLambda

fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
