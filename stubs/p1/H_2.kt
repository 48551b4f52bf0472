// Joins androidx.compose.ui.graphics.drawscope.ContentDrawScope
@file:JvmName("Join_H_2_U")

package p1

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias H_2 = ContentDrawScope

/** ContentDrawScope.drawContent(). */
fun ContentDrawScope.b() = drawContent()
