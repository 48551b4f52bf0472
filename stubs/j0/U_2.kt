// Joins androidx.compose.ui.layout.MeasurePolicy (as returned by rowMeasurePolicy)
@file:JvmName("U_2Kt")
package j0

typealias U_2 = androidx.compose.ui.layout.MeasurePolicy
