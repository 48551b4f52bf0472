// Joins androidx.compose.material.Typography (styles renamed in declaration order: a h1 ... m overline)
package x0

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

typealias s2_2 = Typography

val Typography.e: TextStyle get() = h5
val Typography.f: TextStyle get() = h6
val Typography.j: TextStyle get() = body2
val Typography.k: TextStyle get() = button
val Typography.l: TextStyle get() = caption
