// Joins androidx.compose.ui.graphics.painter.Painter
package c1

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
