// Joins androidx.compose.runtime.internal.ComposableLambda under another name (built from Java as new ComposableLambda(key, block, tracked))
package composables

class ComposableLambda(key: Int, block: Any, tracked: Boolean) : composable.ComposableLambda(key, block, tracked)
