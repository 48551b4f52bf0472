// Joins androidx.compose.ui.layout.MeasurePolicy (as returned by columnMeasurePolicy)
@file:JvmName("u_2Kt")
package j0

typealias u_2 = androidx.compose.ui.layout.MeasurePolicy
