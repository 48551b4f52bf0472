// Joins androidx.compose.ui.graphics.GraphicsLayerScope
@file:JvmName("Join_V_2_U")

package X0

typealias V_2 = androidx.compose.ui.graphics.GraphicsLayerScope
