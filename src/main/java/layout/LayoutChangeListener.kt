// Written from its caller (SwitchLambda kind 11, a DisposableEffect that watches the keyboard through the root
// view's global layout): it exists nowhere in the tree.
package layout

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * On every global layout of [rootView], stores in [isKeyboardOpen] whether the soft keyboard (the
 * IME inset) is shown. Before the view is attached there are no insets, which counts as closed.
 */
class LayoutChangeListener(
    val rootView: View,
    val isKeyboardOpen: MutableState<Any?>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val insets = ViewCompat.getRootWindowInsets(rootView)
        isKeyboardOpen.value = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }
}
