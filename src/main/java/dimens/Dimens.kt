package dimens

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes scaled to the screen: a design size (for a 360 dp wide screen) times the screen's width
 * over 360. The names return dp (Dp), or plain numbers for sp and for the compiled code.
 */
object Dimens {
    val screenWidth: Float get() = Resources.getSystem().configuration.screenWidthDp.toFloat()

    val screenWidthDp: Float get() = screenWidth

    fun scaled(value: Number): Float = value.toFloat() * screenWidth / 360f

    fun b(value: Number): Float = scaled(value)

    fun c(value: Number): Float = scaled(value)

    fun sp(value: Number): Float = scaled(value)

    fun spValue(value: Number): Float = scaled(value)

    fun scaledSp(value: Number): Float = scaled(value)

    fun textSize(value: Number): Float = scaled(value)

    fun ssp(value: Number): Float = scaled(value)

    fun spValueOf(value: Number): Float = scaled(value)

    fun scaledSize(value: Number): Float = scaled(value)

    fun scaledDp(value: Number): Dp = scaled(value).dp

    fun dp(value: Number): Dp = scaled(value).dp

    fun sdp(value: Number): Dp = scaled(value).dp

    fun dpOf(value: Number): Dp = scaled(value).dp
}
