// Joins androidx.compose.material.IconButton (interactionSource dropped)
package x0

import E0.bridge
import E0.composable2
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
object r0_2 {
    /** IconButton(onClick, modifier, enabled, content); bits 1 modifier, 2 enabled. */
    @JvmStatic
    fun a(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, content: Any?, composer: Composer, changed: Int, default: Int) {
        val body = composable2(content)
        bridge(composer) {
            IconButton(
                onClick = { onClick.invoke() },
                modifier = if (default and 2 == 0) modifier ?: Modifier else Modifier,
                enabled = if (default and 4 == 0) enabled else true,
                content = body,
            )
        }
    }
}
