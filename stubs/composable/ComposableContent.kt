// Joins androidx.compose.runtime.internal.ComposableLambda under another name (built from Java as new ComposableContent(key, block, tracked))
package composable

class ComposableContent(key: Int, block: Any, tracked: Boolean) : composable.ComposableLambda(key, block, tracked)
