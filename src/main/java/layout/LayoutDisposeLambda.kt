// Written from its caller (SwitchLambda kind 11, the keyboard watcher's onDispose): it exists nowhere in the tree.
package layout

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/** Removes [listener] from [rootView]'s view tree observer when the effect leaves the composition. */
class LayoutDisposeLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    val rootView: View,
    val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {

    override fun dispose() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
