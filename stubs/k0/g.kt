// Joins androidx.compose.foundation.lazy.LazyListScope (items(count, key, contentType, itemContent) renamed e)
package k0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

typealias g = LazyListScope

/**
 * `items(count, key, contentType, itemContent)`. Compiled call sites pass the key and contentType
 * functions as Function1 objects (key may be null) and the item content as a compiled composable
 * lambda `(LazyItemScope, index, Composer, changed)`.
 */
fun LazyListScope.e(count: Int, key: Any?, contentType: Any, itemContent: Any) {
    @Suppress("UNCHECKED_CAST")
    val keyFn = key as ((Int) -> Any)?
    @Suppress("UNCHECKED_CAST")
    val typeFn = contentType as (Int) -> Any?
    @Suppress("UNCHECKED_CAST")
    val content = itemContent as Function4<LazyItemScope, Int, Composer, Int, Any?>
    items(count, keyFn, typeFn) { index -> content.invoke(this, index, currentComposer, 0) }
}
