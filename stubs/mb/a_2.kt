// Joins R8 outlines of library code: Composer group/remember steps, a CompositionLocal read, string building
package mb

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import dimens.Dimens
import E0.bridge
import androidx.compose.runtime.InternalComposeApi
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object a_2 {
    /** Ends the current group ([isNode] = a node group), starts replace group [key], returns rememberedValue(). */
    @JvmStatic
    fun t(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Starts replace group [key] and reads LocalLifecycleOwner. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun s(composer: Composer, key: Int): LifecycleOwner {
        composer.startReplaceGroup(key)
        return composer.consume(LocalLifecycleOwner)
    }

    /** prefix + name + suffix (Room's ".name`" column suffix). */
    @JvmStatic
    fun u(suffix: Char, prefix: String, name: String): String = prefix + name + suffix

    @JvmStatic
    fun A(a: String, b: String?, c: String, d: String?): String = a + b + c + d

    @JvmStatic
    fun x(text: String, value: Int): String = text + value

    /** first + a + second + b. */
    @JvmStatic
    fun y(first: String, a: Int, b: Int, second: String): String = first + a + second + b

    /** StringBuilder(first).append(a).append(second).append(b).append(third), for the caller to finish. */
    @JvmStatic
    fun E(a: Int, b: Int, first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(a).append(second).append(b).append(third)

    /** A spacer [size] (scaled dp) high. */
    @JvmStatic
    fun I(size: Int, modifier: Modifier, composer: Composer) =
        bridge(composer) { Spacer(modifier.height(Dimens.dp(size))) }

    /** A spacer [size] (scaled dp) wide. */
    @JvmStatic
    fun L(size: Int, modifier: Modifier, composer: Composer) =
        bridge(composer) { Spacer(modifier.width(Dimens.dp(size))) }

    /** Clips to corners rounded by [radius] (scaled dp). */
    @JvmStatic
    fun o(radius: Int, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(Dimens.dp(radius)))

    /** A border [width] dp wide in [color], corners rounded by [radius] (scaled dp). */
    @JvmStatic
    fun p(radius: Int, modifier: Modifier, width: Float, color: Long): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), RoundedCornerShape(Dimens.dp(radius)))
}
