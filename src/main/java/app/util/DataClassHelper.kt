package app.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.Dimens

/** Small UI helpers: short toasts and fixed spacers. */
object DataClassHelper {

    /** Shows [message] as a short toast, posted to the main thread when called from another. */
    @JvmStatic
    fun showMessage(message: String) = MessageHelper.showMessage(message)

    /** Shows the string resource [resId] as a short toast. */
    @JvmStatic
    fun showMessage(resId: Int) = MessageHelper.showMessage(resId)

    /** Empty horizontal gap of [width] scaled dp. */
    @Composable
    fun horizontalSpacer(width: Int, modifier: Modifier) {
        Spacer(modifier.width(Dimens.dp(width)))
    }
}
