package app.actions

import E0.bridge
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.res.Color
import colors.ColorResources
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * A TabRow's indicator: TabRowDefaults.Indicator in color_803FF1, moved under the tab whose index
 * the state holds (the library's tabIndicatorOffset, whose composed body the compiled code keeps
 * as TabIndicatorLambda kind 9). Variant 0 of SettingsContentLambda.
 */
class TabRowIndicator(@JvmField val state: MutableState<*>) : Function3<List<*>, Composer, Int, Unit> {
    override fun invoke(p1: List<*>, p2: Composer, p3: Int) {
                val tabPositions = p1 as List<*>
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                val tabDefaults = TabRowDefaults
                // state must hold a Number in the range 0 until tabPositions.size. A value outside
                // that range throws IndexOutOfBoundsException during composition, and a value that
                // is not a Number throws ClassCastException.
                val tabPosition = tabPositions[(state.value as Number).toInt()] as TabPosition
                val indicatorColor = ColorResources.colorResource(`$composer`, Color.color_803FF1)
                bridge(`$composer`) {
                    tabDefaults.Indicator(
                        Modifier.tabIndicatorOffset(tabPosition),
                        color = ComposeColor(indicatorColor.toULong())
                    )
                }
                return Unit
    }
}
